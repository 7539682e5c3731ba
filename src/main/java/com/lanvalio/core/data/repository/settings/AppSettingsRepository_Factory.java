/*
 * Hands out AppSettingsRepository instances, which need no dependencies; one factory is shared,
 * but each get() builds a new repository.
 */
package com.lanvalio.core.data.repository.settings;

import dagger.internal.Factory;

public final class AppSettingsRepository_Factory implements Factory<AppSettingsRepository> {
  @Override
  public AppSettingsRepository get() {
    return newInstance();
  }

  public static AppSettingsRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AppSettingsRepository newInstance() {
    return new AppSettingsRepository();
  }

  /**
   * Class initialization runs this initializer once, on the first create() call.
   */
  private static final class InstanceHolder {
    static final AppSettingsRepository_Factory INSTANCE = new AppSettingsRepository_Factory();
  }
}
