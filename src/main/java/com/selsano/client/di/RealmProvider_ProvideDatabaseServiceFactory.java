/*
 * Supplies the DatabaseService by calling the RealmProvider singleton on each get() and throwing
 * NullPointerException if that call returns null.
 */
package com.selsano.client.di;

import com.selsano.client.realm.DatabaseService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RealmProvider_ProvideDatabaseServiceFactory implements Factory<DatabaseService> {
  @Override
  public DatabaseService get() {
    return provideDatabaseService();
  }

  public static RealmProvider_ProvideDatabaseServiceFactory create() {
    // Every call returns the same factory instance, created lazily when InstanceHolder is first
    // loaded, so no allocation happens per call.
    return InstanceHolder.INSTANCE;
  }

  public static DatabaseService provideDatabaseService() {
    return Preconditions.checkNotNullFromProvides(RealmProvider.INSTANCE.provideDatabaseService());
  }

  private static final class InstanceHolder {
    static final RealmProvider_ProvideDatabaseServiceFactory INSTANCE = new RealmProvider_ProvideDatabaseServiceFactory();
  }
}
