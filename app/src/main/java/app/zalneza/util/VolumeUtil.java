/*
 * Shows a long toast when the music stream volume is at or below one fifth of its maximum.
 */
package app.zalneza.util;

import android.content.Context;
import android.media.AudioManager;
import android.widget.Toast;

import res.LayoutResIds;

import app.util.Logger;
import com.xiaomi.aireco.utils.ContextUtil;

public class VolumeUtil {
    private static String tag = "ZalneZaEngine_VolumeUtil";

    private static AudioManager audioManager;

    public static void checkLowVolume() {
        Context context = ContextUtil.getContext();
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        int SYSTEM_MAX_VOLUME = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        Logger.info(tag, "SYSTEM" + SYSTEM_MAX_VOLUME + " current : " + currentVolume);
        // Integer division sets the threshold: a maximum of 15 gives 3, so volumes 0 to 3 show the
        // toast, while a maximum of 4 gives 0, so only volume 0 does.
        if (currentVolume <= SYSTEM_MAX_VOLUME / 5) {
            Toast.makeText(context, LayoutResIds.toastContent, Toast.LENGTH_LONG).show();
        }
    }
}
