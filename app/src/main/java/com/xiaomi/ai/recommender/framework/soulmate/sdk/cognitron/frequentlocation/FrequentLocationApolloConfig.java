/*
 * Holds tunable settings parsed from JSON: address source priority levels, locating and geofence
 * parameters, candidate generation and clustering thresholds, and collection, scan and upload
 * limits. The static fromJson builds the whole object tree through Gson. Each class here has only
 * its implicit no-arg constructor, which Gson uses, so the field initializers run first and supply
 * the defaults for any key the JSON leaves out. Nested settings objects come back from getters as
 * the held instance, so every holder of a config shares one mutable tree. The toString methods
 * write the same objects back out as JSON.
 */
package com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.frequentlocation;

import app.json.GsonHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The three white-list maps have no initializer and stay null until JSON or a setter fills them.
 * Every other settings object starts as a fresh default instance. An explicit JSON null for an
 * object field still overwrites that default with null, because Gson sets non-primitive fields
 * even when the parsed value is null.
 */
public class FrequentLocationApolloConfig {
  /**
   * A long with no initializer, so it stays 0 when the JSON omits the key; nothing in this class
   * fixes its unit.
   */
  private long personalInfoLeastConfirmTime;
  /**
   * All three maps are keyed by string, and their getters return null rather than an empty map
   * when the key was absent, so a lookup must check for null first.
   */
  private Map<String, List<FrequentLocationBasicInfo>> whiteListFrequentLocationMap;
  private Map<String, AddressSourcePriority> whiteAddressSourcePriorityMap;
  private Map<String, LocatingMethodParam> whiteListLocatingMethodParamMap;

  AddressSourcePriority addressSourcePriority = new AddressSourcePriority();

  /**
   * This is a separate instance with the same default levels as addressSourcePriority, so changing
   * one through its getter leaves the other untouched.
   */
  AddressSourcePriority companyAddressSourcePriority = new AddressSourcePriority();

  LocatingMethodParam locatingMethodParam = new LocatingMethodParam();

  /**
   * Package-private like the three fields above it, yet Gson still reads and writes it, because
   * Gson binds non-static, non-transient fields by reflection whatever their access modifier.
   */
  boolean serverPredictCommuting = true;

  private MTKFenceParams mtkFenceParams = new MTKFenceParams();

  private CandidateGenerationParams params = new CandidateGenerationParams();

  /**
   * 10 * 60 gives 600 seconds.
   */
  private int locatingExpirationTimeInSeconds = 10 * 60;

  /**
   * Defaults to 200; the setter stores any int, including zero or negatives, without checking.
   */
  private int locatingAccLimitForUpdating = 200;

  /**
   * Parses the whole tree in one pass. Nested objects named in the JSON are built the same way, so
   * their own field defaults also survive for missing keys. A null input string yields null rather
   * than a config, and malformed JSON surfaces as a Gson syntax exception.
   */
  public static FrequentLocationApolloConfig fromJson(String json) {
    return GsonHolder.defaultGson.fromJson(json, FrequentLocationApolloConfig.class);
  }

  /**
   * Returns the held instance, not a copy, so a change made to the result is seen by everything
   * else holding this config; the other object getters behave the same way.
   */
  public AddressSourcePriority getAddressSourcePriority() {
    return addressSourcePriority;
  }

  public AddressSourcePriority getCompanyAddressSourcePriority() {
    return companyAddressSourcePriority;
  }

  public int getLocatingAccLimitForUpdating() {
    return locatingAccLimitForUpdating;
  }

  public int getLocatingExpirationTimeInSeconds() {
    return locatingExpirationTimeInSeconds;
  }

  public LocatingMethodParam getLocatingMethodParam() {
    return locatingMethodParam;
  }

  public MTKFenceParams getMtkFenceParams() {
    return mtkFenceParams;
  }

  public CandidateGenerationParams getParams() {
    return params;
  }

  public long getPersonalInfoLeastConfirmTime() {
    return personalInfoLeastConfirmTime;
  }

  /**
   * Returns null, not an empty map, when the JSON had no such key.
   */
  public Map<String, AddressSourcePriority> getWhiteAddressSourcePriorityMap() {
    return whiteAddressSourcePriorityMap;
  }

  public Map<String, List<FrequentLocationBasicInfo>> getWhiteListFrequentLocationMap() {
    return whiteListFrequentLocationMap;
  }

  public Map<String, LocatingMethodParam> getWhiteListLocatingMethodParamMap() {
    return whiteListLocatingMethodParamMap;
  }

  public boolean isServerPredictCommuting() {
    return serverPredictCommuting;
  }

  /**
   * Stores the reference as given, so passing null makes the matching getter return null.
   */
  public void setAddressSourcePriority(AddressSourcePriority addressSourcePriority) {
    this.addressSourcePriority = addressSourcePriority;
  }

  public void setCompanyAddressSourcePriority(AddressSourcePriority companyAddressSourcePriority) {
    this.companyAddressSourcePriority = companyAddressSourcePriority;
  }

  public void setLocatingAccLimitForUpdating(int locatingAccLimitForUpdating) {
    this.locatingAccLimitForUpdating = locatingAccLimitForUpdating;
  }

  public void setLocatingExpirationTimeInSeconds(int locatingExpirationTimeInSeconds) {
    this.locatingExpirationTimeInSeconds = locatingExpirationTimeInSeconds;
  }

  public void setLocatingMethodParam(LocatingMethodParam locatingMethodParam) {
    this.locatingMethodParam = locatingMethodParam;
  }

  public void setMtkFenceParams(MTKFenceParams mtkFenceParams) {
    this.mtkFenceParams = mtkFenceParams;
  }

  public void setParams(CandidateGenerationParams params) {
    this.params = params;
  }

  public void setPersonalInfoLeastConfirmTime(long personalInfoLeastConfirmTime) {
    this.personalInfoLeastConfirmTime = personalInfoLeastConfirmTime;
  }

  public void setServerPredictCommuting(boolean serverPredictCommuting) {
    this.serverPredictCommuting = serverPredictCommuting;
  }

  public void setWhiteAddressSourcePriorityMap(
      Map<String, AddressSourcePriority> whiteAddressSourcePriorityMap) {
    this.whiteAddressSourcePriorityMap = whiteAddressSourcePriorityMap;
  }

  public void setWhiteListFrequentLocationMap(
      Map<String, List<FrequentLocationBasicInfo>> whiteListFrequentLocationMap) {
    this.whiteListFrequentLocationMap = whiteListFrequentLocationMap;
  }

  public void setWhiteListLocatingMethodParamMap(
      Map<String, LocatingMethodParam> whiteListLocatingMethodParamMap) {
    this.whiteListLocatingMethodParamMap = whiteListLocatingMethodParamMap;
  }

  /**
   * Uses GsonHolder.prettyGson, whereas the nested classes use defaultGson; the nested objects are
   * included because Gson walks object fields recursively.
   */
  @Override
  public String toString() {
    return GsonHolder.prettyGson.toJson(this);
  }

  /**
   * The default levels are distinct: 1 through 6 in order, then 9, which leaves 7 and 8 unused.
   * This class only stores the levels and never compares them.
   */
  public static class AddressSourcePriority {
    // 本地理解地址
    private int personalSourceLevel = 1;

    // CTU大数据地址
    private int bigdataSourceLevel = 2;

    // 服务端常驻地址
    private int predictSourceLevel = 3;

    // 强请求云侧地址
    private int probeFenceSourceLevel = 4;

    // 基站地址
    private int baseStationV2SourceLevel = 5;

    // 常驻地址-早上预测
    private int morningPredictSourceLevel = 6;

    // 白名单地址
    private int whitelistSourceLevel = 9;

    /**
     * Keys absent from the input keep their defaults. For example, JSON that sets only
     * personalSourceLevel to 7 yields the levels 7, 2, 3, 4, 5, 6 and 9, so two sources would then
     * share no level and none would repeat.
     */
    public static AddressSourcePriority fromJson(String json) {
      return GsonHolder.defaultGson.fromJson(json, AddressSourcePriority.class);
    }

    public int getBaseStationV2SourceLevel() {
      return baseStationV2SourceLevel;
    }

    public int getBigdataSourceLevel() {
      return bigdataSourceLevel;
    }

    public int getMorningPredictSourceLevel() {
      return morningPredictSourceLevel;
    }

    public int getPersonalSourceLevel() {
      return personalSourceLevel;
    }

    public int getPredictSourceLevel() {
      return predictSourceLevel;
    }

    public int getProbeFenceSourceLevel() {
      return probeFenceSourceLevel;
    }

    public int getWhitelistSourceLevel() {
      return whitelistSourceLevel;
    }

    public void setBaseStationV2SourceLevel(int baseStationV2SourceLevel) {
      this.baseStationV2SourceLevel = baseStationV2SourceLevel;
    }

    public void setBigdataSourceLevel(int bigdataSourceLevel) {
      this.bigdataSourceLevel = bigdataSourceLevel;
    }

    public void setMorningPredictSourceLevel(int morningPredictSourceLevel) {
      this.morningPredictSourceLevel = morningPredictSourceLevel;
    }

    public void setPersonalSourceLevel(int personalSourceLevel) {
      this.personalSourceLevel = personalSourceLevel;
    }

    public void setPredictSourceLevel(int predictSourceLevel) {
      this.predictSourceLevel = predictSourceLevel;
    }

    public void setProbeFenceSourceLevel(int probeFenceSourceLevel) {
      this.probeFenceSourceLevel = probeFenceSourceLevel;
    }

    public void setWhitelistSourceLevel(int whitelistSourceLevel) {
      this.whitelistSourceLevel = whitelistSourceLevel;
    }

    @Override
    public String toString() {
      return GsonHolder.defaultGson.toJson(this);
    }
  }

  /**
   * Has no toString override, so printing it alone gives Object's identity string, though it still
   * appears field by field inside the outer config's JSON. Five of its fields are package-private,
   * and Gson binds them all the same.
   */
  public static class CandidateGenerationParams {
    /**
     * Created eagerly, so getClusteringParams returns non-null unless JSON or the setter puts null
     * there.
     */
    private DBSCANParams clusteringParams = new DBSCANParams();
    double defaultRadiusInMetre = 350;
    /**
     * Defaults to 100 against a default radius of 350, so the merge threshold starts below the
     * radius; nothing here enforces that ordering once either value is set.
     */
    double mergingThresholdInMetre = 100;
    boolean useCloud = true;
    boolean useClustering = true;
    /**
     * The default of 5 equals DBSCANParams' default minPoints, but the two are independent fields,
     * and changing one does not move the other.
     */
    int maxPointsFromClustering = 5;

    public DBSCANParams getClusteringParams() {
      return clusteringParams;
    }

    public double getDefaultRadiusInMetre() {
      return defaultRadiusInMetre;
    }

    public int getMaxPointsFromClustering() {
      return maxPointsFromClustering;
    }

    public double getMergingThresholdInMetre() {
      return mergingThresholdInMetre;
    }

    public boolean isUseCloud() {
      return useCloud;
    }

    public boolean isUseClustering() {
      return useClustering;
    }

    public void setClusteringParams(DBSCANParams clusteringParams) {
      this.clusteringParams = clusteringParams;
    }

    public void setDefaultRadiusInMetre(double defaultRadiusInMetre) {
      this.defaultRadiusInMetre = defaultRadiusInMetre;
    }

    public void setMaxPointsFromClustering(int maxPointsFromClustering) {
      this.maxPointsFromClustering = maxPointsFromClustering;
    }

    public void setMergingThresholdInMetre(double mergingThresholdInMetre) {
      this.mergingThresholdInMetre = mergingThresholdInMetre;
    }

    public void setUseCloud(boolean useCloud) {
      this.useCloud = useCloud;
    }

    public void setUseClustering(boolean useClustering) {
      this.useClustering = useClustering;
    }
  }

  /**
   * Holds only a double distance of 50.0 and an int count of 5. No units or bounds are enforced,
   * so a minPoints of 0 or a negative distance is stored unchanged.
   */
  public static class DBSCANParams {
    private double maxDistance = 50.0;
    private int minPoints = 5;

    public double getMaxDistance() {
      return maxDistance;
    }

    public int getMinPoints() {
      return minPoints;
    }

    public void setMaxDistance(double maxDistance) {
      this.maxDistance = maxDistance;
    }

    public void setMinPoints(int minPoints) {
      this.minPoints = minPoints;
    }

    @Override
    public String toString() {
      return GsonHolder.defaultGson.toJson(this);
    }
  }

  /** fence数据采集地址推荐配置 */
  public static class MTKFenceParams {

    // // 端侧采集配置 //

    /** 最近几天进行地址推荐 */
    private int lastCollectDays = 2;

    /** 通勤时间起始工作时间 */
    private int companyOnHour = 10;
    /** 通勤结束工作时间 */
    private int companyOffHour = 17;
    /** 通勤最早开始小时 */
    private int homeMorningHour = 7;
    /** 通勤最晚结束小时 */
    private int homeNightHour = 22;

    /** home地址推荐阀值 */
    private double homeConcentrationThreshold = 0.5;

    /** Company地址推荐阀值 */
    private double companyConcentrationThreshold = 0.6;

    /** 最少home地址泛化记录 */
    private int minHomeSampleNumber = 120;

    /** 最少Company地址泛化记录 */
    private int minCompanySampleNumber = 12 * 7;

    /** 更新上传最大字节数 */
    private int maxUploadBytes = 30 * 1000;

    // Nearby 定位策略参数
    // 更新地址使用的近切 wifi 筛选半径
    private int nearbyRadius = 200;
    // 更新地址使用的 wifi 定位半径
    private int accurateRadius = 100;

    // 高德地址元数据 distance 计算筛选半径
    private int distanceStatRadius = 500;
    // Nearby 地址有效性判断阀值
    private int nearbyCountThreshold = 2;

    /**
     * Defaults to 2, the same as nearbyCountThreshold, but it is a separate field and is
     * configured on its own.
     */
    private int connectCountThreshold = 2;

    // 高德 Nearby 更新地址时保留参与定位的最大 Wifi 信号数
    private int nearbyMaxKeepWifi = 500;

    // Accurate 地址更新判定的比例阀值
    private double accurateRatioThreshold = 0.2;
    // Accurate 地址定位最小 Wifi 信号数
    private int accurateWifiCount = 7;

    /**
     * The two wifi-first flags default in opposite directions: false for the nearby strategy and
     * true for the accurate one.
     */
    private boolean useWifiFirstInNearby = false;
    private boolean useWifiFirstInAccurate = true;
    // 周期定位策略参数
    // 周期定位间隔
    private int minLocatingGap = 60 * 1000;
    // 周期定位且无场景和地址变更, 上报 LOCATING 的间隔
    private int minSameLocatingGap = 5 * 60 * 1000;
    // 周期 WifiScan 间隔
    private int minWifiScanGap = 60 * 1000;
    // 周期 WifiScan 在场景及地址无变更情况下的间隔
    private int sameWifiScanGap = 10 * 60 * 1000;
    // 单次上传有效 Wifi 记录上限
    private int maxWifiScanCount = 10000;
    // 单次上传系统定位记录
    private int maxSystemLocatingCount = 10000;
    // 只使用亮屏期间的记录
    private boolean onlyUseScreenActiveData = true;
    // 每天最大的主进程调用次数
    private int maxInvokeCoreProcessCntPerDay = 100;
    // 两次主进程调用之间的最小时间间隔
    private int invokeCoreProcessMinGapMs = 1000;
    // 用户上报记录最大值
    private int userImproveMaxUpload = 256000;

    /**
     * Both screen-off flags default to true, as does onlyUseScreenActiveData. The class stores the
     * three independently and does not reconcile them.
     */
    private boolean recByWifiScreenOff = true;

    private boolean recByCellScreenOff = true;

    /**
     * A free-form string; any value from JSON is stored without being checked against a fixed set.
     */
    private String locatingPermType = "COARSE_LOCATION";

    boolean predictNotHasCompany = true;

    /**
     * An int defaulting to 200, package-private, yet still bound by Gson.
     */
    int minHomeOfficeDistance = 200;

    /**
     * Starts as an empty mutable ArrayList, so getTestUsers returns a non-null list by default. A
     * JSON array replaces the whole list rather than adding to it.
     */
    private List<String> testUsers = new ArrayList<>();

    public int getAccurateRadius() {
      return accurateRadius;
    }

    public double getAccurateRatioThreshold() {
      return accurateRatioThreshold;
    }

    public int getAccurateWifiCount() {
      return accurateWifiCount;
    }

    public double getCompanyConcentrationThreshold() {
      return companyConcentrationThreshold;
    }

    public int getCompanyOffHour() {
      return companyOffHour;
    }

    /**
     * The default window runs from hour 10 to hour 17, inside the wider 7-to-22 span of
     * homeMorningHour and homeNightHour. The setters accept any int, so nothing ensures that on
     * comes before off or that values stay within 0 to 23.
     */
    public int getCompanyOnHour() {
      return companyOnHour;
    }

    public int getConnectCountThreshold() {
      return connectCountThreshold;
    }

    public int getDistanceStatRadius() {
      return distanceStatRadius;
    }

    /**
     * Defaults to 0.5 for home against 0.6 for company; the setters do not clamp either value.
     */
    public double getHomeConcentrationThreshold() {
      return homeConcentrationThreshold;
    }

    public int getHomeMorningHour() {
      return homeMorningHour;
    }

    public int getHomeNightHour() {
      return homeNightHour;
    }

    public int getInvokeCoreProcessMinGapMs() {
      return invokeCoreProcessMinGapMs;
    }

    public int getLastCollectDays() {
      return lastCollectDays;
    }

    public String getLocatingPermType() {
      return locatingPermType;
    }

    public int getMaxInvokeCoreProcessCntPerDay() {
      return maxInvokeCoreProcessCntPerDay;
    }

    public int getMaxSystemLocatingCount() {
      return maxSystemLocatingCount;
    }

    /**
     * 30 * 1000 gives 30000.
     */
    public int getMaxUploadBytes() {
      return maxUploadBytes;
    }

    /**
     * Its field is declared near the end of the class. Java runs field initializers in textual
     * order before any constructor body, so the default of 3600000 is in place wherever the
     * declaration sits.
     */
    public int getMaxWifiConnectLocGap() {
      return maxWifiConnectLocGap;
    }

    public int getMaxWifiScanCount() {
      return maxWifiScanCount;
    }

    /**
     * 12 * 7 gives 84, against the home minimum of 120.
     */
    public int getMinCompanySampleNumber() {
      return minCompanySampleNumber;
    }

    public int getMinHomeOfficeDistance() {
      return minHomeOfficeDistance;
    }

    public int getMinHomeSampleNumber() {
      return minHomeSampleNumber;
    }

    /**
     * 60 * 1000 gives 60000, and minWifiScanGap has the same default.
     */
    public int getMinLocatingGap() {
      return minLocatingGap;
    }

    /**
     * 5 * 60 * 1000 gives 300000, five times the default minLocatingGap.
     */
    public int getMinSameLocatingGap() {
      return minSameLocatingGap;
    }

    public int getMinWifiScanGap() {
      return minWifiScanGap;
    }

    /**
     * mockData has no initializer, so this returns null unless JSON or setMockData supplies a
     * value.
     */
    public Map<String, Map<String, List<String>>> getMockData() {
      return mockData;
    }

    public int getNearbyCountThreshold() {
      return nearbyCountThreshold;
    }

    public int getNearbyMaxKeepWifi() {
      return nearbyMaxKeepWifi;
    }

    public int getNearbyRadius() {
      return nearbyRadius;
    }

    /**
     * 10 * 60 * 1000 gives 600000, ten times the default minWifiScanGap.
     */
    public int getSameWifiScanGap() {
      return sameWifiScanGap;
    }

    public List<String> getTestUsers() {
      return testUsers;
    }

    public int getUserImproveMaxUpload() {
      return userImproveMaxUpload;
    }

    public double getWifiConnectRatioThreshold() {
      return wifiConnectRatioThreshold;
    }

    public boolean isOnlyUseScreenActiveData() {
      return onlyUseScreenActiveData;
    }

    public boolean isPredictNotHasCompany() {
      return predictNotHasCompany;
    }

    public boolean isRecByCellScreenOff() {
      return recByCellScreenOff;
    }

    public boolean isRecByWifiScreenOff() {
      return recByWifiScreenOff;
    }

    public boolean isUseWifiFirstInAccurate() {
      return useWifiFirstInAccurate;
    }

    public boolean isUseWifiFirstInNearby() {
      return useWifiFirstInNearby;
    }

    public void setAccurateRadius(int accurateRadius) {
      this.accurateRadius = accurateRadius;
    }

    public void setAccurateRatioThreshold(double accurateRatioThreshold) {
      this.accurateRatioThreshold = accurateRatioThreshold;
    }

    public void setAccurateWifiCount(int accurateWifiCount) {
      this.accurateWifiCount = accurateWifiCount;
    }

    public void setCompanyConcentrationThreshold(double companyConcentrationThreshold) {
      this.companyConcentrationThreshold = companyConcentrationThreshold;
    }

    public void setCompanyOffHour(int companyOffHour) {
      this.companyOffHour = companyOffHour;
    }

    public void setCompanyOnHour(int companyOnHour) {
      this.companyOnHour = companyOnHour;
    }

    public void setConnectCountThreshold(int connectCountThreshold) {
      this.connectCountThreshold = connectCountThreshold;
    }

    public void setDistanceStatRadius(int distanceStatRadius) {
      this.distanceStatRadius = distanceStatRadius;
    }

    public void setHomeConcentrationThreshold(double homeConcentrationThreshold) {
      this.homeConcentrationThreshold = homeConcentrationThreshold;
    }

    public void setHomeMorningHour(int homeMorningHour) {
      this.homeMorningHour = homeMorningHour;
    }

    public void setHomeNightHour(int homeNightHour) {
      this.homeNightHour = homeNightHour;
    }

    public void setInvokeCoreProcessMinGapMs(int invokeCoreProcessMinGapMs) {
      this.invokeCoreProcessMinGapMs = invokeCoreProcessMinGapMs;
    }

    public void setLastCollectDays(int lastCollectDays) {
      this.lastCollectDays = lastCollectDays;
    }

    public void setLocatingPermType(String locatingPermType) {
      this.locatingPermType = locatingPermType;
    }

    public void setMaxInvokeCoreProcessCntPerDay(int maxInvokeCoreProcessCntPerDay) {
      this.maxInvokeCoreProcessCntPerDay = maxInvokeCoreProcessCntPerDay;
    }

    public void setMaxSystemLocatingCount(int maxSystemLocatingCount) {
      this.maxSystemLocatingCount = maxSystemLocatingCount;
    }

    public void setMaxUploadBytes(int maxUploadBytes) {
      this.maxUploadBytes = maxUploadBytes;
    }

    public void setMaxWifiConnectLocGap(int maxWifiConnectLocGap) {
      this.maxWifiConnectLocGap = maxWifiConnectLocGap;
    }

    public void setMaxWifiScanCount(int maxWifiScanCount) {
      this.maxWifiScanCount = maxWifiScanCount;
    }

    public void setMinCompanySampleNumber(int minCompanySampleNumber) {
      this.minCompanySampleNumber = minCompanySampleNumber;
    }

    public void setMinHomeOfficeDistance(int minHomeOfficeDistance) {
      this.minHomeOfficeDistance = minHomeOfficeDistance;
    }

    public void setMinHomeSampleNumber(int minHomeSampleNumber) {
      this.minHomeSampleNumber = minHomeSampleNumber;
    }

    public void setMinLocatingGap(int minLocatingGap) {
      this.minLocatingGap = minLocatingGap;
    }

    public void setMinSameLocatingGap(int minSameLocatingGap) {
      this.minSameLocatingGap = minSameLocatingGap;
    }

    public void setMinWifiScanGap(int minWifiScanGap) {
      this.minWifiScanGap = minWifiScanGap;
    }

    public void setMockData(Map<String, Map<String, List<String>>> mockData) {
      this.mockData = mockData;
    }

    public void setNearbyCountThreshold(int nearbyCountThreshold) {
      this.nearbyCountThreshold = nearbyCountThreshold;
    }

    public void setNearbyMaxKeepWifi(int nearbyMaxKeepWifi) {
      this.nearbyMaxKeepWifi = nearbyMaxKeepWifi;
    }

    public void setNearbyRadius(int nearbyRadius) {
      this.nearbyRadius = nearbyRadius;
    }

    public void setOnlyUseScreenActiveData(boolean onlyUseScreenActiveData) {
      this.onlyUseScreenActiveData = onlyUseScreenActiveData;
    }

    public void setPredictNotHasCompany(boolean predictNotHasCompany) {
      this.predictNotHasCompany = predictNotHasCompany;
    }

    public void setRecByCellScreenOff(boolean recByCellScreenOff) {
      this.recByCellScreenOff = recByCellScreenOff;
    }

    public void setRecByWifiScreenOff(boolean recByWifiScreenOff) {
      this.recByWifiScreenOff = recByWifiScreenOff;
    }

    public void setSameWifiScanGap(int sameWifiScanGap) {
      this.sameWifiScanGap = sameWifiScanGap;
    }

    public void setTestUsers(List<String> testUsers) {
      this.testUsers = testUsers;
    }

    public void setUseWifiFirstInAccurate(boolean useWifiFirstInAccurate) {
      this.useWifiFirstInAccurate = useWifiFirstInAccurate;
    }

    public void setUseWifiFirstInNearby(boolean useWifiFirstInNearby) {
      this.useWifiFirstInNearby = useWifiFirstInNearby;
    }

    public void setUserImproveMaxUpload(int userImproveMaxUpload) {
      this.userImproveMaxUpload = userImproveMaxUpload;
    }

    public void setWifiConnectRatioThreshold(double wifiConnectRatioThreshold) {
      this.wifiConnectRatioThreshold = wifiConnectRatioThreshold;
    }

    private int maxWifiConnectLocGap = 3600000;
    /**
     * Defaults to 0.2, the same as accurateRatioThreshold, but it is stored and set independently.
     */
    private double wifiConnectRatioThreshold = 0.2;

    // // 测试工具使用， 线上不使用 //
    private Map<String, Map<String, List<String>>> mockData;
  }

  /**
   * The default geofence radii are 200 for home and 300 for company, and the morning window
   * defaults to hours 4 through 8. debugMaxShortExampleCount (500) is a separate field from
   * maxShortExampleCount (200), and this class does not choose between them.
   */
  public static class LocatingMethodParam {
    private int homeGeoFenceRadius = 200;
    private int companyGeoFenceRadius = 300;

    private int morningLocationBeginHour = 4;
    private int morningLocationEndHour = 8;

    /**
     * 180 minutes is three hours.
     */
    private int screenLockDurationInMinute = 180;

    private int maxShortExampleCount = 200;
    private int debugMaxShortExampleCount = 500;

    /**
     * Built eagerly through its own no-arg constructor, so getLocationClusterParam is non-null by
     * default; Gson fills it from a nested JSON object when one is present.
     */
    private LocationCluster.LocationClusterParam locationClusterParam =
        new LocationCluster.LocationClusterParam();

    /**
     * Keys missing from the JSON keep the defaults above. For example, input that sets only
     * homeGeoFenceRadius to 150 leaves companyGeoFenceRadius at 300 and the morning window at 4 to
     * 8.
     */
    public static LocatingMethodParam fromJson(String json) {
      return GsonHolder.defaultGson.fromJson(json, LocatingMethodParam.class);
    }

    public int getCompanyGeoFenceRadius() {
      return companyGeoFenceRadius;
    }

    public int getDebugMaxShortExampleCount() {
      return debugMaxShortExampleCount;
    }

    public int getHomeGeoFenceRadius() {
      return homeGeoFenceRadius;
    }

    public LocationCluster.LocationClusterParam getLocationClusterParam() {
      return locationClusterParam;
    }

    public int getMaxShortExampleCount() {
      return maxShortExampleCount;
    }

    public int getMorningLocationBeginHour() {
      return morningLocationBeginHour;
    }

    public int getMorningLocationEndHour() {
      return morningLocationEndHour;
    }

    public int getScreenLockDurationInMinute() {
      return screenLockDurationInMinute;
    }

    public void setCompanyGeoFenceRadius(int companyGeoFenceRadius) {
      this.companyGeoFenceRadius = companyGeoFenceRadius;
    }

    public void setDebugMaxShortExampleCount(int debugMaxShortExampleCount) {
      this.debugMaxShortExampleCount = debugMaxShortExampleCount;
    }

    public void setHomeGeoFenceRadius(int homeGeoFenceRadius) {
      this.homeGeoFenceRadius = homeGeoFenceRadius;
    }

    public void setLocationClusterParam(LocationCluster.LocationClusterParam locationClusterParam) {
      this.locationClusterParam = locationClusterParam;
    }

    public void setMaxShortExampleCount(int maxShortExampleCount) {
      this.maxShortExampleCount = maxShortExampleCount;
    }

    public void setMorningLocationBeginHour(int morningLocationBeginHour) {
      this.morningLocationBeginHour = morningLocationBeginHour;
    }

    public void setMorningLocationEndHour(int morningLocationEndHour) {
      this.morningLocationEndHour = morningLocationEndHour;
    }

    public void setScreenLockDurationInMinute(int screenLockDurationInMinute) {
      this.screenLockDurationInMinute = screenLockDurationInMinute;
    }

    /**
     * Uses defaultGson, and the nested cluster parameter object is serialized along with the plain
     * fields.
     */
    @Override
    public String toString() {
      return GsonHolder.defaultGson.toJson(this);
    }
  }
}
