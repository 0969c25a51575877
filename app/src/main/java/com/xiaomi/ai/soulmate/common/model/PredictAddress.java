/*
 * Holds a predicted home and company coordinate plus a list of candidate coordinates, each with
 * longitude, latitude and a source string.
 */
package com.xiaomi.ai.soulmate.common.model;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.List;

@Data
public class PredictAddress {
    private Coordinate home;
    private Coordinate company;
    private List<Coordinate> candidates;

    @Data
    @AllArgsConstructor
    @NoArgsConstructor
    public static class Coordinate {
        private double longitude;
        private double latitude;
        private String source;
    }
}
