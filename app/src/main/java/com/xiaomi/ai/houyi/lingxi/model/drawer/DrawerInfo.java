/*
 * Maps a drawer row into an object and eagerly attaches its related content. convert copies the
 * scalar columns, then uses the row's id to load the bubble list and the earmarked card, and the
 * card load itself loads buttons. Converting one drawer row therefore issues three further
 * queries. Those lookups fall back to an empty list or to DrawerEarmarkedInfo.EMPTY rather than
 * failing the conversion.
 */
package com.xiaomi.ai.houyi.lingxi.model.drawer;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;

import dbproxy.RowConverter;

public class DrawerInfo implements RowConverter<DrawerInfo> {
    public static final DrawerInfo EMPTY = new DrawerInfo();
    public long id = 0;
    public String category = "";
    public String subCategory = "";
    public String name = "";
    public String domain = "";
    public String cardType = "";
    public String deployStatus = "";
    public String contentSource = "";
    public String bubbleText = "";
    public String updater = "";
    public long createTime = 0;
    public long updateTime = 0;
    /**
     * Stays null on EMPTY; it is filled only by convert.
     */
    public List<SimpleBubbleInfo> simpleBubbleInfo;
    public DrawerEarmarkedInfo earmarkedInfo;

    @Override
    public DrawerInfo convert(Class<DrawerInfo> cls, ResultSet entry) throws SQLException {
        DrawerInfo drawerInfo = new DrawerInfo();
        drawerInfo.id = entry.getLong("id");
        drawerInfo.category = entry.getString("category");
        drawerInfo.subCategory = entry.getString("sub_category");
        drawerInfo.name = entry.getString("name");
        drawerInfo.domain = entry.getString("domain");
        drawerInfo.cardType = entry.getString("card_type");
        drawerInfo.deployStatus = entry.getString("deploy_status");
        drawerInfo.contentSource = entry.getString("content_source");
        drawerInfo.bubbleText = entry.getString("bubble_text");
        drawerInfo.updater = entry.getString("updater");
        drawerInfo.createTime = entry.getLong("create_time");
        drawerInfo.updateTime = entry.getLong("update_time");
        // Must run after id is read, since both lookups key on drawerInfo.id; running them earlier
        // would query drawer id 0.
        drawerInfo.simpleBubbleInfo = SimpleBubbleInfo.getByDrawerId(drawerInfo.id);
        drawerInfo.earmarkedInfo = DrawerEarmarkedInfo.getByDrawerId(drawerInfo.id);
        return drawerInfo;
    }
}
