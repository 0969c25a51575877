/*
 * Loads the earmarked card content attached to a drawer and maps its row into one object.
 * getByDrawerId asks the DrawerEarmarkedInfoDao for the row, passing EMPTY. While a row is
 * converted, ButtonInfo.getByDrawerId runs a second query for that drawer's buttons. A failed or
 * empty lookup yields the shared EMPTY instance, never null.
 */
package com.xiaomi.ai.houyi.lingxi.model.drawer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;

import dao.DaoFactory;

import dbproxy.RowConverter;

import mapper.DrawerEarmarkedInfoDao;

public class DrawerEarmarkedInfo implements RowConverter<DrawerEarmarkedInfo> {
    private static final Logger LOGGER = LoggerFactory.getLogger(DrawerEarmarkedInfo.class);
    /**
     * The placeholder's button list is null, unlike converted rows, whose list is never null
     * because ButtonInfo.getByDrawerId falls back to an empty list.
     */
    public static final DrawerEarmarkedInfo EMPTY = new DrawerEarmarkedInfo(0, 0, "", "", "", "",
            "", "", "", "", "", "", "", "", 0, "", 0, null);
    public long id;
    public long drawerId;
    public String title;
    public String subTitle;
    public String bigNum;
    public String bigNumExtra;
    public String body;
    public String jumpType;
    public String jumpInfo;
    public String bgImgUrl;
    public String iconUrl;
    public String lowerRightCornerColor;
    public String topLeftCornerColor;
    public String insertImgUrl;
    public int insertImgStyle;
    public String updater;
    public long updateTime;
    public List<ButtonInfo> buttonInfos;

    public DrawerEarmarkedInfo(long id, long drawerId, String title, String subTitle, String bigNum, String bigNumExtra,
                               String body, String jumpType, String jumpInfo, String bgImgUrl,
                               String iconUrl, String lowerRightCornerColor, String topLeftCornerColor,
                               String insertImgUrl, int insertImgStyle, String updater, long updateTime,
                               List<ButtonInfo> buttonInfos) {
        this.id = id;
        this.drawerId = drawerId;
        this.title = title;
        this.subTitle = subTitle;
        this.bigNum = bigNum;
        this.bigNumExtra = bigNumExtra;
        this.body = body;
        this.jumpType = jumpType;
        this.jumpInfo = jumpInfo;
        this.bgImgUrl = bgImgUrl;
        this.iconUrl = iconUrl;
        this.lowerRightCornerColor = lowerRightCornerColor;
        this.topLeftCornerColor = topLeftCornerColor;
        this.insertImgUrl = insertImgUrl;
        this.insertImgStyle = insertImgStyle;
        this.updater = updater;
        this.updateTime = updateTime;
        this.buttonInfos = buttonInfos;
    }

    /**
     * Returns the shared EMPTY object when nothing is found or an exception occurs. Its fields are
     * public and mutable, so a caller that writes to the returned object can change what every
     * later miss returns.
     */
    public static DrawerEarmarkedInfo getByDrawerId(long drawerId) {
        DrawerEarmarkedInfo drawerEarmarkedInfo;

        try {
            DrawerEarmarkedInfoDao drawerEarmarkedInfoDao = DaoFactory.getDao(DrawerEarmarkedInfoDao.class);
            drawerEarmarkedInfo = drawerEarmarkedInfoDao.selectByDrawerId(drawerId, DrawerEarmarkedInfo.EMPTY);
        } catch (Exception e) {
            LOGGER.error("DrawerEarmarkedInfo, getByDrawerId exception", e);
            drawerEarmarkedInfo = null;
        }

        // Covers both a caught exception and a DAO that returns null for a drawer with no row.
        if (drawerEarmarkedInfo == null) {
            return EMPTY;
        }

        return drawerEarmarkedInfo;
    }

    /**
     * Scalar columns are read first; then the drawer id just read drives a separate button lookup,
     * so converting one row costs one more database query.
     */
    @Override
    public DrawerEarmarkedInfo convert(Class<DrawerEarmarkedInfo> cls, ResultSet rs) throws SQLException {
        long id = rs.getLong("id");
        long drawerId = rs.getLong("drawer_id");
        String title = rs.getString("title");
        String subTitle = rs.getString("sub_title");
        String bigNum = rs.getString("big_num");
        String bigNumExtra = rs.getString("big_num_extra");
        String body = rs.getString("body");
        String jumpType = rs.getString("jump_type");
        String jumpInfo = rs.getString("jump_info");
        String bgImgUrl = rs.getString("bg_img_url");
        String iconUrl = rs.getString("icon_url");
        String updater = rs.getString("updater");
        long updateTime = rs.getLong("update_time");
        String lowerRightCornerColor = rs.getString("lower_right_corner_color");
        String topLeftCornerColor = rs.getString("top_left_corner_color");
        String insertImgUrl = rs.getString("insert_img_url");
        int insertImgStyle = rs.getInt("insert_img_style");
        // This never throws for a failed button query, because that method logs the error and
        // returns an empty list, so the card is still built without buttons.
        List<ButtonInfo> buttonInfos = ButtonInfo.getByDrawerId(drawerId);
        return new DrawerEarmarkedInfo(id, drawerId, title, subTitle, bigNum, bigNumExtra, body, jumpType, jumpInfo,
                bgImgUrl, iconUrl, lowerRightCornerColor, topLeftCornerColor, insertImgUrl, insertImgStyle,
                updater, updateTime, buttonInfos);
    }
}
