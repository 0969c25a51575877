/*
 * Reads step records for a time window from the system steps content provider, but only when a
 * device feature flag says the provider exists. query filters rows by start and end time and reads
 * each row by column position into an immutable Step value. It then returns the collected list.
 * Steps supplies the URI and the projection, and the reads depend on the projection's column
 * order.
 */
package com.xiaomi.aireco.utils.system;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import app.util.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import miui.util.FeatureParser;

/**
 * 获取步数的工具类
 */

public final class StepUtils {
    private static final String TAG = "ZalneZaEngine_StepUtils";

    public static boolean support() {
        // The feature flag defaults to false, so a device that does not declare it never queries
        // the provider.
        return FeatureParser.getBoolean("support_steps_provider", false);
    }

    /**
     * 查询指定时间段内的所有步数
     *
     * @param beginTime 开始时间(时间戳,毫秒)
     * @param endTime   结束时间(时间戳,毫秒)
     */
    public static List<Step> query(Context context, long beginTime, long endTime) {
        if(!support()){
            // This shared empty list is immutable, unlike the ArrayList returned otherwise, so
            // callers must not add to the result.
            return Collections.emptyList();
        }
        List<Step> list = new ArrayList<>();
        // Only records lying wholly inside the window match: a record from 9:55 to 10:05 is left
        // out of a 10:00 to 11:00 query. Both bounds are inclusive and are passed as decimal
        // strings.
        Cursor query = context.getContentResolver()
                .query(Steps.CONTENT_URI, Steps.projection,
                        FitnessColumn.START_TIME + " >= ? AND "
                                + " " + FitnessColumn.END_TIME + " <= ? ",
                        new String[]{beginTime + "", endTime + ""}, null);
        try {
            // A null cursor throws here and is caught below, giving an empty list. A failure
            // partway through keeps the rows already added.
            if(query.moveToFirst()){
                do{
                    // Indexes 0 to 4 follow the order of Steps.projection: id, begin time, end
                    // time, mode, steps.
                    list.add(new Step(query.getInt(0),query.getLong(1),
                            query.getLong(2),query.getInt(3),query.getInt(4)));
                }while(query.moveToNext());
            }
        }catch(Exception e){
            Logger.warnWithThrowable(TAG, "query fail",e);
        }finally {
            // Closed on every path where a cursor was returned, including after a failed read.
            if (query != null) {
                query.close();
            }
        }
        return list;
    }

    private static final class FitnessColumn {
        public static final String ID = "_id";            // 自增id
        public static final String START_TIME = "_begin_time";  // 开始时间  (时间戳)
        public static final String END_TIME = "_end_time";    // 结束时间  (时间戳)
        public static final String MODE = "_mode";            // 当前时间段的运动模式
        public static final String STEPS = "_steps";          // 步数
    }

    /**
     * Immutable value for one provider row; id has no getter and appears only in toString.
     */
    public static final class Step {
        public Step(int id, long mBeginTime, long mEndTime, int mMode, int mSteps) {
            this.id = id;
            this.beginTime = mBeginTime;
            this.endTime = mEndTime;
            this.mode = mMode;
            this.steps = mSteps;
        }

        private int id;

        private long beginTime;//开始时间(时间戳，毫秒)
        private long endTime;//结束时间(时间戳，毫秒)

        private int mode;//运动模式
        private int steps;//步数

        public long getBeginTime() {
            return beginTime;
        }

        public long getEndTime() {
            return endTime;
        }

        public int getMode() {
            return mode;
        }

        public int getSteps() {
            return steps;
        }



        @Override
        public String toString() {
            return "Step{" +
                    "id=" + id +
                    ", beginTime=" + beginTime +
                    ", endTime=" + endTime +
                    ", mode=" + mode +
                    ", steps=" + steps +
                    '}';
        }
    }

    /**
     * The projection array is public and not final, so reordering or replacing it shifts the
     * column indexes that query reads.
     */
    public static final class Steps {

        /**
         * The CONTENT_URI used to query the steps table from the content
         * provider
         */
        public static final Uri CONTENT_URI = Uri.parse("content://com.miui.providers.steps/item");

        /**
         * A projection of all columns in the fitness table.
         */
        public static String[] projection = new String[]{
                FitnessColumn.ID,
                FitnessColumn.START_TIME,
                FitnessColumn.END_TIME,
                FitnessColumn.MODE,
                FitnessColumn.STEPS
        };
    }
}
