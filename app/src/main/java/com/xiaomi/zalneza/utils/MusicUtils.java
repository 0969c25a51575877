/*
 * Identifies music apps. One method reports which of a fixed list of five packages appear in
 * supplied package data, along with their version codes, and the other asks the media session
 * service which app owns the first active session.
 */
package com.xiaomi.zalneza.utils;

import android.content.Context;
import android.media.session.MediaController;
import android.media.session.MediaSessionManager;

import com.xiaomi.aireco.utils.ArrayUtils;
import com.xiaomi.zalneza.entity.PackageInfoData;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public final class MusicUtils {
    /**
     * Membership list that getInstalledMusicAppAndVersion checks against; it is filled once in the
     * static block.
     */
    public static final List<String> supportMusicPackages = new ArrayList<>(5);

    static {
        supportMusicPackages.add("com.miui.player");
        supportMusicPackages.add("com.tencent.qqmusic");
        supportMusicPackages.add("com.kugou.android");
        supportMusicPackages.add("com.netease.cloudmusic");
        supportMusicPackages.add("cn.kuwo.player");
    }

    public static String getInstalledMusicAppAndVersion(List<PackageInfoData> packageInfos) {
        if (ArrayUtils.isEmptyList(packageInfos)) {
            return null;
        }

        // Keeps only packages in the list and joins them as name:versionCode separated by slashes,
        // so two matches with codes 10 and 20 give "p1:10/p2:20". A non-empty input with no match
        // gives an empty string, not null.
        return packageInfos.stream()
            .filter(packageInfo -> supportMusicPackages.contains(packageInfo.getPackName()))
            .map(packageInfo -> packageInfo.getPackName() + ":" + packageInfo.getVersionCode())
            .collect(Collectors.joining("/"));
    }

    /**
     * 获取活跃媒体应用的包名
     * @param context context
     * @return 媒体应用包名
     */
    public static String getActiveMusicApp(Context context) {
        MediaSessionManager mediaSessionManager =
            (MediaSessionManager) context.getSystemService(Context.MEDIA_SESSION_SERVICE);
        List<MediaController> mediaControllerList = mediaSessionManager.getActiveSessions(null);
        // Only the first controller's package is used.
        if (!ArrayUtils.isEmptyList(mediaControllerList)) {
            return mediaControllerList.get(0).getPackageName();
        }
        return null;
    }
}
