/*
 * Carries a domain, a method, a server address and environment, an int code and cost, and a
 * message, and renders them as JSON through the shared defaultGson. Direct field writes and setter
 * calls reach the same storage, so callers can mix them.
 */
package com.xiaomi.ai.soulmate.common.model;

import app.json.GsonHolder;

/**
 * Public fields and getters share the same state. toString uses the framework GsonUtil, not the
 * common.util one that ClientTopicResult uses.
 */
public class DomainTrack {
    /**
     * The String fields start null, unlike the "" defaults in LabelInfo, so readers must handle
     * null until a setter or a direct write fills them.
     */
    public String domain;
    /**
     * code and cost are 0 until set.
     */
    public int code;
    public int cost;
    public String method;
    public String serverIp;
    public String serverEnv;
    public String msg;

    public int getCode() {
        return code;
    }

    public int getCost() {
        return cost;
    }

    public String getDomain() {
        return domain;
    }

    public String getMethod() {
        return method;
    }

    public String getMsg() {
        return msg;
    }

    public String getServerEnv() {
        return serverEnv;
    }

    public String getServerIp() {
        return serverIp;
    }

    /**
     * The setters take any int without a range check, so a negative code or cost is stored as
     * given.
     */
    public void setCode(int code) {
        this.code = code;
    }

    public void setCost(int cost) {
        this.cost = cost;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setServerEnv(String serverEnv) {
        this.serverEnv = serverEnv;
    }

    public void setServerIp(String serverIp) {
        this.serverIp = serverIp;
    }

    /**
     * Serializes the field values as they stand at call time. code and cost are primitives, so
     * their JSON values are numbers and never null.
     */
    public String toString() {
        return GsonHolder.defaultGson.toJson(this);
    }
}
