package mapper;

import com.xiaomi.ai.houyi.lingxi.model.drawer.SimpleBubbleInfo;

import java.util.List;

import dao.Dao2;
import dao.DbException;
import dao.Sql;
import dao.SqlParam;

import dbproxy.RowConverter;

@Dao2
public interface SimpleBubbleInfoDao {

    /** Every bubble of one drawer, with the columns SimpleBubbleInfo.convert reads. */
    @Sql("SELECT id, drawer_id, title, sub_title, jump_type, jump_info, show_type, bg_lower_right_corner_color, "
            + "bg_top_left_corner_color, img_url, updater, update_time FROM simple_bubble_info WHERE drawer_id = :drawer_id")
    List<SimpleBubbleInfo> selectByDrawerId(@SqlParam("drawer_id") long drawerId, RowConverter<SimpleBubbleInfo> converter) throws DbException;
}
