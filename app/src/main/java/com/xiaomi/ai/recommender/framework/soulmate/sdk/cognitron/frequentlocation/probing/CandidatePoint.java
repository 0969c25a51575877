/*
 * Summarises one cluster of location fixes as a candidate point. The constructor computes the
 * cluster size, its mean latitude and longitude, and the average geographic distance of the fixes
 * from that mean. toProto copies these into a LocationCandidate builder tagged as coming from
 * clustering.
 */
package com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.frequentlocation.probing;

import com.xiaomi.ai.recommender.framework.soulmate.common.api.LocatingInfo;
import com.xiaomi.ai.recommender.framework.soulmate.internal.cognitron.ClusterMetrics;
import com.xiaomi.ai.recommender.framework.soulmate.internal.cognitron.LocationCandidate;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.frequentlocation.FrequentLocationApolloConfig;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.frequentlocation.GeoUtils;

import java.util.List;

public class CandidatePoint {
    /**
     * Fixed radius written into every proto, whatever the spread of the cluster.
     */
    private static final double RADIUS_IN_METRE = 350;

    public final double averageDistanceToCenter;
    public final double latitude;
    public final double longitude;
    public final int clusterSize;
    /**
     * The DBSCAN distance threshold taken from the params, kept only so it can be reported in
     * ClusterMetrics.
     */
    private final double maxDistance;

    public double getAverageDistanceToCenter() {
        return averageDistanceToCenter;
    }

    public int getClusterSize() {
        return clusterSize;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getMaxDistance() {
        return maxDistance;
    }

    public CandidatePoint(List<LocatingInfo> cluster, FrequentLocationApolloConfig.DBSCANParams params) {
        this.clusterSize = cluster.size();
        // The center must exist before the average distance, which is measured from it. An empty
        // cluster divides zero by zero, giving NaN for the center and the average.
        LocatingInfo center = getCenter(cluster);
        this.latitude = center.getLatitude();
        this.longitude = center.getLongitude();
        this.averageDistanceToCenter = getAverageDistance(cluster, center);
        this.maxDistance = params.getMaxDistance();
    }

    private static double getAverageDistance(List<LocatingInfo> cluster, LocatingInfo center) {
        double totalDistance = cluster.stream().mapToDouble(
                l -> GeoUtils.geoDistance(l, center)).sum();
        return totalDistance / cluster.size();
    }

    private static LocatingInfo getCenter(List<LocatingInfo> cluster) {
        // Center is the plain arithmetic mean of the coordinates with no spherical correction,
        // e.g. fixes at (30.0, 120.0) and (30.2, 120.4) give (30.1, 120.2).
        double centerLatitude = cluster.stream().mapToDouble(LocatingInfo::getLatitude).sum() / cluster.size();
        double centerLongitude = cluster.stream().mapToDouble(LocatingInfo::getLongitude).sum() / cluster.size();
        // The constructor here takes longitude first, then latitude.
        return new LocatingInfo(centerLongitude, centerLatitude);
    }

    /**
     * Returns an unbuilt builder; the caller still has to call build(), and may add fields or
     * sources first.
     */
    public LocationCandidate.Builder toProto() {
        return LocationCandidate.newBuilder()
                .setLongitude(longitude)
                .setLatitude(latitude)
                .setRadiusInMetre(RADIUS_IN_METRE)
                .addSources(LocationCandidate.SourceInfo.newBuilder()
                        .setSource(LocationCandidate.SourceInfo.Source.CLUSTERING)
                        .setClusterMetrics(ClusterMetrics.newBuilder()
                                .setPoints(clusterSize)
                                .setAverageDistanceToCenter(averageDistanceToCenter)
                                .setMaxDistance(maxDistance)
                        )
                )
                .setStatus(1);
    }
}
