/*
 * Supplies MessageRecordDao to Dagger by calling
 * BaseModuleSingleton.INSTANCE.provideMessageRecordDao, which takes no arguments. The factory has
 * no fields, so create() returns the one shared instance kept in InstanceHolder. Each get() calls
 * the module again, and Preconditions.checkNotNullFromProvides throws if it returns null.
 */
package com.xiaomi.zalneza.di;

import com.xiaomi.zalneza.storage.MessageRecordDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class BaseModuleSingleton_ProvideMessageRecordDaoFactory implements Factory<MessageRecordDao> {
  @Override
  public MessageRecordDao get() {
    return provideMessageRecordDao();
  }

  public static BaseModuleSingleton_ProvideMessageRecordDaoFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MessageRecordDao provideMessageRecordDao() {
    return Preconditions.checkNotNullFromProvides(BaseModuleSingleton.INSTANCE.provideMessageRecordDao());
  }

  private static final class InstanceHolder {
    private static final BaseModuleSingleton_ProvideMessageRecordDaoFactory INSTANCE = new BaseModuleSingleton_ProvideMessageRecordDaoFactory();
  }
}
