/*
 * Holds string constants for the boarding reminder feature: Android package names of media and map
 * apps, a display name for each, a deep link into the reminder settings screen, and topic and
 * message identifiers. Every other member is static final and the constructor is private, so
 * INSTANCE is the only object of this class.
 */
package com.xiaomi.zalneza.message.rule.boarding;

import androidx.annotation.Keep;


@Keep
public final class ValreRioConstants {

	/**
	 * Created once when the class loads; it carries no state of its own, since every other member
	 * is static.
	 */
	public static final ValreRioConstants INSTANCE = new ValreRioConstants();

	/**
	 * Application package names; each one pairs with the display-name constant further down that
	 * shares its prefix plus _NAME, e.g. KU_WO with KU_WO_NAME.
	 */
	public static final String QING_TING = "com.miui.fm";
	public static final String MI_PLAYER = "com.miui.player";
	public static final String KU_WO = "cn.kuwo.player";
	public static final String QI_E = "com.tencent.radio";
	public static final String WANG_YI_YUN = "com.netease.cloudmusic";
	public static final String XI_MA_LA_YA = "com.ximalaya.ting.android";
	public static final String QQ_MUSIC = "com.tencent.qqmusic";
	public static final String YUN_TING = "com.shinyv.cnr";
	public static final String GAO_DE = "com.autonavi.minimap";
	public static final String BAI_DU = "com.baidu.BaiduMap";
	public static final String TENG_XU = "com.tencent.map";

	public static final String QING_TING_NAME = "蜻蜓FM";
	public static final String MI_PLAYER_NAME = "小米音乐";
	public static final String KU_WO_NAME = "酷我";
	public static final String QI_E_NAME = "企鹅FM";
	public static final String WANG_YI_YUN_NAME = "网易云";
	public static final String XI_MA_LA_YA_NAME = "喜马拉雅";
	public static final String QQ_MUSIC_NAME = "QQ音乐";
	public static final String YUN_TING_NAME = "云听";
	public static final String GAO_DE_NAME = "高德地图";
	public static final String BAI_DU_NAME = "百度地图";
	public static final String TENG_XU_NAME = "腾讯地图";

	/**
	 * Deep link whose query sets requestPermission=true and jump_feature=boarding_reminder, with
	 * from_internal naming the widget as the source; the two literals are joined at compile time
	 * into one constant.
	 */
	public static final String URL_BOARDING_REMINDER_SETTING_PAGE =
			"zalneza://com.xiaomi.zalneza/ui/activity/RecommendationActivity" +
					"?from_internal=zalneza_widget&requestPermission=true&jump_feature=boarding_reminder";

	/**
	 * Plain identifier strings; code that compares against these constants stops matching if
	 * either value changes.
	 */
	public static final String TOPIC_NAME_BOARDING_REMINDER = "travel.on_car_reminder.on_car_reminder";
	public static final String BOARDING_MESSAGE_ID = "on_car_reminder";

	private ValreRioConstants() {
	}
}
