/*
 * Maps rows about a drawer's buttons into value objects and loads every button row for one drawer
 * id. The static lookup asks the DAO obtained from DaoFactory for rows, passing the shared EMPTY
 * instance, which can serve as a row converter because the class implements RowConverter. The
 * lookup never returns null: a failure or a null result becomes an empty list.
 */
package com.xiaomi.ai.houyi.lingxi.model.drawer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import dao.DaoFactory;

import dbproxy.RowConverter;

import mapper.ButtonInfoDao;

public class ButtonInfo implements RowConverter<ButtonInfo> {
    private static final Logger LOGGER = LoggerFactory.getLogger(ButtonInfo.class);
    /**
     * Shared placeholder whose only job here is to be handed to the DAO, so its field values are
     * never read by this class.
     */
    public static final ButtonInfo EMPTY = new ButtonInfo(0, 0, "", "", "", "", 0);
    public long id;
    public long drawerId;
    public String title;
    public String jumpType;
    public String jumpInfo;
    public String updater;
    public long updateTime;

    public ButtonInfo(long id, long drawerId, String title, String jumpType, String jumpInfo, String updater,
                      long updateTime) {
        this.id = id;
        this.drawerId = drawerId;
        this.title = title;
        this.jumpType = jumpType;
        this.jumpInfo = jumpInfo;
        this.updater = updater;
        this.updateTime = updateTime;
    }

    /**
     * Any exception from getting the DAO or querying is logged and swallowed, so callers cannot
     * tell "no buttons" from "query failed".
     */
    public static List<ButtonInfo> getByDrawerId(long drawerId) {
        List<ButtonInfo> buttonInfos;

        try {
            ButtonInfoDao buttonInfoDao = DaoFactory.getDao(ButtonInfoDao.class);
            buttonInfos = buttonInfoDao.selectByDrawerId(drawerId, ButtonInfo.EMPTY);
        } catch (Exception e) {
            LOGGER.error("ButtonInfo, getByDrawerId exception", e);
            buttonInfos = null;
        }

        if (buttonInfos == null) {
            return new ArrayList<>();
        }

        return buttonInfos;
    }

    /**
     * The cls argument is ignored; columns are read by name. A SQL NULL in a long column comes
     * back as 0 by JDBC rules, while string columns can come back as null.
     */
    @Override
    public ButtonInfo convert(Class<ButtonInfo> cls, ResultSet rs) throws SQLException {
        long id = rs.getLong("id");
        long drawerId = rs.getLong("drawer_id");
        String title = rs.getString("title");
        String jumpType = rs.getString("jump_type");
        String jumpInfo = rs.getString("jump_info");
        String updater = rs.getString("updater");
        long updateTime = rs.getLong("update_time");
        return new ButtonInfo(id, drawerId, title, jumpType, jumpInfo, updater, updateTime);
    }
}
