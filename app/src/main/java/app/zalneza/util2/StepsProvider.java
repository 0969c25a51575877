/*
 * Reads step-count records from a system content provider, but only when the device feature flag
 * says the provider exists. queryStepsBetween keeps only records that begin and end inside the
 * given window, so a record that crosses either bound is left out. Each cursor row is mapped by
 * column position to a StepRecord, which makes the order of the projection part of the contract.
 */
package app.zalneza.util2;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import app.util.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import miui.util.FeatureParser;

public final class StepsProvider {

    public static final class StepsContract {
        public static final Uri contentUri = Uri.parse("content://com.miui.providers.steps/item");
        /**
         * queryStepsBetween reads columns by index 0 to 4, so reordering these names would swap
         * values between fields.
         */
        public static String[] projection = new String[]{"_id", "_begin_time", "_end_time", "_mode", "_steps"};
    }

    public static final class StepRecord {
        private long beginTime;
        private long endTime;
        private int mode;
        private int stepId;
        private int steps;

        public StepRecord(int stepId, long beginTime, long endTime, int mode, int steps) {
            this.stepId = stepId;
            this.beginTime = beginTime;
            this.endTime = endTime;
            this.mode = mode;
            this.steps = steps;
        }

        public long getBeginTime() {
            return this.beginTime;
        }

        public long getEndTime() {
            return this.endTime;
        }

        public int getMode() {
            return this.mode;
        }

        public int getSteps() {
            return this.steps;
        }

        @Override
        public String toString() {
            return "Step{id=" + this.stepId + ", beginTime=" + this.beginTime + ", endTime=" + this.endTime + ", mode=" + this.mode + ", steps=" + this.steps + '}';
        }
    }

    public static boolean isStepsProviderSupported() {
        // Returns false when the feature key is absent.
        return FeatureParser.getBoolean("support_steps_provider", false);
    }

    public static List<StepRecord> queryStepsBetween(Context context, long beginTS, long endTS) {
        if (!isStepsProviderSupported()) {
            // This empty list is immutable, unlike the ArrayList returned on the other paths.
            return Collections.emptyList();
        }
        List<StepRecord> list = new ArrayList<>();
        // No sort order is given, so the list follows the provider's default row order.
        Cursor cursor = context.getContentResolver().query(StepsContract.contentUri, StepsContract.projection, "_begin_time >= ? AND  _end_time <= ? ", new String[]{"" + beginTS, "" + endTS}, null);
        // A null cursor gives an empty, mutable list.
        if (cursor == null) {
            return list;
        }
        try {
            if (cursor.moveToFirst()) {
                do {
                    list.add(new StepRecord(cursor.getInt(0), cursor.getLong(1), cursor.getLong(2), cursor.getInt(3), cursor.getInt(4)));
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            // An error partway through is logged, and the rows read before it are still returned.
            Logger.warn("ZalneZaEngine_StepUtils", "query fail" + e.getMessage());
        } finally {
            // The cursor is closed on every path once it is non-null.
            cursor.close();
        }
        return list;
    }
}
