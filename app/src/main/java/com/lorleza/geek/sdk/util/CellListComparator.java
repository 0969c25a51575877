/*
 * Decides whether two cell lists hold the same cells, after logging the codes of both; null,
 * empty, different-sized or throwing input all give false.
 */
package com.lorleza.geek.sdk.util;

import com.lorleza.geek.sdk.data.CellInfo2;

import java.util.Iterator;
import java.util.List;

/**
 * Cell list comparison.
 */
public final class CellListComparator {

    /** Returns true if both lists are non-empty, of equal size, and every current cell is in the last list. */
    public static boolean isSameCellList(List<CellInfo2> current, List<CellInfo2> last) {
        // Logging comes before the null check; cellListToString turns a null list into an empty
        // string instead of throwing.
        LogBuffer.logMessage("lastCellList:" + cellListToString(last));
        LogBuffer.logMessage("currentCellList:" + cellListToString(current));

        if (current == null || last == null) {
            return false;
        }

        try {
            if (last.isEmpty() || current.isEmpty()) {
                return false;
            }
            if (last.size() != current.size()) {
                return false;
            }
            // Membership uses CellInfo2's equals via contains, and repeat counts are not compared,
            // so with equal sizes current [a, a] against last [a, b] returns true.
            Iterator<CellInfo2> iterator = current.iterator();
            while (iterator.hasNext()) {
                if (!last.contains(iterator.next())) {
                    return false;
                }
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Joins each non-null cell's code with a trailing ';', so codes x and y give "x;y;"; null
     * entries are skipped.
     */
    private static String cellListToString(List<CellInfo2> cells) {
        try {
            if (cells != null && !cells.isEmpty()) {
                StringBuilder sb = new StringBuilder();
                for (CellInfo2 cell : cells) {
                    if (cell != null) {
                        sb.append(cell.code);
                        sb.append(";");
                    }
                }
                return sb.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
