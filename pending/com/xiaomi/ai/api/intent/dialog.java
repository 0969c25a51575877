package com.xiaomi.ai.api.intent;

import com.fasterxml.jackson.databind.JsonNode;

import com.xiaomi.ai.api.code;
import com.xiaomi.ai.api.common.Required;

import java.util.List;

import com.fasterxml.jackson.databind.node.ObjectNode;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;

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
        private lc.a<QueryIntention> query_intention = lc.a.a();

        /**
         * 上文意图、槽位等上下文状态信息
         */
        @Deprecated
        private lc.a<BeliefState> belief_state = lc.a.a();

        /**
         * 交互意外的次数
         */
        private lc.a<UnexpectedTimes> unexpected_times = lc.a.a();

        /**
         * 询问次数
         */
        @Deprecated
        private lc.a<Integer> ask_times = lc.a.a();

        /**
         * 系统动作
         */
        private lc.a<List<SystemAction>> system_actions = lc.a.a();

        /**
         * 回复
         */
        private lc.a<String> response = lc.a.a();

        /**
         * 任务状态
         */
        private lc.a<TaskState> task_state = lc.a.a();

        /**
         * AST状态
         */
        private lc.a<ObjectNode> ast_status = lc.a.a();

        /**
         * 语义码
         */
        private lc.a<code.SemanticCode> code = lc.a.a();

        /**
         * Query stays null until setQuery is called.
         */
        public DialogState() { }

        public DialogState(String query) {
            this.query = query;
        }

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
            this.query_intention = lc.a.e(queryIntention);
            return this;
        }

        @Deprecated
        public DialogState setBeliefState(BeliefState beliefState) {
            this.belief_state = lc.a.e(beliefState);
            return this;
        }

        /**
         * The primitive argument is boxed into the Integer field, so it can never be null.
         */
        @Deprecated
        public DialogState setAskTimes(int askTimes) {
            this.ask_times = lc.a.e(askTimes);
            return this;
        }

        public DialogState setUnexpectedTimes(UnexpectedTimes unexpectedTimes) {
            this.unexpected_times = lc.a.e(unexpectedTimes);
            return this;
        }

        public DialogState setSystemActions(List<SystemAction> systemActions) {
            this.system_actions = lc.a.e(systemActions);
            return this;
        }

        public DialogState setResponse(String response) {
            this.response = lc.a.e(response);
            return this;
        }

        public DialogState setTaskState(TaskState taskState) {
            this.task_state = lc.a.e(taskState);
            return this;
        }

        public DialogState setAstStatus(ObjectNode astStatus) {
            this.ast_status = lc.a.e(astStatus);
            return this;
        }

        public DialogState setCode(code.SemanticCode code) {
            this.code = lc.a.e(code);
            return this;
        }

        @Required
        public String getQuery() {
            return query;
        }

        public lc.a<QueryIntention> getQueryIntention() {
            return query_intention;
        }

        @Deprecated
        public lc.a<BeliefState> getBeliefState() {
            return belief_state;
        }

        @Deprecated
        public lc.a<Integer> getAskTimes() {
            return ask_times;
        }

        public lc.a<UnexpectedTimes> getUnexpectedTimes() {
            return unexpected_times;
        }

        public lc.a<List<SystemAction>> getSystemActions() {
            return system_actions;
        }

        public lc.a<String> getResponse() {
            return response;
        }

        public lc.a<TaskState> getTaskState() {
            return task_state;
        }

        public lc.a<ObjectNode> getAstStatus() {
            return ast_status;
        }

        public lc.a<code.SemanticCode> getCode() {
            return code;
        }
    }

    public static class BeliefState {

        /**
         * 意图名
         */
        @Required
        private String intent;

        /**
         * 槽位状态
         */
        private lc.a<List<SlotState>> slot_states = lc.a.a();

        /**
         * 槽位是否已满足意图需要
         */
        private lc.a<Boolean> complete = lc.a.a();

        public BeliefState() { }

        public BeliefState(String intent) {
            this.intent = intent;
        }

        @Required
        public BeliefState setIntent(String intent) {
            this.intent = intent;
            return this;
        }

        public BeliefState setSlotStates(List<SlotState> slotStates) {
            this.slot_states = lc.a.e(slotStates);
            return this;
        }

        public BeliefState setComplete(boolean complete) {
            this.complete = lc.a.e(complete);
            return this;
        }

        @Required
        public String getIntent() {
            return intent;
        }

        public lc.a<List<SlotState>> getSlotStates() {
            return slot_states;
        }

        /**
         * This returns the lc.a wrapper, not a boolean, so it cannot stand directly in a
         * condition.
         */
        public lc.a<Boolean> isComplete() {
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

        @Required
        private int same_ask;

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

    public static class SlotState {

        @Required
        private String slot;

        @Required
        @Deprecated
        private String slot_type;

        @Required
        private boolean required;

        @Deprecated
        private lc.a<List<String>> values = lc.a.a();

        /**
         * 槽位值存活时长
         */
        private lc.a<Integer> live_times = lc.a.a();

        /**
         * 槽位值 JSON 对象
         */
        private lc.a<JsonNode> value = lc.a.a();

        public SlotState() { }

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

        @Required
        public SlotState setRequired(boolean required) {
            this.required = required;
            return this;
        }

        @Deprecated
        public SlotState setValues(List<String> values) {
            this.values = lc.a.e(values);
            return this;
        }

        /**
         * There is no range check, so zero or negative values are stored as given.
         */
        public SlotState setLiveTimes(int liveTimes) {
            this.live_times = lc.a.e(liveTimes);
            return this;
        }

        public SlotState setValue(JsonNode value) {
            this.value = lc.a.e(value);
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

        @Required
        public boolean isRequired() {
            return required;
        }

        @Deprecated
        public lc.a<List<String>> getValues() {
            return values;
        }

        public lc.a<Integer> getLiveTimes() {
            return live_times;
        }

        public lc.a<JsonNode> getValue() {
            return value;
        }
    }

    public static class SystemAction {

        /**
         * 对话动作
         */
        @Required
        private DialogAct act;

        /**
         * 请求槽位名
         */
        private lc.a<List<String>> request_slots = lc.a.a();

        /**
         * 槽位值
         */
        private lc.a<List<SlotValue>> slot_values = lc.a.a();

        /**
         * 请求调用的 API
         */
        private lc.a<String> api_call = lc.a.a();

        /**
         * API 返回码
         */
        private lc.a<String> api_code = lc.a.a();

        /**
         * 请求调用的 API 结果
         */
        private lc.a<ObjectNode> api_result = lc.a.a();

        /**
         * 确认意图
         */
        private lc.a<String> confirm_intent = lc.a.a();

        public SystemAction() { }

        public SystemAction(DialogAct act) {
            this.act = act;
        }

        @Required
        public SystemAction setAct(DialogAct act) {
            this.act = act;
            return this;
        }

        public SystemAction setRequestSlots(List<String> requestSlots) {
            this.request_slots = lc.a.e(requestSlots);
            return this;
        }

        public SystemAction setSlotValues(List<SlotValue> slotValues) {
            this.slot_values = lc.a.e(slotValues);
            return this;
        }

        public SystemAction setApiCall(String apiCall) {
            this.api_call = lc.a.e(apiCall);
            return this;
        }

        public SystemAction setApiCode(String apiCode) {
            this.api_code = lc.a.e(apiCode);
            return this;
        }

        public SystemAction setApiResult(ObjectNode apiResult) {
            this.api_result = lc.a.e(apiResult);
            return this;
        }

        public SystemAction setConfirmIntent(String confirmIntent) {
            this.confirm_intent = lc.a.e(confirmIntent);
            return this;
        }

        @Required
        public DialogAct getAct() {
            return act;
        }

        public lc.a<List<String>> getRequestSlots() {
            return request_slots;
        }

        public lc.a<List<SlotValue>> getSlotValues() {
            return slot_values;
        }

        public lc.a<String> getApiCall() {
            return api_call;
        }

        public lc.a<String> getApiCode() {
            return api_code;
        }

        public lc.a<ObjectNode> getApiResult() {
            return api_result;
        }

        public lc.a<String> getConfirmIntent() {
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
        private lc.a<String> norm_value = lc.a.a();

        public SlotValue() { }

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

        public SlotValue setNormValue(String normValue) {
            this.norm_value = lc.a.e(normValue);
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

        public lc.a<String> getNormValue() {
            return norm_value;
        }
    }

    /**
     * All three lists start unset, and each setter replaces the whole list rather than appending
     * to it.
     */
    public static class LiveState {

        private lc.a<List<String>> intent_values = lc.a.a();

        private lc.a<List<DialogAct>> dialog_acts = lc.a.a();

        private lc.a<List<SlotState>> slot_states = lc.a.a();

        public LiveState setIntentValues(List<String> intentValues) {
            this.intent_values = lc.a.e(intentValues);
            return this;
        }

        public LiveState setDialogActs(List<DialogAct> dialogActs) {
            this.dialog_acts = lc.a.e(dialogActs);
            return this;
        }

        public LiveState setSlotStates(List<SlotState> slotStates) {
            this.slot_states = lc.a.e(slotStates);
            return this;
        }

        public lc.a<List<String>> getIntentValues() {
            return intent_values;
        }

        public lc.a<List<DialogAct>> getDialogActs() {
            return dialog_acts;
        }

        public lc.a<List<SlotState>> getSlotStates() {
            return slot_states;
        }
    }

    /**
     * With the no-arg constructor, score is 0.0 and is_multi_turn is false until set.
     */
    public static class QueryIntention {

        @Required
        private String domain;

        @Required
        private String intent;

        @Required
        private float score;

        private lc.a<List<SlotValue>> slot_values = lc.a.a();

        @Required
        private DialogAct act;

        /**
         * 是否为多轮对话
         */
        @Required
        private boolean is_multi_turn;

        private lc.a<DialogStatus> dialog_status = lc.a.a();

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
            this.slot_values = lc.a.e(slotValues);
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

        public QueryIntention setDialogStatus(DialogStatus dialogStatus) {
            this.dialog_status = lc.a.e(dialogStatus);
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

        public lc.a<List<SlotValue>> getSlotValues() {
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

        public lc.a<DialogStatus> getDialogStatus() {
            return dialog_status;
        }
    }

    /**
     * Complete and finish are separate flags, each changed only by its own setter, so setting one
     * leaves the other as it was. Both getters return the wrapper, not a boolean.
     */
    public static class Task {

        @Required
        private String name;

        private lc.a<String> id = lc.a.a();

        private lc.a<List<SlotState>> slot_states = lc.a.a();

        private lc.a<Boolean> complete = lc.a.a();

        private lc.a<Boolean> finish = lc.a.a();

        public Task() { }

        public Task(String name) {
            this.name = name;
        }

        @Required
        public Task setName(String name) {
            this.name = name;
            return this;
        }

        public Task setId(String id) {
            this.id = lc.a.e(id);
            return this;
        }

        public Task setSlotStates(List<SlotState> slotStates) {
            this.slot_states = lc.a.e(slotStates);
            return this;
        }

        public Task setComplete(boolean complete) {
            this.complete = lc.a.e(complete);
            return this;
        }

        public Task setFinish(boolean finish) {
            this.finish = lc.a.e(finish);
            return this;
        }

        @Required
        public String getName() {
            return name;
        }

        public lc.a<String> getId() {
            return id;
        }

        public lc.a<List<SlotState>> getSlotStates() {
            return slot_states;
        }

        public lc.a<Boolean> isComplete() {
            return complete;
        }

        public lc.a<Boolean> isFinish() {
            return finish;
        }
    }

    /**
     * The three fields are independent, and setTasks replaces the whole list, so adding a task
     * means passing the full list again.
     */
    public static class TaskState {

        private lc.a<List<Task>> tasks = lc.a.a();

        /**
         * 是否受任务结果影响
         */
        private lc.a<Boolean> is_task_affected = lc.a.a();

        private lc.a<LiveState> live_state = lc.a.a();

        public TaskState setTasks(List<Task> tasks) {
            this.tasks = lc.a.e(tasks);
            return this;
        }

        public TaskState setIsTaskAffected(boolean isTaskAffected) {
            this.is_task_affected = lc.a.e(isTaskAffected);
            return this;
        }

        public TaskState setLiveState(LiveState liveState) {
            this.live_state = lc.a.e(liveState);
            return this;
        }

        public lc.a<List<Task>> getTasks() {
            return tasks;
        }

        public lc.a<Boolean> isTaskAffected() {
            return is_task_affected;
        }

        public lc.a<LiveState> getLiveState() {
            return live_state;
        }
    }
}
