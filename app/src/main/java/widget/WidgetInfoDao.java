/*
 * Declares an annotation-driven lookup of one widget_info row by id, mapped to a
 * WidgetEarmarkedInfo by the converter the caller passes in.
 */
package widget;

import com.xiaomi.ai.houyi.lingxi.model.widget.WidgetEarmarkedInfo;

import dao.Dao2;
import dao.DbException;
import dao.Sql;
import dao.SqlOptions;
import dao.SqlParam;

import dbproxy.RowConverter;

@Dao2
public interface WidgetInfoDao {

    /**
     * With limit 1, at most one row reaches the converter; the columns cover the 2x2 and 2x4
     * titles, colours, countdown and refresh timing, and the dark-mode variants.
     */
    @Sql("SELECT `id`,`category`,`sub_category`,`topic_name_cn`,`topic_name`,`domain`,"
        + "`template_type`,`card_enable`,`priority`, `info`, `title_2x2`,"
        + "`sub_title_2x2`,`title_2x4`,`sub_title_2x4`,`label`,"
        + "`text_color`,`title_color`,`sub_title_color`,`validate_time`, `validate_date`, "
        + "`count_down`, `count_down_unit`, `bg_img_2x2`, `bg_img_2x4`, "
        + "`button_unify_configuration`, `unify_configuration`,`source`,  "
        + "`title_show_in_order_2x2`, `title_show_in_order_2x4`, `source` , `relative_hour` , `relative_minute` , "
        + "`count_down_time_stamp`, `refresh_interval_time` , "
        + "`text_color_dark`, `title_color_dark`, `sub_title_color_dark`, `bg_img_2x2_dark`, `bg_img_2x4_dark` FROM widget_info WHERE `id` = :id limit 1")
    @SqlOptions(useSlave = true)
    WidgetEarmarkedInfo queryInfo(@SqlParam("id") long id, RowConverter<WidgetEarmarkedInfo> converter) throws DbException;

}
