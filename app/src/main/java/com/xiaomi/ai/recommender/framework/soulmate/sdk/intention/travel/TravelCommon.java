/*
 * Chooses the navigation app that travel intentions should point at, using the installed-app and
 * last-use lists carried by a NativeRequestParam. Only two package names are considered.
 * getNavPkgName computes three candidates: the first matching entry in the last-use list, the
 * autonavi package if it is installed, and the first matching installed package. It returns the
 * first candidate that is not empty, in that order, and otherwise an empty string. The class also
 * holds slot keys shared by the pre-processors and intention services, plus two thin loaders that
 * read home and company labels from LocalKvStore.
 */
package com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.travel;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.xiaomi.ai.recommender.framework.soulmate.common.api.AppLastUseInfo;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.InstalledApp;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.LocalKvStore;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.NativeRequestParam;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.frequentlocation.FrequentLocationLabelManager;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.frequentlocation.FrequentLocationLabelProvider;

import app.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class TravelCommon {

    /**
     * Slot key under which the pre-processors store the chosen navigation package.
     */
    public static final String KEY_NAV_PKG_NAME = "nav_pkg_name";
    /**
     * Slot key that the leave-home service sets to "1".
     */
    public static final String SLOT_KEY_IS_LEAVE = "is_leave";
    private static final String PKG_NAME_COM_AUTONAVI_MINIMAP = "com.autonavi.minimap";
    private static final String PKG_NAME_COM_BAIDU_BAIDUMAP = "com.baidu.BaiduMap";


    //安装的导航应用列表
    private static @NonNull String getInstalledNavPkgName(@NonNull NativeRequestParam requestParam) {
        // The first matching package in the installed list's own order wins. For example,
        // [com.baidu.BaiduMap, com.autonavi.minimap] yields the baidu package.
        List<InstalledApp> installedAppList = requestParam.getInstalledAppsList();
        if (CollectionUtils.isEmpty(installedAppList)) {
            return "";
        }
        List<String> installedNavPkgNames = new ArrayList<>();
        for (InstalledApp installedApp : installedAppList) {
            // Null entries are skipped, so a list holding only nulls gives an empty string.
            if (installedApp == null) {
                continue;
            }
            if (PKG_NAME_COM_BAIDU_BAIDUMAP.equals(installedApp.getPackageName()) ||
                    PKG_NAME_COM_AUTONAVI_MINIMAP.equals(installedApp.getPackageName())) {
                installedNavPkgNames.add(installedApp.getPackageName());
            }
        }
        if (CollectionUtils.isEmpty(installedNavPkgNames)) {
            return "";
        }
        return installedNavPkgNames.get(0);
    }

    //历史使用过的导航
    private static @NonNull String getLastUseNavPkgName(@NonNull NativeRequestParam requestParam) {
        // Use times are never compared here. The first matching entry in the list's own order
        // wins.
        List<AppLastUseInfo> installedAppLastUseInfoList = requestParam
                .getInstalledAppLastUseInfoList();
        if (CollectionUtils.isEmpty(installedAppLastUseInfoList)) {
            return "";
        }
        List<String> navPkgNames = new ArrayList<>();
        for (AppLastUseInfo appLastUseInfo : installedAppLastUseInfoList) {
            if (appLastUseInfo == null) {
                continue;
            }
            if (PKG_NAME_COM_BAIDU_BAIDUMAP.equals(appLastUseInfo.getPkgName()) ||
                    PKG_NAME_COM_AUTONAVI_MINIMAP.equals(appLastUseInfo.getPkgName())) {
                navPkgNames.add(appLastUseInfo.getPkgName());
            }
        }
        if (CollectionUtils.isEmpty(navPkgNames)) {
            return "";
        }
        return navPkgNames.get(0);
    }

    public static @NonNull String getNavPkgName(@NonNull NativeRequestParam requestParam) {
        // All three candidates are computed up front, even when the first one already decides the
        // result.
        String lastUseNavPkg = getLastUseNavPkgName(requestParam);
        String recommendNavPkg = getRecommendNavPkgName(requestParam);
        String installedNavPkg = getInstalledNavPkgName(requestParam);

        //历史使用过导航
        if (!TextUtils.isEmpty(lastUseNavPkg)) {
            return lastUseNavPkg;
        }
        //推荐的导航
        if (!TextUtils.isEmpty(recommendNavPkg)) {
            return recommendNavPkg;
        }
        //安装的导航
        if (!TextUtils.isEmpty(installedNavPkg)) {
            return installedNavPkg;
        }

        //兜底
        return "";
    }

    /**
     * Only the autonavi package can come out of this check. The loop runs until it finds that
     * package or reaches the end of the list.
     */
    private static @NonNull String getRecommendNavPkgName(@NonNull NativeRequestParam requestParam) {
        List<InstalledApp> installedAppList = requestParam.getInstalledAppsList();
        if (CollectionUtils.isEmpty(installedAppList)) {
            return "";
        }
        // 只判断pkgName
        for (InstalledApp installedApp : installedAppList) {
            if (installedApp == null) {
                continue;
            }
            if (TextUtils.equals(installedApp.getPackageName(), PKG_NAME_COM_AUTONAVI_MINIMAP)) {
                return PKG_NAME_COM_AUTONAVI_MINIMAP;
            } else {
                continue;
            }
        }
        return "";
    }

    /**
     * The result may be null, so callers must check before use.
     */
    public static @Nullable FrequentLocationLabelManager.AtHomeLabel getAtHomeLabelData(@NonNull LocalKvStore localKvStore) {
        return FrequentLocationLabelProvider.loadAtHomeLabel(localKvStore);
    }

    /**
     * The result may be null, so callers must check before use.
     */
    public static @Nullable FrequentLocationLabelManager.InCompanyLabel getInCompanyLabelData(@NonNull LocalKvStore localKvStore) {
        return FrequentLocationLabelProvider.loadInCompanyLabel(localKvStore);
    }
}
