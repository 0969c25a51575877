package dao2;

import com.xiaomi.ai.houyi.lingxi.model.LabelInfo;

import java.util.List;

import dao.Dao2;
import dao.DbException;
import dao.Sql;
import dao.SqlParam;

import dbproxy.RowConverter;

@Dao2
public interface LabelInfoDao {

    /** The labels with the given ids, with the columns LabelInfo.convert reads. */
    @Sql("SELECT id, category, category_cn, sub_category, sub_category_cn, module, module_cn, name, name_cn, domain, "
            + "example_value, `desc`, pm, status, source_type, updater, create_time, update_time, client_config, "
            + "is_pre_label FROM label_info WHERE id IN (:ids)")
    List<LabelInfo> queryLabelInfosByIds(@SqlParam("ids") List<Long> ids, RowConverter<LabelInfo> converter) throws DbException;
}
