package mapper;

import com.xiaomi.ai.houyi.lingxi.model.drawer.DrawerEarmarkedInfo;

import dao.Dao2;
import dao.DbException;
import dao.Sql;
import dao.SqlParam;

import dbproxy.RowConverter;

@Dao2
public interface DrawerEarmarkedInfoDao {

    /** The earmarked card of one drawer, with the columns DrawerEarmarkedInfo.convert reads. */
    @Sql("SELECT id, drawer_id, title, sub_title, big_num, big_num_extra, body, jump_type, jump_info, bg_img_url, "
            + "icon_url, updater, update_time, lower_right_corner_color, top_left_corner_color, insert_img_url, "
            + "insert_img_style FROM drawer_earmarked_info WHERE drawer_id = :drawer_id LIMIT 1")
    DrawerEarmarkedInfo selectByDrawerId(@SqlParam("drawer_id") long drawerId, RowConverter<DrawerEarmarkedInfo> converter) throws DbException;
}
