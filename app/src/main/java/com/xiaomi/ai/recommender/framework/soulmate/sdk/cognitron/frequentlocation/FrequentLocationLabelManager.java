/*
 * Keeps the device's home and company frequent-location data in memory and in a local key-value
 * store. The load step reads server address labels (a big-data source and a profile source for
 * each place) from the store. It tags each address with its type and fills in WGS84 coordinates
 * from its Gaode or Baidu coordinate. It then hands the addresses to two static multi-source
 * holders that callers read through getters. The status setters write at-home and in-company
 * labels through FrequentLocationLabelProvider and send a tracking event with the previous and new
 * values. All loads and writes go through the store that init places in a static field.
 */
package com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.frequentlocation;

import com.xiaomi.ai.recommender.framework.soulmate.common.api.ClientProxy;
import com.xiaomi.ai.soulmate.common.model.PredictAddress.Coordinate;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.CoordinateConvertResult;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.LocalKvStore;
import com.xiaomi.ai.recommender.framework.soulmate.common.utils.CoordConverterUtil;
import com.xiaomi.ai.recommender.framework.soulmate.common.utils.LogUtil;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.label.LocalLabel;
import com.xiaomi.ai.recommender.framework.soulmate.utils.Debug;
import app.json.GsonHolder;
import com.xiaomi.ai.recommender.framework.soulmate.utils.OneTrackUtils;
import com.xiaomi.ai.recommender.framework.soulmate.utils.PrintUtils;

import app.zalneza.util.ListUtils;

import java.util.ArrayList;
import java.util.List;

import com.google.common.collect.Lists;

import org.apache.commons.lang3.StringUtils;

public class FrequentLocationLabelManager {
    /**
     * Each place has two keys, one for big-data and one for profile;
     * loadHomeAndCompanyServerLabels reads both and merges their addresses into one list.
     */
    public static final String COMPANY_SERVER_BIGDATA_LABEL_KEY_NEW =
            "personalInfo.location.common_address.company_address_big_data";

    public static final String COMPANY_SERVER_PROFILE_LABEL_KEY_NEW =
            "personalInfo.location.common_address.company_address_profile";

    public static final String HOME_SERVER_BIGDATA_LABEL_KEY_NEW =
            "personalInfo.location.common_address.family_address_big_data";

    public static final String HOME_SERVER_PROFILE_LABEL_KEY_NEW =
            "personalInfo.location.common_address.family_address_profile";

    /**
     * 365 * 24 * 3600 = 31,536,000 seconds, the default TTL given to every new AtHomeLabel and
     * InCompanyLabel.
     */
    private static final int ONE_YEAR_SECOND = 365 * 24 * 3600;

    /**
     * Set by init and read by every load and set method.
     */
    private static LocalKvStore localKvStore;
    private static ClientProxy clientProxy;

    /**
     * Built with the no-argument constructor so the getters return a holder even before the first
     * load; each load replaces both instances.
     */
    private static FrequentLocationMultiSourceAddress homeMultiSourceAddress = new FrequentLocationMultiSourceAddress();
    private static FrequentLocationMultiSourceAddress companyMultiSourceAddress = new FrequentLocationMultiSourceAddress();

    /**
     * Fills the GPS fields of the given address in place and returns nothing. Gaode is preferred:
     * a Gaode longitude of 116.4 selects GCJ02_TO_WGS84 even if Baidu values are also set. A Baidu
     * coordinate is used only when the Gaode longitude is zero or below. With neither, the GPS
     * fields stay unset.
     */
    public static void addGpsCoordinateForServerLabel(final FrequentLocationMultiSourceAddress.FrequentLocationAddress locationServerLabel) {
        if (locationServerLabel == null) {
            LogUtil.info("addGpsCoordinateForServerLabel, locationServerLabel is null");
            return;
        }

        final CoordinateConvertResult.CoordinateConvertType type;
        final Coordinate coord = new Coordinate();
        // Only the longitude is checked to decide whether a source has a value; the latitude is
        // copied as it is.
        if (locationServerLabel.getGaodeLng() > 0.0d) {
            coord.setLongitude(locationServerLabel.getGaodeLng());
            coord.setLatitude(locationServerLabel.getGaodeLat());
            type = CoordinateConvertResult.CoordinateConvertType.GCJ02_TO_WGS84;
        }
        else if (locationServerLabel.getBaiduLng() > 0.0d) {
            coord.setLongitude(locationServerLabel.getBaiduLng());
            coord.setLatitude(locationServerLabel.getBaiduLat());
            type = CoordinateConvertResult.CoordinateConvertType.BD09_TO_WGS84;
        }
        else {
            LogUtil.info("gaode and baidu coordinate no values!");
            return;
        }

        // The converter works on lists, so the single coordinate is wrapped, and only the first
        // result is read back.
        List<Coordinate> coordinateList = CoordConverterUtil.convertByType(Lists.newArrayList(coord), type);

        if (ListUtils.isNotEmpty(coordinateList)) {
            locationServerLabel.setGpsLng(coordinateList.get(0).getLongitude());
            locationServerLabel.setGpsLat(coordinateList.get(0).getLatitude());
        }
        else {
            // When conversion yields an empty or null list, the address keeps whatever GPS values
            // it had before.
            LogUtil.errorEncryptStr(new int[]{0}, "addGpsCoordinateForServerLabel, convertByType error, gpsCoord:{}", coordinateList);
        }
    }

    public static void init(final String clientId,
                            final ClientProxy clientProxy,
                            final LocalKvStore kvStore,
                            FrequentLocationApolloConfig.AddressSourcePriority homeSourcePriority,
                            FrequentLocationApolloConfig.AddressSourcePriority companySourcePriority) {
        localKvStore = kvStore;
        FrequentLocationLabelManager.clientProxy = clientProxy;
    }

    /**
     * Rebuilds both holders from the store on every call. Within each place, big-data addresses
     * come before profile addresses in the list given to updateAddresses. Any exception is caught
     * and logged, so a failure can leave home already loaded while company is the fresh holder
     * with no addresses.
     */
    public static void loadHomeAndCompanyServerLabels(final String clientId,
                                                      FrequentLocationApolloConfig.AddressSourcePriority homeSourcePriority,
                                                      FrequentLocationApolloConfig.AddressSourcePriority companySourcePriority) {
        {
            try {
                // New holders are created up front so addresses from an earlier load do not carry
                // into this one.
                homeMultiSourceAddress = new FrequentLocationMultiSourceAddress(homeSourcePriority);

                // A null company priority falls back to the home priority.
                companyMultiSourceAddress = new FrequentLocationMultiSourceAddress(companySourcePriority == null ?
                                                                                           homeSourcePriority : companySourcePriority);

                final String homeBigData;
                final String homeProfile;

                List<FrequentLocationMultiSourceAddress.FrequentLocationAddress> addresses
                        = new ArrayList<>();

                homeBigData = localKvStore.get(FrequentLocationLabelManager.HOME_SERVER_BIGDATA_LABEL_KEY_NEW);
                // Null or empty strings are skipped, so listFromUnderScore is only called on
                // non-empty input.
                if (StringUtils.isNotEmpty(homeBigData)) {
                    addresses.addAll(
                            FrequentLocationMultiSourceAddress.FrequentLocationAddress.listFromUnderScore(
                                    homeBigData));
                }

                homeProfile = localKvStore.get(FrequentLocationLabelManager.HOME_SERVER_PROFILE_LABEL_KEY_NEW);
                if (StringUtils.isNotEmpty(homeProfile)) {
                    addresses.addAll(
                            FrequentLocationMultiSourceAddress.FrequentLocationAddress.listFromUnderScore(
                                    homeProfile));
                }

                // The type is tagged before the GPS step; both steps run over the same list before
                // it reaches the holder.
                addresses.forEach(
                        addr -> addr.setAddressType(FrequentLocationMultiSourceAddress.AddressType.HOME)
                );
                addresses.forEach(
                        FrequentLocationLabelManager::addGpsCoordinateForServerLabel
                );
                homeMultiSourceAddress.updateAddresses(addresses);


                LogUtil.infoEncryptStr(new int[]{1, 2, 3}, "{} homeBigStr:{} homeProfile:{} homeMultiSourceAddress:{}", clientId, homeBigData, homeProfile,
                                       homeMultiSourceAddress);

                // A new list keeps home addresses out of the company holder.
                addresses = new ArrayList<>();

                String companyBigStr = localKvStore.get(FrequentLocationLabelManager.COMPANY_SERVER_BIGDATA_LABEL_KEY_NEW);
                if (StringUtils.isNotEmpty(companyBigStr)) {
                    addresses.addAll(
                            FrequentLocationMultiSourceAddress.FrequentLocationAddress.listFromUnderScore(
                                    companyBigStr));
                }
                String companyProfileStr = localKvStore.get(FrequentLocationLabelManager.COMPANY_SERVER_PROFILE_LABEL_KEY_NEW);

                if (StringUtils.isNotEmpty(companyProfileStr)) {
                    addresses.addAll(
                            FrequentLocationMultiSourceAddress.FrequentLocationAddress.listFromUnderScore(
                                    companyProfileStr));
                }

                addresses.forEach(
                        addr -> addr.setAddressType(FrequentLocationMultiSourceAddress.AddressType.COMPANY)
                );
                addresses.forEach(
                        FrequentLocationLabelManager::addGpsCoordinateForServerLabel
                );
                companyMultiSourceAddress.updateAddresses(addresses);

                LogUtil.infoEncryptStr(new int[]{1, 2, 3}, "{} load companyBigStr:{} companyProfileStr:{} companyMultiSourceAddress:{}",
                                       clientId, companyBigStr, companyProfileStr, companyMultiSourceAddress);

            } catch (final Exception e) {
                LogUtil.error("{} loadHomeAndCompanyServerLabels error: ", clientId, e);
            }
        }

        // Outside the try, so this summary is logged even when loading failed.
        LogUtil.infoEncryptStr(new int[]{2, 3}, "{} loadHomeAndCompanyServerLabels, " +
                       "addressSourcePriority:{}, homeMultiSourceAddress:{}, companyMultiSourceAddress:{}",
                               clientId, homeSourcePriority, homeMultiSourceAddress, companyMultiSourceAddress);
    }

    /**
     * Ignores a null label. Otherwise it snapshots the stored at-home and in-company labels into a
     * Debug log before writing, so the tracking event shows the state both before and after the
     * update.
     */
    public static void setCompanyStatusLabel(final InCompanyLabel inCompanyStatusLabel, String executeFrom) {
        if (inCompanyStatusLabel == null) {
            return;
        }
        Debug debug = Debug.newLog();

        AtHomeLabel preAtHomeLabel = FrequentLocationLabelProvider.actualLoadAtHomeLabel(localKvStore, true);
        if (preAtHomeLabel != null) {
            // Both the deprecated boolean and the status enum are recorded, because stored labels
            // may carry either.
            debug.add("preAtHome", preAtHomeLabel.isAtHome());
            debug.add("preAtHomeStatus", preAtHomeLabel.getStatus());
            debug.add("preAtHomeUpdateTime", PrintUtils.long2timeStr(preAtHomeLabel.getUpdateTimestamp()));
        }

        InCompanyLabel preInCompanyLabel = FrequentLocationLabelProvider.actualLoadInCompanyLabel(localKvStore, true);
        if (preInCompanyLabel != null) {
            debug.add("preInCompany", preInCompanyLabel.isInCompany());
            debug.add("preInCompanyStatus", preInCompanyLabel.getStatus());
            debug.add("preInCompanyUpdateTime", PrintUtils.long2timeStr(preInCompanyLabel.getUpdateTimestamp()));
        }
        debug.add("updateInCompany", inCompanyStatusLabel.isInCompany());
        debug.add("updateInCompanyStatus", inCompanyStatusLabel.getStatus());

        // The write comes after the snapshot; moving it earlier would make the previous values
        // equal the new ones.
        FrequentLocationLabelProvider.setInCompanyLabel(localKvStore, inCompanyStatusLabel);

        // Uses the same tip and event as setHomeStatusLabel; label_name tells the two apart, and
        // task_type carries the caller's executeFrom.
        OneTrackUtils.newTrackLog()
                .tip("939.3.0.1.23226")
                .event("execute")
                .add("business_type", FrequentLocationCognition.class.getSimpleName())
                .add("task_type", executeFrom)
                .add("label_name", "position_and_scene.location.geo_fencing.in_company_new")
                .add("label_value", debug.toString())
                .send();
    }

    /**
     * Mirror of setCompanyStatusLabel for the at-home label: null is ignored, both previous labels
     * are snapshotted, then the new label is written and tracked.
     */
    public static void setHomeStatusLabel(final AtHomeLabel atHomeStatusLabel, String executeFrom) {
        if (atHomeStatusLabel == null) {
            return;
        }

        Debug debug = Debug.newLog();

        AtHomeLabel preAtHomeLabel = FrequentLocationLabelProvider.actualLoadAtHomeLabel(localKvStore, true);
        if (preAtHomeLabel != null) {
            debug.add("preAtHome", preAtHomeLabel.isAtHome());
            debug.add("preAtHomeStatus", preAtHomeLabel.getStatus());
            debug.add("preAtHomeUpdateTime", PrintUtils.long2timeStr(preAtHomeLabel.getUpdateTimestamp()));
        }

        InCompanyLabel preInCompanyLabel = FrequentLocationLabelProvider.actualLoadInCompanyLabel(localKvStore, true);
        if (preInCompanyLabel != null) {
            debug.add("preInCompany", preInCompanyLabel.isInCompany());
            debug.add("preInCompanyStatus", preInCompanyLabel.getStatus());
            debug.add("preInCompanyUpdateTime", PrintUtils.long2timeStr(preInCompanyLabel.getUpdateTimestamp()));
        }

        debug.add("updateAtHome", atHomeStatusLabel.isAtHome());
        debug.add("updateAtHomeStatus", atHomeStatusLabel.getStatus());

        // Written only after both previous labels have been read into debug.
        FrequentLocationLabelProvider.setAtHomeLabel(localKvStore, atHomeStatusLabel);

        OneTrackUtils.newTrackLog()
                .tip("939.3.0.1.23226")
                .event("execute")
                .add("business_type", FrequentLocationCognition.class.getSimpleName())
                .add("task_type", executeFrom)
                .add("label_name", "position_and_scene.location.geo_fencing.at_home_new")
                .add("label_value", debug.toString())
                .send();
    }

    /**
     * Returns the current holder; a reference kept by a caller goes stale after the next load,
     * which swaps in a new instance.
     */
    public static FrequentLocationMultiSourceAddress getCompanyMultiSourceAddress() {
        return companyMultiSourceAddress;
    }

    public static FrequentLocationMultiSourceAddress getHomeMultiSourceAddress() {
        return homeMultiSourceAddress;
    }

    /**
     * Reads through the provider's loadInCompanyLabel with the static store rather than the
     * actualLoad variant used by the setters.
     */
    public static InCompanyLabel loadCompanyStatusLabel() {
        return FrequentLocationLabelProvider.loadInCompanyLabel(localKvStore);
    }

    public static AtHomeLabel loadHomeStatusLabel() {
        return FrequentLocationLabelProvider.loadAtHomeLabel(localKvStore);
    }

    /**
     * Replaces the holder directly; the next loadHomeAndCompanyServerLabels call overwrites it
     * again.
     */
    public static void setCompanyMultiSourceAddress(FrequentLocationMultiSourceAddress companyMultiSourceAddress) {
        FrequentLocationLabelManager.companyMultiSourceAddress = companyMultiSourceAddress;
    }

    public static void setHomeMultiSourceAddress(FrequentLocationMultiSourceAddress homeMultiSourceAddress) {
        FrequentLocationLabelManager.homeMultiSourceAddress = homeMultiSourceAddress;
    }

    /**
     * 3600 * 1000 = 3,600,000 milliseconds, one hour.
     */
    private static final long ONE_HOUR_MILL_SECOND = 3600 * 1000;

    /**
     * UNK is the status of a freshly built label and what the null-safe getStatus helpers return.
     */
    public enum InOutStatus {
        IN, OUT, UNK
    }

    /**
     * Stored at-home label whose main state is status; the deprecated atHome boolean sits beside
     * it together with wifi and geofence flags.
     */
    public static class AtHomeLabel extends LocalLabel {
        @Deprecated
        public boolean atHome;
        public boolean connectedWifi;
        public boolean inGeoFence;
        private String source;
        public InOutStatus status;

        public InOutStatus getStatus() {
            return status;
        }

        /**
         * Null-safe lookup, so callers can pass the result of a load that found nothing and get
         * UNK.
         */
        public static InOutStatus getStatus(final FrequentLocationLabelManager.AtHomeLabel label) {
            if (label == null) {
                return InOutStatus.UNK;
            }
            return label.getStatus();
        }

        /**
         * this() first applies the UNK status and one-year TTL, then the given status replaces
         * UNK, so the TTL default is kept.
         */
        public AtHomeLabel(final InOutStatus status) {
            this();
            setStatus(status);
        }

        /**
         * Default status is UNK and the TTL is ONE_YEAR_SECOND; the other flags start false and
         * source starts null.
         */
        public AtHomeLabel() {
            super();
            setStatus(InOutStatus.UNK);
            setTtlSecond(ONE_YEAR_SECOND);
        }

        /**
         * Gson uses this class's no-argument constructor, so status and TTL start at their
         * defaults and JSON fields overwrite them; a null string gives null.
         */
        public static AtHomeLabel fromJson(final String json) {
            return GsonHolder.defaultGson.fromJson(json, AtHomeLabel.class);
        }

        public String getSource() {
            return source;
        }

        @Deprecated
        public boolean isAtHome() {
            return atHome;
        }

        public boolean isConnectedWifi() {
            return connectedWifi;
        }

        public boolean isInGeoFence() {
            return inGeoFence;
        }

        @Deprecated
        public void setAtHome(final boolean atHome) {
            this.atHome = atHome;
        }

        public void setConnectedWifi(final boolean connectedWifi) {
            this.connectedWifi = connectedWifi;
        }

        public void setInGeoFence(final boolean inGeoFence) {
            this.inGeoFence = inGeoFence;
        }

        public void setSource(final String source) {
            this.source = source;
        }

        public void setStatus(final InOutStatus status) {
            this.status = status;
        }
    }

    /**
     * Stored in-company label built the same way as AtHomeLabel: status is the main state,
     * inCompany is the deprecated boolean, and the defaults are UNK and a one-year TTL.
     */
    public static class InCompanyLabel extends LocalLabel {
        public boolean connectedWifi;
        @Deprecated
        public boolean inCompany;
        public boolean inGeoFence;
        private String source;
        public InOutStatus status;

        public InOutStatus getStatus() {
            return status;
        }

        /**
         * Returns UNK for a null label, matching AtHomeLabel.getStatus.
         */
        public static InOutStatus getStatus(final FrequentLocationLabelManager.InCompanyLabel label) {
            if (label == null) {
                return InOutStatus.UNK;
            }
            return label.getStatus();
        }

        /**
         * Chains to the no-argument constructor so the one-year TTL is set before the given status
         * replaces UNK.
         */
        public InCompanyLabel(final InOutStatus status) {
            this();
            setStatus(status);
        }

        public InCompanyLabel() {
            super();
            setStatus(InOutStatus.UNK);
            setTtlSecond(ONE_YEAR_SECOND);
        }

        /**
         * Parsed by Gson through the no-argument constructor, so the UNK and TTL defaults apply to
         * any fields absent from the JSON.
         */
        public static InCompanyLabel fromJson(final String json) {
            return GsonHolder.defaultGson.fromJson(json, InCompanyLabel.class);
        }

        public String getSource() {
            return source;
        }

        public boolean isConnectedWifi() {
            return connectedWifi;
        }

        @Deprecated
        public boolean isInCompany() {
            return inCompany;
        }

        public boolean isInGeoFence() {
            return inGeoFence;
        }

        public void setConnectedWifi(final boolean connectedWifi) {
            this.connectedWifi = connectedWifi;
        }

        @Deprecated
        public void setInCompany(final boolean inCompany) {
            this.inCompany = inCompany;
        }

        public void setInGeoFence(final boolean inGeoFence) {
            this.inGeoFence = inGeoFence;
        }

        public void setSource(final String source) {
            this.source = source;
        }

        public void setStatus(final InOutStatus status) {
            this.status = status;
        }
    }
}
