/*
 * Builds, for each scenario key, a small tree of help sections that a screen can render. Each node
 * holds a title resource id, a body given either as a resource id or as ready CharSequence, and
 * ordered child nodes. getScenarioIntroductionData chains newBuilder and the setters to build the
 * tree for one scenario, usually an introduction, a usage section and a FAQ section. Some bodies
 * come from the static span helpers. These load a string through the shared ContextUtil context
 * and either restyle fixed character ranges or turn a range into a link. The link opens a page
 * once an account check passes and otherwise starts the login flow.
 */
package com.xiaomi.aireco.ui.entity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.TypefaceSpan;
import android.text.style.UnderlineSpan;
import android.view.View;

import com.xiaomi.aireco.main.R;
import com.xiaomi.aireco.ui.activity.ScenarioEnumData;
import com.xiaomi.aireco.utils.AccountUtil;
import com.xiaomi.aireco.utils.ContextUtil;
import com.xiaomi.aireco.utils.UtilExKt;
import com.xiaomi.aireco.utils.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ScenarioIntroductionData {

    /**
     * -1 marks "no title". Every node the factory builds sets a title, so -1 only shows up on
     * nodes built elsewhere.
     */
    private int titleResId = -1;
    /**
     * Holds styled body text, kept apart from contentResId because a resource id cannot carry the
     * runtime spans, such as click handlers, that the helpers below attach.
     */
    private CharSequence content;
    /**
     * -1 means there is no resource body. The two body fields are set independently and neither
     * setter clears the other, so a reader must check both. The factory sets at most one of them
     * per node.
     */
    private int contentResId = -1;

    /**
     * Holds the children in insertion order. The list starts empty, so leaf nodes return an empty
     * list rather than null.
     */
    private List<ScenarioIntroductionData> subList = new ArrayList<>();

    public int getTitleResId() {
        return titleResId;
    }

    /**
     * Every setter mutates this same instance and returns it, which lets the factory nest whole
     * subtrees inside one expression.
     */
    public ScenarioIntroductionData setTitle(int titleResId) {
        this.titleResId = titleResId;
        return this;
    }

    public CharSequence getContent() {
        return content;
    }

    public int getContentResId() {
        return contentResId;
    }

    /**
     * Overloads are picked by argument type. A CharSequence, including the SpannableString
     * helpers, lands here, while an int resource id lands in the next overload.
     */
    public ScenarioIntroductionData setContent(CharSequence content) {
        this.content = content;
        return this;
    }

    /**
     * Writes only contentResId. Any CharSequence body set earlier is kept as it is.
     */
    public ScenarioIntroductionData setContent(int resId) {
        this.contentResId = resId;
        return this;
    }

    public List<ScenarioIntroductionData> getSubList() {
        return subList;
    }

    /**
     * Despite the name, this returns a fresh data node rather than a separate builder, and the
     * node can be used as soon as it exists.
     */
    public static ScenarioIntroductionData newBuilder() {
        return new ScenarioIntroductionData();
    }

    /**
     * Appends a child and returns this for chaining. The class does not override equals, so
     * contains compares by identity. Re-adding the very same instance is skipped, but two distinct
     * nodes with equal fields are both kept.
     */
    public ScenarioIntroductionData addSubListData(ScenarioIntroductionData item) {
        if (!subList.contains(item)) {
            subList.add(item);
        }
        return this;
    }

    /**
     * Each call builds new node objects and runs the span helpers again, so string lookups follow
     * the locale current at call time. The list comes from Arrays.asList and is fixed-size: add or
     * remove throws UnsupportedOperationException, though replacing an element works. A null
     * scenario throws NullPointerException at the String switch, and an unmatched key returns
     * null, so callers must handle both.
     */
    public static List<ScenarioIntroductionData> getScenarioIntroductionData(String scenario) {
        switch (scenario) {
            // Here the usage section carries its body directly through a resource id instead of
            // through child entries.
            case "takeout":
                return Arrays.asList(
                        //场景介绍
                        newBuilder().setTitle(R.string.scenario_introduction_text).
                                setContent(R.string.takeout_introduction_text),
                        //使用方法
                        newBuilder().setTitle(R.string.scenario_how_to_use).
                                setContent(R.string.takeout_introduction_title_1_sub_text),
                        //问答
                        newBuilder().setTitle(R.string.scenario_faq).addSubListData(
                                newBuilder().setTitle(R.string.takeout_introduction_title_2_text).
                                        setContent(R.string.takeout_introduction_title_2_sub_text)));
            // Three sections. The FAQ node gets two question children, kept in the order they are
            // added.
            case "metro_code":
                return Arrays.asList(
                        //场景介绍
                        newBuilder().setTitle(R.string.scenario_introduction_text).
                                setContent(R.string.metro_code_introduction_text),
                        //使用方法
                        newBuilder().setTitle(R.string.scenario_how_to_use).addSubListData(
                                newBuilder().setTitle(R.string.metro_code_introduction_title_1_text).
                                        setContent(R.string.metro_code_introduction_title_1_sub_text)),
                        //问答
                        newBuilder().setTitle(R.string.scenario_faq).addSubListData(
                                newBuilder().setTitle(R.string.metro_code_introduction_title_2_text).
                                        setContent(R.string.metro_code_introduction_title_2_sub_text)).
                                addSubListData(
                                        newBuilder().setTitle(R.string.metro_code_introduction_title_3_text).
                                                setContent(R.string.metro_code_introduction_title_3_sub_text)));
            // Only two top-level sections here, with no FAQ node. The third usage child has no
            // body of its own and instead holds two children, giving three levels: section, topic,
            // sub-topic.
            case "anniversary":
                return Arrays.asList(
                        //场景介绍
                        newBuilder().setTitle(R.string.scenario_introduction_text).
                                setContent(R.string.anniversary_introduction_text),
                        //使用方法
                        newBuilder().setTitle(R.string.scenario_how_to_use).
                                addSubListData(
                                        newBuilder().setTitle(R.string.anniversary_introduction_title_1_text).
                                                setContent(R.string.anniversary_introduction_title_1_sub_text)).
                                addSubListData(
                                        newBuilder().setTitle(R.string.anniversary_introduction_title_2_text).
                                                setContent(getAnniversaryIntroduction())).
                                addSubListData(
                                        newBuilder().setTitle(R.string.anniversary_introduction_title_3_text).
                                                addSubListData(
                                                        newBuilder().setTitle(R.string.anniversary_introduction_title_4_text).
                                                                setContent(R.string.anniversary_introduction_title_4_sub_text)).
                                                addSubListData(
                                                        newBuilder().setTitle(R.string.anniversary_introduction_title_5_text).
                                                                setContent(R.string.anniversary_introduction_title_5_sub_text))));
            case "predict":
                return Arrays.asList(
                        //场景介绍
                        newBuilder().setTitle(R.string.scenario_introduction_text).
                                setContent(R.string.predict_introduction_text),
                        //使用方法
                        newBuilder().setTitle(R.string.scenario_how_to_use).addSubListData(
                                newBuilder().setTitle(R.string.predict_introduction_title_1_text).
                                        setContent(R.string.predict_introduction_title_1_sub_text)),
                        //问答
                        newBuilder().setTitle(R.string.scenario_faq).addSubListData(
                                newBuilder().setTitle(R.string.predict_introduction_title_2_text).
                                        setContent(R.string.predict_introduction_title_2_sub_text)));
            case "weather":
                return Arrays.asList(
                        //场景介绍
                        newBuilder().setTitle(R.string.scenario_introduction_text).
                                setContent(R.string.weather_introduction_text),
                        //使用方法
                        newBuilder().setTitle(R.string.scenario_how_to_use).addSubListData(
                                newBuilder().setTitle(R.string.weather_introduction_title_1_text).
                                        setContent(R.string.weather_introduction_title_1_sub_text)).
                                addSubListData(
                                        newBuilder().setTitle(R.string.weather_introduction_title_2_text).
                                                setContent(R.string.weather_introduction_title_2_sub_text)),
                        //问答
                        newBuilder().setTitle(R.string.scenario_faq).addSubListData(
                                newBuilder().setTitle(R.string.weather_introduction_title_3_text).
                                        setContent(R.string.weather_introduction_title_3_sub_text)));
            case "journalism":
                return Arrays.asList(
                        //场景介绍
                        newBuilder().setTitle(R.string.scenario_introduction_text).
                                setContent(R.string.journalism_introduction_text),
                        //使用方法
                        newBuilder().setTitle(R.string.scenario_how_to_use).addSubListData(
                                newBuilder().setTitle(R.string.journalism_introduction_title_1_text).
                                        setContent(R.string.journalism_introduction_title_1_sub_text)),
                        //问答
                        newBuilder().setTitle(R.string.scenario_faq).addSubListData(
                                newBuilder().setTitle(R.string.journalism_introduction_title_2_text).
                                        setContent(R.string.journalism_introduction_title_2_sub_text)));
            // Two sections only, and all five usage entries are direct children of the usage node.
            case "leisure":
                return Arrays.asList(
                        //场景介绍
                        newBuilder().setTitle(R.string.scenario_introduction_text).
                                setContent(R.string.leisure_introduction_text),
                        //使用方法
                        newBuilder().setTitle(R.string.scenario_how_to_use).addSubListData(
                                newBuilder().setTitle(R.string.leisure_introduction_title_1_text).
                                        setContent(R.string.leisure_introduction_title_1_sub_text)).addSubListData(
                                newBuilder().setTitle(R.string.leisure_introduction_title_2_text).
                                        setContent(R.string.leisure_introduction_title_2_sub_text)).addSubListData(
                                newBuilder().setTitle(R.string.leisure_introduction_title_3_text).
                                        setContent(R.string.leisure_introduction_title_3_sub_text)).addSubListData(
                                newBuilder().setTitle(R.string.leisure_introduction_title_4_text).
                                        setContent(R.string.leisure_introduction_title_4_sub_text)).addSubListData(
                                newBuilder().setTitle(R.string.leisure_introduction_title_5_text).
                                        setContent(R.string.leisure_introduction_title_5_sub_text)));
            // The usage node is the one node in this case with both a spanned body and children.
            // Its single child is a title-only grouping node whose three children take spanned
            // bodies from the helpers, each built when this case runs.
            case "schedule":
                return Arrays.asList(
                        //场景介绍
                        newBuilder().setTitle(R.string.scenario_introduction_text).
                                setContent(R.string.schedule_introduction_text),
                        //使用方法
                        newBuilder().setTitle(R.string.scenario_how_to_use).
                                setContent(getScheduleScenarioHowToUseSummary()).
                                addSubListData(
                                        newBuilder().setTitle(R.string.schedule_introduction_title_1_text).
                                                addSubListData(
                                                        newBuilder().setTitle(R.string.schedule_introduction_title_2_text).
                                                                setContent(getReminderOfSchedule())).
                                                addSubListData(
                                                        newBuilder().setTitle(R.string.schedule_introduction_title_3_text).
                                                                setContent(getReminderToGoToWork())).
                                                addSubListData(
                                                        newBuilder().setTitle(R.string.schedule_introduction_title_6_text).
                                                                setContent(getReminderLocation()))),
                        //问答
                        newBuilder().setTitle(R.string.scenario_faq).addSubListData(
                                newBuilder().setTitle(R.string.schedule_introduction_title_4_text).
                                        setContent(R.string.schedule_introduction_title_4_sub_text)).addSubListData(
                                newBuilder().setTitle(R.string.schedule_introduction_title_5_text).
                                        setContent(R.string.schedule_introduction_title_5_sub_text)));
            // Two bodies here carry click spans from the helpers. A ClickableSpan only receives
            // clicks when the TextView showing it uses a link-aware movement method.
            case "medicine":
                return Arrays.asList(
                        //场景介绍
                        newBuilder().setTitle(R.string.scenario_introduction_text).
                                setContent(R.string.medicine_introduction_text),
                        //使用方法
                        newBuilder().setTitle(R.string.scenario_how_to_use).addSubListData(
                                newBuilder().setTitle(R.string.medicine_ues_title1).
                                        setContent(getMedicineScenarioToAdd())).
                                addSubListData(
                                        newBuilder().setTitle(R.string.medicine_ues_title2).
                                                setContent(R.string.medicine_ues_content2)),
                        //问答
                        newBuilder().setTitle(R.string.scenario_faq).addSubListData(
                                newBuilder().setTitle(R.string.medicine_fag_title).
                                        setContent(getMedicineScenarioFra())));
            case "travel":
                return Arrays.asList(
                        //场景介绍
                        newBuilder().setTitle(R.string.scenario_introduction_text).
                                setContent(R.string.travel_introduction_text),
                        //使用方法
                        newBuilder().setTitle(R.string.scenario_how_to_use).
                                addSubListData(
                                        newBuilder().setTitle(R.string.travel_introduction_title_1_text).
                                                setContent(R.string.travel_introduction_title_1_sub_text)),
                        //问答
                        newBuilder().setTitle(R.string.scenario_faq).addSubListData(
                                newBuilder().setTitle(R.string.travel_introduction_title_2_text).
                                        setContent(R.string.travel_introduction_title_2_sub_text)).
                                addSubListData(
                                        newBuilder().setTitle(R.string.travel_introduction_title_3_text).
                                                setContent(R.string.travel_introduction_title_3_sub_text)).
                                addSubListData(
                                        newBuilder().setTitle(R.string.travel_introduction_title_4_text).
                                                setContent(R.string.travel_introduction_title_4_sub_text)));
            // Two sections with no FAQ node.
            case "solar_terms":
                return Arrays.asList(
                        //场景介绍
                        newBuilder().setTitle(R.string.scenario_introduction_text).
                                setContent(R.string.solar_terms_introduction_text),
                        //使用方法
                        newBuilder().setTitle(R.string.scenario_how_to_use).addSubListData(
                                newBuilder().setTitle(R.string.solar_terms_introduction_title_1_text).
                                        setContent(R.string.solar_terms_introduction_title_1_sub_text)).addSubListData(
                                newBuilder().setTitle(R.string.solar_terms_introduction_title_2_text).
                                        setContent(R.string.solar_terms_introduction_title_2_sub_text)));
            // As in the anniversary case, the third usage child is a title-only node holding two
            // nested entries.
            case "menstrual":
                return Arrays.asList(
                        //场景介绍
                        newBuilder().setTitle(R.string.scenario_introduction_text).
                                setContent(R.string.menstrual_introduction_text),
                        //使用方法
                        newBuilder().setTitle(R.string.scenario_how_to_use).
                                addSubListData(
                                        newBuilder().setTitle(R.string.menstrual_introduction_title_1_text).
                                                setContent(R.string.menstrual_introduction_title_1_sub_text)).
                                addSubListData(
                                        newBuilder().setTitle(R.string.menstrual_introduction_title_2_text).
                                                setContent(R.string.menstrual_introduction_title_2_sub_text)).
                                addSubListData(
                                        newBuilder().setTitle(R.string.menstrual_introduction_title_3_text).
                                                addSubListData(
                                                        newBuilder().setTitle(R.string.menstrual_introduction_title_4_text).
                                                                setContent(R.string.menstrual_introduction_title_4_sub_text)).
                                                addSubListData(
                                                        newBuilder().setTitle(R.string.menstrual_introduction_title_5_text).
                                                                setContent(R.string.menstrual_introduction_title_5_sub_text))),
                        //问答
                        newBuilder().setTitle(R.string.scenario_faq).addSubListData(
                                newBuilder().setTitle(R.string.menstrual_introduction_title_6_text).
                                        setContent(R.string.menstrual_introduction_title_6_sub_text)));
            case "iot":
                return Arrays.asList(
                        //场景介绍
                        newBuilder().setTitle(R.string.scenario_introduction_text).
                                setContent(R.string.iot_introduction_text),
                        //使用方法
                        newBuilder().setTitle(R.string.scenario_how_to_use).
                                addSubListData(
                                        newBuilder().setTitle(R.string.iot_introduction_title_1_text).
                                                setContent(R.string.iot_introduction_title_1_sub_text)),
                        //问答
                        newBuilder().setTitle(R.string.scenario_faq).addSubListData(
                                newBuilder().setTitle(R.string.iot_introduction_title_2_text).
                                        setContent(R.string.iot_introduction_title_2_sub_text)));
            case "dailyCompany":
                return Arrays.asList(
                        //场景介绍
                        newBuilder().setTitle(R.string.scenario_introduction_text).
                                setContent(R.string.daily_Company_introduction_text),
                        //使用方法
                        newBuilder().setTitle(R.string.scenario_how_to_use).
                                addSubListData(
                                        newBuilder().setTitle(R.string.daily_Company_introduction_title_1_text).
                                                setContent(R.string.daily_Company_introduction_title_1_sub_text)).
                                addSubListData(
                                        newBuilder().setTitle(R.string.daily_Company_introduction_title_2_text).
                                                setContent(R.string.daily_Company_introduction_title_2_sub_text)),
                        //问答
                        newBuilder().setTitle(R.string.scenario_faq).addSubListData(
                                newBuilder().setTitle(R.string.daily_Company_introduction_title_3_text).
                                        setContent(R.string.daily_Company_introduction_title_3_sub_text)).
                                addSubListData(
                                        newBuilder().setTitle(R.string.daily_Company_introduction_title_4_text).
                                                setContent(R.string.daily_Company_introduction_title_4_sub_text)).
                                addSubListData(
                                        newBuilder().setTitle(R.string.daily_Company_introduction_title_5_text).
                                                setContent(R.string.daily_Company_introduction_title_5_sub_text)));
            // Any key not listed above falls here, and the null return is the only sign that the
            // scenario has no introduction.
            default:
                return null;
        }
    }

    /**
     * Loads the schedule summary and applies the getRegularTypeface typeface to chars 7 through
     * 11. The end index 12 is exclusive, so five characters change. The resolved string must be at
     * least 12 chars long, or setSpan throws IndexOutOfBoundsException.
     */
    public static SpannableString getScheduleScenarioHowToUseSummary() {
        SpannableString spannableString = new SpannableString(
                getString(R.string.schedule_scenario_how_to_use_summary));
        // With SPAN_EXCLUSIVE_INCLUSIVE, text inserted right at index 7 stays outside the span and
        // text inserted at index 12 joins it. A SpannableString's text never changes, so the flag
        // only matters once the text is copied into an editable buffer.
        spannableString.setSpan(new TypefaceSpan(getRegularTypeface()), 7, 12,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        return spannableString;
    }

    /**
     * Marks chars 33 through 36 of the medicine add text (end 37 exclusive, four characters) with
     * three spans on one range: blue colour, underline and a click handler, so that range looks
     * and acts like a link. The offsets are fixed while the text comes from resources, so every
     * translation must put the link words at those positions and be at least 37 chars long.
     */
    public static SpannableString getMedicineScenarioToAdd() {
        SpannableString spannableString = new SpannableString(getString(R.string.medicine_ues_content1));
        spannableString.setSpan(new ForegroundColorSpan(Color.BLUE), 33, 37, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new UnderlineSpan(), 33, 37, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        // The click handler reads the account state on every click, not when the span is built, so
        // a user who logs in after the screen opens gets the page on the next tap.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (checkLogin()) {
                    // The target is plain string concatenation of the base URL and the add path,
                    // so any separator has to be part of one of those two values already.
                    Utils.startUriActivity(ContextUtil.getContext(), ScenarioEnumData.getBaseUrl() + UtilExKt.getMEDICINE_ADD_URI());
                } else {
                    // Without a valid account the page is not opened. The login flow starts
                    // instead, and nothing reopens the page afterwards, so the user has to tap
                    // again.
                    startAccountLoginActivity();
                }
            }
        }, 33, 37, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        return spannableString;
    }


    /**
     * Uses the same link pattern as getMedicineScenarioToAdd over chars 4 through 9 of the FAQ
     * body (end 10 exclusive, six characters). A click opens the info path instead of the add
     * path.
     */
    public static SpannableString getMedicineScenarioFra() {
        SpannableString spannableString = new SpannableString(getString(R.string.medicine_fag_content));
        spannableString.setSpan(new ForegroundColorSpan(Color.BLUE), 4, 10, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new UnderlineSpan(), 4, 10, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (checkLogin()) {
                    Utils.startUriActivity(ContextUtil.getContext(), ScenarioEnumData.getBaseUrl() + UtilExKt.getMEDICINE_INFO_URI());
                } else {
                    startAccountLoginActivity();
                }
            }
        }, 4, 10, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        return spannableString;
    }

    /**
     * Sets two regular-typeface ranges of three chars each: 1 to 3 and 13 to 15. Each range needs
     * its own TypefaceSpan, because setting the same span object twice moves it instead of adding
     * a second copy.
     */
    public static SpannableString getReminderOfSchedule() {
        SpannableString spannableString = new SpannableString(
                getString(R.string.schedule_introduction_title_2_sub_text));
        spannableString.setSpan(new TypefaceSpan(getRegularTypeface()), 1, 4,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new TypefaceSpan(getRegularTypeface()), 13, 16,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        return spannableString;
    }

    /**
     * Same shape as getReminderOfSchedule, with the second range moved to chars 16 through 18.
     * Both ranges are three characters.
     */
    public static SpannableString getReminderToGoToWork() {
        SpannableString spannableString = new SpannableString(
                getString(R.string.schedule_introduction_title_3_sub_text));
        spannableString.setSpan(new TypefaceSpan(getRegularTypeface()), 1, 4,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new TypefaceSpan(getRegularTypeface()), 16, 19,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        return spannableString;
    }

    /**
     * Restyles ranges 1 to 3 and 12 to 14 of the location reminder text, three characters each, so
     * the text must be at least 15 chars long.
     */
    public static SpannableString getReminderLocation() {
        SpannableString spannableString = new SpannableString(
                getString(R.string.schedule_introduction_title_6_sub_text));
        spannableString.setSpan(new TypefaceSpan(getRegularTypeface()), 1, 4,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new TypefaceSpan(getRegularTypeface()), 12, 15,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        return spannableString;
    }

    /**
     * Sets three ranges on the anniversary text: 28 to 34 (seven chars), 45 to 56 (twelve) and 77
     * to 89 (thirteen). The text must reach at least 90 chars in every locale, or the last setSpan
     * throws.
     */
    public static SpannableString getAnniversaryIntroduction() {
        SpannableString spannableString = new SpannableString(
                getString(R.string.anniversary_introduction_title_2_sub_text));
        spannableString.setSpan(new TypefaceSpan(getRegularTypeface()), 28, 35,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new TypefaceSpan(getRegularTypeface()), 45, 57,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new TypefaceSpan(getRegularTypeface()), 77, 90,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        return spannableString;
    }

    /**
     * Builds a typeface by family name with NORMAL style on every call. Nothing caches it, so each
     * span gets its own Typeface object.
     */
    public static Typeface getRegularTypeface() {
        return Typeface.create("sans-serif-regular", Typeface.NORMAL);
    }

    /**
     * Every helper reads its resources through this one context, so the text and the hard-coded
     * span offsets apply to whichever locale that context resolves.
     */
    public static String getString(int id) {
        return ContextUtil.getContext().getString(id);
    }

    /**
     * Returns a boxed Boolean, which the click handlers unbox directly in their if conditions.
     */
    public static Boolean checkLogin() {
        return AccountUtil.isValidMiAccount(ContextUtil.getContext());
    }

    /**
     * Starts the login or password-confirm step through AccountUtil with a fixed string argument.
     * The callback acts only when result is false, launching the intent it was given, and does
     * nothing when result is true.
     */
    public static void startAccountLoginActivity() {
        AccountUtil.startMiLoginOrConfirmPwd(ContextUtil.getContext(), "i.ai.mi.com", (result, intent) -> {
            if (!result) {
                // Starting an activity from a context that is not an Activity needs
                // FLAG_ACTIVITY_NEW_TASK, and nothing here guarantees that ContextUtil returns an
                // Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ContextUtil.getContext().startActivity(intent);
            }
        });
    }
}
