package mapper;

import com.xiaomi.ai.houyi.lingxi.model.drawer.ButtonInfo;

import java.util.List;

import dao.Dao2;
import dao.DbException;
import dao.Sql;
import dao.SqlParam;

import dbproxy.RowConverter;

@Dao2
public interface ButtonInfoDao {

    /** Every button of one drawer, with the columns ButtonInfo.convert reads. */
    @Sql("SELECT id, drawer_id, title, jump_type, jump_info, updater, update_time FROM button_info WHERE drawer_id = :drawer_id")
    List<ButtonInfo> selectByDrawerId(@SqlParam("drawer_id") long drawerId, RowConverter<ButtonInfo> converter) throws DbException;
}
