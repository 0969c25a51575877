package com.xiaomi.ai.recommender.framework.soulmate.common.api;

import com.xiaomi.ai.soulmate.common.model.PredictAddress.Coordinate;

import java.util.List;

/**
 * A coordinate conversion: the source coordinates, the conversion between coordinate systems
 * (WGS-84 GPS, GCJ-02 Gaode, BD-09 Baidu), and the converted coordinates that
 * CoordConverterUtil.convert fills in.
 */
public class CoordinateConvertResult {

    private CoordinateConvertType coordinateConvertType;
    private List<Coordinate> srcCoordinates;
    private List<Coordinate> dstCoordinates;

    public enum CoordinateConvertType {
        WGS84_TO_GCJ02,
        GCJ02_TO_WGS84,
        WGS84_TO_BD09,
        BD09_TO_WGS84,
        GCJ02_TO_BD09,
        BD09_TO_GCJ02
    }

    public CoordinateConvertType getCoordinateConvertType() {
        return coordinateConvertType;
    }

    public void setCoordinateConvertType(CoordinateConvertType coordinateConvertType) {
        this.coordinateConvertType = coordinateConvertType;
    }

    public List<Coordinate> getSrcCoordinates() {
        return srcCoordinates;
    }

    public void setSrcCoordinates(List<Coordinate> srcCoordinates) {
        this.srcCoordinates = srcCoordinates;
    }

    public List<Coordinate> getDstCoordinates() {
        return dstCoordinates;
    }

    public void setDstCoordinates(List<Coordinate> dstCoordinates) {
        this.dstCoordinates = dstCoordinates;
    }
}
