package app.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.google.protobuf.util.JsonFormat;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecord;
import com.xiaomi.zalneza.entity.LocalMessageRecord;
import com.xiaomi.zalneza.widgets.comm.BaseWidgetBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.recommend3.ViewIds;
import zalneza.card.CardMessage;

/**
 * Medicine, attendance and sleep cards through the registry: the views each renders from a record made
 * for it.
 */
@RunWith(RobolectricTestRunner.class)
public class MedicineAttendanceAndSleepCardsTest {
    private final Application context = RuntimeEnvironment.getApplication();

    private static CardMessage record(String id, String topic, MessageRecord.TEMPLATE_TYPE type, String... keyValues) {
        MessageRecord.Builder b = MessageRecord.newBuilder().setMessageId(id).setFeature(id)
                .setTopicName(topic).setTemplateType(type);
        for (int i = 0; i < keyValues.length; i += 2) {
            b.putTemplateData(keyValues[i], keyValues[i + 1]);
        }
        LocalMessageRecord r = new LocalMessageRecord(b.build());
        r.setStatus(LocalMessageRecord.STATUS_FORMATTED);
        return CardMessage.ofRecord(r);
    }

    private View render(CardMessage card, boolean large) {
        BaseWidgetBuilder.RemoteViewBuilder builder = WidgetFactory.INSTANCE.createWidget(card);
        assertNotNull(builder);
        RemoteViews views = large ? builder.updateRemoteView2x4(context, card, true)
                : builder.updateRemoteView2x2(context, card, true);
        return views.apply(context, new FrameLayout(context));
    }

    private static String text(View root, int id) {
        return String.valueOf(((TextView) root.findViewById(id)).getText());
    }

    @Test
    public void medicineAndAttendanceCardsRenderTheirRecords() {
        View prompt = render(record("m-prompt", "health.medicine.prompt", MessageRecord.TEMPLATE_TYPE.MEDICINE_PROMPT,
                "title", "Time for your pills",
                "prompt_data", "{\"title\":\"Aspirin\",\"sub_title\":\"1 tablet\",\"third_title\":\"After meals\"}"), true);
        assertEquals("Time for your pills", text(prompt, ViewIds.tipText));
        assertEquals("Aspirin", text(prompt, ViewIds.medicineNameText));
        assertEquals("1 tablet", text(prompt, ViewIds.descriptionText));
        assertEquals("After meals", text(prompt, ViewIds.titleText));

        // card status 1 (taken): the plain title, the list rows and the "modify" button text
        View medicine = render(record("m-medicine", "health.medicine.reminder", MessageRecord.TEMPLATE_TYPE.MEDICINE,
                "sub_title", "Evening dose", "card_status", "1",
                "medicine_data", "[{\"id\":1,\"name\":\"Aspirin\",\"count\":\"2\",\"unit\":\"pill\",\"status\":1},"
                        + "{\"id\":2,\"name\":\"Vitamin C\",\"count\":\"1\",\"unit\":\"pill\",\"status\":0}]"), true);
        assertEquals("Evening dose", text(medicine, ViewIds.medicineTitle));
        assertEquals("Aspirin", text(medicine, ViewIds.medicineName1));
        assertEquals("×2", text(medicine, ViewIds.medicineCount1));
        assertEquals("Vitamin C", text(medicine, ViewIds.medicineName2));
        assertEquals(View.VISIBLE, medicine.findViewById(ViewIds.medicineExtraLayout).getVisibility());
        assertEquals("修改用药情况", text(medicine, ViewIds.recordMedicineText));

        View education = render(record("m-med-edu", "health.medicine.education", MessageRecord.TEMPLATE_TYPE.MEDICINE_EDUCATION,
                "title", "Medicine reminders", "sub_title", "Never miss a dose", "text_color", "#000000"), true);
        assertEquals("Medicine reminders", text(education, ViewIds.title));
        assertEquals("Never miss a dose", text(education, ViewIds.time));

        // clock-in done on the to-work reminder
        View attendance = render(record("m-attendance", "life_service.work_attendance.to_work_attendance_reminder",
                MessageRecord.TEMPLATE_TYPE.ATTENDANCE, "complete", "1"), false);
        assertEquals("上班打卡完成", text(attendance, ViewIds.tipText));

        View iot = render(record("m-iot", "smart_home.device.reminder", MessageRecord.TEMPLATE_TYPE.IOT,
                "title", "Living room light is on", "sub_title", "Turn it off?"), true);
        assertEquals("Living room light is on", text(iot, ViewIds.title));
        assertEquals("Turn it off?", text(iot, ViewIds.subTitle));
    }

    @Test
    public void aSleepRecordFromTheServerIsDrawnByTheSleepBuilder() throws Exception {
        MessageRecord.Builder fromServer = MessageRecord.newBuilder();
        JsonFormat.parser().merge("{\"template_type\":\"SLEEP\"}", fromServer);
        View sleep = render(record("m-sleep", "health.sleep.sleep_reminder", fromServer.getTemplateType(),
                "title", "Time to sleep", "text_color", "#FFFFFF"), false);
        assertEquals("Time to sleep", text(sleep, ViewIds.title));
    }

    @Test
    public void aSleepRecordWithoutColorsOrButtonsIsStillDrawn() {
        View sleep = render(record("m-sleep-plain", "health.sleep.good_night", MessageRecord.TEMPLATE_TYPE.SLEEP,
                "title", "Good night"), false);
        assertEquals("Good night", text(sleep, ViewIds.title));
    }

    @Test
    public void aMedicineCardWithAnEmptyStatusShowsItsPlainTitle() {
        View medicine = render(record("m-medicine-empty", "health.medicine.reminder", MessageRecord.TEMPLATE_TYPE.MEDICINE,
                "sub_title", "Evening dose", "card_status", ""), true);
        assertEquals("Evening dose", text(medicine, ViewIds.medicineTitle));
    }

    @Test
    public void aMedicinePromptWithoutItsPromptDataKeepsOnlyItsTip() {
        View small = render(record("m-prompt-bare", "health.medicine.prompt", MessageRecord.TEMPLATE_TYPE.MEDICINE_PROMPT,
                "title", "Time for your pills", "title_2x2", "Pills"), false);
        assertEquals("Pills", text(small, ViewIds.tipText));
        assertEquals("", text(small, ViewIds.medicineNameText));
    }
}
