/*
 * Turns a list of location fixes into a compact JSON debug summary. It keeps only fixes with
 * usable accuracy, thins them by time, and keeps the latest `maxSize`. Each remaining fix becomes
 * a slash-separated record: date, hour, nearest reference type and distance, Wi-Fi name and
 * base-station cell. The reference is a home or company fence, or the centre of a concentration
 * result when neither fence is given. A second record list is built from the valid fixes that
 * `LocatingManager.getMorningLocations` returns, and `getShortExamples` turns any exception into
 * an error string.
 */
package com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.frequentlocation;

import com.google.gson.JsonSyntaxException;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.ClientProxy;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.GeoFence;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.LocatingInfo;
import com.xiaomi.ai.recommender.framework.soulmate.common.utils.LogUtil;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.GeoFenceManager;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.LocatingManager;
import com.xiaomi.ai.recommender.framework.soulmate.utils.CalendarUtils;
import com.xiaomi.ai.recommender.framework.soulmate.utils.Debug;
import app.json.GsonHolder;

import app.zalneza.util.ListUtils;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;

/**
 * builds short summaries of location samples
 */
public class LocationExampleUtil {
    private static StringBuilder buildExamples(ClientProxy clientProxy,
                                               List<LocatingInfo> locations,
                                               GeoFence homeFence,
                                               GeoFence companyFence,
                                               LocationCluster.ConcentrationResult concentration
    ) {
        StringBuilder samples = new StringBuilder();
        String lastDate = null;
        for (LocatingInfo loc : locations) {
            StringBuilder sample = new StringBuilder();

            LocalDateTime dateTime = CalendarUtils.toDateTime(loc.getLocatingTimestamp());
            // The date is written only for the first fix of each new day; later fixes on that day
            // leave the field empty, so the reader carries the date forward.
            String date = dateTime.format(DateTimeFormatter.BASIC_ISO_DATE);
            boolean sameDay = date.equals(lastDate);
            if (!sameDay) {
                sample.append(date);
                lastDate = date;
            } else {
                sample.append("");
            }
            sample.append("/");
            sample.append("" + dateTime.getHour());

            // -1 with an empty type means no reference point was available. The record then ends
            // up as "//-1" in the type and distance fields.
            int distToFence = -1;
            String dtype = "";
            if (homeFence != null) {
                distToFence = (int) LocationCluster.getDistance(homeFence.getLongitude(), homeFence.getLatitude(),
                    loc.getLongitude(), loc.getLatitude());
                dtype = "H";
            }
            if (companyFence != null) {
                int dist = (int) LocationCluster.getDistance(companyFence.getLongitude(), companyFence.getLatitude(),
                    loc.getLongitude(), loc.getLatitude());
                // The company fence replaces the home fence only when strictly closer. For
                // example, home 800 m and company 300 m gives C/300, while equal distances keep H.
                if (distToFence < 0 || distToFence > dist) {
                    distToFence = dist;
                    dtype = "C";
                }
            }
            // Reached only when neither fence is given, because the caller computes
            // `concentration` only in that case.
            if (distToFence < 0 && concentration != null) {
                distToFence = (int) LocationCluster.getDistance(concentration.getAvgLongitude(), concentration.getAvgLatitude(),
                    loc.getLongitude(), loc.getLatitude());
                dtype = "M";
            }

            sample.append("/");
            sample.append(dtype);
            sample.append("/");
            sample.append(distToFence);

            // Both branches append the separator, so a fix without Wi-Fi still has an empty field
            // and the columns stay aligned with the "fields" header.
            if (StringUtils.isNotEmpty(loc.getConnectedWifi())) {
                sample.append("/");
                Debug d = parseJson(loc.getConnectedWifi());
                // Falls back to "No" when the parsed Wi-Fi data has no "name" key, including when
                // parsing produced an empty log.
                sample.append(d.getOrDefault("name", "No"));
            } else {
                sample.append("/");
            }
            if (StringUtils.isNotEmpty(loc.getBaseStation())) {
                sample.append("/");
                Debug d = parseJson(loc.getBaseStation());
                sample.append(d.getOrDefault("cell", "No"));
            } else {
                sample.append("/");
            }

            // Adds longitude and latitude with six decimals only in debug mode, matching the
            // "/lng/lat" suffix that `tryGetShortExamples` adds to the header.
            if (clientProxy.isDebugMode()) {
                sample.append("/");
                sample.append(String.format("%.6f", loc.getLongitude()));
                sample.append("/");
                sample.append(String.format("%.6f", loc.getLatitude()));
            }

            // Records are joined with ";", without a trailing separator.
            if (samples.length() > 0) {
                samples.append(";");
            }
            samples.append(sample);
        }
        return samples;
    }

    public static String getShortExamples(
        ClientProxy clientProxy,
        List<LocatingInfo> locations,
        GeoFence homeFence,
        GeoFence companyFence,
        int maxSize
    ) {
        try {
            // Any Exception from building the summary becomes a JSON-like debug string with key
            // "getExamplesErr", so callers get text instead of an exception.
            return tryGetShortExamples(clientProxy, locations, homeFence, companyFence, maxSize);
        } catch (Exception e) {
            return Debug.newLog().add("getExamplesErr", e.toString()).toString();
        }
    }

    private static Debug parseJson(String jsonstr) {
        // Only text that starts with "{" is parsed. Other text, or JSON that raises
        // `JsonSyntaxException`, gives a fresh `Debug.newLog()`.
        if (jsonstr.startsWith("{")) {
            try {
                return Debug.fromJson(jsonstr);
            } catch (JsonSyntaxException e) {
                LogUtil.error("parse wifi or basestation error:{}", jsonstr);
            }
        }
        return Debug.newLog();
    }

    /**
     * 采样，用于减少定位点数
     */
    public static List<LocatingInfo> samplingLocations(List<LocatingInfo> samples, int intervalMinutes) {
        if (ListUtils.isEmpty(samples)) {
            return new ArrayList<>();
        }
        // Sorts the caller's list in place by timestamp. `tryGetShortExamples` relies on this side
        // effect when it later reads `validLocs` for morning samples.
        samples.sort(Comparator.comparing(LocatingInfo::getLocatingTimestamp));
        List<LocatingInfo> selected = new ArrayList<>();
        long lastAddMillis = samples.get(0).getLocatingTimestamp();
        selected.add(samples.get(0));
        // The gap is measured from the last kept fix, not the previous one. Fixes with Wi-Fi or a
        // locating purpose are always kept and reset that reference.
        for (LocatingInfo loc : samples.subList(1, samples.size())) {
            if (StringUtils.isNotEmpty(loc.getConnectedWifi())
                || StringUtils.isNotEmpty(loc.getLocatingPurpose())
                || (loc.getLocatingTimestamp() - lastAddMillis) / 1000 / 60 >= intervalMinutes) {
                selected.add(loc);
                lastAddMillis = loc.getLocatingTimestamp();
            }
        }
        return selected;
    }

    public static String tryGetShortExamples(
        ClientProxy clientProxy,
        List<LocatingInfo> locations,
        GeoFence homeFence,
        GeoFence companyFence,
        int maxSize
    ) {
        if (ListUtils.isEmpty(locations)) {
            return "";
        }

        // Keeps only fixes whose accuracy is in (0, 100] and whose timestamp is positive. The
        // result is a new list, so the in-place sort that follows leaves `locations` untouched.
        List<LocatingInfo> validLocs = locations
            .stream().filter(loc ->
                loc.getAccuracy() > 0 && loc.getAccuracy() <= 100 && loc.getLocatingTimestamp() > 0).collect(Collectors.toList());

        List<LocatingInfo> locs = samplingLocations(validLocs, 10);
        if (locs.size() > maxSize) {
            // The sampled list is in ascending time order, so this keeps the latest `maxSize`
            // fixes. A `maxSize` of 0 empties the list and the method returns "".
            locs = locs.subList(locs.size() - maxSize, locs.size());
        }

        if (ListUtils.isEmpty(locs)) {
            return "";
        }

        LocationCluster.ConcentrationResult res = null;
        if (homeFence == null && companyFence == null) {
            // A concentration centre is only needed as the fallback reference when both fences are
            // absent.
            res = new LocationCluster().getConcentrationRatio(locs, 200);
        }

        String fields = "date/time/dtype/distance/wifi/basestation";
        if (clientProxy.isDebugMode()) {
            fields += "/lng/lat";
        }
        StringBuilder samples = buildExamples(clientProxy, locs, homeFence, companyFence, res);

        // `LinkedHashMap` keeps insertion order, so the JSON keys appear in the order they are put
        // here.
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("fields", fields);
        // "allLocs" counts the raw input before filtering, while "sampledLocs" counts what remains
        // after filtering, sampling and truncation.
        data.put("allLocs", locations.size());
        data.put("sampledLocs", locs.size());
        data.put("isDebug", true);
        if (res != null) {
            data.put("mostLocId", GeoFenceManager.genConfuseCoordinateString(res.getAvgLongitude(), res.getAvgLatitude()));
        }
        if (homeFence != null) {
            data.put("homeFenceId", homeFence.getFenceId());
            data.put("homeFenceSrc", homeFence.getDebugInfo());
        }
        if (companyFence != null) {
            data.put("companyFenceId", companyFence.getFenceId());
            data.put("companyFenceSrc", companyFence.getDebugInfo());
        }
        data.put("samples", samples);

        // Morning samples come from the filtered but unsampled fixes, already sorted by time. They
        // reuse the same fences and centre, so their distances match the main samples.
        List<LocatingInfo> morningLocations = LocatingManager.getMorningLocations(validLocs);
        if (!morningLocations.isEmpty()) {
            if (morningLocations.size() > 60) {
                // Caps the morning records at the last 60 entries of the returned list.
                morningLocations = morningLocations.subList(morningLocations.size() - 60, morningLocations.size());
            }
            data.put("morningSamples", buildExamples(clientProxy, morningLocations, homeFence, companyFence, res));
            data.put("morningSampledLocs", morningLocations.size());
        }

        return GsonHolder.defaultGson.toJson(data);
    }

}
