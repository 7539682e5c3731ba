/*
 * Exposes KeyModule.provide() as a Dagger Factory. create() always returns the same stateless
 * instance, which is built on first use.
 */
package com.lanvalio.office.ui.forms;

import dagger.internal.Factory;

public final class DocumentsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DocumentsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DocumentsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM creates INSTANCE only when this class is first accessed through create().
   */
  private static final class InstanceHolder {
    static final DocumentsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DocumentsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
