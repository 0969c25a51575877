/*
 * No-op implementation of the same DAO: insert and deleteBefore do nothing, and every range query
 * returns a new empty list, so callers see no stored actions.
 */
package com.xiaomi.zalneza.storage;

import com.xiaomi.ai.soulmate.common.model.WidgetUserAction;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class WidgetUserActionDao_MockAppDataBase_Impl implements WidgetUserActionDao {
    @Override
    public void insert(WidgetUserAction widgetUserAction){}

    @Override
    public List<WidgetUserAction> queryAll(long beginTime, long endTime){
        return new ArrayList<>();
    }

    @Override
    public void deleteBefore(long time){}

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
