/*
 * Stand-in: a part of the geek SDK (com.lorleza.geek.sdk) that the tree does not hold, written
 * from what the SDK's own files ask of it. What it does is in the class comment below.
 */
package com.lorleza.geek.sdk.upload;

import com.lorleza.geek.sdk.data.CellInfo2;
import com.lorleza.geek.sdk.data.UploadTask;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in for the geek SDK's cell reporter, which the tree does not hold. Each non-empty cell
 * list becomes an upload task (the cells as JSON) that CellReporter$1 stores on handler 5.
 */
public final class CellReporter {
    static final int TYPE_CELLS = 1;
    private static volatile CellReporter instance;

    public static CellReporter getInstance() {
        if (instance == null) {
            synchronized (CellReporter.class) {
                if (instance == null) {
                    instance = new CellReporter();
                }
            }
        }
        return instance;
    }

    public void reportCells(List<CellInfo2> cells) {
        if (cells == null || cells.isEmpty()) {
            return;
        }
        JSONArray array = new JSONArray();
        for (CellInfo2 cell : cells) {
            try {
                array.put(new JSONObject().put("code", cell.code).put("type", cell.type).put("dbm", cell.dbm));
            } catch (Exception e) {
                CrashReporter.getInstance().reportException(e);
            }
        }
        UploadTask task = new UploadTask(TYPE_CELLS, array.toString(), System.currentTimeMillis());
        HandlerThreadPool.getInstance().getHandler(5).post(new CellReporter$1(this, task));
    }

    public void reportCellsSafely(List<CellInfo2> cells) {
        try {
            reportCells(cells);
        } catch (Exception e) {
            CrashReporter.getInstance().reportException(e);
        }
    }
}
