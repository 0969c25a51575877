/*
 * Defines the data model for one turn of dialog state, built by chained setters and read back
 * through getters. DialogState is the root: a plain query string plus optional parts for the query
 * intention, belief state, interaction counters, system actions, response text, task state, a raw
 * JSON AST status and a semantic code. Nested types hang below it: QueryIntention and SystemAction
 * hold SlotValue lists, while BeliefState, Task and LiveState share SlotState, and TaskState
 * groups Task and LiveState. Every field marked @Required is a plain field, and every other field
 * is a wrapper starting at Optional.empty(). No method validates, derives or merges values, and
 * each setter returns this.
 */
package com.xiaomi.ai.api.intent;

import com.fasterxml.jackson.databind.JsonNode;

import com.xiaomi.ai.api.code;
import com.xiaomi.ai.api.common.Required;

import java.util.List;

import com.fasterxml.jackson.databind.node.ObjectNode;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;
import com.xiaomi.common.Optional;

/**
 * 对话状态
 */
public class dialog {
    /**
     * 对话动作
     */
    public enum DialogAct {
        /**
         * 未知
         */
        @JsonEnumDefaultValue
        UNKNOWN(-1),
        /**
         * 表达信息
         */
        INFORM(0),
        /**
         * 请求信息
         */
        REQUEST(1),
        /**
         * 列表选择
         */
        SELECT(2),
        /**
         * 确认信息
         */
        CONFIRM(3),
        /**
         * 肯定
         */
        AFFIRM(4),
        /**
         * 拒绝
         */
        DENY(5),
        /**
         * 否定
         */
        NEGATE(6),
        /**
         * 技能调用动作
         */
        INVOKE(7),
        /**
         * 技能API执行成功
         */
        API_SUCCESS(8),
        /**
         * 取消操作
         */
        CANCEL(9),
        /**
         * 关闭操作
         */
        CLOSE(10),
        /**
         * 退出技能
         */
        EXIT(11),
        /**
         * 用户提供意图
         */
        OFFER_INTENT(12),
        /**
         * 返回操作
         */
        BACK(13),
        /**
         * 请求操作
         */
        REQUEST_ACTION(14);
        /**
         * Each constant carries an explicit id, running from -1 for UNKNOWN to 14 for
         * REQUEST_ACTION, so the id is always one less than ordinal(). Keep ids unique when adding
         * constants, since reordering changes ordinal() but not the id.
         */
        private int id;

        /**
         * Runs once per constant when the enum is initialized, storing the id from the constant
         * list unchanged, for example 7 for INVOKE; no setter exists, so the id never changes
         * afterwards.
         */
        DialogAct(int id) {
            this.id = id;
        }

        /**
         * Use this, not ordinal(), wherever a numeric act code is needed; CONFIRM gives 3 although
         * it is the fifth constant.
         */
        public int getId() {
            return this.id;
        }
    }

    public static class DialogState {

        /**
         * 原始查询
         */
        @Required
        private String query;

        /**
         * 多轮识别结果
         */
        private Optional<QueryIntention> query_intention = Optional.empty();

        /**
         * 上文意图、槽位等上下文状态信息
         */
        @Deprecated
        private Optional<BeliefState> belief_state = Optional.empty();

        /**
         * 交互意外的次数
         */
        private Optional<UnexpectedTimes> unexpected_times = Optional.empty();

        /**
         * 询问次数
         */
        @Deprecated
        private Optional<Integer> ask_times = Optional.empty();

        /**
         * 系统动作
         */
        private Optional<List<SystemAction>> system_actions = Optional.empty();

        /**
         * 回复
         */
        private Optional<String> response = Optional.empty();

        /**
         * 任务状态
         */
        private Optional<TaskState> task_state = Optional.empty();

        /**
         * AST状态
         */
        private Optional<ObjectNode> ast_status = Optional.empty();

        /**
         * 语义码
         */
        private Optional<code.SemanticCode> code = Optional.empty();

        /**
         * Query stays null until setQuery is called.
         */
        public DialogState() { }

        /**
         * Sets only query; every optional field keeps its empty initial value.
         */
        public DialogState(String query) {
            this.query = query;
        }

        /**
         * Overwrites query with no check, so passing null leaves the required value unset again.
         */
        @Required
        public DialogState setQuery(String query) {
            this.query = query;
            return this;
        }

        /**
         * Setters wrap the argument with lc.a.e and return this so calls chain, as in new
         * DialogState(q).setResponse(r).setCode(c).
         */
        public DialogState setQueryIntention(QueryIntention queryIntention) {
            // Replaces any earlier intention as a whole; nothing merges its slot values with those
            // already held.
            this.query_intention = Optional.ofNullable(queryIntention);
            return this;
        }

        @Deprecated
        public DialogState setBeliefState(BeliefState beliefState) {
            this.belief_state = Optional.ofNullable(beliefState);
            return this;
        }

        /**
         * The primitive argument is boxed into the Integer field, so it can never be null.
         */
        @Deprecated
        public DialogState setAskTimes(int askTimes) {
            this.ask_times = Optional.ofNullable(askTimes);
            return this;
        }

        /**
         * The counters object has its own argument order in its four-argument constructor, so
         * check it when building one inline here.
         */
        public DialogState setUnexpectedTimes(UnexpectedTimes unexpectedTimes) {
            this.unexpected_times = Optional.ofNullable(unexpectedTimes);
            return this;
        }

        /**
         * Replaces the entire action list, so a caller adding one action must pass the full new
         * list.
         */
        public DialogState setSystemActions(List<SystemAction> systemActions) {
            this.system_actions = Optional.ofNullable(systemActions);
            return this;
        }

        /**
         * Response text is independent of query; setting one never touches the other.
         */
        public DialogState setResponse(String response) {
            this.response = Optional.ofNullable(response);
            return this;
        }

        /**
         * Attaches the task block, which in turn holds the task list, an affected flag and the
         * live state.
         */
        public DialogState setTaskState(TaskState taskState) {
            this.task_state = Optional.ofNullable(taskState);
            return this;
        }

        /**
         * Stores a raw JSON object node with no schema check, so any keys in it are carried as
         * given.
         */
        public DialogState setAstStatus(ObjectNode astStatus) {
            this.ast_status = Optional.ofNullable(astStatus);
            return this;
        }

        /**
         * Only stores the semantic code; nothing here checks it against query or query_intention.
         */
        public DialogState setCode(code.SemanticCode code) {
            this.code = Optional.ofNullable(code);
            return this;
        }

        /**
         * Returns the raw field, which is null after the no-arg constructor until setQuery or the
         * one-argument constructor supplies a value.
         */
        @Required
        public String getQuery() {
            return query;
        }

        /**
         * Optional getters return the stored wrapper itself, so callers must unwrap it; each stays
         * empty until its setter runs.
         */
        public Optional<QueryIntention> getQueryIntention() {
            return query_intention;
        }

        @Deprecated
        public Optional<BeliefState> getBeliefState() {
            return belief_state;
        }

        @Deprecated
        public Optional<Integer> getAskTimes() {
            return ask_times;
        }

        public Optional<UnexpectedTimes> getUnexpectedTimes() {
            return unexpected_times;
        }

        public Optional<List<SystemAction>> getSystemActions() {
            return system_actions;
        }

        public Optional<String> getResponse() {
            return response;
        }

        public Optional<TaskState> getTaskState() {
            return task_state;
        }

        public Optional<ObjectNode> getAstStatus() {
            return ast_status;
        }

        public Optional<code.SemanticCode> getCode() {
            return code;
        }
    }

    /**
     * Although DialogState marks its use as deprecated, this type still carries an intent name,
     * per-slot states and a completeness flag, and only intent is a plain field.
     */
    public static class BeliefState {

        /**
         * 意图名
         */
        @Required
        private String intent;

        /**
         * 槽位状态
         */
        private Optional<List<SlotState>> slot_states = Optional.empty();

        /**
         * 槽位是否已满足意图需要
         */
        private Optional<Boolean> complete = Optional.empty();

        /**
         * Leaves intent null, so setIntent must follow before the required value is present.
         */
        public BeliefState() { }

        /**
         * Sets intent and leaves slot_states and complete empty.
         */
        public BeliefState(String intent) {
            this.intent = intent;
        }

        @Required
        public BeliefState setIntent(String intent) {
            this.intent = intent;
            return this;
        }

        public BeliefState setSlotStates(List<SlotState> slotStates) {
            this.slot_states = Optional.ofNullable(slotStates);
            return this;
        }

        /**
         * The primitive flag is boxed before being wrapped, so the value passed to ofNullable is a
         * non-null Boolean.
         */
        public BeliefState setComplete(boolean complete) {
            this.complete = Optional.ofNullable(complete);
            return this;
        }

        @Required
        public String getIntent() {
            return intent;
        }

        /**
         * Slot states here use the same SlotState type as Task and LiveState, so a change to
         * SlotState affects all three.
         */
        public Optional<List<SlotState>> getSlotStates() {
            return slot_states;
        }

        /**
         * This returns the lc.a wrapper, not a boolean, so it cannot stand directly in a
         * condition.
         */
        public Optional<Boolean> isComplete() {
            return complete;
        }
    }

    /**
     * All four counters are primitive ints, so the no-arg constructor yields 0 for each rather
     * than leaving them unset. Nothing here rejects negative counts.
     */
    public static class UnexpectedTimes {

        /**
         * 交互 query 意外为空次数
         */
        @Required
        private int empty;

        /**
         * 交互 query 意外为胡说八道的次数
         */
        @Required
        private int nonsense;

        /**
         * 交互 query 意外为意图以外的次数
         */
        @Required
        private int out_of_domain;

        /**
         * Like the other three counters, this is a plain required int with no setter-side bounds.
         */
        @Required
        private int same_ask;

        /**
         * Leaves all four counters at their default, so a counters object built this way reports
         * no unexpected interactions until set.
         */
        public UnexpectedTimes() { }

        /**
         * Argument order differs from field order because sameAsk comes first: new
         * UnexpectedTimes(2, 0, 1, 0) sets same_ask 2, nonsense 1, and empty and out_of_domain 0.
         */
        public UnexpectedTimes(int sameAsk, int empty, int nonsense, int outOfDomain) {
            this.empty = empty;
            this.nonsense = nonsense;
            this.out_of_domain = outOfDomain;
            this.same_ask = sameAsk;
        }

        /**
         * Each counter setter overwrites its value rather than adding to it, so counting one more
         * means reading and writing back: getEmpty() of 2 becomes setEmpty(3).
         */
        @Required
        public UnexpectedTimes setEmpty(int empty) {
            this.empty = empty;
            return this;
        }

        @Required
        public UnexpectedTimes setNonsense(int nonsense) {
            this.nonsense = nonsense;
            return this;
        }

        @Required
        public UnexpectedTimes setOutOfDomain(int outOfDomain) {
            this.out_of_domain = outOfDomain;
            return this;
        }

        /**
         * This writes the field that the four-argument constructor takes as its first argument.
         */
        @Required
        public UnexpectedTimes setSameAsk(int sameAsk) {
            this.same_ask = sameAsk;
            return this;
        }

        @Required
        public int getEmpty() {
            return empty;
        }

        @Required
        public int getNonsense() {
            return nonsense;
        }

        @Required
        public int getOutOfDomain() {
            return out_of_domain;
        }

        @Required
        public int getSameAsk() {
            return same_ask;
        }
    }

    /**
     * Three plain fields, slot, slot_type and required, are set together by the three-argument
     * constructor; live_times, value and the deprecated values list are optional.
     */
    public static class SlotState {

        @Required
        private String slot;

        @Required
        @Deprecated
        private String slot_type;

        /**
         * A primitive boolean, so it is false with the no-arg constructor and can never be left
         * unset.
         */
        @Required
        private boolean required;

        @Deprecated
        private Optional<List<String>> values = Optional.empty();

        /**
         * 槽位值存活时长
         */
        private Optional<Integer> live_times = Optional.empty();

        /**
         * 槽位值 JSON 对象
         */
        private Optional<JsonNode> value = Optional.empty();

        public SlotState() { }

        /**
         * Sets the three plain fields in argument order; slot_type is deprecated yet still taken
         * here.
         */
        public SlotState(String slot, String slotType, boolean required) {
            this.slot = slot;
            this.slot_type = slotType;
            this.required = required;
        }

        @Required
        public SlotState setSlot(String slot) {
            this.slot = slot;
            return this;
        }

        @Required
        @Deprecated
        public SlotState setSlotType(String slotType) {
            this.slot_type = slotType;
            return this;
        }

        /**
         * Overwrites the flag outright; there is no way to clear it back to an unset state.
         */
        @Required
        public SlotState setRequired(boolean required) {
            this.required = required;
            return this;
        }

        @Deprecated
        public SlotState setValues(List<String> values) {
            this.values = Optional.ofNullable(values);
            return this;
        }

        /**
         * There is no range check, so zero or negative values are stored as given.
         */
        public SlotState setLiveTimes(int liveTimes) {
            this.live_times = Optional.ofNullable(liveTimes);
            return this;
        }

        /**
         * Takes any JSON node, object or scalar, and stores it apart from the string list in
         * values; neither is ever derived from the other.
         */
        public SlotState setValue(JsonNode value) {
            this.value = Optional.ofNullable(value);
            return this;
        }

        @Required
        public String getSlot() {
            return slot;
        }

        @Required
        @Deprecated
        public String getSlotType() {
            return slot_type;
        }

        /**
         * Returns the raw primitive, unlike the wrapped boolean getters elsewhere in this model.
         */
        @Required
        public boolean isRequired() {
            return required;
        }

        @Deprecated
        public Optional<List<String>> getValues() {
            return values;
        }

        public Optional<Integer> getLiveTimes() {
            return live_times;
        }

        public Optional<JsonNode> getValue() {
            return value;
        }
    }

    /**
     * Describes one system act: act is the only plain field, and the optional parts cover
     * requested slot names, slot values, an API call with its code and result, and an intent to
     * confirm. Nothing ties the optional parts to the act value, so any combination can be stored.
     */
    public static class SystemAction {

        /**
         * 对话动作
         */
        @Required
        private DialogAct act;

        /**
         * 请求槽位名
         */
        private Optional<List<String>> request_slots = Optional.empty();

        /**
         * 槽位值
         */
        private Optional<List<SlotValue>> slot_values = Optional.empty();

        /**
         * 请求调用的 API
         */
        private Optional<String> api_call = Optional.empty();

        /**
         * API 返回码
         */
        private Optional<String> api_code = Optional.empty();

        /**
         * 请求调用的 API 结果
         */
        private Optional<ObjectNode> api_result = Optional.empty();

        /**
         * 确认意图
         */
        private Optional<String> confirm_intent = Optional.empty();

        /**
         * Leaves act null until setAct or the one-argument constructor supplies it.
         */
        public SystemAction() { }

        /**
         * Sets only act; all six optional fields stay empty.
         */
        public SystemAction(DialogAct act) {
            this.act = act;
        }

        @Required
        public SystemAction setAct(DialogAct act) {
            this.act = act;
            return this;
        }

        public SystemAction setRequestSlots(List<String> requestSlots) {
            this.request_slots = Optional.ofNullable(requestSlots);
            return this;
        }

        /**
         * Replaces the whole slot value list; each entry is a SlotValue with its own required slot
         * and value.
         */
        public SystemAction setSlotValues(List<SlotValue> slotValues) {
            this.slot_values = Optional.ofNullable(slotValues);
            return this;
        }

        public SystemAction setApiCall(String apiCall) {
            this.api_call = Optional.ofNullable(apiCall);
            return this;
        }

        /**
         * The API code is kept as a string, not a number, so codes compare as text.
         */
        public SystemAction setApiCode(String apiCode) {
            this.api_code = Optional.ofNullable(apiCode);
            return this;
        }

        /**
         * Stores the API result as a raw JSON object node with no schema check.
         */
        public SystemAction setApiResult(ObjectNode apiResult) {
            this.api_result = Optional.ofNullable(apiResult);
            return this;
        }

        /**
         * Holds the confirm intent as a bare string, with no link checked against a DialogAct.
         */
        public SystemAction setConfirmIntent(String confirmIntent) {
            this.confirm_intent = Optional.ofNullable(confirmIntent);
            return this;
        }

        @Required
        public DialogAct getAct() {
            return act;
        }

        public Optional<List<String>> getRequestSlots() {
            return request_slots;
        }

        public Optional<List<SlotValue>> getSlotValues() {
            return slot_values;
        }

        public Optional<String> getApiCall() {
            return api_call;
        }

        public Optional<String> getApiCode() {
            return api_code;
        }

        public Optional<ObjectNode> getApiResult() {
            return api_result;
        }

        public Optional<String> getConfirmIntent() {
            return confirm_intent;
        }
    }

    /**
     * The no-arg constructor leaves both required Strings null, and norm_value is never derived
     * from value here.
     */
    public static class SlotValue {

        /**
         * 槽位名
         */
        @Required
        private String slot;

        /**
         * 槽位值
         */
        @Required
        private String value;

        /**
         * 标准值
         */
        private Optional<String> norm_value = Optional.empty();

        public SlotValue() { }

        /**
         * Sets both required strings; norm_value stays empty until setNormValue runs.
         */
        public SlotValue(String slot, String value) {
            this.slot = slot;
            this.value = value;
        }

        @Required
        public SlotValue setSlot(String slot) {
            this.slot = slot;
            return this;
        }

        @Required
        public SlotValue setValue(String value) {
            this.value = value;
            return this;
        }

        /**
         * The normalized form is stored beside value and never replaces it, so getValue still
         * returns the original text.
         */
        public SlotValue setNormValue(String normValue) {
            this.norm_value = Optional.ofNullable(normValue);
            return this;
        }

        @Required
        public String getSlot() {
            return slot;
        }

        @Required
        public String getValue() {
            return value;
        }

        public Optional<String> getNormValue() {
            return norm_value;
        }
    }

    /**
     * All three lists start unset, and each setter replaces the whole list rather than appending
     * to it.
     */
    public static class LiveState {

        /**
         * Intent names are plain strings, with no link to QueryIntention.intent in this code.
         */
        private Optional<List<String>> intent_values = Optional.empty();

        /**
         * Acts are stored as enum constants; their numeric form comes from getId, not from
         * ordinal().
         */
        private Optional<List<DialogAct>> dialog_acts = Optional.empty();

        /**
         * Uses the same SlotState type as BeliefState and Task.
         */
        private Optional<List<SlotState>> slot_states = Optional.empty();

        public LiveState setIntentValues(List<String> intentValues) {
            this.intent_values = Optional.ofNullable(intentValues);
            return this;
        }

        public LiveState setDialogActs(List<DialogAct> dialogActs) {
            this.dialog_acts = Optional.ofNullable(dialogActs);
            return this;
        }

        public LiveState setSlotStates(List<SlotState> slotStates) {
            this.slot_states = Optional.ofNullable(slotStates);
            return this;
        }

        public Optional<List<String>> getIntentValues() {
            return intent_values;
        }

        public Optional<List<DialogAct>> getDialogActs() {
            return dialog_acts;
        }

        public Optional<List<SlotState>> getSlotStates() {
            return slot_states;
        }
    }

    /**
     * With the no-arg constructor, score is 0.0 and is_multi_turn is false until set.
     */
    public static class QueryIntention {

        /**
         * Domain and intent are separate plain strings; neither is checked for null or for a match
         * with the other.
         */
        @Required
        private String domain;

        @Required
        private String intent;

        @Required
        private float score;

        /**
         * Reuses SlotValue, so each entry carries a required slot and value plus an optional
         * normalized value.
         */
        private Optional<List<SlotValue>> slot_values = Optional.empty();

        @Required
        private DialogAct act;

        /**
         * 是否为多轮对话
         */
        @Required
        private boolean is_multi_turn;

        /**
         * The only optional part besides slot_values; it stays empty unless setDialogStatus runs.
         */
        private Optional<DialogStatus> dialog_status = Optional.empty();

        public QueryIntention() { }

        /**
         * Here act comes before score, unlike the field order, so a call reads new
         * QueryIntention("d", "i", DialogAct.INFORM, 0.9f, false). Score is stored with no range
         * check.
         */
        public QueryIntention(String domain, String intent, DialogAct act, float score, boolean isMultiTurn) {
            this.domain = domain;
            this.intent = intent;
            this.act = act;
            this.score = score;
            this.is_multi_turn = isMultiTurn;
        }

        /**
         * Setters for the plain fields store their value with no null or range check.
         */
        @Required
        public QueryIntention setDomain(String domain) {
            this.domain = domain;
            return this;
        }

        @Required
        public QueryIntention setIntent(String intent) {
            this.intent = intent;
            return this;
        }

        @Required
        public QueryIntention setScore(float score) {
            this.score = score;
            return this;
        }

        public QueryIntention setSlotValues(List<SlotValue> slotValues) {
            this.slot_values = Optional.ofNullable(slotValues);
            return this;
        }

        @Required
        public QueryIntention setAct(DialogAct act) {
            this.act = act;
            return this;
        }

        @Required
        public QueryIntention setIsMultiTurn(boolean isMultiTurn) {
            this.is_multi_turn = isMultiTurn;
            return this;
        }

        /**
         * Replaces any earlier status and returns this for chaining.
         */
        public QueryIntention setDialogStatus(DialogStatus dialogStatus) {
            this.dialog_status = Optional.ofNullable(dialogStatus);
            return this;
        }

        @Required
        public String getDomain() {
            return domain;
        }

        @Required
        public String getIntent() {
            return intent;
        }

        @Required
        public float getScore() {
            return score;
        }

        public Optional<List<SlotValue>> getSlotValues() {
            return slot_values;
        }

        @Required
        public DialogAct getAct() {
            return act;
        }

        /**
         * This getter pairs with setIsMultiTurn, and only the setter name carries the is prefix.
         */
        @Required
        public boolean isMultiTurn() {
            return is_multi_turn;
        }

        public Optional<DialogStatus> getDialogStatus() {
            return dialog_status;
        }
    }

    /**
     * Complete and finish are separate flags, each changed only by its own setter, so setting one
     * leaves the other as it was. Both getters return the wrapper, not a boolean.
     */
    public static class Task {

        /**
         * The only plain field, left null by the no-arg constructor until setName runs.
         */
        @Required
        private String name;

        /**
         * The id is optional and separate from name, so two tasks may share a name and differ only
         * by id.
         */
        private Optional<String> id = Optional.empty();

        private Optional<List<SlotState>> slot_states = Optional.empty();

        private Optional<Boolean> complete = Optional.empty();

        private Optional<Boolean> finish = Optional.empty();

        public Task() { }

        public Task(String name) {
            this.name = name;
        }

        @Required
        public Task setName(String name) {
            this.name = name;
            return this;
        }

        /**
         * Stores the id string as given, with no uniqueness check across the task list.
         */
        public Task setId(String id) {
            this.id = Optional.ofNullable(id);
            return this;
        }

        public Task setSlotStates(List<SlotState> slotStates) {
            this.slot_states = Optional.ofNullable(slotStates);
            return this;
        }

        public Task setComplete(boolean complete) {
            this.complete = Optional.ofNullable(complete);
            return this;
        }

        /**
         * Only finish changes here; complete keeps whatever it held before.
         */
        public Task setFinish(boolean finish) {
            this.finish = Optional.ofNullable(finish);
            return this;
        }

        @Required
        public String getName() {
            return name;
        }

        public Optional<String> getId() {
            return id;
        }

        public Optional<List<SlotState>> getSlotStates() {
            return slot_states;
        }

        public Optional<Boolean> isComplete() {
            return complete;
        }

        public Optional<Boolean> isFinish() {
            return finish;
        }
    }

    /**
     * The three fields are independent, and setTasks replaces the whole list, so adding a task
     * means passing the full list again.
     */
    public static class TaskState {

        /**
         * Starts empty, and each setTasks call replaces the whole list.
         */
        private Optional<List<Task>> tasks = Optional.empty();

        /**
         * 是否受任务结果影响
         */
        private Optional<Boolean> is_task_affected = Optional.empty();

        /**
         * Optional live state, held apart from the tasks list; nothing here keeps them consistent.
         */
        private Optional<LiveState> live_state = Optional.empty();

        public TaskState setTasks(List<Task> tasks) {
            this.tasks = Optional.ofNullable(tasks);
            return this;
        }

        /**
         * Boxed like the other boolean setters, so the value wrapped is a non-null Boolean.
         */
        public TaskState setIsTaskAffected(boolean isTaskAffected) {
            this.is_task_affected = Optional.ofNullable(isTaskAffected);
            return this;
        }

        /**
         * Attaches the live state as given; passing a new one replaces the old one entirely.
         */
        public TaskState setLiveState(LiveState liveState) {
            this.live_state = Optional.ofNullable(liveState);
            return this;
        }

        /**
         * Returns the stored wrapper, which callers must unwrap before reading the tasks.
         */
        public Optional<List<Task>> getTasks() {
            return tasks;
        }

        public Optional<Boolean> isTaskAffected() {
            return is_task_affected;
        }

        public Optional<LiveState> getLiveState() {
            return live_state;
        }
    }
}
