package com.lorleza.geek.sdk.util;

import static org.junit.Assert.assertEquals;

import com.lorleza.geek.sdk.data.GeoPoint;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

/** Distances from a point to stored fence polygons. */
public class PolygonUtilTest {

    @Test
    public void anUnreadablePolygonDoesNotWinTheMinimumDistance() {
        List<GeoPoint> square = Arrays.asList(new GeoPoint(39.90, 116.40), new GeoPoint(39.90, 116.41),
                new GeoPoint(39.91, 116.41), new GeoPoint(39.91, 116.40));
        float toSquare = PolygonUtil.getPolygonDistance(39.92, 116.405, square);

        float distance = PolygonUtil.getMinDistance(39.92, 116.405,
                Arrays.asList(Collections.<GeoPoint>emptyList(), square));

        assertEquals(toSquare, distance, 0.01f);
    }
}
