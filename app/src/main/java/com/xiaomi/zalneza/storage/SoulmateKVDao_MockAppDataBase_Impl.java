package com.xiaomi.zalneza.storage;

import app.localdb.SoulmateKvEntity;

import java.util.Collections;
import java.util.List;

/**
 * Declares no DAO methods of its own. Like WidgetUserActionDao_MockAppDataBase_Impl, it answers for
 * MockAppDataBase, which holds no table: nothing is stored and no key is found.
 */
public final class SoulmateKVDao_MockAppDataBase_Impl extends SoulmateKVDao {
  @Override
  public void insertAll(SoulmateKvEntity soulmateKV) {}

  @Override
  public SoulmateKvEntity findOneByKey(String key) {
    return null;
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
