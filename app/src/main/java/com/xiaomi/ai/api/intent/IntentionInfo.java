/*
 * Holds one recognised intention's metadata: domain, query, score, dialog status and five optional
 * extras. read fills a fresh instance from a JSON tree by converting each present key through
 * IntentUtils.fromJsonNode. The constructors let callers set the leading fields in a fixed order.
 * Every constructor first sets the five Optional fields to Optional.empty(), so an instance built
 * without them holds empty Optionals rather than null.
 */
package com.xiaomi.ai.api.intent;

import com.fasterxml.jackson.databind.JsonNode;
import com.xiaomi.common.Optional;

public class IntentionInfo {
    private Optional<Confidence> confidence;
    private String domain;
    /**
     * One field backs both getDialogRound/setDialogRound and getDialog_round/setDialog_round, so a
     * write through either pair is seen by both getters.
     */
    private Optional<Integer> dialog_round;
    /**
     * Only the three-argument constructor supplies a default, DialogStatus.FINISH; the no-arg
     * constructor and read on a tree without the key leave it null.
     */
    private DialogStatus dialog_status;
    /**
     * No constructor accepts this value; it is set only through setDialog_trace_index, which read
     * calls when the key is present.
     */
    private Optional<Integer> dialog_trace_index;
    private Optional<String> experiment;
    private String query;
    private Optional<Boolean> scenario;
    /**
     * A primitive, so it cannot be absent: it is 0.0 until read or a constructor sets it.
     */
    private double score;

    /**
     * A key is copied only when json.has reports it. Absent keys keep the no-arg constructor's
     * defaults: dialog_status stays null and score stays 0.0.
     */
    public static IntentionInfo read(JsonNode json) {
        IntentionInfo i = new IntentionInfo();
        if (json.has("domain")) {
            i.setDomain(IntentUtils.fromJsonNode(json.get("domain"), String.class));
        }
        if (json.has("query")) {
            i.setQuery(IntentUtils.fromJsonNode(json.get("query"), String.class));
        }
        // The node is converted to a boxed Double and unboxed before setScore, because the field
        // is a primitive double.
        if (json.has("score")) {
            i.setScore(IntentUtils.fromJsonNode(json.get("score"), Double.class).doubleValue());
        }
        // The key's value is converted to a String first, then mapped to a status by
        // DialogStatus.read.
        if (json.has("dialog_status")) {
            i.setDialogStatus(DialogStatus.read(IntentUtils.fromJsonNode(json.get("dialog_status"), String.class)));
        }
        // Each optional key wraps its converted value with Optional.ofNullable, replacing the
        // empty default that the no-arg constructor set.
        if (json.has("dialog_round")) {
            i.setDialogRound(Optional.ofNullable(IntentUtils.fromJsonNode(json.get("dialog_round"), Integer.class)));
        }
        if (json.has("experiment")) {
            i.setExperiment(Optional.ofNullable(IntentUtils.fromJsonNode(json.get("experiment"), String.class)));
        }
        if (json.has("scenario")) {
            i.setScenario(Optional.ofNullable(IntentUtils.fromJsonNode(json.get("scenario"), Boolean.class)));
        }
        // Unlike the other keys, confidence is converted straight to a Confidence object.
        if (json.has("confidence")) {
            i.setConfidence(Optional.ofNullable(IntentUtils.fromJsonNode(json.get("confidence"), Confidence.class)));
        }
        if (json.has("dialog_trace_index")) {
            i.setDialog_trace_index(Optional.ofNullable(IntentUtils.fromJsonNode(json.get("dialog_trace_index"), Integer.class)));
        }
        return i;
    }

    public Optional<Confidence> getConfidence() {
        return this.confidence;
    }

    public Optional<Integer> getDialogRound() {
        return this.dialog_round;
    }

    public DialogStatus getDialogStatus() {
        return this.dialog_status;
    }

    public Optional<Integer> getDialog_round() {
        return this.dialog_round;
    }

    public Optional<Integer> getDialog_trace_index() {
        return this.dialog_trace_index;
    }

    public String getDomain() {
        return this.domain;
    }

    public Optional<String> getExperiment() {
        return this.experiment;
    }

    public String getQuery() {
        return this.query;
    }

    public Optional<Boolean> getScenario() {
        return this.scenario;
    }

    public double getScore() {
        return this.score;
    }

    public void setConfidence(Optional<Confidence> confidence) {
        this.confidence = confidence;
    }

    public void setDialogRound(Optional<Integer> dialogRound) {
        this.dialog_round = dialogRound;
    }

    public void setDialogStatus(DialogStatus dialogStatus) {
        this.dialog_status = dialogStatus;
    }

    public void setDialog_round(Optional<Integer> dialogRound) {
        this.dialog_round = dialogRound;
    }

    public void setDialog_trace_index(Optional<Integer> dialogTraceIndex) {
        this.dialog_trace_index = dialogTraceIndex;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public void setExperiment(Optional<String> experiment) {
        this.experiment = experiment;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public void setScenario(Optional<Boolean> scenario) {
        this.scenario = scenario;
    }

    public void setScore(double score) {
        this.score = score;
    }

    /**
     * Leaves domain, query and dialog_status null and score at 0.0; only the five Optional fields
     * get a value, Optional.empty().
     */
    public IntentionInfo() {
        this.dialog_round = Optional.empty();
        this.experiment = Optional.empty();
        this.scenario = Optional.empty();
        this.confidence = Optional.empty();
        this.dialog_trace_index = Optional.empty();
    }

    /**
     * Supplies DialogStatus.FINISH as the status when the caller gives none.
     */
    public IntentionInfo(String domain, String query, double score) {
        this.dialog_round = Optional.empty();
        this.experiment = Optional.empty();
        this.scenario = Optional.empty();
        this.confidence = Optional.empty();
        this.dialog_trace_index = Optional.empty();
        this.domain = domain;
        this.query = query;
        this.score = score;
        this.dialog_status = DialogStatus.FINISH;
    }

    public IntentionInfo(String domain, String query, double score, DialogStatus dialogStatus) {
        this.dialog_round = Optional.empty();
        this.experiment = Optional.empty();
        this.scenario = Optional.empty();
        this.confidence = Optional.empty();
        this.dialog_trace_index = Optional.empty();
        this.domain = domain;
        this.query = query;
        this.score = score;
        this.dialog_status = dialogStatus;
    }

    /**
     * The empty defaults for dialog_round and experiment are assigned first and then overwritten
     * by the arguments, so a null argument leaves that field null rather than empty.
     */
    public IntentionInfo(String domain, String query, double score, DialogStatus dialogStatus, Optional<Integer> dialogRound, Optional<String> experiment) {
        this.dialog_round = Optional.empty();
        this.experiment = Optional.empty();
        this.scenario = Optional.empty();
        this.confidence = Optional.empty();
        this.dialog_trace_index = Optional.empty();
        this.domain = domain;
        this.query = query;
        this.score = score;
        this.dialog_status = dialogStatus;
        this.dialog_round = dialogRound;
        this.experiment = experiment;
    }

    /**
     * Adds scenario to the six-argument form; confidence and dialog_trace_index stay empty.
     */
    public IntentionInfo(String domain, String query, double score, DialogStatus dialogStatus, Optional<Integer> dialogRound, Optional<String> experiment, Optional<Boolean> scenario) {
        this.dialog_round = Optional.empty();
        this.experiment = Optional.empty();
        this.scenario = Optional.empty();
        this.confidence = Optional.empty();
        this.dialog_trace_index = Optional.empty();
        this.domain = domain;
        this.query = query;
        this.score = score;
        this.dialog_status = dialogStatus;
        this.dialog_round = dialogRound;
        this.experiment = experiment;
        this.scenario = scenario;
    }

    /**
     * Widest constructor, yet dialog_trace_index still stays empty and can only be filled
     * afterwards with setDialog_trace_index.
     */
    public IntentionInfo(String domain, String query, double score, DialogStatus dialogStatus, Optional<Integer> dialogRound, Optional<String> experiment, Optional<Boolean> scenario, Optional<Confidence> confidence) {
        this.dialog_round = Optional.empty();
        this.experiment = Optional.empty();
        this.scenario = Optional.empty();
        this.confidence = Optional.empty();
        this.dialog_trace_index = Optional.empty();
        this.domain = domain;
        this.query = query;
        this.score = score;
        this.dialog_status = dialogStatus;
        this.dialog_round = dialogRound;
        this.experiment = experiment;
        this.scenario = scenario;
        this.confidence = confidence;
    }
}
