/*
 * Supplies the encrypted preferences file name String to the graph by calling the singleton
 * MiscProvider module and rejecting a null result with a NullPointerException.
 */
package com.selsano.client.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MiscProvider_BindEncryptedPreferencesFileNameFactory implements Factory<String> {
  @Override
  public String get() {
    return bindEncryptedPreferencesFileName();
  }

  public static MiscProvider_BindEncryptedPreferencesFileNameFactory create() {
    // Every call returns the same factory, created lazily and thread-safely by the JVM when
    // InstanceHolder is first loaded.
    return InstanceHolder.INSTANCE;
  }

  public static String bindEncryptedPreferencesFileName() {
    return Preconditions.checkNotNullFromProvides(MiscProvider.INSTANCE.bindEncryptedPreferencesFileName());
  }

  private static final class InstanceHolder {
    static final MiscProvider_BindEncryptedPreferencesFileNameFactory INSTANCE = new MiscProvider_BindEncryptedPreferencesFileNameFactory();
  }
}
