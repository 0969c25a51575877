/*
 * Persists a list of hidden scene names as one JSON string under the key "privacy_hidden_data" and
 * reads it back. saveScenes wraps the list in PrivacyHiddenData before serializing it. getScenes
 * parses the string and turns a missing, empty or unparseable entry into an empty list.
 * containScene and clearScenes work through the same key.
 */
package com.xiaomi.aireco.utils.privacy;

import android.content.Context;
import android.text.TextUtils;

import app.util.Logger;
import app.util.CollectionUtils;
import com.xiaomi.aireco.utils.JSONUtils;
import app.util.KvUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取和保存隐私隐藏数据
 */
public class PrivacyHiddenSceneManager {
    private static final String TAG = "ZalneZaEngine_PrivacyHiddenSceneManager";


    public static void saveScenes(Context context, List<String> sceneList) {
        PrivacyHiddenData privacyHiddenData = new PrivacyHiddenData();
        privacyHiddenData.scene = sceneList;
        String dataString = JSONUtils.toJsonString(privacyHiddenData);
        // An empty or null serialization result is stored as "", which getScenes later reads as no
        // scenes.
        dataString = !TextUtils.isEmpty(dataString) ? dataString : "";
        Logger.error(TAG,"saveScenes dataString = " + dataString);
        KvUtils.putString(context,"privacy_hidden_data",dataString);
    }

    public static List<String> getScenes(Context context){
        String jsonString = KvUtils.getString3(context,"privacy_hidden_data","");
        if(TextUtils.isEmpty(jsonString)){
            Logger.error(TAG,"getScenes jsonString is empty");
            return new ArrayList<>();
        }

        PrivacyHiddenData privacyHiddenData = JSONUtils.fromJsonString(PrivacyHiddenData.class,jsonString);
        // A null parse result and an empty scene list both give a fresh empty list. In every other
        // case the parsed list itself is returned.
        if(privacyHiddenData == null || CollectionUtils.isEmpty(privacyHiddenData.scene)){
            Logger.error(TAG,"getScenes data.scene is empty");
            return new ArrayList<>();
        }

        Logger.error(TAG,"getScenes data.scene is " + getHiddenScenesString(privacyHiddenData.scene));
        return privacyHiddenData.scene;
    }

    /**
     * 判断场景是否存在
     */
    public static boolean containScene(Context context,String featureName){
        // Reads and parses the stored JSON on each call, and matches by String.equals.
        return getScenes(context).contains(featureName);
    }

    /**
     * 清除数据
     */
    public static void clearScenes(Context context){
        // Writing "" rather than removing the key sends getScenes down its empty-string branch.
        KvUtils.putString(context,"privacy_hidden_data","");
    }

    /**
     * Joins the non-empty entries with ", " inside brackets, so ["a", "b"] gives "[a, b]". A null
     * list throws.
     */
    public static String getHiddenScenesString(List<String> scenes){
        int N = scenes.size();
        StringBuilder hiddenDataString = new StringBuilder();
        hiddenDataString.append("[");
        for(int i = 0; i < N; i++){
            if(!TextUtils.isEmpty(scenes.get(i))){
                hiddenDataString.append(scenes.get(i));
                if(i != N - 1){
                    hiddenDataString.append(", ");
                }
            }
        }
        hiddenDataString.append("]");
        return hiddenDataString.toString();
    }
}
