/*
 * Learns a user's home and company positions from past location fixes and turns high-priority home
 * and company addresses into geofences. recognizeHomeAndCompany filters and thins the fixes,
 * splits them into night, morning and office-hour windows, and runs getConcentrationRatio on each
 * window to get a centroid and the share of points near it. Results and flags are kept in instance
 * fields that callers read afterwards through the getters. The static
 * genHomeCompanyFencesThenUpdateFenceManager works apart from that state: it reads addresses from
 * FrequentLocationLabelManager, sizes the fences by the home-company distance, and saves them
 * through GeoFenceManager.
 */
package com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.frequentlocation;

import com.xiaomi.ai.recommender.framework.soulmate.common.api.GeoFence;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.LocatingInfo;
import com.xiaomi.ai.recommender.framework.soulmate.common.utils.LogUtil;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.GeoFenceManager;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.LocatingManager;
import com.xiaomi.ai.recommender.framework.soulmate.utils.DateUtils;
import com.xiaomi.ai.recommender.framework.soulmate.utils.Debug;
import app.json.GsonHolder;
import com.xiaomi.ai.recommender.framework.soulmate.utils.PrintUtils;

import app.zalneza.util.ListUtils;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import com.google.common.collect.Lists;
import java.util.Collections;

import org.apache.commons.lang3.StringUtils;

public class LocationCluster {

  /**
   * Day-type values looked up in calendarToDayType; any date missing from that map is treated as
   * WORK_DAY.
   */
  public static final String WORK_DAY = "WorkDay";
  public static final String WEEKEND = "周末";

  private static final double EARTH_RADIUS = 6.371E06; //地球平均半径(单位m)
  private LocationClusterParam clusterParam;
  /**
   * Keeps keys in insertion order, so the JSON stats log lists the steps in the order they ran;
   * entries from earlier calls on the same instance stay in the map.
   */
  Map<String, String> debugInfo = new LinkedHashMap<>();
  /**
   * Filled by the loose or strict night-time clustering; the morning result is kept separately in
   * homeRecognizedResultByMorning.
   */
  private ConcentrationResult homeRecognizedResult;
  private boolean homeRecognized = false;
  private ConcentrationResult homeRecognizedResultByMorning;
  private boolean homeRecognizedByMorning = false;
  private ConcentrationResult companyRecognizedResult;
  private boolean companyRecognized = false;
  /**
   * Great-circle distance in metres, truncated to int, from the last company check that reached
   * the distance test.
   */
  private int distanceBetweenCompanyAndHome;

  /**
   * 根据家和公司的高优先级地址生成围栏并保存，公司与家距离太近时认为公司坐标置信度低，不生成公司围栏。
   */
  public static List<GeoFence> genHomeCompanyFencesThenUpdateFenceManager(
      String userId, FrequentLocationApolloConfig.LocatingMethodParam method, boolean useServerPredictFenceStrategy,
      FrequentLocationApolloConfig apolloConfig, Debug fenceDebug) {
    // Either address may be null, and a longitude of 0 or less also counts as "no usable
    // coordinate" in every test below.
    FrequentLocationMultiSourceAddress.FrequentLocationAddress company = FrequentLocationLabelManager
        .getCompanyMultiSourceAddress().getHighPriorityAddress(apolloConfig);
    FrequentLocationMultiSourceAddress.FrequentLocationAddress home = FrequentLocationLabelManager
        .getHomeMultiSourceAddress().getHighPriorityAddress(apolloConfig);
    GeoFence.Builder maybeHome = GeoFence.newBuilder();
    GeoFence.Builder maybeCompany = GeoFence.newBuilder();
    List<GeoFence> geoFences = new ArrayList<>();
    // 单独判断公司和家
    if (company != null && company.getGpsLng() > 0) {
      GeoFence.Location location = GeoFence.Location.COMPANY;
      maybeCompany.setPoiName("COMPANY").setLocation(location)
          .setFenceId(GeoFenceManager.genFenceId(location, company.getGpsLng(),
              company.getGpsLat(), method.getCompanyGeoFenceRadius()))
          .setRadiusInMeters(method.getCompanyGeoFenceRadius())
          .setLongitude(company.getGpsLng()).setLatitude(company.getGpsLat()).setDebugInfo(
          "src:" + company.getSource() + " isConfirmed:"
              + company.isConfirmed(apolloConfig.getPersonalInfoLeastConfirmTime()));
    }
    if (home != null && home.getGpsLng() > 0) {
      GeoFence.Location location = GeoFence.Location.HOME;
      maybeHome.setPoiName("HOME").setLocation(location)
          .setFenceId(GeoFenceManager.genFenceId(location, home.getGpsLng(),
              home.getGpsLat(), method.getHomeGeoFenceRadius()))
          .setRadiusInMeters(method.getHomeGeoFenceRadius())
          .setLongitude(home.getGpsLng()).setLatitude(home.getGpsLat()).setDebugInfo(
          "src:" + home.getSource() + " isConfirmed:"
              + home.isConfirmed(apolloConfig.getPersonalInfoLeastConfirmTime()));
    }
    // 公司家置信度计算
    boolean companyCoordLowConfidence = false;
    // The distance-based sizing runs only when both coordinates are usable; otherwise each fence
    // keeps its configured radius.
    if (company != null && company.getGpsLng() > 0 && home != null && home.getGpsLng() > 0) {
      // 如果home-company距离在200到1000米，公司围栏要大，家围栏要小。
      double distBetweenHomeAndCompany = getDistance(company.getGpsLng(),
          company.getGpsLat(), home.getGpsLng(), home.getGpsLat());
      // Example: 150 m apart sets the low-confidence flag, so the company fence is skipped below
      // while the home fence keeps its configured radius.
      if (distBetweenHomeAndCompany < 200) {
        fenceDebug.add("companyCoordLowConfidence", "distance:" + distBetweenHomeAndCompany);
        companyCoordLowConfidence = true;
      } else if (distBetweenHomeAndCompany < 1000) {
        // The fence id is regenerated because genFenceId takes the radius as an input, so an id
        // built for the old radius would no longer match the fence.
        String homeFenceIdNew = GeoFenceManager.genFenceId(GeoFence.Location.HOME,
            home.getGpsLng(), home.getGpsLat(), 200);
        String companyFenceIdNew = GeoFenceManager.genFenceId(GeoFence.Location.COMPANY,
            company.getGpsLng(), company.getGpsLat(), 300);
        maybeHome.setFenceId(homeFenceIdNew).setRadiusInMeters(200);
        maybeCompany.setFenceId(companyFenceIdNew).setRadiusInMeters(300);
      }
      LogUtil.info("{} genHomeCompanyFences distBetweenHomeAndCompany:{}, companyCoordLowConfidence:{}",
          userId, distBetweenHomeAndCompany, companyCoordLowConfidence);
      maybeHome.setDebugInfo(
          maybeHome.getDebugInfo() + " distBetweenHomeAndCompany:" + distBetweenHomeAndCompany);
    }
    // Appended whether or not both addresses were present, so the home debug info always records
    // the flag.
    maybeHome
        .setDebugInfo(maybeHome.getDebugInfo() + " companyCoordLowConfidence:" + companyCoordLowConfidence);

    LogUtil.info("{} useServerPredictFence:{}", userId, useServerPredictFenceStrategy);
    // Longitude > 0 repeats the presence test used when filling the builder; the same built fence
    // is both returned and saved.
    if (maybeHome.getLongitude() > 0) {
      geoFences.add(maybeHome.build());
      GeoFenceManager.saveFences(userId, GeoFence.Location.HOME,
          Lists.newArrayList(new GeoFence[]{maybeHome.build()}));
      LogUtil.infoEncryptStr(new int[]{1}, "{} learn home fence success, save homeFence: {}", userId,
          PrintUtils.shortStringOfGeoFence(maybeHome.build()));
    } else {
      // With no usable home coordinate an empty list is saved for the HOME location instead of
      // leaving the call out.
      GeoFenceManager.saveFences(userId, GeoFence.Location.HOME, Collections.emptyList());
    }
    // The company fence is dropped both when its coordinate is missing and when it lies within 200
    // m of home.
    if (maybeCompany.getLongitude() > 0 && !companyCoordLowConfidence) {
      geoFences.add(maybeCompany.build());
      GeoFenceManager.saveFences(userId, GeoFence.Location.COMPANY,
          Lists.newArrayList(new GeoFence[]{maybeCompany.build()}));
      LogUtil.infoEncryptStr(new int[]{1}, "{} learn company fence success, save companyFence: {}", userId,
          PrintUtils.shortStringOfGeoFence(maybeCompany.build()));
    } else {
      GeoFenceManager.saveFences(userId, GeoFence.Location.COMPANY, Collections.emptyList());
    }
    return geoFences;
  }

  /**
   * 将两个经纬度点按照球面距离计算，单位：米
   */
  public static double getDistance(double lng1, double lat1, double lng2,
      double lat2) {
    // 纬度
    double lat1Rad = rad(lat1);
    double lat2Rad = rad(lat2);
    // 经度
    double lng1Rad = rad(lng1);
    double lng2Rad = rad(lng2);
    double a = lat1Rad - lat2Rad;
    double b = lng1Rad - lng2Rad;
    // Haversine formula on a sphere of EARTH_RADIUS metres; for example 0.001 degree of latitude
    // gives 6.371e6 × 0.001 × π/180 ≈ 111 m.
    double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2) +
        Math.cos(lat1Rad) * Math.cos(lat2Rad) * Math.pow(Math.sin(b / 2), 2)));
    s *= EARTH_RADIUS;
    return s;
  }

  private static double rad(double d) {
    return d * Math.PI / 180.0;
  }

  /* 在已经识别到家的情况下，排除家附近（companyExcludeHomeRadius内）的点来识别公司，
     同时公司与家的距离不能小于minHomeCompanyDistance。
  */
  private ConcentrationResult recognizeCompanyAfterExcludeHomeLocation(List<LocatingInfo> maybeCompanyData) {
    // Company search here depends on a night-time home centroid; a home found only from morning
    // fixes does not count.
    if (homeRecognizedResult == null) {
      return null;
    }
    // 排除家附近的位置再判断
    List<LocatingInfo> maybeCompanyDataAfterExcludeHome = maybeCompanyData.stream().filter(
        loc -> (int) getDistance(loc.getLongitude(), loc.getLatitude(),
            homeRecognizedResult.getAvgLongitude(),homeRecognizedResult.getAvgLatitude()) > clusterParam.companyExcludeHomeRadius
    ).collect(Collectors.toList());

    debugInfo.put("companyDataAfterExcludeHome", "" + maybeCompanyDataAfterExcludeHome.size());

    // Only a non-empty list is clustered, because getConcentrationRatio cannot average an empty
    // list; no minLocationSizeForCompany check applies on this path.
    if (maybeCompanyDataAfterExcludeHome.size() > 0) {
      ConcentrationResult maybeCompanyResultAfterExcludeHome = getConcentrationRatio(maybeCompanyDataAfterExcludeHome,
          clusterParam.companyClusterDiameter);
      debugInfo.put("maybeCompanyAfterExcludeHomeResult", "" + maybeCompanyResultAfterExcludeHome.toString());
      LogUtil.info("maybeCompanyAfterExcludeHomeResult:{}", maybeCompanyResultAfterExcludeHome.toPrivacyString());

      // This path uses companyThreshold (0.5 by default), not looseThreshold, and still needs
      // homeRecognized to be true.
      if (maybeCompanyResultAfterExcludeHome.getConcentrationRatio() >= clusterParam.companyThreshold &&
          homeRecognized) {
        // 针对家和公司距离太近的情况不识别公司
        distanceBetweenCompanyAndHome = (int) getDistance(homeRecognizedResult.getAvgLongitude(),
            homeRecognizedResult.getAvgLatitude(), maybeCompanyResultAfterExcludeHome.getAvgLongitude(),
            maybeCompanyResultAfterExcludeHome.getAvgLatitude());
        // Example: centroids 400 m apart with minHomeCompanyDistance 500 leave the company
        // unrecognized and record the distance under distanceTooSmall2.
        if (distanceBetweenCompanyAndHome < clusterParam.minHomeCompanyDistance) {
          LogUtil.info("skip company！distanceBetweenCompany2AndHome:{}", distanceBetweenCompanyAndHome);
          debugInfo.put("distanceTooSmall2", "" + distanceBetweenCompanyAndHome);
        } else {
          companyRecognized = true;
          companyRecognizedResult = maybeCompanyResultAfterExcludeHome;
        }
      } else {
        LogUtil.info("companyRecognized after exclude home location failed");
      }
      LogUtil.infoEncryptStr(new int[]{0},"LocationCluster stats, {}", GsonHolder.defaultGson.toJson(debugInfo));
    } else {
      LogUtil.info("companyDataAfterExcludeHome is 0, skip concentrate ");
    }
    // Returns the field, so a failed check returns whatever the field already held, null on a
    // fresh instance.
    return companyRecognizedResult;
  }

  /**
   * 抛弃一些时间间隔太短的点，例如：1分钟的间隔
   */
  public static List<LocatingInfo> samplingLocations(List<LocatingInfo> locations,
      int minIntegerMinutes) {
    if (ListUtils.isEmpty(locations)) {
      return new ArrayList<>();
    }
    // 按照locating timestamp排序
    locations.sort(Comparator.comparing(LocatingInfo::getLocatingTimestamp));
    List<LocatingInfo> samplingLocations = new ArrayList<>();
    long before = locations.get(0).getLocatingTimestamp();
    samplingLocations.add(locations.get(0));
    // Gaps are measured from the last kept point in whole minutes; with 5 minutes, points at 0, 3,
    // 5 and 9 minutes keep 0 and 5, and a gap of 4 min 59 s rounds down to 4 and is dropped.
    for (LocatingInfo locatingInfo : locations.subList(1, locations.size())) {
      if ((locatingInfo.getLocatingTimestamp() - before) / 1000 / 60
          < minIntegerMinutes) {
        continue;
      }
      samplingLocations.add(locatingInfo);
      before = locatingInfo.getLocatingTimestamp();
    }
    return samplingLocations;
  }

  /**
   * Repeatedly removes the point farthest from the current centroid until every remaining point
   * lies within diameter metres of the centroid. The list must be non-empty, because
   * average().getAsDouble() throws on an empty stream.
   */
  public ConcentrationResult getConcentrationRatio(List<LocatingInfo> locations, int diameter) {
    List<LocatingInfo> outliers = new ArrayList<>();
    List<LocatingInfo> maybeLoc = new ArrayList<>(locations);
    // The centroid is recomputed after each removal, so one far outlier cannot keep pulling the
    // centre and push out the points near it.
    while (true) {
      double meanLongitude = maybeLoc.stream().mapToDouble(LocatingInfo::getLongitude).average()
          .getAsDouble();
      double meanLatitude = maybeLoc.stream().mapToDouble(LocatingInfo::getLatitude).average()
          .getAsDouble();

      // 计算每个点与质心的距离，并找到最远的点
      double maxDistance = 0;
      int furthestIndex = 0;
      for (int i = 0; i < maybeLoc.size(); i++) {
        double distance = getDistance(maybeLoc.get(i).getLongitude(),
            maybeLoc.get(i).getLatitude(), meanLongitude, meanLatitude);
        if (distance > maxDistance) {
          maxDistance = distance;
          furthestIndex = i;
        }
      }

      // 如果最远的点距离质心超过阈值，则将其移除
      if (maxDistance > diameter && !maybeLoc.isEmpty()) {
        outliers.add(maybeLoc.remove(furthestIndex));
      } else {
        // 如果最远点也在阈值内，移除异常点并返回最终质心
        int totalLoc = locations.size();
        // Example: 10 points, 2 of them farther than 150 m from the cluster, gives 8/10 = 0.8 with
        // the centroid of the 8 kept points; the input list itself is not modified.
        double ratio = 1.0 * maybeLoc.size() / totalLoc;
        return new ConcentrationResult(locations.size(), maybeLoc.size(), ratio,
            meanLongitude, meanLatitude);
      }
    }
  }

  /**
   * 识别家/公司算法原理：1. 只选取家/公司在默认精度内的位置点，过滤掉没有定位到准确位置的点；2. 确定特定家的时间窗口，经过家的位置过滤后再使用聚类算法，在一定直径内计算经纬度点浓度，确定家位置.
   */
  public void recognizeHomeAndCompany(String userId, List<LocatingInfo> history,
      Map<String, String> calendarToDayType) {
    if (ListUtils.isEmpty(history)) {
      LogUtil.info("{} locations is empty, return", userId);
      return;
    }
    // The long cast keeps the product from overflowing int: 30 days is 2,592,000,000 ms, above the
    // int maximum.
    long deadline = System.currentTimeMillis() - (long) 1000 * 86400 * clusterParam
        .getMaxLocatingDays();
    // 初步过滤掉一些坏点，和精度太差的点。
    List<LocatingInfo> allLocationsFiltered = history.stream()
        .filter(l -> l.getAccuracy() > 0 && l.getAccuracy() <= clusterParam.locatingAccuracyThreshold)
        .filter(l -> l.getLocatingTimestamp() >= deadline)
        .collect(Collectors.toList());
    List<LocatingInfo> maybeLocations = samplingLocations(allLocationsFiltered,
        clusterParam.minSamplingTimeInMinute);

    // 规则过滤小，会宽松一些
    List<LocatingInfo> maybeHomeDataLoose = maybeLocations.stream().filter(l -> {
          int hour = LocalDateTime.ofInstant(Instant.ofEpochMilli(l.getLocatingTimestamp()),
                  ZoneId.systemDefault())
              .getHour();
          return hour >= clusterParam.homeNightHourLoose || hour <= clusterParam.homeMorningHourLoose;
        })
        .collect(Collectors.toList());
    List<LocatingInfo> maybeHomeDataStrict = maybeLocations.stream().filter(l -> {
          int hour = LocalDateTime.ofInstant(Instant.ofEpochMilli(l.getLocatingTimestamp()), ZoneId.systemDefault())
              .getHour();
          String date = DateUtils.toYearMonthDay(l.getLocatingTimestamp());
          String dayType = calendarToDayType.getOrDefault(date, WORK_DAY);
          // The flag is true for both WORK_DAY and WEEKEND day types, so only dates mapped to some
          // other day type are left out; the hours are 23:00 to 06:59 by default.
          boolean isRestDay =
              StringUtils.equals(dayType,WORK_DAY) || StringUtils.equals(dayType, WEEKEND);
          if (!isRestDay) {
            // 只保留工作日和周末的点
            return false;
          }
          return hour >= clusterParam.homeNightHourStrict || hour <= clusterParam.homeMorningHourStrict;
        })
        .collect(Collectors.toList());
    // Office window is inclusive on whole hours, so 10 and 17 keep 10:00 to 17:59, on WORK_DAY
    // dates only.
    List<LocatingInfo> maybeCompanyData = maybeLocations.stream().filter(l -> {
          LocalDateTime time = LocalDateTime.ofInstant(Instant.ofEpochMilli(l.getLocatingTimestamp()),
              ZoneId.systemDefault());
          String date = DateUtils.toYearMonthDay(l.getLocatingTimestamp());
          String dayType = calendarToDayType.getOrDefault(date, WORK_DAY);
          boolean isWorkDay =
              StringUtils.equals(dayType, WORK_DAY);
          if (!isWorkDay) {
            return false;
          }
          return time.getHour() >= clusterParam.companyOnDutyHour &&
              time.getHour() <= clusterParam.companyOffDutyHour;
        })
        .collect(Collectors.toList());

    debugInfo.put("totalLoc", "" + history.size());
    debugInfo.put("totalLocAfterFilter", "" + maybeLocations.size());
    debugInfo.put("maybeHomeDataLoose", "" + maybeHomeDataLoose.size());
    debugInfo.put("maybeHomeDataStrict", "" + maybeHomeDataStrict.size());
    debugInfo.put("maybeCompanyData", "" + maybeCompanyData.size());
    if (!maybeLocations.isEmpty()) {
      debugInfo.put("firstLoc", PrintUtils.long2timeStr(maybeLocations.get(0).getLocatingTimestamp()));
      debugInfo.put("lastLoc",
          PrintUtils.long2timeStr(maybeLocations.get(maybeLocations.size() - 1).getLocatingTimestamp()));
    }

    // 家点宽松浓度大于0.6就识别，只要有一个满足即可
    if (maybeHomeDataLoose.size() >= clusterParam.minLocationSizeForHomeLoose) {
      ConcentrationResult maybeHomeDataLooseResult = getConcentrationRatio(maybeHomeDataLoose,
          clusterParam.homeClusterDiameter);
      debugInfo.put("maybeHomeDataLooseResult", "" + maybeHomeDataLooseResult.toString());
      LogUtil.info("maybeHomeDataLooseResult:{}", maybeHomeDataLooseResult.toPrivacyString());

      if (maybeHomeDataLooseResult.getConcentrationRatio() >= clusterParam.looseThreshold) {
        homeRecognized = true;
        homeRecognizedResult = maybeHomeDataLooseResult;
      }
    }
    // 家点严格浓度大于0.6就识别，只要有一个满足即可
    if (maybeHomeDataStrict.size() >= clusterParam.minLocationSizeForHomeStrict) {
      ConcentrationResult maybeHomeDataStrictResult = getConcentrationRatio(maybeHomeDataStrict,
          clusterParam.homeClusterDiameter);
      debugInfo
          .put("maybeHomeDataStrictResult", "" + maybeHomeDataStrictResult.toString());
      LogUtil.info("maybeHomeDataStrictResult:{}", maybeHomeDataStrictResult.toPrivacyString());
      if (maybeHomeDataStrictResult.getConcentrationRatio() >= clusterParam.strictThreshold) {
        homeRecognized = true;
        homeRecognizedResult = maybeHomeDataStrictResult;
      }
    }
    // Morning fixes come from the unsampled filtered list and are sorted so that the last element
    // is the most recent fix.
    List<LocatingInfo> morningLocations = LocatingManager.getMorningLocations(allLocationsFiltered);
    morningLocations.sort(Comparator.comparing(LocatingInfo::getLocatingTimestamp));
    if (!morningLocations.isEmpty()) {
      debugInfo.put("firstMorningLoc", PrintUtils.long2timeStr(morningLocations.get(0).getLocatingTimestamp()));
      debugInfo.put("lastMorningLoc",
          PrintUtils.long2timeStr(morningLocations.get(morningLocations.size() - 1).getLocatingTimestamp()));
    }
    if (morningLocations.size() >= clusterParam.minLocationSizeForHomeMorning) {
      ConcentrationResult maybeHomeDataMorningResult = getConcentrationRatio(morningLocations,
          clusterParam.homeClusterDiameter);
      // Stored even when the ratio is below morningThreshold, so the getter can return a result
      // while homeRecognizedByMorning stays false.
      homeRecognizedResultByMorning = maybeHomeDataMorningResult;
      if (maybeHomeDataMorningResult.getConcentrationRatio() >= clusterParam.getMorningThreshold()) {
        // 尽管有早上去家点聚类，但是距离最近一次早上定位要超过X周（配置项），说明很久没有早上的定位了，无法根据此更新家地址。
        long lastLocatingTimestamp = morningLocations.get(morningLocations.size() - 1)
            .getLocatingTimestamp();
        // With the 7-day default, a morning cluster whose latest fix is older than 604,800,000 ms
        // is ignored and the age in whole days is recorded.
        if (System.currentTimeMillis() - lastLocatingTimestamp > clusterParam.getLastLocatingGap()) {
          debugInfo.put("noMorningLocating", "" + (System.currentTimeMillis() - lastLocatingTimestamp) / 86400000);
        } else {
          homeRecognizedByMorning = true;
        }
      }
    }
    // 公司点浓度大于0.6且家识别成功就会识别成功。同时，因家点识别基于质心，不是最高浓度点，若二者距离在误差范围内算为同一点
    if (clusterParam.companyExcludeHome) {
      recognizeCompanyAfterExcludeHomeLocation(maybeCompanyData);
    } else if (maybeCompanyData.size() >= clusterParam.minLocationSizeForCompany) {
      ConcentrationResult maybeCompanyDataResult = getConcentrationRatio(maybeCompanyData,
          clusterParam.companyClusterDiameter);

      debugInfo.put("maybeCompanyDataResult", "" + maybeCompanyDataResult.toString());
      LogUtil.info("maybeCompanyDataResult:{}", maybeCompanyDataResult.toPrivacyString());
      // This branch accepts a home from either the night or the morning clustering and uses
      // looseThreshold instead of companyThreshold.
      if (maybeCompanyDataResult.getConcentrationRatio() >= clusterParam.looseThreshold &&
          (homeRecognized || homeRecognizedByMorning)) {
        // 针对家和公司距离太近的情况不识别公司
        if (homeRecognizedByMorning) {
          distanceBetweenCompanyAndHome = (int) getDistance(homeRecognizedResultByMorning.getAvgLongitude(),
              homeRecognizedResultByMorning.getAvgLatitude(), maybeCompanyDataResult.getAvgLongitude(),
              maybeCompanyDataResult.getAvgLatitude());
        } else {
          distanceBetweenCompanyAndHome = (int) getDistance(homeRecognizedResult.getAvgLongitude(),
              homeRecognizedResult.getAvgLatitude(), maybeCompanyDataResult.getAvgLongitude(),
              maybeCompanyDataResult.getAvgLatitude());
        }
        if (distanceBetweenCompanyAndHome < clusterParam.minHomeCompanyDistance) {
          LogUtil.info("skip company！distanceBetweenCompanyAndHome:{}",
              distanceBetweenCompanyAndHome);
          debugInfo.put("distanceTooSmall", "" + distanceBetweenCompanyAndHome);
        } else {
          companyRecognized = true;
          companyRecognizedResult = maybeCompanyDataResult;
        }
      }
    }
    // Logs every collected stat once at the end, whatever the path; the recognition flags are only
    // ever set to true by this method.
    LogUtil.infoEncryptStr(new int[]{0},"LocationCluster stats, {}", GsonHolder.defaultGson.toJson(debugInfo));
  }

  /**
   * totalLocation is the input size, totalConcentration the number of points kept within the
   * diameter, and the averages are the centroid of the kept points.
   */
  public static class ConcentrationResult {
    int totalLocation;
    int totalConcentration;
    double concentrationRatio;
    double avgLongitude;
    double avgLatitude;

    public ConcentrationResult(int totalLocation, int totalConcentration, double concentrationRatio,
        double avgLongitude, double avgLatitude) {
      this.totalLocation = totalLocation;
      this.totalConcentration = totalConcentration;
      this.concentrationRatio = concentrationRatio;
      this.avgLongitude = avgLongitude;
      this.avgLatitude = avgLatitude;
    }

    /**
     * Leaves the coordinates out, so it is the form used in plain info logs, while toString with
     * the centroid goes into debugInfo.
     */
    public String toPrivacyString() {
      Debug debug = Debug.newLog();
      debug.add("totalLocation", totalLocation);
      debug.add("totalConcentration", totalConcentration);
      debug.add("concentrationRatio", concentrationRatio);
      return debug.toString();
    }

    @Override
    public String toString() {
      Debug debug = Debug.newLog();
      debug.add("totalLocation", totalLocation);
      debug.add("totalConcentration", totalConcentration);
      debug.add("concentrationRatio", concentrationRatio);
      debug.add("avgLoc", String.format("%.6f,%.6f", avgLongitude, avgLatitude));
      return debug.toString();
    }

    public double getAvgLatitude() {
      return avgLatitude;
    }

    public double getAvgLongitude() {
      return avgLongitude;
    }

    public double getConcentrationRatio() {
      return concentrationRatio;
    }

    public int getTotalConcentration() {
      return totalConcentration;
    }

    public int getTotalLocation() {
      return totalLocation;
    }
  }

  public static class LocationClusterParam {

    /**
     * Gson uses the no-argument constructor when one exists, so keys absent from the JSON keep the
     * default values initialised below.
     */
    public static LocationClusterParam fromJson(String json) {
      return GsonHolder.defaultGson.fromJson(json, LocationClusterParam.class);
    }

    /**
     * Number of past days of fixes considered; the filter keeps fixes at or after now minus this
     * many days.
     */
    private int maxLocatingDays = 30;
    private double locatingAccuracyThreshold = 100;
    private double looseThreshold = 0.6;
    private double strictThreshold = 0.6;
    private double morningThreshold = 0.4;
    private double companyThreshold = 0.5;
    // 一周没有早上定位，就不再更新家和时间窗了。
    private long lastLocatingGap = 86400000 * 7;
    /**
     * Hour bounds are whole hours of the day compared inclusively, so a morning bound of 7 admits
     * fixes up to 07:59.
     */
    private int homeMorningHourLoose = 7;
    private int homeMorningHourStrict = 6;
    private int homeNightHourLoose = 22;
    private int homeNightHourStrict = 23;
    private int companyOnDutyHour = 10;
    //17点
    private int companyOffDutyHour = 17;
    /**
     * Minimum gap between kept fixes, in whole minutes, used by samplingLocations.
     */
    private int minSamplingTimeInMinute = 5;
    private int minLocationSizeForHomeLoose = 8;
    private int minLocationSizeForHomeStrict = 4;
    /**
     * With a minimum of 1, a single morning fix gives a ratio of 1.0 and passes morningThreshold
     * unless it is too old.
     */
    private int minLocationSizeForHomeMorning = 1;
    private int minLocationSizeForCompany = 10;
    private int minHomeCompanyDistance = 500;

    /**
     * Compared against each point's distance from the centroid in metres inside
     * getConcentrationRatio.
     */
    private int homeClusterDiameter = 150;
    private int companyClusterDiameter = 200;

    /**
     * Fixes within this many metres of the night-time home centroid are removed before company
     * clustering when companyExcludeHome is true.
     */
    private int companyExcludeHomeRadius = 500;
    private boolean companyExcludeHome = true;

    public int getCompanyClusterDiameter() {
      return companyClusterDiameter;
    }

    public int getCompanyExcludeHomeRadius() {
      return companyExcludeHomeRadius;
    }

    public int getCompanyOffDutyHour() {
      return companyOffDutyHour;
    }

    public int getCompanyOnDutyHour() {
      return companyOnDutyHour;
    }

    public double getCompanyThreshold() {
      return companyThreshold;
    }

    public int getHomeClusterDiameter() {
      return homeClusterDiameter;
    }

    public int getHomeMorningHourLoose() {
      return homeMorningHourLoose;
    }

    public int getHomeMorningHourStrict() {
      return homeMorningHourStrict;
    }

    public int getHomeNightHourLoose() {
      return homeNightHourLoose;
    }

    public int getHomeNightHourStrict() {
      return homeNightHourStrict;
    }

    public long getLastLocatingGap() {
      return lastLocatingGap;
    }

    public double getLocatingAccuracyThreshold() {
      return locatingAccuracyThreshold;
    }

    public double getLooseThreshold() {
      return looseThreshold;
    }

    public int getMaxLocatingDays() {
      return maxLocatingDays;
    }

    public int getMinHomeCompanyDistance() {
      return minHomeCompanyDistance;
    }

    public int getMinLocationSizeForCompany() {
      return minLocationSizeForCompany;
    }

    public int getMinLocationSizeForHomeLoose() {
      return minLocationSizeForHomeLoose;
    }

    public int getMinLocationSizeForHomeMorning() {
      return minLocationSizeForHomeMorning;
    }

    public int getMinLocationSizeForHomeStrict() {
      return minLocationSizeForHomeStrict;
    }

    public int getMinSamplingTimeInMinute() {
      return minSamplingTimeInMinute;
    }

    public double getMorningThreshold() {
      return morningThreshold;
    }

    public double getStrictThreshold() {
      return strictThreshold;
    }

    public boolean isCompanyExcludeHome() {
      return companyExcludeHome;
    }

    public void setCompanyClusterDiameter(int companyClusterDiameter) {
      this.companyClusterDiameter = companyClusterDiameter;
    }

    public void setCompanyExcludeHome(boolean companyExcludeHome) {
      this.companyExcludeHome = companyExcludeHome;
    }

    public void setCompanyExcludeHomeRadius(int companyExcludeHomeRadius) {
      this.companyExcludeHomeRadius = companyExcludeHomeRadius;
    }

    public void setCompanyOffDutyHour(int companyOffDutyHour) {
      this.companyOffDutyHour = companyOffDutyHour;
    }

    public void setCompanyOnDutyHour(int companyOnDutyHour) {
      this.companyOnDutyHour = companyOnDutyHour;
    }

    public void setCompanyThreshold(double companyThreshold) {
      this.companyThreshold = companyThreshold;
    }

    public void setHomeClusterDiameter(int homeClusterDiameter) {
      this.homeClusterDiameter = homeClusterDiameter;
    }

    public void setHomeMorningHourLoose(int homeMorningHourLoose) {
      this.homeMorningHourLoose = homeMorningHourLoose;
    }

    public void setHomeMorningHourStrict(int homeMorningHourStrict) {
      this.homeMorningHourStrict = homeMorningHourStrict;
    }

    public void setHomeNightHourLoose(int homeNightHourLoose) {
      this.homeNightHourLoose = homeNightHourLoose;
    }

    public void setHomeNightHourStrict(int homeNightHourStrict) {
      this.homeNightHourStrict = homeNightHourStrict;
    }

    public void setLastLocatingGap(long lastLocatingGap) {
      this.lastLocatingGap = lastLocatingGap;
    }

    public void setLocatingAccuracyThreshold(double locatingAccuracyThreshold) {
      this.locatingAccuracyThreshold = locatingAccuracyThreshold;
    }

    public void setLooseThreshold(double looseThreshold) {
      this.looseThreshold = looseThreshold;
    }

    public void setMaxLocatingDays(int maxLocatingDays) {
      this.maxLocatingDays = maxLocatingDays;
    }

    public void setMinHomeCompanyDistance(int minHomeCompanyDistance) {
      this.minHomeCompanyDistance = minHomeCompanyDistance;
    }

    public void setMinLocationSizeForCompany(int minLocationSizeForCompany) {
      this.minLocationSizeForCompany = minLocationSizeForCompany;
    }

    public void setMinLocationSizeForHomeLoose(int minLocationSizeForHomeLoose) {
      this.minLocationSizeForHomeLoose = minLocationSizeForHomeLoose;
    }

    public void setMinLocationSizeForHomeMorning(int minLocationSizeForHomeMorning) {
      this.minLocationSizeForHomeMorning = minLocationSizeForHomeMorning;
    }

    public void setMinLocationSizeForHomeStrict(int minLocationSizeForHomeStrict) {
      this.minLocationSizeForHomeStrict = minLocationSizeForHomeStrict;
    }

    public void setMinSamplingTimeInMinute(int minSamplingTimeInMinute) {
      this.minSamplingTimeInMinute = minSamplingTimeInMinute;
    }

    public void setMorningThreshold(double morningThreshold) {
      this.morningThreshold = morningThreshold;
    }

    public void setStrictThreshold(double strictThreshold) {
      this.strictThreshold = strictThreshold;
    }

    @Override
    public String toString() {
      return GsonHolder.defaultGson.toJson(this);
    }
  }

  /**
   * Uses the default thresholds; a new instance starts with every flag false and every result
   * null.
   */
  public LocationCluster() {
    this.clusterParam = new LocationClusterParam();
  }

  public LocationCluster(LocationClusterParam clusterParam) {
    this.clusterParam = clusterParam;
  }

  public ConcentrationResult getCompanyRecognizedResult() {
    return companyRecognizedResult;
  }

  public Map<String, String> getDebugInfo() {
    return debugInfo;
  }

  public ConcentrationResult getHomeRecognizedResult() {
    return homeRecognizedResult;
  }

  public ConcentrationResult getHomeRecognizedResultByMorning() {
    return homeRecognizedResultByMorning;
  }

  public boolean isCompanyRecognized() {
    return companyRecognized;
  }

  public boolean isHomeRecognized() {
    return homeRecognized;
  }

  public boolean isHomeRecognizedByMorning() {
    return homeRecognizedByMorning;
  }

  @Override
  public String toString() {
    // Serialises the whole instance, so the output includes the parameters, every result and the
    // debug map.
    return GsonHolder.defaultGson.toJson(this);
  }
}
