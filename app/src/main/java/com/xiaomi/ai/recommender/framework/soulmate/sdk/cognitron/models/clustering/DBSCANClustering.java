package com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.models.clustering;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * DBSCAN over the given points: a point with at least minPoints neighbours (itself included)
 * within maxDistance is a core point; clusters are the core points reachable from each other with
 * their neighbours. Points in no cluster (noise) are left out of the result.
 */
public class DBSCANClustering<V> {

    private final List<V> points;
    private final int minPoints;
    private final double maxDistance;
    private final DistanceMetric<V> metric;

    public DBSCANClustering(List<V> points, int minPoints, double maxDistance, DistanceMetric<V> metric)
            throws ClusteringException {
        if (points == null) {
            throw new ClusteringException("points are null");
        }
        if (minPoints < 1) {
            throw new ClusteringException("minPoints must be at least 1");
        }
        if (metric == null) {
            throw new ClusteringException("distance metric is null");
        }
        this.points = points;
        this.minPoints = minPoints;
        this.maxDistance = maxDistance;
        this.metric = metric;
    }

    public List<List<V>> performClustering() throws ClusteringException {
        List<List<V>> clusters = new ArrayList<>();
        Set<Integer> visited = new HashSet<>();
        Set<Integer> clustered = new HashSet<>();
        for (int i = 0; i < points.size(); i++) {
            if (!visited.add(i)) {
                continue;
            }
            List<Integer> neighbours = neighbours(i);
            if (neighbours.size() < minPoints) {
                continue;
            }
            List<V> cluster = new ArrayList<>();
            List<Integer> queue = new ArrayList<>(neighbours);
            cluster.add(points.get(i));
            clustered.add(i);
            for (int q = 0; q < queue.size(); q++) {
                int j = queue.get(q);
                if (visited.add(j)) {
                    List<Integer> more = neighbours(j);
                    if (more.size() >= minPoints) {
                        queue.addAll(more);
                    }
                }
                if (clustered.add(j)) {
                    cluster.add(points.get(j));
                }
            }
            clusters.add(cluster);
        }
        return clusters;
    }

    private List<Integer> neighbours(int index) throws ClusteringException {
        List<Integer> result = new ArrayList<>();
        V point = points.get(index);
        for (int i = 0; i < points.size(); i++) {
            if (metric.calculate(point, points.get(i)) <= maxDistance) {
                result.add(i);
            }
        }
        return result;
    }
}
