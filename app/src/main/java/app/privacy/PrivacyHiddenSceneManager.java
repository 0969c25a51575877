/*
 * Persists a list of scene strings as JSON under one key-value entry and answers whether a given
 * scene is in that list. getScenes reads and parses the stored string, and saveScenes wraps a list
 * in HiddenSceneData and writes its JSON. clearScenes writes an empty string, and isHiddenScene
 * checks membership against a fresh read on each call. getScenes uses joinScenes to format the
 * parsed list for its debug log.
 */
package app.privacy;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.util.CollectionUtils;
import com.xiaomi.zalneza.util.JsonHelper;
import app.util.KvUtils;

import java.util.ArrayList;
import java.util.List;

import app.util.Logger;

public class PrivacyHiddenSceneManager {

    /**
     * Reads and parses the stored JSON on every call, because no list is kept in memory.
     */
    public static boolean isHiddenScene(@NonNull Context context, @NonNull String scene) {
        return PrivacyHiddenSceneManager.getScenes(context).contains(scene);
    }

    @NonNull
    public static String joinScenes(@NonNull List<String> scenes) {
        StringBuilder str = new StringBuilder();
        str.append("[");
        int size = scenes.size();
        // Null or empty entries are skipped; for ["a", "b"] the result is "[a, b]".
        for (int i = 0 ; i < size; ++i) {
            if (TextUtils.isEmpty(scenes.get(i))) {
                continue;
            } else {
                str.append(scenes.get(i));
            }
            if (i != size - 1) {
                str.append(", ");
            }
        }
        return str.append("]").toString();
    }

    @NonNull
    public static List<String> getScenes(@NonNull Context context) {
        String jsonString = KvUtils.getString3(context,
                "privacy_hidden_data", "");

        // A missing or empty stored value gives a new empty list instead of null.
        if (TextUtils.isEmpty(jsonString)) {
            Logger.debug("ZalneZaEngine_PrivacyHiddenSceneManager",
                    "getScenes jsonString is empty");
            return new ArrayList<>();
        }

        HiddenSceneData data = JsonHelper.fromJsonString(jsonString, HiddenSceneData.class);
        // A failed parse (null result) or a null or empty scenes field also gives an empty list.
        if (data == null || CollectionUtils.isEmpty(data.scenes)) {
            Logger.debug("ZalneZaEngine_PrivacyHiddenSceneManager",
                    "getScenes data.scene is empty" );
            return new ArrayList<>();
        }

        Logger.debug("ZalneZaEngine_PrivacyHiddenSceneManager",
                "getScenes data.scene is " + joinScenes(data.scenes) );
        // Returns the parsed list object itself, not a copy made here.
        return data.scenes;
    }

    public static void saveScenes(@NonNull Context context, @NonNull List<String> scene) {
        HiddenSceneData data = new HiddenSceneData();
        data.scenes = scene;
        String dataString = JsonHelper.toJsonString(data);

        // A null serializer result is stored as an empty string, which getScenes later reads back
        // as no scenes.
        if (TextUtils.isEmpty(dataString))  {
            dataString = "";
        }
        Logger.debug("ZalneZaEngine_PrivacyHiddenSceneManager",
                "saveScenes dataString = " + dataString);

        KvUtils.putString(context,
                "privacy_hidden_data", dataString);
    }

    /**
     * Writing an empty string makes later getScenes calls return an empty list.
     */
    public static void clearScenes(@NonNull Context context) {
        KvUtils.putString(context,
                "privacy_hidden_data", "");
    }
}
