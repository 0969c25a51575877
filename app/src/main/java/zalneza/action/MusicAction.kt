/*
 * Plays music through VoiceAssistantAbility using extras from the intent. perform reads the player
 * package, instruction, song list and fallback query, and parses the song list JSON into
 * MusicInfoData items. It then plays that list, plays favorites or sends the fallback query. A
 * result callback on the ability passes non-zero codes to a toast posted on the UI thread. Every
 * path returns Success(0).
 */
package zalneza.action

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.widget.Toast
import com.xiaomi.zalneza.util.ThreadUtil
import abilities.VoiceAssistantAbility
import com.google.gson.Gson
import com.xiaomi.zalneza.module.MusicInfoData
import app.util.Logger
import org.json.JSONArray

class MusicAction : BaseAction() {

    companion object {

    }

    /**
     * Returns null for a null or empty string. Otherwise each array element must be an object with
     * id, origin_song and mid strings, and a missing key or malformed JSON throws JSONException
     * out of perform. An empty array gives an empty list, not null.
     */
    private fun parseMusicList(json: String?): java.util.ArrayList<MusicInfoData>? {
        if (!TextUtils.isEmpty(json)) {
            val musicInfoData: java.util.ArrayList<MusicInfoData> = java.util.ArrayList<MusicInfoData>()
            val jsonArray = JSONArray(json)
            val length = jsonArray.length()
            for (i in 0 until length) {
                val jsonObject = jsonArray.getJSONObject(i)
                musicInfoData.add(MusicInfoData(jsonObject.getString("id"), jsonObject.getString("origin_song"), jsonObject.getString("mid")))
            }
            return musicInfoData
        }
        return null
    }

    override fun perform(context: Context, intent: Intent): Result2 {
        val playerPkg = intent.getStringExtra("music_player_package")
        val instruction = intent.getStringExtra("instruction")
        val playList = intent.getStringExtra("song_list")
        val defaultQuery = intent.getStringExtra("main_icon_intent")
        val isSupportRemotePlay = VoiceAssistantAbility.getInstance().isSupportedVersion
        Logger.info("ZalneZaEngine_MusicAction", "executeAction isSupportRemotePlay = " + isSupportRemotePlay + ", playerPkg = " + playerPkg
            + ", instruction = " + instruction + ", defaultQuery = " + defaultQuery + ", playList = " + playList)
        // Without remote play support the song list is never parsed and the fallback query goes
        // out instead.
        if (!isSupportRemotePlay) {
            VoiceAssistantAbility.getInstance().query(defaultQuery)
            return Success(0)
        }
        val musicInfoData = parseMusicList(playList)
        Logger.info("ZalneZaEngine_MusicAction", "executeAction musicInfoData = $musicInfoData")
        // Set before any play or favorite call. The callback forwards code and message to
        // postToast, and showToast displays a toast only for non-zero codes.
        VoiceAssistantAbility.getInstance().setResultCallback { code, msg ->
            postToast(
                context,
                code,
                msg,
            )
        }
        if (!TextUtils.isEmpty(instruction)) {
            if ("PlayApp" == instruction) {
                // QQ Music is started without a song list
                if ("com.tencent.qqmusic" == playerPkg) {
                    VoiceAssistantAbility.getInstance().playSongList(playerPkg, "")
                } else {
                    // Example: a song_list of "[]" parses to an empty list, so this branch sends
                    // the fallback query instead of playing.
                    if (musicInfoData == null || musicInfoData.isEmpty()) {
                        VoiceAssistantAbility.getInstance().query(defaultQuery)
                        return Success(0)
                    }
                    VoiceAssistantAbility.getInstance().playSongList(playerPkg, Gson().toJson(musicInfoData))
                    return Success(0)
                }
            } else if ("PlayFavorites" == instruction) {
                VoiceAssistantAbility.getInstance().playFavorite(playerPkg)
            }
        } else if (musicInfoData == null || musicInfoData.isEmpty()) {
            VoiceAssistantAbility.getInstance().query(defaultQuery)
            return Success(0)
        } else {
            VoiceAssistantAbility.getInstance().playSongList(playerPkg, Gson().toJson(musicInfoData))
            return Success(0)
        }
        // Reached after the special-package PlayApp branch, after PlayFavorites, or for an
        // unrecognised instruction, which makes no call.
        return Success(0)
    }

    private fun postToast(context: Context, status: Int, msg: String?) {
        ThreadUtil.postOnUiThread { showToast(status, context, msg) }
    }

    private fun showToast(status: Int, context: Context, msg: String?) {
        if (status != 0) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
        }
    }
}
