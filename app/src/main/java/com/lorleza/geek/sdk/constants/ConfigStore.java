/*
 * Keeps the SDK's settings in public static fields that other code reads directly, fills them from
 * shared preferences in loadConfig, and offers typed setters that update a field and then store
 * the value. Each setter compares the key against a fixed set of preference keys and assigns the
 * matching field. It then posts the write to handler 1 of HandlerThreadPool, so storage lags
 * behind memory. The IfSet variants, putLong2, putIntFlag and putRetryValue drop zero or empty
 * input, while putInt, putDouble, putString and applyInt store any value. loadConfig needs
 * GeekCore to hold a context already. promoteCustomValue and markLoadedIfSet change memory only,
 * so the next loadConfig replaces what they set.
 */
package com.lorleza.geek.sdk.constants;

import android.content.Context;
import android.text.TextUtils;

import com.lorleza.geek.sdk.R;
import com.lorleza.geek.sdk.upload.HandlerThreadPool;
import com.lorleza.geek.sdk.upload.GeekCore;
import com.lorleza.geek.sdk.upload.RemoteConfig;
import com.lorleza.geek.sdk.util.DeviceUtils;
import com.lorleza.geek.sdk.util.Prefs;
import com.lorleza.geek.sdk.util.PrefsUtil;
import com.lorleza.geek.sdk.util.SdkLogger;

/**
 * 配置存储
 */
public final class ConfigStore {
    /**
     * Every field here is a plain public static with no synchronization. Setters change a field on
     * the caller's thread and only then queue the preference write, so readers see a new value
     * before it is stored. A field's key must be spelled the same in loadConfig and in its setter,
     * or the saved value is never read back and the default applies.
     */
    public static int intCfg1;
    /**
     * intCfg2 through intCfg12 load with a default of 0 or 1 and are written only through putInt,
     * which has no zero check, so a caller can store 0 for any of them and that 0 is what the next
     * loadConfig returns.
     */
    public static int intCfg2;
    public static int intCfg3;
    public static int intCfg4;
    public static int intCfg5;
    public static int intCfg6;
    public static int intCfg7;
    public static int intCfg8;
    public static int intCfg9;
    public static int intCfg10;
    public static int intCfg11;
    public static int intCfg12;
    /**
     * intCfg13 through intCfg26, together with intCfg28, load with negative defaults between -77
     * and -55. They are set through putIntIfSet, whose only filter is value == 0, so any negative
     * or positive replacement is accepted.
     */
    public static int intCfg13;
    public static int intCfg14;
    public static int intCfg15;
    public static int intCfg16;
    public static int intCfg17;
    public static int intCfg18;
    public static int intCfg19;
    public static int intCfg20;
    public static int intCfg21;
    public static int intCfg22;
    public static int intCfg23;
    public static int intCfg24;
    public static int intCfg25;
    public static int intCfg26;
    /**
     * intCfg27 is the one field in this stretch set through putInt rather than putIntIfSet, so
     * unlike its neighbours a caller can store 0 for it, which is also its load default.
     */
    public static int intCfg27;
    public static int intCfg28;
    /**
     * intCfg29 through intCfg54 are written through putIntFlag, so no setter call can give them 0.
     * Their loadConfig defaults run from 1 to 5, except intCfg53 and intCfg54, whose defaults come
     * from shared constants.
     */
    public static int intCfg29;
    public static int intCfg30;
    public static int intCfg31;
    public static int intCfg32;
    public static int intCfg33;
    public static int intCfg34;
    public static int intCfg35;
    public static int intCfg36;
    public static int intCfg37;
    public static int intCfg38;
    public static int intCfg39;
    public static int intCfg40;
    public static int intCfg41;
    public static int intCfg42;
    public static int intCfg43;
    public static int intCfg44;
    public static int intCfg45;
    public static int intCfg46;
    public static int intCfg47;
    public static int intCfg48;
    public static int intCfg49;
    public static int intCfg50;
    public static int intCfg51;
    public static int intCfg52;
    public static int intCfg53;
    public static int intCfg54;
    /**
     * intCfg55 is read with default 1 but set through putInt, so unlike the putIntFlag fields just
     * above it, a caller can store 0 for it.
     */
    public static int intCfg55;
    /**
     * intCfg56 is assigned only by applyInt, which accepts any value including 0; its load default
     * is 100.
     */
    public static int intCfg56;
    public static int intCfg57;
    public static int intCfg58;
    public static int intCfg59;
    /**
     * intCfg60, intCfg61 and intCfg62 are putInt fields. intCfg61 loads as 1 and the other two
     * load as 0.
     */
    public static int intCfg60;
    public static int intCfg61;
    public static int intCfg62;
    public static int intCfg63;
    /**
     * intCfg64 is the only field putRetryValue assigns. It loads as 55, and a zero sent through
     * that setter is dropped before the field or the preference changes.
     */
    public static int intCfg64;
    /**
     * intCfg65 and intCfg66 are putIntIfSet fields in the middle of this range, loading as -60 and
     * 100, so neither can be stored as 0 through that setter.
     */
    public static int intCfg65;
    public static int intCfg66;
    public static int intCfg67;
    public static int intCfg68;
    public static int intCfg69;
    public static int intCfg70;
    /**
     * Starts at 6, the same default loadConfig passes for its key, so reads before loadConfig and
     * reads with no stored entry agree.
     */
    public static int intCfg71 = 6;
    public static int intCfg72;
    /**
     * intCfg73 and intCfg74 load as 50 and 262144 and are assigned only by applyInt, so a 0 sent
     * with their keys is stored.
     */
    public static int intCfg73;
    public static int intCfg74;
    public static int intCfg75;
    public static int intCfg76;
    public static int intCfg77;
    public static int intCfg78;
    public static int intCfg79;
    public static int intCfg80;
    public static int intCfg81;
    public static int intCfg82;
    public static int intCfg83;
    public static int intCfg84;
    public static int intCfg85;
    public static int intCfg86;
    public static int intCfg87;
    public static int intCfg88;
    public static int intCfg89;
    public static int intCfg90;
    public static int intCfg91;
    public static int intCfg92;
    /**
     * intCfg93 has the shortest key in the table and is written through putIntFlag; its load
     * default is 30.
     */
    public static int intCfg93;
    public static int intCfg94;
    public static int intCfg95;
    /**
     * intCfg96, intCfg97 and intCfg98 go through putIntIfSet. The first two take shared-constant
     * defaults and intCfg98 defaults to -70.
     */
    public static int intCfg96;
    public static int intCfg97;
    public static int intCfg98;
    public static int intCfg99;
    public static int intCfg100;
    public static int intCfg101;
    public static int intCfg102;
    public static int intCfg103;
    public static int intCfg104;
    public static int intCfg105;
    public static int intCfg106;
    public static int intCfg107;
    public static int intCfg108;
    public static int intCfg109;
    public static int intCfg110;
    public static int intCfg111;
    /**
     * intCfg112 through intCfg133 all load with a default of 0 or 1, and each has a branch in
     * putInt under the same key it is read with.
     */
    public static int intCfg112;
    public static int intCfg113;
    public static int intCfg114;
    public static int intCfg115;
    public static int intCfg116;
    public static int intCfg117;
    public static int intCfg118;
    public static int intCfg119;
    public static int intCfg120;
    public static int intCfg121;
    public static int intCfg122;
    public static int intCfg123;
    public static int intCfg124;
    public static int intCfg125;
    public static int intCfg126;
    public static int intCfg127;
    public static int intCfg128;
    public static int intCfg129;
    public static int intCfg130;
    public static int intCfg131;
    public static int intCfg132;
    public static int intCfg133;
    /**
     * intCfg134 loads as 2 and is set through putIntFlag, not putInt like the fields just above
     * it, so it never receives 0 from a setter.
     */
    public static int intCfg134;

    /**
     * userToken loads with a shared-constant default. loadConfig and putStringIfSet copy it into
     * RemoteConfig's baseUrl, while promoteCustomValue changes it without that copy.
     */
    public static String userToken;
    /**
     * Starts empty rather than null, so promoteCustomValue does nothing if called before
     * loadConfig.
     */
    public static String pendingUserId = "";
    /**
     * pendingDeviceId is loaded with an empty default and set through putStringIfSet like
     * pendingUserId, but no method here moves it into another field.
     */
    public static String pendingDeviceId;
    /**
     * sessionIdValue is null until the first loadConfig, which replaces it on every call.
     */
    public static String sessionIdValue;
    /**
     * stringCfg1, stringCfg2 and stringCfg3 load with an empty default and are set through
     * putStringIfSet. Once one holds a non-empty value, that setter can only replace it with
     * another non-empty one.
     */
    public static String stringCfg1;
    public static String stringCfg2;
    public static String stringCfg3;
    /**
     * stringCfg4 through stringCfg8 take shared constants as load defaults. Unlike stringCfg10 and
     * stringCfg11, their fields start null, so a read before loadConfig sees null.
     */
    public static String stringCfg4;
    public static String stringCfg5;
    public static String stringCfg6;
    public static String stringCfg7;
    public static String stringCfg8;
    /**
     * These two start at the same constants loadConfig uses as defaults, so their value is the
     * same before a load and after a load that finds no stored entry.
     */
    public static String stringCfg10 = ObfuscatedStrings.DEFAULT_STRING_CFG10;
    public static String stringCfg11 = ObfuscatedStrings.DEFAULT_STRING_CFG11;
    /**
     * stringCfg12, stringCfg13 and stringCfg20 through stringCfg22 are the string fields putString
     * assigns, so an empty or null value can reach them. The other string fields go through
     * putStringIfSet.
     */
    public static String stringCfg12;
    public static String stringCfg13;
    /**
     * stringCfg14 through stringCfg19 default to shared constants on load and go through
     * putStringIfSet.
     */
    public static String stringCfg14;
    public static String stringCfg15;
    public static String stringCfg16;
    public static String stringCfg17;
    public static String stringCfg18;
    public static String stringCfg19;
    public static String stringCfg20;
    public static String stringCfg21;
    public static String stringCfg22;

    /**
     * In this class only loadConfig and notifyFlagSet assign enabled, and notifyFlagSet only ever
     * assigns true.
     */
    public static boolean enabled;
    /**
     * markLoadedIfSet can set it true, and each loadConfig replaces it with the stored flag. No
     * method in this class writes the key loadConfig reads it from.
     */
    public static boolean sdkReady;

    /**
     * longCfg1 and longCfg2 share the load default 21600000 and, like most long fields, go through
     * putLongIfSet, which ignores 0.
     */
    public static long longCfg1;
    public static long longCfg2;
    public static long longCfg3;
    public static long longCfg4;
    public static long longCfg5;
    public static long longCfg6;
    public static long longCfg7;
    public static long longCfg8;
    public static long longCfg9;
    public static long longCfg10;
    public static long longCfg11;
    public static long longCfg12;
    public static long longCfg13;
    /**
     * longCfg14, longCfg15, longCfg31, longCfg40, longCfg41 and longCfg68 are the fields putLong2
     * assigns. Every other long field except longCfg46 goes through putLongIfSet.
     */
    public static long longCfg14;
    public static long longCfg15;
    public static long longCfg16;
    public static long longCfg17;
    public static long longCfg18;
    public static long longCfg19;
    public static long longCfg20;
    public static long longCfg21;
    public static long longCfg22;
    public static long longCfg23;
    public static long longCfg24;
    /**
     * longCfg25 and longCfg26 load as 0, but putLongIfSet rejects 0. After a non-zero value is
     * stored, that setter can't bring either field back to 0.
     */
    public static long longCfg25;
    public static long longCfg26;
    public static long longCfg27;
    public static long longCfg28;
    public static long longCfg29;
    public static long longCfg30;
    public static long longCfg31;
    public static long longCfg32;
    public static long longCfg33;
    public static long longCfg34;
    public static long longCfg35;
    /**
     * longCfg36 has two setters: putLongIfSet and a branch of putIntFlag. Both store it through
     * persistLong, matching the getLong read in loadConfig.
     */
    public static long longCfg36;
    public static long longCfg37;
    public static long longCfg38;
    public static long longCfg39;
    public static long longCfg40;
    public static long longCfg41;
    public static long longCfg42;
    public static long longCfg43;
    public static long longCfg44;
    public static long longCfg45;
    /**
     * longCfg46 is kept as an int preference. loadConfig reads it with getInt and applyInt writes
     * it through persistInt, so both sides must keep using the int accessors.
     */
    public static long longCfg46;
    public static long longCfg47;
    public static long longCfg48;
    public static long longCfg49;
    public static long longCfg50;
    public static long longCfg51;
    public static long longCfg52;
    public static long longCfg53;
    public static long longCfg54;
    public static long longCfg55;
    public static long longCfg56;
    public static long longCfg57;
    public static long longCfg58;
    public static long longCfg59;
    public static long longCfg60;
    public static long longCfg61;
    public static long longCfg62;
    public static long longCfg63;
    public static long longCfg64;
    public static long longCfg65;
    public static long longCfg66;
    public static long longCfg67;
    public static long longCfg68;
    public static long longCfg69;
    public static long longCfg70;
    public static long longCfg71;

    /**
     * doubleCfg1 through doubleCfg4 and doubleCfg7 through doubleCfg11 go through putDouble and
     * can be stored as 0.0. doubleCfg5, doubleCfg6, doubleCfg12 and doubleCfg13 go through
     * putDoubleIfSet, which drops 0.0.
     */
    public static double doubleCfg1;
    public static double doubleCfg2;
    public static double doubleCfg3;
    public static double doubleCfg4;
    public static double doubleCfg5;
    public static double doubleCfg6;
    public static double doubleCfg7;
    public static double doubleCfg8;
    public static double doubleCfg9;
    public static double doubleCfg10;
    public static double doubleCfg11;
    public static double doubleCfg12;
    public static double doubleCfg13;

    /**
     * Settings the SDK's other files read by name. No stored key or default for them is in the
     * tree, so each keeps Java's default until code sets it (WifiLevelRecorder sets the levels),
     * except minDbm: at 0 CellScanner.hasUsableCell would skip every cell, so it starts at -140,
     * the weakest signal Android reports.
     */
    public static int minDbm = -140;
    public static int cellScanMode;
    public static int dualSimMode;
    public static int logBufferFlushSize;
    public static int dailyLimit;
    public static int maxRetryCount;
    public static int apReportSwitch;
    public static int maxApReportCount;
    public static int minApWeight;
    public static int countNearbyAreas;
    public static int backgroundEnterShopLevel;
    public static int foregroundEnterShopLevel;
    public static int alwaysStrongLevel;
    public static int sceneSwitchLevel;
    public static int backgroundTelneLixLevel;
    public static int foregroundTelneLixLevel;
    public static long enterThreshold;
    public static long leaveThreshold;
    public static long sensorWatchDuration;
    public static long minScanInterval;
    public static long scanCycleInterval;
    public static long queryMinInterval;
    public static long retentionDays;
    /**
     * fenceBias is the only float field in the class, and no method here reads, writes or stores
     * it.
     */
    public static float fenceBias;
    public static double blockerAlpha;
    public static double blockerThreshold;
    public static double wifiSimilarityThreshold;
    public static double wifiSimilarityLimit;
    public static double similarityThreshold;
    public static double overlapThreshold;
    public static String fenceBufferConfig;
    public static String checkPath;
    public static String configUrl;
    public static String reportBase;
    public static String syncBase;
    public static String queryNearbyPoiUrl;
    public static String queryNearbyPoiByLocationsUrl;

    /**
     * Copies pendingUserId into userToken only when it is non-empty; an empty or null pending
     * value leaves userToken as it was. Only the field changes: RemoteConfig's baseUrl keeps
     * whatever loadConfig or putStringIfSet last gave it, and nothing is persisted.
     */
    public static void promoteCustomValue() {
        // pendingUserId is reassigned by loadConfig and by putStringIfSet, so the value copied is
        // whichever of those ran last.
        if (!TextUtils.isEmpty(pendingUserId)) {
            userToken = pendingUserId;
        }
    }

    /**
     * Both values must be non-zero; a zero in either leaves sdkReady unchanged. This only sets
     * true, never clears it, and writes nothing to preferences, so the next loadConfig replaces it
     * with the stored flag.
     */
    public static void markLoadedIfSet(long serverTime, long firstFixTime) {
        // For example, markLoadedIfSet(5, 0) logs nothing and leaves sdkReady unchanged. Only two
        // non-zero arguments reach the log call and the flag.
        if (serverTime != 0L && firstFixTime != 0L) {
            // The log call comes first, so if logResource throws, sdkReady is not set.
            SdkLogger.logResource(R.string.geek_sdk_log_90);
            sdkReady = true;
        }
    }

    /**
     * Loads every config value from the preferences, falling back to the built-in defaults.
     */
    public static void loadConfig(Context context) {
        // The order of these reads carries no meaning except for the last three steps. A field
        // given a setter branch also needs a read here under the same key, or its stored value is
        // ignored on the next load.
        intCfg27 = PrefsUtil.getInt(context, "sd5054405134394553234511146384034", 0);
        // intCfg55 and intCfg68 default to 1 while most of their neighbours default to 0, so a
        // missing key loads them as 1.
        intCfg55 = PrefsUtil.getInt(context, "sd5054405134391146541546543649", 1);
        intCfg68 = PrefsUtil.getInt(context, "sd505440513439134651403740343251404645", 1);
        intCfg89 = PrefsUtil.getInt(context, "sd50544051343918325336114638", 0);
        intCfg112 = PrefsUtil.getInt(context, "sd50544051343924643433634510473325132", 0);
        intCfg113 = PrefsUtil.getInt(context, "sd50544051343923936344212465336", 0);
        intCfg114 = PrefsUtil.getInt(context, "sd50544051343912465336239363442", 0);
        intCfg115 = PrefsUtil.getInt(context, "sd5054405134391851464718343245193949363235", 0);
        intCfg116 = PrefsUtil.getInt(context, "sd50544051343954649363849465245351843363647", 0);
        intCfg117 = PrefsUtil.getInt(context, "sd50544051343923234393611464642", 0);
        intCfg118 = PrefsUtil.getInt(context, "sd50544051343922403740183432451847363635", 0);
        intCfg119 = PrefsUtil.getInt(context, "sd5054405134396364644365149403412363245", 0);
        intCfg123 = PrefsUtil.getInt(context, "sd505440513439173634464935114638", 0);
        intCfg124 = PrefsUtil.getInt(context, "sd4936444653361146343251404645183449363645143737", 0);
        intCfg125 = PrefsUtil.getInt(context, "sd48523649561834364536156536453436", 0);
        intCfg126 = PrefsUtil.getInt(context, "sd503436453612463536", 0);
        intCfg127 = PrefsUtil.getInt(context, "sd505440513439183449363645144518343245", 0);
        intCfg128 = PrefsUtil.getInt(context, "sd5054405134393364332567324535433622403740232434333323442", 0);
        // intCfg129, intCfg130, intCfg131 and intCfg61 also default to 1 instead of 0. Because
        // putInt accepts 0, a caller can still store 0 for them, and that stored 0 then wins over
        // the default.
        intCfg129 = PrefsUtil.getInt(context, "sd5054405134391834324522403740156536453436", 1);
        intCfg130 = PrefsUtil.getInt(context, "sd50544051343905336493238361146384034", 1);
        intCfg131 = PrefsUtil.getInt(context, "sd5054405134391146384034113632533618394647", 1);
        intCfg61 = PrefsUtil.getInt(context, "sd5054405134392364343336433256-1550", 1);
        // intCfg60 and intCfg62 default to 0, while intCfg61 just above loads as 1; all three have
        // putInt branches under these keys.
        intCfg60 = PrefsUtil.getInt(context, "sd54403740540453836494749404551", 0);
        intCfg62 = PrefsUtil.getInt(context, "sd505440513439035324751405336", 0);
        intCfg79 = PrefsUtil.getInt(context, "sd50544051343904724643433634511546404551", 0);
        intCfg132 = PrefsUtil.getInt(context, "sd50544051343918513233433604711465036540453836494749404551", 0);
        intCfg12 = PrefsUtil.getInt(context, "sd49363446384540573615614336", 0);
        intCfg133 = PrefsUtil.getInt(context, "sd5054405134392047434632353635114638", 0);
        // intCfg1 through intCfg9 are read as a block with defaults of 0 or 1, and each has a
        // matching putInt branch under the same key.
        intCfg1 = PrefsUtil.getInt(context, "sd5054405134394455136491140444051", 0);
        intCfg2 = PrefsUtil.getInt(context, "sd5054405134392464343363451173245354644047", 0);
        intCfg3 = PrefsUtil.getInt(context, "sd464543561445546493638494652453518513647", 1);
        intCfg4 = PrefsUtil.getInt(context, "sd505440513439183253361834364536232343936", 1);
        intCfg5 = PrefsUtil.getInt(context, "sd505440513439532505144551364918394647", 1);
        intCfg6 = PrefsUtil.getInt(context, "sd50544051343923936344274050514649561146343251404645", 0);
        intCfg7 = PrefsUtil.getInt(context, "sd505440513439183436453617363446384540573620503664750", 0);
        intCfg8 = PrefsUtil.getInt(context, "sd50544051343917365149561146343251404645", 0);
        intCfg88 = PrefsUtil.getInt(context, "sd50544051343913365154464942239363442", 0);
        intCfg9 = PrefsUtil.getInt(context, "sd50544051343915525039", 0);
        intCfg106 = PrefsUtil.getInt(context, "sd50544051343916523649561834364536", 1);
        intCfg107 = PrefsUtil.getInt(context, "sd5034493636451445236434316524034421736344638454051404645", 0);
        // intCfg108 closes the int block read above. Like the others there, it is a putInt field
        // with default 0.
        intCfg108 = PrefsUtil.getInt(context, "sd4340383951183645504649", 0);
        // The last step of loadConfig copies userToken into baseUrl, so this read must stay before
        // that step or baseUrl would get the previous token.
        userToken = PrefsUtil.getString(context, "sd453654183649533649204943", ObfuscatedStrings.DEFAULT_USER_TOKEN);
        // The empty default keeps pendingUserId non-null after a load, and promoteCustomValue
        // leaves userToken alone when nothing is stored.
        pendingUserId = PrefsUtil.getString(context, "sd333234425247204943", "");
        pendingDeviceId = PrefsUtil.getString(context, "sd5034364536204943", "");
        // These two defaults equal the field initializers. Changing one without the other makes a
        // never-loaded read differ from a load that finds no stored entry.
        stringCfg10 = PrefsUtil.getString(context, "sd4536324933561834364536204943", ObfuscatedStrings.DEFAULT_STRING_CFG10);
        stringCfg11 = PrefsUtil.getString(context, "sd44524351401336324933561834364536204943", ObfuscatedStrings.DEFAULT_STRING_CFG11);
        // stringCfg1 to stringCfg3 default to an empty string. putStringIfSet refuses empty input,
        // so a stored value stays until a different non-empty one arrives.
        stringCfg1 = PrefsUtil.getString(context, "sd5050403511405051204943", "");
        stringCfg2 = PrefsUtil.getString(context, "sd505132515250204943", "");
        stringCfg3 = PrefsUtil.getString(context, "sd434638204943", "");
        stringCfg4 = PrefsUtil.getString(context, "sd375147204943", ObfuscatedStrings.DEFAULT_STRING_CFG4);
        stringCfg5 = PrefsUtil.getString(context, "sd5247434632351851325136204943", ObfuscatedStrings.DEFAULT_STRING_CFG5);
        stringCfg6 = PrefsUtil.getString(context, "sd4936384050513649204943", ObfuscatedStrings.DEFAULT_STRING_CFG6);
        stringCfg7 = PrefsUtil.getString(context, "sd3247401336324933561834364536204943", ObfuscatedStrings.DEFAULT_STRING_CFG7);
        stringCfg8 = PrefsUtil.getString(context, "sd344336324920524035204943", ObfuscatedStrings.DEFAULT_STRING_CFG8);
        // These thresholds default to negative values. putIntIfSet, which writes them, rejects
        // only zero, so stored negatives are kept as they are.
        intCfg21 = PrefsUtil.getInt(context, "sd544037405464936384946524535124045113653364325249493645512464545363451363522403740", -65);
        intCfg22 = PrefsUtil.getInt(context, "sd544037405464936384946524535124045113653364344551364918394647", -75);
        intCfg23 = PrefsUtil.getInt(context, "sd5440374054649363849465245351240451136533643173650403536455118394647", -75);
        intCfg28 = PrefsUtil.getInt(context, "sd54403740546493638494652453511365336430435432565018514946453844551364918394647", -65);
        intCfg24 = PrefsUtil.getInt(context, "sd5440374054649363849465245351136533643113632533618394647", -75);
        // A call split across lines is still one read. Its key must match the putIntIfSet branch
        // character for character, or that setter stores under a key this read never uses.
        intCfg25 = PrefsUtil.getInt(context,
                "sd54403740546493638494652453511365336431834364536185440513439113632533618394647113250511834364536",
                -75);
        intCfg26 = PrefsUtil.getInt(context,
                "sd5440374054649363849465245351136533643183436453618544051343911363253361839464725249493645511834364536",
                -77);
        intCfg13 = PrefsUtil.getInt(context, "sd54403740124045113653364325249493645512464545363451363522403740", -60);
        intCfg14 = PrefsUtil.getInt(context, "sd54403740124045113653364344551364918394647", -68);
        intCfg15 = PrefsUtil.getInt(context, "sd544037401240451136533643173650403536455118394647", -70);
        intCfg20 = PrefsUtil.getInt(context, "sd5440374011365336430435432565018514946453844551364918394647", -55);
        intCfg17 = PrefsUtil.getInt(context, "sd5440374011365336431834364536185440513439", -62);
        intCfg16 = PrefsUtil.getInt(context, "sd544037401136533643113632533618394647", -75);
        intCfg18 = PrefsUtil.getInt(context, "sd5440374011365336431834364536185440513439113632533618394647113250511834364536", -75);
        intCfg19 = PrefsUtil.getInt(context, "sd544037401136533643183436453618544051343911363253361839464725249493645511834364536", -77);
        // From here to intCfg52 is the putIntFlag group. Their positive defaults of 1 to 5 are
        // what a missing key gives, and putIntFlag can raise or lower them but never set 0.
        intCfg41 = PrefsUtil.getInt(context, "sd3746493638494652453504723936344212325519404436503524940453844551364918394647", 3);
        intCfg42 = PrefsUtil.getInt(context, "sd37464936384946524535185132334336047183946544519404436503524940453844551364918394647", 2);
        intCfg43 = PrefsUtil.getInt(context, "sd37464936384946524535047239363442123255194044365035249404538173650403536455118394647", 2);
        intCfg44 = PrefsUtil.getInt(context,
                "sd374649363849465245351851323343360471839465445194044365035249404538173650403536455118394647", 1);
        intCfg47 = PrefsUtil.getInt(context,
                "sd374649363849465245350472393634421232551940443650352494045381834364536185440513439113632533618394647",
                2);
        intCfg46 = PrefsUtil.getInt(context, "sd374649363849465245350473405044405050194044365035249404538113632533618394647", 1);
        intCfg45 = PrefsUtil.getInt(context, "sd37464936384946524535047239363442123255194044365035249404538113632533618394647", 2);
        intCfg48 = PrefsUtil.getInt(context, "sd37464936384946524535047239363442194044365035249404538113632533618394647", 3);
        intCfg49 = PrefsUtil.getInt(context, "sd3746493638494652453504711465036194044365035249404538113632533618394647", 2);
        intCfg50 = PrefsUtil.getInt(context,
                "sd3746493638494652453514513936491834364536047239363442194044365035249404538113632533618394647", 3);
        intCfg51 = PrefsUtil.getInt(context,
                "sd374649363849465245351451393649183436453604704747363249194044365035249404538113632533618394647", 2);
        intCfg37 = PrefsUtil.getInt(context, "sd324723936344212325519404436503524940453844551364918394647", 5);
        intCfg30 = PrefsUtil.getInt(context, "sd505132334336047183946544519404436503524940453844551364918394647", 4);
        intCfg31 = PrefsUtil.getInt(context, "sd3247239363442123255194044365035249404538173650403536455118394647", 2);
        intCfg32 = PrefsUtil.getInt(context, "sd5051323343360471839465445194044365035249404538173650403536455118394647", 1);
        intCfg33 = PrefsUtil.getInt(context, "sd3247239363442123255194044365035249404538113632533618394647", 2);
        intCfg34 = PrefsUtil.getInt(context, "sd32473405044405050194044365035249404538113632533618394647", 1);
        intCfg35 = PrefsUtil.getInt(context, "sd324704747363249194044365035249404538113632533618394647", 3);
        intCfg36 = PrefsUtil.getInt(context, "sd32472393634421232551940443650352494045381834364536185440513439113632533618394647", 2);
        intCfg38 = PrefsUtil.getInt(context, "sd3247239363442194044365035249404538113632533618394647", 3);
        intCfg39 = PrefsUtil.getInt(context, "sd324711465036194044365035249404538113632533618394647", 2);
        intCfg40 = PrefsUtil.getInt(context, "sd46513936491834364536047239363442194044365035249404538113632533618394647", 3);
        intCfg29 = PrefsUtil.getInt(context, "sd4651393649183436453604704747363249194044365035249404538113632533618394647", 2);
        intCfg52 = PrefsUtil.getInt(context, "sd50514936453851393645246524551", 2);
        // Defaults come from shared constants rather than literals; changing those constants
        // changes what an absent key loads as.
        intCfg53 = PrefsUtil.getInt(context, "sd37464936384946524535113653364304354325650185149464538246524551", ObfuscatedStrings.DEFAULT_INT_CFG53);
        intCfg54 = PrefsUtil.getInt(context, "sd433653364304354325650185149464538246524551", ObfuscatedStrings.DEFAULT_INT_CFG54);
        // No default is passed here, so the value for a missing key is whatever
        // PrefsUtil.getBoolean returns.
        enabled = PrefsUtil.getBoolean(context, "sd393250646511854405134393325132");
        // Overwrites any true that markLoadedIfSet set in memory with the stored value.
        sdkReady = PrefsUtil.getBoolean(context, "sd5039465243351447364573632495133363251");
        // From here the reads are mostly getLong. The long setters write these keys through
        // persistLong, so the type written and the type read agree.
        longCfg1 = PrefsUtil.getLong(context, "sd50364535114638153649404635", 21600000L);
        longCfg2 = PrefsUtil.getLong(context, "sd50364535536363533323442114638153649404635", 21600000L);
        // longCfg3 defaults to 3 and longCfg33 to 7 among much larger defaults. A 0 sent through
        // putLongIfSet is ignored, so 0 never replaces any of these defaults that way.
        longCfg3 = PrefsUtil.getLong(context, "sd3736363533323442114638455474049363519404436", 3L);
        longCfg6 = PrefsUtil.getLong(context, "sd493635466365118343645361146384034845513649533243", 180000L);
        longCfg5 = PrefsUtil.getLong(context, "sd443255173634464935845513649533243", 300000L);
        longCfg4 = PrefsUtil.getLong(context, "sd3645513649183946471834324522403740845513649533243", 2000L);
        longCfg7 = PrefsUtil.getLong(context, "sd4432557324535433622403740232434333323442845513649533243", 300000L);
        longCfg8 = PrefsUtil.getLong(context, "sd3439363442240515623932453836845513649533243", 18000000L);
        longCfg9 = PrefsUtil.getLong(context, "sd34323439364373736345140533619404436", 18000000L);
        // A missing key gives 0 here, a value neither putLongIfSet nor putLong2 ever writes.
        longCfg25 = PrefsUtil.getLong(context, "sd51394936323517524519404436", 0L);
        longCfg26 = PrefsUtil.getLong(context, "sd513949363235184336364719404436", 0L);
        longCfg27 = PrefsUtil.getLong(context, "sd5034324522403740845513649533243", 300000L);
        longCfg28 = PrefsUtil.getLong(context, "sd3439363442224037400453518343245185440513439845513649533243", 180000L);
        longCfg29 = PrefsUtil.getLong(context, "sd493638524332491834324522403740845513649533243", 120000L);
        longCfg33 = PrefsUtil.getLong(context, "sd3247232343936455474049363519404436", 7L);
        longCfg34 = PrefsUtil.getLong(context, "sd37464936384946524535173638524332491834324522403740845513649533243", 5000L);
        // intCfg63 sits among the long reads but is an int preference. Its writer is putIntFlag,
        // which stores it through persistInt.
        intCfg63 = PrefsUtil.getInt(context, "sd54403740183432451847363635153649404635", 3);
        longCfg24 = PrefsUtil.getLong(context, "sd43363253361839464722403740232434333323442845513649533243", 1000L);
        longCfg23 = PrefsUtil.getLong(context, "sd50344936364514451834324522403740845513649533243", 1000L);
        longCfg30 = PrefsUtil.getLong(context, "sd434634325140464512404519404436", 10000L);
        longCfg31 = PrefsUtil.getLong(context, "sd4346343251404645124045340505132453436", 10L);
        longCfg32 = PrefsUtil.getLong(context, "sd34393634421146343251404645204735325136845513649533243", 1800000L);
        // intCfg64 defaults to 55. Its only writer is putRetryValue, which ignores 0.
        intCfg64 = PrefsUtil.getInt(context, "sd45468455136495036345140464515364934364551", 55);
        // These reads use PrefsUtil.getDouble, while persistDouble writes the raw long bits
        // through the Prefs editor. The two must agree on that encoding for a stored double to
        // load back as the same number.
        doubleCfg5 = PrefsUtil.getDouble(context, "sd50404440433249405156", 0.995D);
        doubleCfg6 = PrefsUtil.getDouble(context, "sd47433234362240374018404440433249405156", 0.8D);
        doubleCfg12 = PrefsUtil.getDouble(context, "sd43404440511536494046352240374018404440433249405156", 0.85D);
        doubleCfg13 = PrefsUtil.getDouble(context, "sd43463432514046452240374018404440433249405156", 0.995D);
        // intCfg120 to intCfg122 default to 1 and are putInt fields. intCfg65 just after them is a
        // putIntIfSet field with default -60.
        intCfg120 = PrefsUtil.getInt(context, "sd3446434336345122403740540453836494749404551", 1);
        intCfg121 = PrefsUtil.getInt(context, "sd3446434336345114352365146465139", 1);
        intCfg122 = PrefsUtil.getInt(context, "sd344643433634511435236514646513944551364918394647", 1);
        intCfg65 = PrefsUtil.getInt(context, "sd34464343363451224037405404538364947494045511240451136533643", -60);
        longCfg35 = PrefsUtil.getLong(context, "sd3446434336345154045383649474940455163247", 30000L);
        longCfg37 = PrefsUtil.getLong(context, "sd3446434336345154045383649474940455163247183449363645143737", 300000L);
        // longCfg36 is read as a long even though putIntFlag also handles its key. That branch
        // stores it through persistLong and returns early, so the stored type stays long.
        longCfg36 = PrefsUtil.getLong(context, "sd52474346323554045383649474940455163247", 10800000L);
        intCfg66 = PrefsUtil.getInt(context, "sd524743463235540453836494749404551123255", 100);
        // The default is a comma-separated list of H:MM entries. putString replaces the whole
        // string and nothing here parses or checks it.
        stringCfg12 = PrefsUtil.getString(context, "sd34464343363451540453836494749404551194044361546404551",
                "9:00,10:00,11:00,12:00,13:00,14:00,15:00,16:00,17:00,18:00,19:00,20:00,21:00");
        longCfg38 = PrefsUtil.getLong(context, "sd344643433634515404538364947494045511940443615464045511732453836", 60000L);
        // intCfg67 is read with default 1 and set through putInt, so 0 can be stored for it.
        intCfg67 = PrefsUtil.getInt(context, "sd3446434336345154045383649474940455113461834364536", 1);
        longCfg39 = PrefsUtil.getLong(context, "sd3736453436114634325140464519404436", 30000L);
        longCfg10 = PrefsUtil.getLong(context, "sd373645123255114634325140464519404436", 1800000L);
        longCfg11 = PrefsUtil.getLong(context, "sd3736453436124045114634325140464519404436", 60000L);
        longCfg12 = PrefsUtil.getLong(context, "sd373645343612404511463432514046451940443663247", 60000L);
        // longCfg40 and longCfg41 default to 20 and 5 and are written through putLong2, which
        // ignores 0.
        longCfg40 = PrefsUtil.getLong(context, "sd373645343634050513245343615435250", 20L);
        longCfg41 = PrefsUtil.getLong(context, "sd373645343634050513245343615237373649", 5L);
        // This bracketed default and those of stringCfg22, stringCfg21 and stringCfg20 are kept as
        // raw text. putString stores whatever it is given, including an empty string.
        stringCfg13 = PrefsUtil.getString(context, "sd37364534363405051324534361523737364950", "[]");
        longCfg13 = PrefsUtil.getLong(context, "sd3736453436114634325140464512524351404743361940443650", 4L);
        longCfg18 = PrefsUtil.getLong(context, "sd3436434311363253361839464733643325619404436", 300000L);
        // intCfg57 defaults to 60 and intCfg58 below it to -100. Both go through applyInt, which
        // stores any value including 0.
        intCfg57 = PrefsUtil.getInt(context, "sd3436434323936344218513647", 60);
        longCfg19 = PrefsUtil.getLong(context, "sd343643432393634421851364719404436", 60000L);
        intCfg58 = PrefsUtil.getInt(context, "sd343643434455136491839464712404533344", -100);
        longCfg20 = PrefsUtil.getLong(context, "sd343643433334423936344219404436", 2000L);
        // These double defaults are used exactly as written. A value stored through putDouble,
        // including 0.0, replaces them on the next load.
        doubleCfg3 = PrefsUtil.getDouble(context, "sd323532475140533618513245353249353365340325140464513464944324340573251404645",
                0.09246299997970782D);
        doubleCfg4 = PrefsUtil.getDouble(context, "sd323532475140533612363245213243523613464944324340573251404645", 0.2395887397883931D);
        doubleCfg9 = PrefsUtil.getDouble(context, "sd3235324751405336123255114638-16-172132435236", 1.871181660815244D);
        doubleCfg10 = PrefsUtil.getDouble(context, "sd3235324751405336123632452132435236", -64.60608585858584D);
        doubleCfg11 = PrefsUtil.getDouble(context, "sd32353247514053361232552132435236", 74.333D);
        // intCfg76, intCfg75, intCfg78 and intCfg81 to intCfg83 are applyInt fields. intCfg77 and
        // intCfg80 among them go through putIntIfSet instead, so only those two refuse 0.
        intCfg76 = PrefsUtil.getInt(context, "sd3235324751405336184044474336135244333649", 200);
        intCfg75 = PrefsUtil.getInt(context, "sd323532475140533613464944324340573251404645123651394635", 0);
        intCfg77 = PrefsUtil.getInt(context, "sd32353247514053361840444743361240451136533643", -90);
        longCfg54 = PrefsUtil.getLong(context, "sd323532475140533618404447433619404436", 300000L);
        longCfg55 = PrefsUtil.getLong(context, "sd323532475140533623243341940443663247", 864000000L);
        intCfg78 = PrefsUtil.getInt(context, "sd3247246434336345112325518405736", 2000);
        intCfg80 = PrefsUtil.getInt(context, "sd3247246434336345115464045511240451136533643", -70);
        intCfg81 = PrefsUtil.getInt(context, "sd324724643433634511546404551135244333649", 20);
        intCfg82 = PrefsUtil.getInt(context, "sd323532475140533614453436183244474340453812325518405736", 20);
        intCfg83 = PrefsUtil.getInt(context, "sd32353247514053361851323343361505040351140505112325518405736", 3000);
        longCfg21 = PrefsUtil.getLong(context, "sd34324334336433256732453543362240374023243433332344219404436", 15000L);
        intCfg59 = PrefsUtil.getInt(context, "sd3432433433643325673245354336224037402324343333234421940443650", 5);
        longCfg22 = PrefsUtil.getLong(context, "sd3536433256732453543362240374023243433332344219404436", 15000L);
        longCfg49 = PrefsUtil.getLong(context, "sd343243345243325136053364932383619404436", 3600000L);
        longCfg50 = PrefsUtil.getLong(context, "sd4346343251404645455474049363519404436", 300000L);
        longCfg51 = PrefsUtil.getLong(context, "sd335240433540453833643325619404436", 300000L);
        // intCfg84 is an applyInt field and intCfg85 a putIntIfSet field, so 0 can be stored for
        // the first but not the second.
        intCfg84 = PrefsUtil.getInt(context, "sd364551364918394647540453836494749404551123255135244333649", 20);
        intCfg85 = PrefsUtil.getInt(context, "sd3645513649183946475404538364947494045511240451136533643", -70);
        longCfg52 = PrefsUtil.getLong(context, "sd50513233433604719404436", 180000L);
        longCfg53 = PrefsUtil.getLong(context, "sd505132334336236434319404436", 600000L);
        // intCfg86 and intCfg87 default to 0 and go through putInt.
        intCfg86 = PrefsUtil.getInt(context, "sd52474346323518513251362464551494643", 0);
        intCfg87 = PrefsUtil.getInt(context, "sd3746493436204743463235114638", 0);
        longCfg56 = PrefsUtil.getLong(context, "sd40454051114044405119404436", 1800000L);
        longCfg57 = PrefsUtil.getLong(context, "sd404540515324043153649404635", 300000L);
        intCfg69 = PrefsUtil.getInt(context, "sd404540515324043246524551", 5);
        intCfg70 = PrefsUtil.getInt(context, "sd4045405111404440512464551494643", 0);
        intCfg71 = PrefsUtil.getInt(context, "sd48523649561834364536246524551", 6);
        intCfg110 = PrefsUtil.getInt(context, "sd5034364536232343936246524551", 20);
        intCfg111 = PrefsUtil.getInt(context, "sd49364852365051246524551", 2);
        // intCfg90, intCfg91, intCfg72, intCfg93 and intCfg95 all go through putIntFlag, as do
        // intCfg110 and intCfg111 just above, so none of them receives 0 from a setter.
        intCfg90 = PrefsUtil.getInt(context, "sd3446455140455236449494649246524551", 3);
        intCfg91 = PrefsUtil.getInt(context, "sd34393634421840444043324940515622403740246524551", 5);
        intCfg72 = PrefsUtil.getInt(context, "sd5034324522403740123255246524551", 50);
        intCfg93 = PrefsUtil.getInt(context, "sd18144192", 30);
        intCfg95 = PrefsUtil.getInt(context, "sd4340383951183645504649246524551", 5);
        longCfg42 = PrefsUtil.getLong(context, "sd454651403740343251404645453364551845513649533243", 30000L);
        longCfg43 = PrefsUtil.getLong(context, "sd37404538364947494045510533240433233433619404436", 300000L);
        longCfg44 = PrefsUtil.getLong(context, "sd5051324951183436453617363446384540573633643325619404436", 30000L);
        longCfg45 = PrefsUtil.getLong(context, "sd3439363442183432452240374019404436", 10000L);
        // The int read is widened into a long field; applyInt writes it back as an int under the
        // same key.
        longCfg46 = PrefsUtil.getInt(context, "sd3439363442183432452240374018513647", 6);
        longCfg47 = PrefsUtil.getLong(context, "sd5034493636451445114634325140464519404436", 60000L);
        longCfg48 = PrefsUtil.getLong(context, "sd4752503933643325619404436", 15000L);
        // intCfg92 defaults to 3 and is set through putIntFlag.
        intCfg92 = PrefsUtil.getInt(context, "sd37364534361940443650", 3);
        longCfg58 = PrefsUtil.getLong(context, "sd3736453436246455140455236336433256", 10000L);
        longCfg59 = PrefsUtil.getLong(context, "sd34405156232343936243363249336433256", 2100000L);
        intCfg134 = PrefsUtil.getInt(context, "sd50513233433622403740133636351940443650", 2);
        doubleCfg7 = PrefsUtil.getDouble(context, "sd50513233433604718404440433249405156", 0.99D);
        doubleCfg8 = PrefsUtil.getDouble(context, "sd3436434323936344218404440433249405156", 0.98D);
        // longCfg14 and longCfg15 share the default 50 and are putLong2 fields. longCfg16 and
        // longCfg17 below them go through putLongIfSet.
        longCfg14 = PrefsUtil.getLong(context, "sd394038391236514946445513649340505132453436", 50L);
        longCfg15 = PrefsUtil.getLong(context, "sd3940383912365149461136325336340505132453436", 50L);
        doubleCfg1 = PrefsUtil.getDouble(context, "sd3940383912365149464455136492240374018404440433249405156", 0.98D);
        doubleCfg2 = PrefsUtil.getDouble(context, "sd39403839123651494611363253362240374018404440433249405156", 0.8D);
        // intCfg56 defaults to 100 and is an applyInt field.
        intCfg56 = PrefsUtil.getInt(context, "sd394038391236514946113632533618513647", 100);
        longCfg16 = PrefsUtil.getLong(context, "sd39403839123651494611363253361851364719404436", 120000L);
        longCfg17 = PrefsUtil.getLong(context, "sd3940383912365149461136325336114634325140464519404436", 240000L);
        intCfg73 = PrefsUtil.getInt(context, "sd3736363533323442114638113645385139", 50);
        // intCfg74 defaults to 262144 and intCfg73 above it to 50. Both go through applyInt.
        intCfg74 = PrefsUtil.getInt(context, "sd373636353332344211463818405736", 262144);
        longCfg60 = PrefsUtil.getLong(context, "sd4436514946173638524332491834324522403740845513649533243", 30000L);
        longCfg61 = PrefsUtil.getLong(context, "sd51404440453811463432514046451940443614525119404436", 5000L);
        longCfg62 = PrefsUtil.getLong(context, "sd503436453611463432514046451940443614525119404436", 1000L);
        // stringCfg14 to stringCfg19 fall back to shared constants, and putStringIfSet never
        // stores an empty value for them.
        stringCfg14 = PrefsUtil.getString(context, "sd514932455040511736384050513649204943", ObfuscatedStrings.DEFAULT_STRING_CFG14);
        stringCfg15 = PrefsUtil.getString(context, "sd51493245504051232343936204943", ObfuscatedStrings.DEFAULT_STRING_CFG15);
        stringCfg16 = PrefsUtil.getString(context, "sd514932455040511834364536204943", ObfuscatedStrings.DEFAULT_STRING_CFG16);
        stringCfg17 = PrefsUtil.getString(context, "sd51493245504051453364551204943", ObfuscatedStrings.DEFAULT_STRING_CFG17);
        stringCfg18 = PrefsUtil.getString(context, "sd51493245504051114638204943", ObfuscatedStrings.DEFAULT_STRING_CFG18);
        stringCfg19 = PrefsUtil.getString(context, "sd5149324550405155147204943", ObfuscatedStrings.DEFAULT_STRING_CFG19);
        // intCfg98 defaults to -70 and goes through putIntIfSet. intCfg99, intCfg10, intCfg11,
        // intCfg100 to intCfg102, intCfg104 and intCfg105 below are putInt fields defaulting to 0,
        // except intCfg10, which defaults to 1.
        intCfg98 = PrefsUtil.getInt(context, "sd3736453436113632533618394647224037401136533643", -70);
        intCfg99 = PrefsUtil.getInt(context, "sd44465336239363442546495404950512364343", 0);
        intCfg10 = PrefsUtil.getInt(context, "sd5054405134391834324522403740", 1);
        intCfg11 = PrefsUtil.getInt(context, "sd50544051343918343245224037401447514044405736", 0);
        intCfg100 = PrefsUtil.getInt(context, "sd5039403643351836344645353249562324935", 0);
        intCfg101 = PrefsUtil.getInt(context, "sd343643437324535433612463536", 0);
        intCfg102 = PrefsUtil.getInt(context, "sd50544051343984753-111549404649405156", 0);
        intCfg104 = PrefsUtil.getInt(context, "sd5054405134395364534361834364536232343936", 0);
        intCfg105 = PrefsUtil.getInt(context, "sd505440513439173245354644835", 0);
        // longCfg68 defaults to 0 and is a putLong2 field, so it stays 0 until a non-zero value is
        // stored.
        longCfg68 = PrefsUtil.getLong(context, "sd37364534364455136491839464734050513245343615237373649", 0L);
        longCfg63 = PrefsUtil.getLong(context, "sd343234393619404436", 720000L);
        longCfg64 = PrefsUtil.getLong(context, "sd40454051845513649533243", 86400000L);
        // intCfg96 and intCfg97 take shared-constant defaults and are written through putIntIfSet.
        intCfg96 = PrefsUtil.getInt(context, "sd3343364455136491136533643", ObfuscatedStrings.DEFAULT_INT_CFG96);
        intCfg97 = PrefsUtil.getInt(context, "sd33433611363253361136533643", ObfuscatedStrings.DEFAULT_INT_CFG97);
        longCfg65 = PrefsUtil.getLong(context, "sd33433618343245845513649533243", 120000L);
        longCfg66 = PrefsUtil.getLong(context, "sd3343361736344638454051404645845513649533243", 500L);
        // longCfg69 also defaults to 0 and goes through putLongIfSet, so it leaves 0 only through
        // a non-zero write.
        longCfg69 = PrefsUtil.getLong(context, "sd4852364956133632493356154640845513649533243", 0L);
        longCfg67 = PrefsUtil.getLong(context, "sd37325051445513649845513649533243", 30000L);
        intCfg103 = PrefsUtil.getInt(context, "sd33433612325518343245246524551", 4);
        // stringCfg22, stringCfg21 and stringCfg20 come back as whole strings. Nothing in this
        // class splits the bracketed numbers; loadConfig only returns the text.
        stringCfg22 = PrefsUtil.getString(context, "sd514044361732453836", "[6,10]");
        stringCfg21 = PrefsUtil.getString(context, "sd4346343251404645455345249504046451732453836", "[50,200]");
        // intCfg109 defaults to 10 and is an applyInt field; intCfg94 next is a putInt field.
        intCfg109 = PrefsUtil.getInt(context, "sd49324535464433643325619404436", 10);
        intCfg94 = PrefsUtil.getInt(context, "sd505440513439543365540334336114638", 0);
        stringCfg20 = PrefsUtil.getString(context, "sd3743365540334336114638194044361732453836", "[[21,23]]");
        longCfg71 = PrefsUtil.getLong(context, "sd374336554033433611463833643325619404436", 1800000L);
        longCfg70 = PrefsUtil.getLong(context, "sd50364550464904343465417524551404436", 300000L);
        // Taken from DeviceUtils on every load, not from preferences, and no setter here changes
        // it.
        sessionIdValue = DeviceUtils.getSessionId();
        // Reads through GeekCore's own context, not the argument, so GeekCore must already hold a
        // context when loadConfig runs.
        GeekCore.getInstance().cityId = PrefsUtil.getInt(GeekCore.getInstance().context, "sd34405156835", 0);
        // Must come after the userToken read above. putStringIfSet repeats this assignment so
        // baseUrl keeps following userToken.
        RemoteConfig.getInstance().baseUrl = userToken;
    }

    /**
     * Sets enabled in memory first, then queues a write of true under the caller's key; nothing
     * here can store false. If posting throws, the field stays true, nothing is queued and the
     * trace is only printed.
     */
    public static void notifyFlagSet(Context context, String key) {
        // enabled becomes true whatever key is passed. Only a write under the key loadConfig reads
        // survives the next load, because loadConfig replaces enabled with that stored value.
        enabled = true;
        try {
            // BooleanSaveTask captures the context and key and calls PrefsUtil.putBoolean with
            // true when handler 1 runs it. Nothing here waits for that write.
            HandlerThreadPool.getInstance().getHandler(1).post(new BooleanSaveTask(context, key));
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Known keys update their field. Any other key is still persisted but changes no field. There
     * is no zero check, unlike putDoubleIfSet, so 0.0 is stored.
     */
    public static void putDouble(Context context, String key, double value) {
        // Keys are compared with equals on the literal, so a null key matches no branch and goes
        // straight to persistDouble.
        if ("sd3235324751405336123632452132435236".equals(key)) {
            doubleCfg10 = value;
        } else if ("sd32353247514053361232552132435236".equals(key)) {
            doubleCfg11 = value;
        } else if ("sd323532475140533618513245353249353365340325140464513464944324340573251404645".equals(key)) {
            doubleCfg3 = value;
        } else if ("sd323532475140533612363245213243523613464944324340573251404645".equals(key)) {
            doubleCfg4 = value;
        } else if ("sd3235324751405336123255114638-16-172132435236".equals(key)) {
            doubleCfg9 = value;
        } else if ("sd50513233433604718404440433249405156".equals(key)) {
            doubleCfg7 = value;
        } else if ("sd3436434323936344218404440433249405156".equals(key)) {
            doubleCfg8 = value;
        } else if ("sd3940383912365149464455136492240374018404440433249405156".equals(key)) {
            doubleCfg1 = value;
        } else if ("sd39403839123651494611363253362240374018404440433249405156".equals(key)) {
            doubleCfg2 = value;
        }
        // The caller's value is passed on whether or not a branch matched. For an unmatched key,
        // this post is the method's only effect.
        persistDouble(context, key, value);
    }

    /**
     * Zero is accepted here, unlike putIntIfSet, putIntFlag and putRetryValue. An unknown key is
     * persisted without touching any field. The setter a caller picks therefore decides whether 0
     * can be saved for a key.
     */
    public static void putInt(Context context, String key, int value) {
        // At most one branch runs per call. Adding a field means adding a branch here and a getInt
        // read in loadConfig under the same key.
        if ("sd5054405134394553234511146384034".equals(key)) {
            intCfg27 = value;
        } else if ("sd5054405134391146541546543649".equals(key)) {
            intCfg55 = value;
        } else if ("sd505440513439134651403740343251404645".equals(key)) {
            intCfg68 = value;
        } else if ("sd50544051343918325336114638".equals(key)) {
            intCfg89 = value;
        } else if ("sd50544051343924643433634510473325132".equals(key)) {
            intCfg112 = value;
        } else if ("sd50544051343923936344212465336".equals(key)) {
            intCfg113 = value;
        } else if ("sd5054405134391851464718343245193949363235".equals(key)) {
            intCfg115 = value;
        } else if ("sd50544051343954649363849465245351843363647".equals(key)) {
            intCfg116 = value;
        } else if ("sd50544051343923234393611464642".equals(key)) {
            intCfg117 = value;
        } else if ("sd50544051343922403740183432451847363635".equals(key)) {
            intCfg118 = value;
        } else if ("sd5054405134396364644365149403412363245".equals(key)) {
            intCfg119 = value;
        } else if ("sd3446434336345122403740540453836494749404551".equals(key)) {
            intCfg120 = value;
        } else if ("sd3446434336345114352365146465139".equals(key)) {
            intCfg121 = value;
        } else if ("sd344643433634511435236514646513944551364918394647".equals(key)) {
            intCfg122 = value;
        } else if ("sd50544051343912465336239363442".equals(key)) {
            intCfg114 = value;
        } else if ("sd505440513439173634464935114638".equals(key)) {
            intCfg123 = value;
        } else if ("sd4936444653361146343251404645183449363645143737".equals(key)) {
            intCfg124 = value;
        } else if ("sd48523649561834364536156536453436".equals(key)) {
            intCfg125 = value;
        } else if ("sd3446434336345154045383649474940455113461834364536".equals(key)) {
            intCfg67 = value;
        } else if ("sd503436453612463536".equals(key)) {
            intCfg126 = value;
        } else if ("sd505440513439183449363645144518343245".equals(key)) {
            intCfg127 = value;
        } else if ("sd5054405134393364332567324535433622403740232434333323442".equals(key)) {
            intCfg128 = value;
        } else if ("sd5054405134391834324522403740156536453436".equals(key)) {
            intCfg129 = value;
        } else if ("sd50544051343905336493238361146384034".equals(key)) {
            intCfg130 = value;
        } else if ("sd5054405134391146384034113632533618394647".equals(key)) {
            intCfg131 = value;
        } else if ("sd54403740540453836494749404551".equals(key)) {
            intCfg60 = value;
        } else if ("sd5054405134392364343336433256-1550".equals(key)) {
            intCfg61 = value;
        } else if ("sd505440513439035324751405336".equals(key)) {
            intCfg62 = value;
        } else if ("sd50544051343904724643433634511546404551".equals(key)) {
            intCfg79 = value;
        } else if ("sd50544051343918513233433604711465036540453836494749404551".equals(key)) {
            intCfg132 = value;
        } else if ("sd52474346323518513251362464551494643".equals(key)) {
            intCfg86 = value;
        } else if ("sd3746493436204743463235114638".equals(key)) {
            intCfg87 = value;
        } else if ("sd5054405134392047434632353635114638".equals(key)) {
            intCfg133 = value;
        } else if ("sd4045405111404440512464551494643".equals(key)) {
            intCfg70 = value;
        } else if ("sd5054405134394455136491140444051".equals(key)) {
            intCfg1 = value;
        } else if ("sd5054405134392464343363451173245354644047".equals(key)) {
            intCfg2 = value;
        } else if ("sd464543561445546493638494652453518513647".equals(key)) {
            intCfg3 = value;
        } else if ("sd505440513439183253361834364536232343936".equals(key)) {
            intCfg4 = value;
        } else if ("sd505440513439532505144551364918394647".equals(key)) {
            intCfg5 = value;
        } else if ("sd50544051343923936344274050514649561146343251404645".equals(key)) {
            intCfg6 = value;
        } else if ("sd505440513439183436453617363446384540573620503664750".equals(key)) {
            intCfg7 = value;
        } else if ("sd50544051343917365149561146343251404645".equals(key)) {
            intCfg8 = value;
        } else if ("sd50544051343913365154464942239363442".equals(key)) {
            intCfg88 = value;
        } else if ("sd50544051343915525039".equals(key)) {
            intCfg9 = value;
        } else if ("sd44465336239363442546495404950512364343".equals(key)) {
            intCfg99 = value;
        } else if ("sd5054405134391834324522403740".equals(key)) {
            intCfg10 = value;
        } else if ("sd50544051343918343245224037401447514044405736".equals(key)) {
            intCfg11 = value;
        } else if ("sd5039403643351836344645353249562324935".equals(key)) {
            intCfg100 = value;
        } else if ("sd343643437324535433612463536".equals(key)) {
            intCfg101 = value;
        } else if ("sd50544051343984753-111549404649405156".equals(key)) {
            intCfg102 = value;
        } else if ("sd49363446384540573615614336".equals(key)) {
            intCfg12 = value;
        } else if ("sd5054405134395364534361834364536232343936".equals(key)) {
            intCfg104 = value;
        } else if ("sd505440513439173245354644835".equals(key)) {
            intCfg105 = value;
        } else if ("sd50544051343916523649561834364536".equals(key)) {
            intCfg106 = value;
        } else if ("sd5034493636451445236434316524034421736344638454051404645".equals(key)) {
            intCfg107 = value;
        } else if ("sd505440513439543365540334336114638".equals(key)) {
            intCfg94 = value;
        } else if ("sd4340383951183645504649".equals(key)) {
            intCfg108 = value;
        }
        // Reached for every key, including ones with no branch, and a value of 0 is posted as
        // given.
        persistInt(context, key, value);
    }

    /**
     * A zero value is ignored entirely: no field changes and nothing is written, so a stored value
     * can't be set back to 0 through this method.
     */
    public static void putLong2(Context context, String key, long value) {
        if (value == 0L) {
            return;
        }
        // These keys belong to longCfg31, longCfg40, longCfg41, longCfg14, longCfg15 and
        // longCfg68. The same key sent to putLongIfSet would only be persisted, because that
        // method has no branch for it.
        if ("sd4346343251404645124045340505132453436".equals(key)) {
            longCfg31 = value;
        } else if ("sd373645343634050513245343615435250".equals(key)) {
            longCfg40 = value;
        } else if ("sd373645343634050513245343615237373649".equals(key)) {
            longCfg41 = value;
        } else if ("sd394038391236514946445513649340505132453436".equals(key)) {
            longCfg14 = value;
        } else if ("sd3940383912365149461136325336340505132453436".equals(key)) {
            longCfg15 = value;
        } else if ("sd37364534364455136491839464734050513245343615237373649".equals(key)) {
            longCfg68 = value;
        }
        // For example, putLong2 with the longCfg40 key and 25 sets longCfg40 to 25 and posts 25.
        // The same call with 0 returns before either step.
        persistLong(context, key, value);
    }

    /**
     * No empty check: an empty or null value replaces the field and is queued for storage, unlike
     * putStringIfSet.
     */
    public static void putString(Context context, String key, String value) {
        // Five keys map to fields. With any of them, a null value makes the field null, so readers
        // of stringCfg12, stringCfg13 or stringCfg20 to stringCfg22 see null after such a call.
        if ("sd34464343363451540453836494749404551194044361546404551".equals(key)) {
            stringCfg12 = value;
        } else if ("sd514044361732453836".equals(key)) {
            stringCfg22 = value;
        } else if ("sd3743365540334336114638194044361732453836".equals(key)) {
            stringCfg20 = value;
        } else if ("sd4346343251404645455345249504046451732453836".equals(key)) {
            stringCfg21 = value;
        } else if ("sd37364534363405051324534361523737364950".equals(key)) {
            stringCfg13 = value;
        }
        // persistString checks neither context, key nor value and hands them to
        // PrefsUtil.putString on handler 1.
        persistString(context, key, value);
    }

    /**
     * value == 0.0 is also true for -0.0, so both are dropped. NaN fails the comparison and is
     * stored.
     */
    public static void putDoubleIfSet(Context context, String key, double value) {
        if (value == 0.0D) {
            return;
        }
        // The four keys here belong to doubleCfg5, doubleCfg6, doubleCfg12 and doubleCfg13. The
        // other double fields are set through putDouble, which also stores 0.0.
        if ("sd50404440433249405156".equals(key)) {
            doubleCfg5 = value;
        } else if ("sd47433234362240374018404440433249405156".equals(key)) {
            doubleCfg6 = value;
        } else if ("sd43404440511536494046352240374018404440433249405156".equals(key)) {
            doubleCfg12 = value;
        } else if ("sd43463432514046452240374018404440433249405156".equals(key)) {
            doubleCfg13 = value;
        }
        // For example, 0.9 under the doubleCfg6 key sets the field and posts 0.9, while 0.0 or
        // -0.0 under that key changes nothing.
        persistDouble(context, key, value);
    }

    /**
     * Only zero is skipped, so negative thresholds such as the -65 and -75 defaults pass through,
     * and none of these keys can be set back to 0 here.
     */
    public static void putIntIfSet(Context context, String key, int value) {
        if (value == 0) {
            return;
        }
        // The keys matched here cover intCfg13 to intCfg26, intCfg28, intCfg65, intCfg66,
        // intCfg77, intCfg80, intCfg85 and intCfg96 to intCfg98.
        if ("sd544037405464936384946524535124045113653364344551364918394647".equals(key)) {
            intCfg22 = value;
        } else if ("sd5440374054649363849465245351240451136533643173650403536455118394647".equals(key)) {
            intCfg23 = value;
        } else if ("sd544037405464936384946524535124045113653364325249493645512464545363451363522403740".equals(key)) {
            intCfg21 = value;
        } else if ("sd54403740546493638494652453511365336430435432565018514946453844551364918394647".equals(key)) {
            intCfg28 = value;
        } else if ("sd54403740546493638494652453511365336431834364536185440513439113632533618394647113250511834364536"
                .equals(key)) {
            intCfg25 = value;
        } else if ("sd5440374054649363849465245351136533643183436453618544051343911363253361839464725249493645511834364536"
                .equals(key)) {
            intCfg26 = value;
        } else if ("sd5440374054649363849465245351136533643113632533618394647".equals(key)) {
            intCfg24 = value;
        } else if ("sd54403740124045113653364325249493645512464545363451363522403740".equals(key)) {
            intCfg13 = value;
        } else if ("sd54403740124045113653364344551364918394647".equals(key)) {
            intCfg14 = value;
        } else if ("sd544037401240451136533643173650403536455118394647".equals(key)) {
            intCfg15 = value;
        } else if ("sd544037401136533643113632533618394647".equals(key)) {
            intCfg16 = value;
        } else if ("sd5440374011365336431834364536185440513439".equals(key)) {
            intCfg17 = value;
        } else if ("sd5440374011365336431834364536185440513439113632533618394647113250511834364536".equals(key)) {
            intCfg18 = value;
        } else if ("sd544037401136533643183436453618544051343911363253361839464725249493645511834364536".equals(key)) {
            intCfg19 = value;
        } else if ("sd5440374011365336430435432565018514946453844551364918394647".equals(key)) {
            intCfg20 = value;
        } else if ("sd34464343363451224037405404538364947494045511240451136533643".equals(key)) {
            intCfg65 = value;
        } else if ("sd524743463235540453836494749404551123255".equals(key)) {
            intCfg66 = value;
        } else if ("sd32353247514053361840444743361240451136533643".equals(key)) {
            intCfg77 = value;
        } else if ("sd3247246434336345115464045511240451136533643".equals(key)) {
            intCfg80 = value;
        } else if ("sd3645513649183946475404538364947494045511240451136533643".equals(key)) {
            intCfg85 = value;
        } else if ("sd3736453436113632533618394647224037401136533643".equals(key)) {
            intCfg98 = value;
        } else if ("sd33433611363253361136533643".equals(key)) {
            intCfg97 = value;
        } else if ("sd3343364455136491136533643".equals(key)) {
            intCfg96 = value;
        }
        // For example, -80 under the intCfg22 key sets intCfg22 to -80 and posts -80. An unmatched
        // key with -80 is only posted.
        persistInt(context, key, value);
    }

    /**
     * Zero is skipped before any field or preference changes, as in putLong2. The two methods
     * differ only in which keys they map to fields.
     */
    public static void putLongIfSet(Context context, String key, long value) {
        if (value == 0L) {
            return;
        }
        // Only the first matching branch runs. A key absent from the chain still reaches
        // persistLong with its non-zero value.
        if ("sd50364535114638153649404635".equals(key)) {
            longCfg1 = value;
        } else if ("sd50364535536363533323442114638153649404635".equals(key)) {
            longCfg2 = value;
        } else if ("sd3736363533323442114638455474049363519404436".equals(key)) {
            longCfg3 = value;
        } else if ("sd493635466365118343645361146384034845513649533243".equals(key)) {
            longCfg6 = value;
        } else if ("sd443255173634464935845513649533243".equals(key)) {
            longCfg5 = value;
        } else if ("sd3645513649183946471834324522403740845513649533243".equals(key)) {
            longCfg4 = value;
        } else if (TextUtils.equals("sd3439363442240515623932453836845513649533243", key)) {
            longCfg8 = value;
        } else if (TextUtils.equals("sd34323439364373736345140533619404436", key)) {
            longCfg9 = value;
        } else if (TextUtils.equals("sd4432557324535433622403740232434333323442845513649533243", key)) {
            longCfg7 = value;
        } else if (TextUtils.equals("sd51394936323517524519404436", key)) {
            longCfg25 = value;
        } else if (TextUtils.equals("sd513949363235184336364719404436", key)) {
            longCfg26 = value;
        } else if (TextUtils.equals("sd5034324522403740845513649533243", key)) {
            longCfg27 = value;
        } else if (TextUtils.equals("sd3439363442224037400453518343245185440513439845513649533243", key)) {
            longCfg28 = value;
        } else if (TextUtils.equals("sd493638524332491834324522403740845513649533243", key)) {
            longCfg29 = value;
        } else if (TextUtils.equals("sd434634325140464512404519404436", key)) {
            longCfg30 = value;
        } else if (TextUtils.equals("sd34393634421146343251404645204735325136845513649533243", key)) {
            longCfg32 = value;
        } else if (TextUtils.equals("sd3247232343936455474049363519404436", key)) {
            longCfg33 = value;
        } else if (TextUtils.equals("sd37464936384946524535173638524332491834324522403740845513649533243", key)) {
            longCfg34 = value;
        } else if (TextUtils.equals("sd3446434336345154045383649474940455163247", key)) {
            longCfg35 = value;
        } else if (TextUtils.equals("sd52474346323554045383649474940455163247", key)) {
            longCfg36 = value;
        } else if ("sd3446434336345154045383649474940455163247183449363645143737".equals(key)) {
            longCfg37 = value;
        } else if ("sd43363253361839464722403740232434333323442845513649533243".equals(key)) {
            longCfg24 = value;
        } else if ("sd3736453436114634325140464519404436".equals(key)) {
            longCfg39 = value;
        } else if ("sd373645123255114634325140464519404436".equals(key)) {
            longCfg10 = value;
        } else if ("sd3736453436124045114634325140464519404436".equals(key)) {
            longCfg11 = value;
        } else if ("sd3736453436114634325140464512524351404743361940443650".equals(key)) {
            longCfg13 = value;
        } else if ("sd373645343612404511463432514046451940443663247".equals(key)) {
            longCfg12 = value;
        } else if ("sd344643433634515404538364947494045511940443615464045511732453836".equals(key)) {
            longCfg38 = value;
        } else if ("sd3436434311363253361839464733643325619404436".equals(key)) {
            longCfg18 = value;
        } else if ("sd343643432393634421851364719404436".equals(key)) {
            longCfg19 = value;
        } else if ("sd34324334336433256732453543362240374023243433332344219404436".equals(key)) {
            longCfg21 = value;
        } else if ("sd3536433256732453543362240374023243433332344219404436".equals(key)) {
            longCfg22 = value;
        } else if ("sd50344936364514451834324522403740845513649533243".equals(key)) {
            longCfg23 = value;
        } else if ("sd343643433334423936344219404436".equals(key)) {
            longCfg20 = value;
        } else if ("sd323532475140533618404447433619404436".equals(key)) {
            longCfg54 = value;
        } else if ("sd323532475140533623243341940443663247".equals(key)) {
            longCfg55 = value;
        } else if ("sd343243345243325136053364932383619404436".equals(key)) {
            longCfg49 = value;
        } else if ("sd4346343251404645455474049363519404436".equals(key)) {
            longCfg50 = value;
        } else if ("sd335240433540453833643325619404436".equals(key)) {
            longCfg51 = value;
        } else if ("sd50513233433604719404436".equals(key)) {
            longCfg52 = value;
        } else if ("sd505132334336236434319404436".equals(key)) {
            longCfg53 = value;
        } else if ("sd40454051114044405119404436".equals(key)) {
            longCfg56 = value;
        } else if ("sd404540515324043153649404635".equals(key)) {
            longCfg57 = value;
        } else if ("sd454651403740343251404645453364551845513649533243".equals(key)) {
            longCfg42 = value;
        } else if ("sd37404538364947494045510533240433233433619404436".equals(key)) {
            longCfg43 = value;
        } else if ("sd5051324951183436453617363446384540573633643325619404436".equals(key)) {
            longCfg44 = value;
        } else if ("sd3439363442183432452240374019404436".equals(key)) {
            longCfg45 = value;
        } else if ("sd5034493636451445114634325140464519404436".equals(key)) {
            longCfg47 = value;
        } else if ("sd4752503933643325619404436".equals(key)) {
            longCfg48 = value;
        } else if ("sd3736453436246455140455236336433256".equals(key)) {
            longCfg58 = value;
        } else if ("sd34405156232343936243363249336433256".equals(key)) {
            longCfg59 = value;
        } else if ("sd4436514946173638524332491834324522403740845513649533243".equals(key)) {
            longCfg60 = value;
        } else if ("sd51404440453811463432514046451940443614525119404436".equals(key)) {
            longCfg61 = value;
        } else if ("sd503436453611463432514046451940443614525119404436".equals(key)) {
            longCfg62 = value;
        } else if ("sd39403839123651494611363253361851364719404436".equals(key)) {
            longCfg16 = value;
        } else if ("sd3940383912365149461136325336114634325140464519404436".equals(key)) {
            longCfg17 = value;
        } else if ("sd343234393619404436".equals(key)) {
            longCfg63 = value;
        } else if ("sd40454051845513649533243".equals(key)) {
            longCfg64 = value;
        } else if ("sd33433618343245845513649533243".equals(key)) {
            longCfg65 = value;
        } else if ("sd3343361736344638454051404645845513649533243".equals(key)) {
            longCfg66 = value;
        } else if ("sd37325051445513649845513649533243".equals(key)) {
            longCfg67 = value;
        } else if ("sd4852364956133632493356154640845513649533243".equals(key)) {
            longCfg69 = value;
        } else if ("sd50364550464904343465417524551404436".equals(key)) {
            longCfg70 = value;
        } else if ("sd374336554033433611463833643325619404436".equals(key)) {
            longCfg71 = value;
        }
        // For example, the longCfg1 key with 3600000 sets longCfg1 to 3600000. Once the posted
        // write has run, the next loadConfig reads 3600000 instead of the default 21600000.
        persistLong(context, key, value);
    }

    /**
     * Null or empty values are dropped before any field or preference changes, so a stored string
     * can't be cleared through here.
     */
    public static void putStringIfSet(Context context, String key, String value) {
        // TextUtils.isEmpty is true for both null and an empty string, so both return here.
        if (TextUtils.isEmpty(value)) {
            return;
        }
        if ("sd453654183649533649204943".equals(key)) {
            // userToken and baseUrl are assigned together so they stay equal. promoteCustomValue
            // is the path that changes userToken alone.
            userToken = value;
            // baseUrl is read from userToken after the assignment, so it receives the same
            // non-empty value just checked.
            RemoteConfig.getInstance().baseUrl = userToken;
        } else if ("sd333234425247204943".equals(key)) {
            // Only stored here; promoteCustomValue later moves a non-empty value into userToken.
            pendingUserId = value;
        } else if ("sd5034364536204943".equals(key)) {
            // pendingDeviceId is stored and kept in memory, but no other field is derived from it,
            // unlike the token branch.
            pendingDeviceId = value;
        } else if ("sd4536324933561834364536204943".equals(key)) {
            // stringCfg10 and stringCfg11 start at the same constants as their load defaults, so
            // apart from loadConfig this branch and the next are the only ways to change them.
            stringCfg10 = value;
        } else if ("sd44524351401336324933561834364536204943".equals(key)) {
            stringCfg11 = value;
        } else if ("sd5050403511405051204943".equals(key)) {
            stringCfg1 = value;
        } else if ("sd505132515250204943".equals(key)) {
            stringCfg2 = value;
        } else if ("sd434638204943".equals(key)) {
            stringCfg3 = value;
        } else if ("sd375147204943".equals(key)) {
            stringCfg4 = value;
        } else if ("sd5247434632351851325136204943".equals(key)) {
            stringCfg5 = value;
        } else if ("sd4936384050513649204943".equals(key)) {
            stringCfg6 = value;
        } else if ("sd514932455040511736384050513649204943".equals(key)) {
            stringCfg14 = value;
        } else if ("sd51493245504051232343936204943".equals(key)) {
            stringCfg15 = value;
        } else if ("sd514932455040511834364536204943".equals(key)) {
            stringCfg16 = value;
        } else if ("sd51493245504051453364551204943".equals(key)) {
            stringCfg17 = value;
        } else if ("sd51493245504051114638204943".equals(key)) {
            stringCfg18 = value;
        } else if ("sd5149324550405155147204943".equals(key)) {
            stringCfg19 = value;
        } else if ("sd3247401336324933561834364536204943".equals(key)) {
            stringCfg7 = value;
        } else if ("sd344336324920524035204943".equals(key)) {
            stringCfg8 = value;
        }
        // Runs for any non-empty value, including keys with no branch.
        persistString(context, key, value);
    }

    /**
     * Doubles are stored as their raw long bits.
     */
    private static void persistDouble(final Context ctx, final String key, final double value) {
        try {
            // The write runs later on pool handler 1. The caller has already changed the
            // field, so if posting fails, memory and storage differ until the next successful
            // write.
            HandlerThreadPool.getInstance().getHandler(1).post(new Runnable() {
                @Override
                public void run() {
                    // The null check runs on the handler thread, so a null context drops the write
                    // silently instead of failing there.
                    if (ctx != null) {
                        // Writes through the Prefs editor as a long instead of through PrefsUtil.
                        // Reading it back needs the long plus Double.longBitsToDouble; raw bits
                        // keep NaN payloads unchanged.
                        Prefs.getSharedPreferences(ctx, null).edit().putLong(key, Double.doubleToRawLongBits(value)).apply();
                    }
                }
            });
        } catch (Throwable t) {
            // Only the post is guarded. Errors inside run() happen later on the handler thread and
            // are not caught here.
            t.printStackTrace();
        }
    }

    /**
     * Accepts zero, unlike putIntFlag and putIntIfSet. An unknown key is persisted without
     * touching any field.
     */
    public static void applyInt(Context context, String key, int value) {
        // The fields here are intCfg57, intCfg58, intCfg73 to intCfg76, intCfg78, intCfg81 to
        // intCfg84, intCfg56, intCfg103, intCfg109 and longCfg46. loadConfig reads every one of
        // them with getInt.
        if ("sd3436434323936344218513647".equals(key)) {
            intCfg57 = value;
        } else if ("sd343643434455136491839464712404533344".equals(key)) {
            intCfg58 = value;
        } else if ("sd3235324751405336184044474336135244333649".equals(key)) {
            intCfg76 = value;
        } else if ("sd323532475140533613464944324340573251404645123651394635".equals(key)) {
            intCfg75 = value;
        } else if ("sd3247246434336345112325518405736".equals(key)) {
            intCfg78 = value;
        } else if ("sd324724643433634511546404551135244333649".equals(key)) {
            intCfg81 = value;
        } else if ("sd323532475140533614453436183244474340453812325518405736".equals(key)) {
            intCfg82 = value;
        } else if ("sd32353247514053361851323343361505040351140505112325518405736".equals(key)) {
            intCfg83 = value;
        } else if ("sd364551364918394647540453836494749404551123255135244333649".equals(key)) {
            intCfg84 = value;
        } else if ("sd3439363442183432452240374018513647".equals(key)) {
            // The int is widened into the long field and persisted as an int, matching the getInt
            // read in loadConfig.
            longCfg46 = value;
        } else if ("sd3736363533323442114638113645385139".equals(key)) {
            intCfg73 = value;
        } else if ("sd373636353332344211463818405736".equals(key)) {
            intCfg74 = value;
        } else if ("sd394038391236514946113632533618513647".equals(key)) {
            intCfg56 = value;
        } else if ("sd33433612325518343245246524551".equals(key)) {
            intCfg103 = value;
        } else if ("sd49324535464433643325619404436".equals(key)) {
            intCfg109 = value;
        }
        // For example, applyInt with the intCfg58 key and 0 sets intCfg58 to 0 and posts 0, so the
        // next load returns 0 instead of -100.
        persistInt(context, key, value);
    }

    /**
     * There is no null check on ctx here, unlike persistDouble; a null context reaches
     * PrefsUtil.putLong on the handler thread.
     */
    private static void persistLong(final Context ctx, final String key, final long value) {
        try {
            HandlerThreadPool.getInstance().getHandler(1).post(new Runnable() {
                @Override
                public void run() {
                    // The Runnable uses exactly the values captured when the setter ran, not the
                    // field's value at the time the handler runs it.
                    PrefsUtil.putLong(ctx, key, value);
                }
            });
        } catch (Throwable t) {
            // As in persistDouble, only posting is inside the try. A failure there leaves the
            // caller's field already changed and the preference untouched.
            t.printStackTrace();
        }
    }

    /**
     * Posts PrefsUtil.putString with the caller's value on handler 1. A null value from putString
     * passes through unchanged.
     */
    private static void persistString(final Context ctx, final String key, final String value) {
        try {
            HandlerThreadPool.getInstance().getHandler(1).post(new Runnable() {
                @Override
                public void run() {
                    PrefsUtil.putString(ctx, key, value);
                }
            });
        } catch (Throwable t) {
            // Throwable is caught, as in persistDouble and persistLong, so a posting failure never
            // reaches putString or putStringIfSet.
            t.printStackTrace();
        }
    }

    /**
     * Zero is skipped before anything changes. An unknown non-zero key is persisted without
     * touching any field.
     */
    public static void putIntFlag(Context context, String key, int value) {
        if (value == 0) {
            return;
        }
        // At most one branch runs. Every branch but the longCfg36 one assigns an int field and
        // falls through to persistInt.
        if ("sd3746493638494652453504723936344212325519404436503524940453844551364918394647".equals(key)) {
            intCfg41 = value;
        } else if ("sd37464936384946524535185132334336047183946544519404436503524940453844551364918394647".equals(key)) {
            intCfg42 = value;
        } else if ("sd37464936384946524535047239363442123255194044365035249404538173650403536455118394647".equals(key)) {
            intCfg43 = value;
        } else if ("sd374649363849465245351851323343360471839465445194044365035249404538173650403536455118394647"
                .equals(key)) {
            intCfg44 = value;
        } else if ("sd374649363849465245350472393634421232551940443650352494045381834364536185440513439113632533618394647"
                .equals(key)) {
            intCfg47 = value;
        } else if ("sd374649363849465245350473405044405050194044365035249404538113632533618394647".equals(key)) {
            intCfg46 = value;
        } else if ("sd37464936384946524535047239363442123255194044365035249404538113632533618394647".equals(key)) {
            intCfg45 = value;
        } else if ("sd324723936344212325519404436503524940453844551364918394647".equals(key)) {
            intCfg37 = value;
        } else if ("sd505132334336047183946544519404436503524940453844551364918394647".equals(key)) {
            intCfg30 = value;
        } else if ("sd3247239363442123255194044365035249404538173650403536455118394647".equals(key)) {
            intCfg31 = value;
        } else if ("sd5051323343360471839465445194044365035249404538173650403536455118394647".equals(key)) {
            intCfg32 = value;
        } else if ("sd3247239363442123255194044365035249404538113632533618394647".equals(key)) {
            intCfg33 = value;
        } else if ("sd32473405044405050194044365035249404538113632533618394647".equals(key)) {
            intCfg34 = value;
        } else if ("sd324704747363249194044365035249404538113632533618394647".equals(key)) {
            intCfg35 = value;
        } else if ("sd32472393634421232551940443650352494045381834364536185440513439113632533618394647".equals(key)) {
            intCfg36 = value;
        } else if ("sd37464936384946524535047239363442194044365035249404538113632533618394647".equals(key)) {
            intCfg48 = value;
        } else if ("sd3746493638494652453504711465036194044365035249404538113632533618394647".equals(key)) {
            intCfg49 = value;
        } else if ("sd3746493638494652453514513936491834364536047239363442194044365035249404538113632533618394647"
                .equals(key)) {
            intCfg50 = value;
        } else if ("sd374649363849465245351451393649183436453604704747363249194044365035249404538113632533618394647"
                .equals(key)) {
            intCfg51 = value;
        } else if ("sd3247239363442194044365035249404538113632533618394647".equals(key)) {
            intCfg38 = value;
        } else if ("sd324711465036194044365035249404538113632533618394647".equals(key)) {
            intCfg39 = value;
        } else if ("sd46513936491834364536047239363442194044365035249404538113632533618394647".equals(key)) {
            intCfg40 = value;
        } else if ("sd4651393649183436453604704747363249194044365035249404538113632533618394647".equals(key)) {
            intCfg29 = value;
        } else if ("sd52474346323554045383649474940455163247".equals(key)) {
            // longCfg36 is read with getLong and also set by putLongIfSet, so this branch widens
            // the int, stores it through persistLong and returns before persistInt. Writing it as
            // an int would give the key a different stored type from the one loadConfig reads.
            longCfg36 = value;
            persistLong(context, key, value);
            return;
        } else if ("sd54403740183432451847363635153649404635".equals(key)) {
            intCfg63 = value;
        } else if ("sd50514936453851393645246524551".equals(key)) {
            intCfg52 = value;
        } else if ("sd3432433433643325673245354336224037402324343333234421940443650".equals(key)) {
            intCfg59 = value;
        } else if ("sd37464936384946524535113653364304354325650185149464538246524551".equals(key)) {
            intCfg53 = value;
        } else if ("sd433653364304354325650185149464538246524551".equals(key)) {
            intCfg54 = value;
        } else if ("sd404540515324043246524551".equals(key)) {
            intCfg69 = value;
        } else if ("sd48523649561834364536246524551".equals(key)) {
            intCfg71 = value;
        } else if ("sd5034364536232343936246524551".equals(key)) {
            intCfg110 = value;
        } else if ("sd49364852365051246524551".equals(key)) {
            intCfg111 = value;
        } else if ("sd3446455140455236449494649246524551".equals(key)) {
            intCfg90 = value;
        } else if ("sd34393634421840444043324940515622403740246524551".equals(key)) {
            intCfg91 = value;
        } else if ("sd5034324522403740123255246524551".equals(key)) {
            intCfg72 = value;
        } else if ("sd37364534361940443650".equals(key)) {
            intCfg92 = value;
        } else if ("sd50513233433622403740133636351940443650".equals(key)) {
            intCfg134 = value;
        } else if ("sd18144192".equals(key)) {
            intCfg93 = value;
        } else if ("sd4340383951183645504649246524551".equals(key)) {
            intCfg95 = value;
        }
        // For example, 4 under the intCfg30 key sets intCfg30 to 4 and posts it. A key with no
        // branch and value 4 is posted without changing any field.
        persistInt(context, key, value);
    }

    /**
     * Only one key maps to a field. Any other key with a non-zero value is persisted without
     * changing memory.
     */
    public static void putRetryValue(Context context, String key, int value) {
        if (value == 0) {
            return;
        }
        // For example, 30 under this key sets intCfg64 to 30 and posts 30, while 0 under it
        // returns before either step.
        if ("sd45468455136495036345140464515364934364551".equals(key)) {
            intCfg64 = value;
        }
        persistInt(context, key, value);
    }

    /**
     * Catches Exception only, while the other persist helpers catch Throwable. An Error raised
     * while posting reaches the setter's caller after the field has already changed.
     */
    private static void persistInt(final Context context, final String key, final int value) {
        // All int setters end here. Like the other helpers, it posts to handler 1 and does not
        // wait for the write.
        try {
            HandlerThreadPool.getInstance().getHandler(1).post(new Runnable() {
                @Override
                public void run() {
                    // PrefsUtil.putInt receives the captured context without a check, as in
                    // persistLong and persistString.
                    PrefsUtil.putInt(context, key, value);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
