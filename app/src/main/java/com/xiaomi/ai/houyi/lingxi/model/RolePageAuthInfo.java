/*
 * Plain holder joining a page's id, path, name and level with an auth value. It has no row
 * mapping, so callers fill it through the constructor or the setters.
 */
package com.xiaomi.ai.houyi.lingxi.model;

public class RolePageAuthInfo {
    public int pageId;
    public int auth;
    public String path;
    public String name;
    public int level;

    public RolePageAuthInfo(int pageId, int auth, String path, String name, int level) {
        this.pageId = pageId;
        this.auth = auth;
        this.path = path;
        this.name = name;
        this.level = level;
    }

    /**
     * Leaves the ints at 0 and the strings null until the setters run.
     */
    public RolePageAuthInfo() {}

    public void setPageId(int pageId) {
        this.pageId = pageId;
    }

    public void setAuth(int auth) {
        this.auth= auth;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    @Override
    public String toString() {
        return "RoleInfo{"
                + "page_id=" + pageId
                + ",auth=" + auth
                + ",name=" + name
                + ",level=" + level
                + ",path=" + path + "}";
    }
}
