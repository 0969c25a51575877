/*
 * Turns protobuf event messages, locating data, geofences and epoch-millisecond timestamps into
 * compact text for logs. The short forms are built by hand with StringBuilder. Each single-event
 * formatter checks its oneof case first and returns a placeholder for a message of another kind.
 * The list versions map each element through that single-item formatter and join the results with
 * commas inside brackets. Full forms go through protobuf JsonFormat; lists are first wrapped in
 * the Events or GeoFences container so one JSON document is printed, then cut down. Every method
 * is static and no state is shared, and most timestamps go through long2timeStr.
 */
package com.xiaomi.ai.recommender.framework.soulmate.utils;

import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageOrBuilder;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.AppEvent;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.BluetoothConnectionEvent;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.EventMessage;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.Events;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.FenceEvent;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.GeoFence;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.GeoFences;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.LocatingInfo;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.LocationChangeEvent;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.TravelEvent;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.WifiConnectionEvent;
import com.xiaomi.ai.recommender.framework.soulmate.common.utils.LogUtil;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.metrofence.BrivaLioUtils;

import org.apache.commons.collections.CollectionUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import com.google.protobuf.util.JsonFormat;

import org.apache.commons.lang3.StringUtils;

/**
 * Holds no fields, so each result depends only on the arguments and on the JVM default time zone
 * and locale, which String.format and SimpleDateFormat both read.
 */
public class PrintUtils {
    /**
     * Formats an epoch-millisecond value in the JVM default time zone as four-digit year, month
     * and day, a dash, then 24-hour time with seconds. Zero is treated as unset and yields "0"
     * rather than the epoch instant, and milliseconds are dropped from the text.
     */
    public static String long2timeStr(long timestampMs) {
        if (timestampMs == 0) {
            return "0";
        }
        Date date = new Date();
        date.setTime(timestampMs);
        // A new formatter is built on each call, so this static method never shares a
        // SimpleDateFormat, whose instances hold mutable state while formatting.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd-HH:mm:ss");
        return format.format(date);
    }

    /**
     * Returns "null" for a null message. For a message whose oneof holds another event, it logs an
     * error and returns a marker string. Otherwise it brackets the case name, location, action
     * type and formatted time, separated by single spaces.
     */
    public static String shortStringOfLocationChangeEvent(EventMessage event) {
        if (event == null) {
            return "null";
        }
        if (!event.hasLocationChangeEvent()) {
            LogUtil.error("non-locationChangeEvent");
            return "non-locationChangeEvent";
        }

        StringBuilder sb = new StringBuilder();
        sb.append("[").append(event.getEventCase()).append(" ")
                .append(event.getLocationChangeEvent().getLocation()).append(" ")
                .append(event.getLocationChangeEvent().getActionType()).append(" ")
                .append(long2timeStr(event.getTimestamp()))
                .append("]");
        return sb.toString();
    }

    public static String shortStringOfLocatingInfo(LocatingInfo locatingInfo) {
        if (locatingInfo == null) {
            LogUtil.error("locatingInfo is null");
            return "null";
        }
        // The weekday is taken from the locating timestamp, not the message time, in the system
        // default zone, so it agrees with the local time that long2timeStr prints next to it.
        DayOfWeek dayOfWeek = LocalDateTime.ofInstant(Instant.ofEpochMilli(locatingInfo.getLocatingTimestamp()),
                ZoneId.systemDefault()).getDayOfWeek();
        // Longitude is printed before latitude, each to six decimals. Accuracy is cast to int, so
        // 12.9 prints as acc=12.
        return String.format("[LocatingInfo %s (%.6f, %.6f) %s %s acc=%d]",
                locatingInfo.getLocatingType(),
                locatingInfo.getLongitude(), locatingInfo.getLatitude(),
                dayOfWeek,
                long2timeStr(locatingInfo.getLocatingTimestamp()),
                (int)locatingInfo.getAccuracy());
    }

    /**
     * Each optional wrapper field is appended only when set, so an absent music, download or steps
     * value is left out instead of being shown as its default. A message of another kind gives an
     * empty string after an error log.
     */
    public static String shortStringOfScreenLockEvent(EventMessage msg) {
        if (!msg.hasScreenLockEvent()) {
            LogUtil.error("not a screenLockEvent");
            return "";
        }
        StringBuilder sb = new StringBuilder();
        sb.append("[");
        sb.append(msg.getScreenLockEvent().getLockType());
        if (msg.getScreenLockEvent().hasIsPlayingMusic()) {
            sb.append(" ").append("isPlayingMusic:").append(msg.getScreenLockEvent().getIsPlayingMusic().getValue());
        }
        if (msg.getScreenLockEvent().hasIsDownloadTask()) {
            sb.append(" ").append("isDownloadTask:").append(msg.getScreenLockEvent().getIsDownloadTask().getValue());
        }
        if (msg.getScreenLockEvent().hasRecentSteps()) {
            sb.append(" ").append("recentSteps:").append(msg.getScreenLockEvent().getRecentSteps().getValue());
        }
        sb.append(" ").append(long2timeStr(msg.getTimestamp()));
        sb.append("]");
        return sb.toString();
    }

    /**
     * Builds one bracketed line: location, action, fence id, name, speed to two decimals,
     * coordinates with longitude first at six decimals each, and the event time. The valid flag
     * follows only when that wrapper is set. A non-fence message gives an empty string.
     */
    public static String shortStringOfFenceEvent(EventMessage event) {
        if (!event.hasFenceEvent()) {
            LogUtil.error("not a FenceEvent");
            return "";
        }
        StringBuilder sb = new StringBuilder();
        sb.append("[");
        sb.append(event.getFenceEvent().getLocation())
                .append(" ").append(event.getFenceEvent().getActionType()).append(" ")
                .append(event.getFenceEvent().getFenceId()).append(" ")
                .append(event.getFenceEvent().getLocationName()).append(" ")
                .append("speed:").append(String.format("%.2f", event.getFenceEvent().getSpeed())).append(" ")
                .append(String.format("(%f, %f)", event.getFenceEvent().getLongitude(), event.getFenceEvent().getLatitude())).append(" ")
                .append(long2timeStr(event.getTimestamp()));
        if (event.getFenceEvent().hasValid()) {
            sb.append(" ").append("valid:").append(event.getFenceEvent().getValid().getValue());
        }
        sb.append("]");
        return sb.toString();

    }

    /**
     * A null or empty list logs at info level and returns an empty string. Only the first
     * element's kind is checked. Later elements go straight to shortStringOfFenceEvent, which
     * gives an empty entry for any non-fence message, and every entry is joined with ", " inside
     * one pair of brackets.
     */
    public static String shortStringOfFenceEvents(List<EventMessage> fenceEvents) {
        if (CollectionUtils.isEmpty(fenceEvents)) {
            LogUtil.info("fenceEvents is empty!");
            return "";
        }
        if (!fenceEvents.get(0).hasFenceEvent()) {
            LogUtil.error("not fenceEvent, {}", fenceEvents.get(0));
            return "";
        }
        String output = fenceEvents.stream().map(PrintUtils::shortStringOfFenceEvent).collect(Collectors.joining(", "));
        return "[" + output + "]";
    }

    /**
     * Produces a short Chinese label for the event kind, followed by its local time. The label
     * starts as the oneof case name and is replaced only by a matching branch. Unhandled kinds
     * therefore keep that enum name, and so do travel events other than car enter or car leave.
     */
    public static String getEventShortDesc(EventMessage eventMessage) {
        String desc = "" + eventMessage.getEventCase();
        if (eventMessage.getEventCase() == EventMessage.EventCase.FENCE_EVENT) {
            String actionType = "进围栏";
            // Any action other than ENTER gets the leaving label, including values this code does
            // not list.
            if (eventMessage.getFenceEvent().getActionType() == FenceEvent.ActionType.ENTER) {
                actionType = "进围栏";
            } else {
                actionType = "出围栏";
            }
            // Fence locations outside the five compared below keep the UNK label.
            String poiType = "UNK";
            if (eventMessage.getFenceEvent().getLocation() == GeoFence.Location.HOME) {
                poiType = "家";
            } else if (eventMessage.getFenceEvent().getLocation() == GeoFence.Location.COMPANY) {
                poiType = "公司";
            } else if (eventMessage.getFenceEvent().getLocation() == GeoFence.Location.SUBWAY_STATION) {
                poiType = "地铁站 " + BrivaLioUtils.normalizeName(eventMessage.getFenceEvent().getLocationName(), true);
            } else if (eventMessage.getFenceEvent().getLocation() == GeoFence.Location.SCAN_CODE_AREA) {
                poiType = "扫码区 " + eventMessage.getFenceEvent().getLocationName();
            } else if (eventMessage.getFenceEvent().getLocation() == GeoFence.Location.PROBE_FENCE) {
                poiType = "探针";
            }
            // Pseudo-triggered fences get a bracketed prefix, which sets them apart from other
            // fence events in the same log.
            if (eventMessage.getFenceEvent().getPseudoTriggered()) {
                desc = String.format("[伪] %s-%s", actionType, poiType);
            } else {
                desc = String.format("%s-%s", actionType, poiType);
            }
        } else if (eventMessage.getEventCase() == EventMessage.EventCase.LOCATION_CHANGE_EVENT) {
            String actionType = "到";
            if (eventMessage.getLocationChangeEvent().getActionType() == LocationChangeEvent.ActionType.ENTER) {
                actionType = "到";
            } else {
                actionType = "离";
            }
            // Unlike the fence branch, an unlisted location keeps its enum name instead of UNK.
            // The scan-code area is labelled with its location id, not its name.
            String poiType = eventMessage.getLocationChangeEvent().getLocation().toString();
            if (eventMessage.getLocationChangeEvent().getLocation() == LocationChangeEvent.Location.HOME) {
                poiType = "家";
            } else if (eventMessage.getLocationChangeEvent().getLocation() == LocationChangeEvent.Location.COMPANY) {
                poiType = "公司";
            } else if (eventMessage.getLocationChangeEvent().getLocation() == LocationChangeEvent.Location.SUBWAY_STATION) {
                poiType = "地铁站 " + BrivaLioUtils.normalizeName(eventMessage.getLocationChangeEvent().getLocationName(), false);
            } else if (eventMessage.getLocationChangeEvent().getLocation() == LocationChangeEvent.Location.SCAN_CODE_AREA) {
                poiType = "扫码区 " + eventMessage.getLocationChangeEvent().getLocationId();
            }
            desc = actionType + poiType;
        } else if (eventMessage.getEventCase() == EventMessage.EventCase.APP_EVENT) {
            String poiName = "UNK";
            // The subway ride-code check runs before the business-type checks. An app event that
            // matches it takes that label whatever its business type, and an event matching none
            // of the branches shows UNK.
            if (BrivaLioUtils.isBrivaLioAppOpenEvent(eventMessage)) {
                poiName = "地铁乘车码 " + BrivaLioUtils.normalizeName(eventMessage.getAppEvent().getPoiName(), false);
            } else if (eventMessage.getAppEvent().getBusinessType() == AppEvent.BusinessType.SCAN_CODE) {
                poiName = "扫一扫 " + eventMessage.getAppEvent().getCellId();
            } else if (eventMessage.getAppEvent().getBusinessType() == AppEvent.BusinessType.RECEIPT_PAYMENT_CODE) {
                poiName = "付款/收款码 " + eventMessage.getAppEvent().getCellId();
            }
            desc = "打开" + poiName;
        } else if (eventMessage.getEventCase() == EventMessage.EventCase.BLUETOOTH_CONNECTION_EVENT) {
            String action = "连接蓝牙";
            if (eventMessage.getBluetoothConnectionEvent().getActionType() == BluetoothConnectionEvent.ActionType.CONNECT) {
                action = "连接蓝牙";
            } else {
                action = "断开蓝牙";
            }
            desc = action + " " + eventMessage.getBluetoothConnectionEvent().getBluetoothName();
        } else if (eventMessage.getEventCase() == EventMessage.EventCase.WIFI_CONNECTION_EVENT) {
            String action = "连接WIFI";
            if (eventMessage.getWifiConnectionEvent().getActionType() == WifiConnectionEvent.ActionType.CONNECT) {
                action = "连接WIFI";
            } else {
                action = "断开WIFI";
            }
            // Double quotes are removed from the SSID before it is joined to the BSSID with a
            // slash.
            desc = action + " " + eventMessage.getWifiConnectionEvent().getSsid().replace("\"", "") + "/" + eventMessage.getWifiConnectionEvent().getBssid();
        } else if (eventMessage.getEventCase() == EventMessage.EventCase.GEOFENCE_OPERATION_COMPLETE_EVENT) {
            desc = "删除/注册围栏";
        } else if (eventMessage.getEventCase() == EventMessage.EventCase.TRAVEL_EVENT) {
            if (eventMessage.getTravelEvent().getActionType() == TravelEvent.ActionType.ENTER &&
            	eventMessage.getTravelEvent().getCommuteMode() == TravelEvent.CommuteMode.CAR) {
            	desc = "上车";
            } else if (eventMessage.getTravelEvent().getActionType() == TravelEvent.ActionType.LEAVE &&
	           		 eventMessage.getTravelEvent().getCommuteMode() == TravelEvent.CommuteMode.CAR) {
	       		desc = "下车";       		
           }

        } else if (eventMessage.getEventCase() == EventMessage.EventCase.BASE_STATION_CONNECTION_EVENT) {
            desc = "连接基站 " + eventMessage.getBaseStationConnectionEvent().getMobileNetworkCode() + "/"
                    + eventMessage.getBaseStationConnectionEvent().getCellId();
        }

        // A zero timestamp shows as "0" here through long2timeStr.
        String timeStr = PrintUtils.long2timeStr(eventMessage.getTimestamp());

        if (eventMessage.getPrejudgeEventCount() > 0) {
            // 存在先验事件
            return desc + " " + timeStr + "*";
        }

        return desc + " " + timeStr;
    }

    /**
     * When the list is longer than minNum, only the last minNum events are kept; for example, ten
     * events with minNum 3 give subList(7, 10), a view of the caller's list. Each line holds the
     * time, or "invalid time" when the timestamp is not positive. Kind-specific fields follow,
     * separated by semicolons, and the debug map's string form comes last.
     */
    public static List<String> shortStringOfMetroEvents(List<EventMessage> events, int minNum) {
        if (events.size() > minNum) {
            events = events.subList(events.size() - minNum, events.size());
        }
        return events.stream().map(msg -> {
            StringBuilder sb = new StringBuilder();
            sb.append(msg.getTimestamp() > 0 ? "" + DateUtils.toTimestampStr2(msg.getTimestamp()) : "invalid time");
            sb.append(";");
            if (msg.getEventCase() == EventMessage.EventCase.APP_EVENT) {
                sb.append(msg.getAppEvent().getPoiId()).append("-")
                        .append(msg.getAppEvent().getPoiName()).append(";");
                // getValid() on an unset wrapper returns the default instance, whose value is
                // false, so a missing flag also prints as valid:false. A true flag is left out.
                if (!msg.getAppEvent().getValid().getValue()) {
                    sb.append("valid:").append(msg.getAppEvent().getValid().getValue()).append(";");
                }
            } else if (msg.getEventCase() == EventMessage.EventCase.FENCE_EVENT) {
                sb.append(msg.getFenceEvent().getActionType()).append(":").append(msg.getFenceEvent().getLocationName()).append(";");
                // The int cast truncates accuracy toward zero, so 35.7 prints as acc:35.
                sb.append("acc:").append((int) msg.getFenceEvent().getAccuracy()).append(";");
                if (msg.getFenceEvent().getPseudoTriggered()) {
                    sb.append("pseudo:").append(msg.getFenceEvent().getPseudoTriggered()).append(";");
                }
                if (!msg.getFenceEvent().getValid().getValue()) {
                    sb.append("valid:").append(msg.getFenceEvent().getValid().getValue()).append(";");
                }
            } else {
                // Other kinds show only their case name, with no separator before the debug map.
                sb.append(msg.getEventCase());
            }
            sb.append(msg.getDebugMap());
            return sb.toString();
        }).collect(Collectors.toList());
    }

    /**
     * PASSIVE location events also show the time of the location fix. Poi id and poi name are
     * skipped when empty, and valid appears only when its wrapper is set. A non-app message gives
     * an empty string after an error log.
     */
    public static String shortStringOfAppEvent(EventMessage event) {
        if (!event.hasAppEvent()) {
            LogUtil.error("not an appEvent");
            return "";
        }
        StringBuilder sb = new StringBuilder();
        sb.append("[");
        sb.append(event.getEventCase()).append(" ");
        sb.append(event.getAppEvent().getLocationType()).append(" ");
        if (event.getAppEvent().getLocationType() == AppEvent.LocationType.PASSIVE) {
            sb.append(" locatingTime:").append(PrintUtils.long2timeStr(event.getAppEvent().getLocationTimestamp()));
            sb.append(" ");
        }
        if (StringUtils.isNotEmpty(event.getAppEvent().getPoiId())) {
            sb.append(event.getAppEvent().getPoiId()).append(" ");
        }
        if (StringUtils.isNotEmpty(event.getAppEvent().getPoiName())) {
            sb.append(event.getAppEvent().getPoiName()).append(" ");
        }
        sb.append(String.format("(%f, %f)", event.getAppEvent().getLongitude(), event.getAppEvent().getLatitude())).append(" ");
        sb.append(long2timeStr(event.getTimestamp()));
        if (event.getAppEvent().hasValid()) {
            sb.append(" ").append("valid:").append(event.getAppEvent().getValid().getValue());
        }
        sb.append("]");
        return sb.toString();
    }

    /**
     * Follows the same contract as shortStringOfFenceEvents. Null or empty input, or a first
     * element of another kind, gives an empty string, and only the first element is checked.
     */
    public static String shortStringOfAppEvents(List<EventMessage> appEvents) {
        if (CollectionUtils.isEmpty(appEvents)) {
            LogUtil.info("appEvents is empty!");
            return "";
        }
        if (!appEvents.get(0).hasAppEvent()) {
            LogUtil.error("not appEvents, {}", appEvents.get(0));
            return "";
        }

        String output = appEvents.stream().map(PrintUtils::shortStringOfAppEvent)
                .collect(Collectors.joining(", "));
        return "[" + output + "]";
    }

    /**
     * Trims to the last minNum events the same way as shortStringOfMetroEvents. Each line is only
     * the time, a colon and the debug map.
     */
    public static List<String> shortStringOfScanEvents(List<EventMessage> events, int minNum) {
        if (events.size() > minNum) {
            events = events.subList(events.size() - minNum, events.size());
        }
        return events.stream().map(msg -> {
            StringBuilder sb = new StringBuilder();
            sb.append(msg.getTimestamp() > 0 ? "" + DateUtils.toTimestampStr2(msg.getTimestamp()) : "invalid time");
            sb.append(":");
            sb.append(msg.getDebugMap());
            return sb.toString();
        }).collect(Collectors.toList());
    }

    /**
     * Prints the whole message as multi-line JSON. If JsonFormat throws, the error is logged and
     * an empty string is returned, whereas printEvents falls back to "[]".
     */
    public static String printEvent(EventMessage event) {
        if (event == null) {
            return "null";
        }

        String output = "";
        try {
            output = JsonFormat.printer().print(event);
        } catch (InvalidProtocolBufferException e) {
            LogUtil.error("{} toJson error", event, e);
        }
        return output;
    }

    /**
     * Defaults to multi-line JSON trimmed down to the bare array.
     */
    public static String printEvents(List<EventMessage> events) {
        return printEvents(events, false);
    }

    public static String printEvents(List<EventMessage> events, boolean oneline) {
        return printEvents(events, oneline, false);
    }

    /**
     * Null or empty input gives "[]" without building a container. The events are copied into one
     * Events message, so JsonFormat prints a single document; oneline drops insignificant
     * whitespace. Unless longer is set, the text is cut from the first "[" to the last "]", which
     * leaves the array without its wrapping object. On a print failure the error is logged and
     * "[]" is returned.
     */
    public static String printEvents(List<EventMessage> events, boolean oneline, boolean longer) {
        if (CollectionUtils.isEmpty(events)) {
            return "[]";
        }
        Events eventsObj = Events.newBuilder().addAllEvents(events).build();
        String output = "";
        JsonFormat.Printer printer = JsonFormat.printer();
        if (oneline) {
            printer = printer.omittingInsignificantWhitespace();
        }
        try {
            output = printer.print(eventsObj);
            if (!longer) {
                output = output.substring(output.indexOf("["), output.lastIndexOf("]") + 1).trim();
            }
        } catch (InvalidProtocolBufferException e) {
            LogUtil.error("{} toJson error", eventsObj, e);
            output = "[]";
        }
        return output;
    }

    /**
     * Gives every event as a single-line JSON array.
     */
    public static String printEventsOneLine(List<EventMessage> events) {
        return PrintUtils.printEvents(events, true);
    }

    /**
     * Keeps the first maxLen events, not the last. The result is a view of the input when trimmed
     * and the input itself otherwise; for example, 8 events with maxLen 5 give subList(0, 5).
     */
    public static List<EventMessage> max(List<EventMessage> events, int maxLen) {
        return (events.size() > maxLen) ? events.subList(0, maxLen) : events;
    }

    /**
     * With 8 events and maxItems 5, the slice passed on is subList(3, 8).
     */
    public static String printEventsOneLine(List<EventMessage> events, int maxItems) {
        // keeps only the last maxItems events
        return PrintUtils.printEvents(events.size() > maxItems ? events.subList(events.size() - maxItems, events.size()) : events, true);
    }

    /**
     * Accepts MessageOrBuilder, so a builder can be printed without calling build(). Null gives
     * "null", and a print failure gives an empty string after logging.
     */
    public static String printEventOneLine(MessageOrBuilder event) {
        if (event == null) {
            return "null";
        }

        String output = "";
        try {
            output = JsonFormat.printer().omittingInsignificantWhitespace().print(event);
        } catch (InvalidProtocolBufferException e) {
            LogUtil.error("{} toJson error", event, e);
        }
        return output;
    }

    /**
     * Behaves the same as printEventOneLine, but only for one GeoFence.
     */
    public static String printGeofenceOneLine(GeoFence geofence) {
        if (geofence == null) {
            return "null";
        }

        String output = "";
        try {
            output = JsonFormat.printer().omittingInsignificantWhitespace().print(geofence);
        } catch (InvalidProtocolBufferException e) {
            LogUtil.error("{} toJson error", geofence, e);
        }
        return output;
    }


    public static String printGeofencesOneLine(List<GeoFence> geofences) {
        return PrintUtils.printGeofences(geofences, true);
    }

    public static String printGeofences(List<GeoFence> geofences) {
        return PrintUtils.printGeofences(geofences, false);
    }

    /**
     * Wraps the fences in a GeoFences container so one JSON document is printed. A null or empty
     * list, or a print failure, yields "[]".
     */
    public static String printGeofences(List<GeoFence> geofences, boolean oneline) {
        if (CollectionUtils.isEmpty(geofences)) {
            return "[]";
        }

        GeoFences geofencesObj = GeoFences.newBuilder().addAllGeoFence(geofences).build();
        String output = "";
        JsonFormat.Printer printer = JsonFormat.printer();
        if (oneline) {
            printer = printer.omittingInsignificantWhitespace();
        }
        try {
            output = printer.print(geofencesObj);
            // strips the wrapping object, leaving only the fence array
            output = output.substring(12, output.length() - 1);
        } catch (InvalidProtocolBufferException e) {
            LogUtil.error("{} toJson error", geofencesObj, e);
            output = "[]";
        }
        return output;
    }

    /**
     * Builds a parenthesized summary from whichever of poi name, fence id and debug info are
     * non-empty. A fence with none of them prints as "()". The argument must not be null, since
     * its getters are called directly.
     */
    public static String shortStringOfGeoFence(GeoFence geo) {
        StringBuilder sb = new StringBuilder();
        sb.append("(");
        if (StringUtils.isNotEmpty(geo.getPoiName())) {
            sb.append(geo.getPoiName()).append(", ");
        }
        if (StringUtils.isNotEmpty(geo.getFenceId())) {
            sb.append(geo.getFenceId()).append(", ");
        }
        if (StringUtils.isNotEmpty(geo.getDebugInfo())) {
            sb.append(", ").append(geo.getDebugInfo());
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * A null list gives "null" while an empty one gives "[]", so the two cases stay distinct in
     * logs.
     */
    public static String shortStringOfGeoFences(List<GeoFence> geo) {
        if (geo == null) {
            return "null";
        }
        if (CollectionUtils.isEmpty(geo)) {
            return "[]";
        }

        String output = "[" + geo.stream().map(PrintUtils::shortStringOfGeoFence).collect(Collectors.joining(", ")) + "]";
        return output;
    }

    /**
     * Parses the long2timeStr pattern in the default time zone, so the value from a non-zero
     * long2timeStr call comes back rounded down to the whole second. On a ParseException the stack
     * trace is printed and the Date created first is kept, so the time of the call is returned;
     * this also happens for the "0" that long2timeStr gives for zero.
     */
    public static long timeStr2long(String timeStr) {
        Date timestamp = new Date();

        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd-HH:mm:ss");
        try {
            timestamp = format.parse(timeStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return timestamp.getTime();
    }

    /**
     * A null list gives "null". Otherwise each element goes through long2timeStr, so zeros show as
     * "0", and the results are joined by bare commas without brackets. An empty list gives an
     * empty string.
     */
    public static String long2timeStr(List<Long> timestampList) {
        if (timestampList == null) {
            return "null";
        }
        return timestampList.stream().map(PrintUtils::long2timeStr)
                .collect(Collectors.joining(","));
    }

    /**
     * Brackets business type, action, poi id and poi name, separated by spaces. Unlike the other
     * single-event formatters, it shows no timestamp. A non-suggestion message gives an empty
     * string.
     */
    public static String shortStringOfSuggestionEvent(EventMessage msg) {
        if (!msg.hasSuggestionEvent()) {
            LogUtil.error("not a suggestionEvent");
            return "";
        }
        StringBuilder sb = new StringBuilder();
        sb.append("[");
        sb.append(msg.getSuggestionEvent().getBusinessType()).append(" ");
        sb.append(msg.getSuggestionEvent().getActionType()).append(" ");

        sb.append(msg.getSuggestionEvent().getPoiId()).append(" ");
        sb.append(msg.getSuggestionEvent().getPoiName());
        sb.append("]");
        return sb.toString();
    }

    /**
     * Applies the same empty-input rule and first-element check as the other list formatters
     * before joining each entry with ", ".
     */
    public static String shortStringOfSuggestionEvents(List<EventMessage> suggestionEvents) {
        if (CollectionUtils.isEmpty(suggestionEvents)) {
            LogUtil.info("suggestionEvents is empty!");
            return "";
        }
        if (!suggestionEvents.get(0).hasSuggestionEvent()) {
            LogUtil.error("not suggestionEvents, {}", suggestionEvents.get(0));
            return "";
        }
        String output = suggestionEvents.stream().map(PrintUtils::shortStringOfSuggestionEvent).collect(Collectors.joining(", "));
        return "[" + output + "]";
    }

    /**
     * Shortens a long string to its head and tail with " ... " between them. A string of at most 2
     * * edge characters is returned unchanged, for example 10 characters with edge 5. source must
     * not be null.
     */
    public static String cropped(String source, int edge) {
        if (source.length() <= 2 * edge) {
            return source;
        }
        return source.substring(0, edge) + " ... " + source.substring(source.length() - edge - 1);
    }

}
