/*
 * Turns a list of location fixes into candidate points. DBSCAN clusters the fixes by geographic
 * distance, each cluster becomes a CandidatePoint, and only the largest clusters, up to a
 * configured count, are returned. Clustering failures are logged and produce an empty list.
 */
package com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.frequentlocation.probing;

import com.xiaomi.ai.recommender.framework.soulmate.common.api.LocatingInfo;
import com.xiaomi.ai.recommender.framework.soulmate.common.utils.LogUtil;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.frequentlocation.FrequentLocationApolloConfig;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.frequentlocation.GeoUtils;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.models.clustering.ClusteringException;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.models.clustering.DBSCANClustering;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.models.clustering.DistanceMetric;

import java.util.ArrayList;
import java.util.List;

public class DBSCANCandidateGenerator {
    /**
     * Adapts GeoUtils.geoDistance to DistanceMetric so DBSCAN measures neighbourhoods with it;
     * being stateless, one shared instance serves every call.
     */
    private static final DistanceMetric<LocatingInfo> LOCATION_INFO_DISTANCE_METRIC =
            new DistanceMetric<LocatingInfo>() {
                @Override
                public double calculate(LocatingInfo point1, LocatingInfo point2) {
                    return GeoUtils.geoDistance(point1, point2);
                }
            };


    /**
     * Parameters are copied from apollo.
     */
    private final FrequentLocationApolloConfig.CandidateGenerationParams params;

    public DBSCANCandidateGenerator(FrequentLocationApolloConfig.CandidateGenerationParams params) {
        this.params = params;
    }

    /**
     * traceId only tags log lines. The same clustering params supply both the DBSCAN thresholds
     * and the maxDistance recorded in each CandidatePoint.
     */
    public List<CandidatePoint> generate(String traceId, List<LocatingInfo> list) {
        List<CandidatePoint> ret = new ArrayList<>();
        long begin = System.currentTimeMillis();
        LogUtil.info("{} begin to generate candidate points with DBSCAN", traceId);
        try {
            DBSCANClustering<LocatingInfo> clustering = new DBSCANClustering<>(list,
                    params.getClusteringParams().getMinPoints(),
                    params.getClusteringParams().getMaxDistance(),
                    LOCATION_INFO_DISTANCE_METRIC);
            List<? extends List<LocatingInfo>> result = clustering.performClustering();
            LogUtil.info("{} Clustering succeeded with {} clusters", traceId, result.size());
            // This early return skips the final timing log line.
            if (result.isEmpty()) {
                return ret;
            }
            // Sorts by cluster size descending and keeps the first getMaxPointsFromClustering(),
            // e.g. sizes 5, 12, 8 with a limit of 2 yield 12 then 8. The sort is stable, so equal
            // sizes keep the clustering's order. A negative limit makes Stream.limit throw
            // IllegalArgumentException.
            result.stream()
                    .map(r -> new CandidatePoint(r, params.getClusteringParams()))
                    .sorted((o1, o2) -> Integer.compare(o2.clusterSize, o1.clusterSize))
                    .limit(params.getMaxPointsFromClustering())
                    .forEach(ret::add);
        } catch (ClusteringException e) {
            // Only ClusteringException is caught. ret is filled only after clustering returns, so
            // on this path the caller gets an empty list; other runtime exceptions propagate.
            LogUtil.error("{} Failed to cluster with DBSCAN, for {}", traceId, e.getMessage());
        }
        LogUtil.info("{} Clustering finished with {} candidate points, milliseconds elapsed {}", traceId,
                ret.size(),
                System.currentTimeMillis() - begin);
        return ret;
    }


}
