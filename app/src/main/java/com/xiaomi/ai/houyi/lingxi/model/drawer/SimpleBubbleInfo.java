/*
 * Maps a drawer's bubble rows into value objects and loads every bubble for one drawer id.
 * getByDrawerId gets SimpleBubbleInfoDao from DaoFactory and passes the shared EMPTY instance with
 * the query; EMPTY can act as a converter since the class implements RowConverter. Each row is
 * then built through convert. Errors are logged and replaced by an empty list, so callers always
 * receive a list and DrawerInfo can store it without a null check.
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

import mapper.SimpleBubbleInfoDao;

public class SimpleBubbleInfo implements RowConverter<SimpleBubbleInfo> {
    private static final Logger LOGGER = LoggerFactory.getLogger(SimpleBubbleInfo.class);
    /**
     * Holds zeros and empty strings and is only handed to the DAO here; its values are never read.
     */
    public static final SimpleBubbleInfo EMPTY = new SimpleBubbleInfo(0, 0, "", "", "", "", 0,
            "", "", "", "", 0);
    public long id;
    public long drawerId;
    public String title;
    public String subTitle;
    public String jumpType;
    public String jumpInfo;
    public int showType;
    public String bgLowerRightCornerColor;
    public String bgTopLeftCornerColor;
    public String imgUrl;
    public String updater;
    public long updateTime;

    public SimpleBubbleInfo(long id, long drawerId, String title, String subTitle, String jumpType,
                            String jumpInfo, int showType, String bgLowerRightCornerColor, String bgTopLeftCornerColor,
                            String imgUrl, String updater, long updateTime) {
        this.id = id;
        this.drawerId = drawerId;
        this.title = title;
        this.subTitle = subTitle;
        this.jumpType = jumpType;
        this.jumpInfo = jumpInfo;
        this.showType = showType;
        this.bgLowerRightCornerColor = bgLowerRightCornerColor;
        this.bgTopLeftCornerColor = bgTopLeftCornerColor;
        this.imgUrl = imgUrl;
        this.updater = updater;
        this.updateTime = updateTime;
    }

    /**
     * A thrown exception and a null DAO result both end in a new empty ArrayList, so the caller
     * cannot tell a query failure from a drawer without bubbles.
     */
    public static List<SimpleBubbleInfo> getByDrawerId(long drawerId) {
        List<SimpleBubbleInfo> simpleBubbleInfo;

        try {
            SimpleBubbleInfoDao simpleBubbleInfoDao = DaoFactory.getDao(SimpleBubbleInfoDao.class);
            simpleBubbleInfo = simpleBubbleInfoDao.selectByDrawerId(drawerId, SimpleBubbleInfo.EMPTY);
        } catch (Exception e) {
            LOGGER.error("SimpleBubbleInfo, getByDrawerId exception", e);
            simpleBubbleInfo = null;
        }

        if (simpleBubbleInfo == null) {
            return new ArrayList<>();
        }

        return simpleBubbleInfo;
    }

    /**
     * Ignores cls and reads each column by name. The long and int columns (id, drawer id, show
     * type, update time) become 0 when the column holds SQL NULL, while string columns may yield
     * null.
     */
    @Override
    public SimpleBubbleInfo convert(Class<SimpleBubbleInfo> cls, ResultSet rs) throws SQLException {
        long id = rs.getLong("id");
        long drawerId = rs.getLong("drawer_id");
        String title = rs.getString("title");
        String subTitle = rs.getString("sub_title");
        String jumpType = rs.getString("jump_type");
        String jumpInfo = rs.getString("jump_info");
        // showType is kept as the raw integer from the row; nothing in these files interprets its
        // values.
        int showType = rs.getInt("show_type");
        String bgLowerRightCornerColor = rs.getString("bg_lower_right_corner_color");
        String bgTopLeftCornerColor = rs.getString("bg_top_left_corner_color");
        String imgUrl = rs.getString("img_url");
        String updater = rs.getString("updater");
        long updateTime = rs.getLong("update_time");

        return new SimpleBubbleInfo(id, drawerId, title, subTitle, jumpType, jumpInfo, showType,
                bgLowerRightCornerColor, bgTopLeftCornerColor, imgUrl, updater, updateTime);
    }
}
