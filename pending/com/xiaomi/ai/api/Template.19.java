package com.xiaomi.ai.api;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;

/**
 * Groups the integer-coded enums used across the API. Each constant carries an explicit id, so the
 * numbers do not depend on declaration order.
 */
public class Template {
    public enum QabotParagraphType {
        @JsonEnumDefaultValue
        UNKNOWN(-1),
        PARAGRAPH(0),
        PARAGRAPH_TURN(1);

        /**
         * The id is fixed per constant in the constructor. It is not the ordinal: PARAGRAPH has
         * ordinal 1 but id 0, because UNKNOWN(-1) is declared first.
         */
        private int id;

        QabotParagraphType(int id) {
            this.id = id;
        }

        /**
         * Returns the declared id, not ordinal(). Reordering or inserting constants changes
         * ordinal() but leaves every getId() value unchanged. Inserting a constant with an id
         * already in use would make two constants share one number.
         */
        public int getId() {
            return id;
        }
    }

    public enum QabotImageType {
        @JsonEnumDefaultValue
        UNKNOWN(-1),
        SMALL(0),
        FULL(1);

        private int id;

        QabotImageType(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    public enum PlayInfoType {
        @JsonEnumDefaultValue
        UNKNOWN(-1),
        JOKE(0),
        POEM(1),
        MUSIC(2),
        STATION(3),
        VOICE_NEWS(4),
        SOUND(5),
        TRANSLATION(6);

        private int id;

        PlayInfoType(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    public enum PlayInfoItemDisplayType {
        @JsonEnumDefaultValue
        UNKNOWN(-1),
        HORIZONTAL(0),
        VERTICAL(1),
        VERTICAL_LESS(2),
        DETAIL_TITLE_CENTER(3);

        private int id;

        PlayInfoItemDisplayType(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    public enum NavigationStatus {
        @JsonEnumDefaultValue
        UNKNOWN(-1),
        TURN_ON(0),
        LONG_TIME_WAIT(1),
        MODIFY_DESTINATION(2),
        END_NAVIGATION_EARLY(3),
        TURN_OFF(4),
        POWER_OFF(5),
        ARRIVED(6);

        private int id;

        NavigationStatus(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    public enum MiotRichStatusCode {
        @JsonEnumDefaultValue
        UNKNOWN(-1),
        TURN_ON_SUCCESS(0),
        TURN_OFF_SUCCESS(1),
        OPERATE_SUCCESS(2),
        OPERATE_FAIL(3),
        SCENE_EXECUTE_SUCCESS(4),
        SCENE_EXECUTE_FAIL(5),
        DEVICE_OFFLINE(6);

        private int id;

        MiotRichStatusCode(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    public enum MessageSendType {
        /**
         * This enum has no UNKNOWN. Its default-marked constant is SINGLE, which has id 0, so the
         * default and the first real value are the same constant.
         */
        @JsonEnumDefaultValue
        SINGLE(0),
        GROUP(1);

        private int id;

        MessageSendType(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    public enum MessageSendDeviceType {
        /**
         * As in MessageSendType, the default-marked constant is a real value with id 0, not a
         * separate unknown marker.
         */
        @JsonEnumDefaultValue
        FAMILY(0),
        PERSONAL(1);

        private int id;

        MessageSendDeviceType(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    public enum MessageSendDeviceCategory {
        /**
         * The default-marked constant is PHONE with id 0, and there is no UNKNOWN. Ids run 0 to 4
         * without gaps.
         */
        @JsonEnumDefaultValue
        PHONE(0),
        SOUNDBOX(1),
        TV(2),
        PC(3),
        SOUNDBOX_APP(4);

        private int id;

        MessageSendDeviceCategory(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    public enum ListsType {
        @JsonEnumDefaultValue
        UNKNOWN(-1),
        QABOT_COMPOSITION(0),
        POEM_VERSE(1);

        private int id;

        ListsType(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    public enum ListsItemDisplayType {
        @JsonEnumDefaultValue
        UNKNOWN(-1),
        RIGHT_IMAGE(0),
        LEFT_IMAGE(1),
        TEXT_ONLY(2);

        private int id;

        ListsItemDisplayType(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    public enum LLMLoadingCategory {
        @JsonEnumDefaultValue
        UNKNOWN(-1),
        LOADING(0);

        private int id;

        LLMLoadingCategory(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    public enum LLMImageScenesCode {
        @JsonEnumDefaultValue
        UNKNOWN(-1),
        INIT(0),
        LOAD_SUCCESS_PARTIALLY(1),
        LOAD_SUCCESS_ALL(2),
        LOAD_FAILED(3),
        GET_TASK_IDS_FAILED(4),
        QUERY_ILLEGAL(5),
        IMAGE_ILLEGAL(6),
        MODEL_NOT_SUPPORT(7),
        MODEL_CHECK_NO_PERSON(8);

        private int id;

        LLMImageScenesCode(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    public enum LLMImageOfflineCode {
        @JsonEnumDefaultValue
        UNKNOWN(-1),
        INIT(0),
        OFFLINE_MODEL_UNAVAILABLE(1),
        NEED_DOWNLOAD_AGAIN(2),
        MEMORY_NOT_ENOUGH_MODEL_LOAD_ERROR(3),
        MEMORY_NOT_ENOUGH_IMAGE_ERROR(4),
        ILLEGAL(5),
        SUCCESS(6),
        FAILED(7);

        private int id;

        LLMImageOfflineCode(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    public enum KnowledgeType {
        /**
         * The default-marked constant is WORLDEST with id 0. That name is used as it stands by
         * name-based lookups.
         */
        @JsonEnumDefaultValue
        WORLDEST(0),
        WONDER_WHY(1);

        private int id;

        KnowledgeType(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    public enum IntentTargetDisplay {
        /**
         * The default-marked constant is CURRENT_DEVICE_SCREEN with id 0.
         */
        @JsonEnumDefaultValue
        CURRENT_DEVICE_SCREEN(0),
        FLEX_PINNED_WINDOW(1),
        SECONDARY_PROJECT_SCREEN(2);

        private int id;

        IntentTargetDisplay(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    public enum HomeRoomSelectType {
        @JsonEnumDefaultValue
        UNKNOWN(-1),
        ROOM(0),
        /**
         * The constant name stands as written. name() and valueOf() use this exact spelling, so
         * renaming it changes the string form.
         */
        HOOM(1);

        private int id;

        HomeRoomSelectType(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    public enum HomeOperateResult {
        @JsonEnumDefaultValue
        UNKNOWN(-1),
        SUCCESS(0),
        FAILED(1);

        private int id;

        HomeOperateResult(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    public enum HintType {
        @JsonEnumDefaultValue
        DEFAULT(0),
        AI_MEMORY(1);

        private int id;

        HintType(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    public enum H5ParamType {
        /**
         * Ids run from -1 to 22 with no gaps or repeats. A new constant takes the next free id,
         * 23, to keep the existing numbers stable.
         */
        @JsonEnumDefaultValue
        UNKNOWN(-1),
        TRANSLATION(0),
        DICTIONARIES(1),
        TRANSLATION_V2(2),
        URL_ONLY(3),
        QABOT(4),
        WIKI_DETAIL(5),
        LISTS_DETAIL(6),
        VIDEO(7),
        RECIPE_DETAIL(8),
        RECIPE_LIST(9),
        COURSE_SCHEDULE(10),
        STATION(11),
        COMPOSITION(12),
        OPENPLATFORM(13),
        TRANSLATION_V3(14),
        DICTIONARY_TARGET(15),
        ASSIST_MEMO(16),
        /**
         * Unlike its siblings, this name is mixed case. name() returns "Anniversary", and
         * valueOf() needs exactly that casing.
         */
        Anniversary(17),
        FEIHUALING(18),
        SPORTS(19),
        CONVERSATION_FLOW(20),
        NUCLEICACID(21),
        FOOD(22);

        private int id;

        H5ParamType(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    public enum H5PageSource {
        @JsonEnumDefaultValue
        INNER(0),
        BAIDU_BAIKE(1);

        private int id;

        H5PageSource(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    public enum H5PageLoadType {
        @JsonEnumDefaultValue
        UNKNOWN(-1),
        URL(0),
        DATA(1);

        private int id;

        H5PageLoadType(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    public enum GradientOrientationType {
        @JsonEnumDefaultValue
        UNKNOWN(-1),
        TOPRIGHT_BOTTOMLEFT(0),
        TOPLEFT_BOTTOMRIGHT(1),
        TOP_BOTTOM(2),
        LEFT_RIGHT(3);

        private int id;

        GradientOrientationType(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    public enum GeneralUIType {
        @JsonEnumDefaultValue
        UNKNOWN(-1),
        COMPOSITION(0);

        private int id;

        GeneralUIType(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    public enum GeneralDisplayType {
        @JsonEnumDefaultValue
        UNKNOWN(-1),
        BILLBOARD(0),
        MULTI_IMAGE_1(1),
        MULTI_IMAGE_2(2),
        ARROW_TO_RIGHT(3);

        private int id;

        GeneralDisplayType(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    public enum FrontendPageLoadType {
        @JsonEnumDefaultValue
        UNKNOWN(-1),
        URL(0),
        DATA(1);

        private int id;

        FrontendPageLoadType(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    public enum DisplayMode {
        @JsonEnumDefaultValue
        UNKNOWN(-1),
        /**
         * Same ids as QabotImageType, SMALL(0) and FULL(1), but it is a separate type.
         */
        SMALL(0),
        FULL(1);

        private int id;

        DisplayMode(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    public enum DisplayControlType {
        @JsonEnumDefaultValue
        UNKNOWN(-1),
        DISAPPEAR_BY_TTS_FINISHED(0),
        DISAPPEAR_BY_FIRST_AUDIO_FINISHED(1);

        private int id;

        DisplayControlType(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    public enum DirectionDef {
        @JsonEnumDefaultValue
        UNKNOWN(-1),
        VERTICAL(0),
        HORIZONTAL(1);

        private int id;

        DirectionDef(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    public enum DeviceOperateResult {
        @JsonEnumDefaultValue
        UNKNOWN(-1),
        SUCCESS(0),
        FAILED(1),
        OFFLINE(2);

        private int id;

        DeviceOperateResult(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    public enum DeviceOnlineStatus {
        @JsonEnumDefaultValue
        UNKNOWN(-1),
        OFFLINE(0),
        ONLINE(1);

        private int id;

        DeviceOnlineStatus(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    public enum ConfirmCategory {
        @JsonEnumDefaultValue
        UNKNOWN(-1),
        CLOSE_VOICE_WAKEUP(0),
        CAR_SUGGESTION(1),
        CAR_VOLUME_SET_TOO_LOUD(2),
        CAR_VOLUME_SET_TOO_LOW(3),
        ENABLE_AUTO_PROJECTION(4);

        private int id;

        ConfirmCategory(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    public enum CarCardCategory {
        @JsonEnumDefaultValue
        UNKNOWN(-1),
        POWER_ON(0),
        POWER_OFF(1);

        private int id;

        CarCardCategory(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    public enum CalculatorType {
        @JsonEnumDefaultValue
        UNKNOWN(-1),
        CALCULATE(0),
        EXCHANGE_RATE(1),
        UNIT_CONVERSION(2),
        DISCOUNT_CALCULATION(3),
        CAPITAL(4),
        RELATIVE(5),
        GUIDE(6),
        COMPUTE_TAX(7);

        private int id;

        CalculatorType(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    public enum BackgroundColorType {
        /**
         * The default-marked constant is GRADIENT with id 0, and there is no UNKNOWN.
         */
        @JsonEnumDefaultValue
        GRADIENT(0),
        PURE(1);

        private int id;

        BackgroundColorType(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    public enum AttachmentType {
        @JsonEnumDefaultValue
        UNKNOWN(-1),
        FEEDBACK(0),
        ADS(1);

        private int id;

        AttachmentType(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    public enum AppDeviceCategory {
        @JsonEnumDefaultValue
        LOCAL(0),
        SECONDARY_SCREEN_PROJECTION(1);

        private int id;

        AppDeviceCategory(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    public enum AlarmOperationStatus {
        /**
         * Shares constant names with AlarmOperation, but the ids differ. DELETE is 2 here and 6
         * there, and MODIFY is 1 here and 8 there. Mapping between the two by id would pick the
         * wrong constant, while mapping by name keeps the meaning.
         */
        @JsonEnumDefaultValue
        UNKNOWN(-1),
        CREATE(0),
        MODIFY(1),
        DELETE(2);

        private int id;

        AlarmOperationStatus(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    public enum AlarmOperation {
        /**
         * Ids run from -1 to 8 without gaps. See AlarmOperationStatus for where the same names
         * carry other ids.
         */
        @JsonEnumDefaultValue
        UNKNOWN(-1),
        CREATE(0),
        QUERY(1),
        OPEN(2),
        CLOSE(3),
        PAUSE(4),
        PROCEED(5),
        DELETE(6),
        STOP(7),
        MODIFY(8);

        private int id;

        AlarmOperation(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }
}
