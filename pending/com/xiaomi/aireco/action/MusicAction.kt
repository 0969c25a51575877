/*
 * Turns a music intent into voice-assistant calls. executeAction reads the player package,
 * instruction, JSON song list and fallback query from extras; without remote-play support it only
 * sends the fallback query. Otherwise it parses the song list, installs a listener that toasts
 * non-success result codes, then sends a playlist, favorites or plain query request chosen by the
 * instruction, and reports Success(0) without waiting for the outcome.
 */
package com.xiaomi.aireco.action

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.widget.Toast
import com.google.gson.Gson
import com.xiaomi.aireco.ability.VoiceAssistantAbility
import com.xiaomi.aireco.module.MusicInfoData
import app.util.Logger
import com.xiaomi.zalneza.util.ThreadUtil
import org.json.JSONArray
import org.json.JSONException

class MusicAction : Action() {
    companion object

    @Throws(JSONException::class)
    override fun executeAction(context: Context, intent: Intent): Result {
        val playerPkg = intent.getStringExtra("music_player_package")
        val instruction = intent.getStringExtra("instruction")
        val playList = intent.getStringExtra("song_list")
        val defaultQuery = intent.getStringExtra("main_icon_intent")
        val isSupportRemotePlay = VoiceAssistantAbility.getInstance().isSupportRemotePlay
        Logger.info(
            "ZalneZaEngine_MusicAction",
            "executeAction isSupportRemotePlay = " + isSupportRemotePlay + ", playerPkg = "
                + playerPkg
                + ", instruction = " + instruction + ", defaultQuery = " + defaultQuery
                + ", playList = " + playList
        )
        if (!isSupportRemotePlay) {
            // The song list is not parsed on this path, so malformed song JSON cannot fail this
            // case.
            VoiceAssistantAbility.getInstance().sendQuery(defaultQuery)
            return Success(0)
        }

        val musicInfoDataList = parsePlayList(playList)
        Logger.info("ZalneZaEngine_MusicAction", "executeAction musicInfoData = $musicInfoDataList")

        // 添加错误码监听
        VoiceAssistantAbility.getInstance().setActionResultListener { code, msg ->
            ThreadUtil.postOnUiThread {
                if (code != CODE_SUCCESS){
                    Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
                }
            }
        }

        if (!TextUtils.isEmpty(instruction)) {
            when (instruction) {
                "PlayApp" -> {
                    // QQ Music always gets an empty song-list string, even when songs were parsed;
                    // other players fall back to the query when the list is null or empty.
                    if ("com.tencent.qqmusic" == playerPkg) {
                        VoiceAssistantAbility.getInstance().sendPlaySongListAction(playerPkg, "")
                    } else if (musicInfoDataList.isNullOrEmpty()) {
                        VoiceAssistantAbility.getInstance().sendQuery(defaultQuery)
                    } else {
                        val musicInfoDataStr = Gson().toJson(musicInfoDataList)
                        VoiceAssistantAbility.getInstance()
                            .sendPlaySongListAction(playerPkg, musicInfoDataStr)
                    }
                }

                "PlayFavorites" -> {
                    VoiceAssistantAbility.getInstance().sendPlayFavoriteAction(playerPkg)
                }
                else -> {}
            }
        } else {
            // With no instruction, the same rule holds for every player: the query if there are no
            // songs, otherwise the list as Gson JSON.
            if (musicInfoDataList.isNullOrEmpty()) {
                VoiceAssistantAbility.getInstance().sendQuery(defaultQuery)
            } else {
                val musicInfoDataStr: String = Gson().toJson(musicInfoDataList)
                VoiceAssistantAbility.getInstance().sendPlaySongListAction(
                    playerPkg,
                    musicInfoDataStr
                )
            }
        }
        return Success(0)
    }

    /**
     * Parses playList, for example [{"id":"1","origin_song":"a","mid":"m"}], into one
     * MusicInfoData per element; null or empty input returns null, "[]" gives an empty list, and
     * JSONException propagates if the text is not an array or a field is missing.
     */
    @Throws(JSONException::class)
    private fun parsePlayList(playList: String?): ArrayList<MusicInfoData>? {
        if (TextUtils.isEmpty(playList)) {
            return null
        }
        val musicInfoDataList = ArrayList<MusicInfoData>()
        val jsonArray = JSONArray(playList)
        for (i in 0 until jsonArray.length()) {
            val jsonObject = jsonArray.getJSONObject(i)
            val musicInfoData = MusicInfoData(
                jsonObject.getString("id"),
                jsonObject.getString("origin_song"),
                jsonObject.getString("mid")
            )
            musicInfoDataList.add(musicInfoData)
        }
        return musicInfoDataList
    }
}
