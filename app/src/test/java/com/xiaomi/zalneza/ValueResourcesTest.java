package com.xiaomi.zalneza;

import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Strings whose shape the code relies on: format strings that the widgets fill with String.format, and texts
 * that the screens mark with fixed character ranges or find a link text in.
 */
@RunWith(RobolectricTestRunner.class)
public class ValueResourcesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private void assertFormats(int id, Object... args) {
        String text = String.format(context.getString(id), args);
        for (Object arg : args) {
            assertTrue(text + " shows " + arg, text.contains(String.valueOf(arg)));
        }
    }

    @Test
    public void formatStringsTakeTheArgumentsTheCodePasses() {
        // parking widgets pass longs: minutes, hours, hours and minutes, days, days and hours
        assertFormats(R.string.park_asst_parked_time_minute_example_2x2, 12L);
        assertFormats(R.string.park_asst_parked_time_minute_example_2x4, 12L);
        assertFormats(R.string.park_asst_parked_time_hour_example_2x2, 3L);
        assertFormats(R.string.park_asst_parked_time_hour_example_2x4, 3L);
        assertFormats(R.string.park_asst_parked_time_hour_minute_example_2x2, 3L, 41L);
        assertFormats(R.string.park_asst_parked_time_hour_minute_example_2x4, 3L, 41L);
        assertFormats(R.string.park_asst_parked_time_day_example_2x2, 2L);
        assertFormats(R.string.park_asst_parked_time_day_example_2x4, 2L);
        assertFormats(R.string.park_asst_parked_time_day_hour_example_2x2, 2L, 5L);
        assertFormats(R.string.park_asst_parked_time_day_hour_example_2x4, 2L, 5L);
        // period widget: a day count, then the next date (and its weekday on 2x4)
        assertFormats(R.string.menstrual_completion_title_template_mens_not_start, 4L);
        assertFormats(R.string.menstrual_completion_title_template_mens_started, 2L);
        assertFormats(R.string.menstrual_completion_title_template_mens_started_and_tag, 2L);
        assertFormats(R.string.menstrual_completion_subtitle_template2x2, "05-17");
        assertFormats(R.string.menstrual_completion_subtitle_template2x4, "05-17", "Fri");
        assertFormats(R.string.privacy_update_template_2x2, "location");
        assertFormats(R.string.privacy_update_template_2x4, "location");
        assertFormats(R.string.remind_more_item, 3);
    }

    @Test
    public void markedTextsHoldTheRangesTheCodeMarks() {
        // the privacy update dialog puts its link on the first place the link text occurs
        assertTrue(context.getString(R.string.feature_privacy_update_content)
                .contains(context.getString(R.string.feature_privacy_update_link_content)));
        // string -> end of the last fixed range that the code spans
        int[][] ranges = {
                {R.string.feature_privacy_update_user_notice_content, 11},
                {R.string.request_location_permission_dialog_reason, 82},
                {R.string.schedule_scenario_how_to_use_summary, 12},
                {R.string.schedule_introduction_title_2_sub_text, 16},
                {R.string.schedule_introduction_title_3_sub_text, 19},
                {R.string.schedule_introduction_title_6_sub_text, 15},
                {R.string.anniversary_introduction_title_2_sub_text, 90},
                {R.string.medicine_ues_content1, 37},
                {R.string.medicine_fag_content, 10},
        };
        for (int[] range : ranges) {
            String text = context.getString(range[0]);
            assertTrue(text + " reaches " + range[1], text.length() >= range[1]);
        }
    }
}
