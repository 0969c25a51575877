/*
 * Maps one scene row into an object and prints it as JSON with the default Gson; the prototype
 * serves as the converter for queries.
 */
package com.xiaomi.ai.houyi.lingxi.model;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Map;
import java.util.Set;

import dbproxy.RowConverter;

import app.json.GsonHolder;

public class SceneInfo implements RowConverter<SceneInfo> {
    public static final SceneInfo prototype = new SceneInfo();
    public long id = 0;
    /**
     * channel and relatedTopic have no columns here, and convert leaves both null.
     */
    public Set<String> channel;
    public Map<String, Integer> relatedTopic;
    public String category = "";
    public String name = "";
    public String nameCn = "";
    public String info = "";
    public String owner = "";
    public int status;
    public String creator = "";
    public long updateTime = 0;

    /**
     * Each call returns a new object. The query must return id, category, name, name_cn, info,
     * owner, status, creator and update_time.
     */
    @Override
    public SceneInfo convert(Class<SceneInfo> SceneInfoClass, ResultSet rs) throws SQLException {
        SceneInfo info = new SceneInfo();
        info.id = rs.getLong("id");
        info.category = rs.getString("category");
        info.name = rs.getString("name");
        info.nameCn = rs.getString("name_cn");
        info.info = rs.getString("info");
        info.owner = rs.getString("owner");
        info.status = rs.getInt("status");
        info.creator = rs.getString("creator");
        info.updateTime = rs.getLong("update_time");
        return info;
    }

    @Override
    public String toString() {
        return GsonHolder.defaultGson.toJson(this);
    }
}
