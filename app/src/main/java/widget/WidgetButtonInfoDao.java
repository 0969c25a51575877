/*
 * Declares an annotation-driven query that loads every button row for one widget id from
 * widget_button_info, including the dark-mode colour and icon columns. Each row is turned into a
 * WidgetButtonInfo by the converter the caller supplies.
 */
package widget;

import com.xiaomi.ai.houyi.lingxi.model.widget.WidgetButtonInfo;

import java.util.List;

import dao.Dao2;
import dao.DbException;
import dao.Sql;
import dao.SqlOptions;
import dao.SqlParam;

import dbproxy.RowConverter;

@Dao2
public interface WidgetButtonInfoDao {

    @Sql("SELECT  `id`, `widget_id`, `icon_url`, `icon_color`, `text`, `sub_text`, `text_color`, `background_color`, "
            + "`jump_type`, `jump_info`,`button_type`, `updater`, `creator`, `update_time`, `create_time`, "
            + "`icon_url_dark`, `icon_color_dark`, `text_color_dark`, `background_color_dark` " + "FROM widget_button_info WHERE `widget_id` = :widget_id")
    @SqlOptions
    List<WidgetButtonInfo> queryButtons(@SqlParam("widget_id") Long widgetId, RowConverter<WidgetButtonInfo> converter) throws DbException;
}
