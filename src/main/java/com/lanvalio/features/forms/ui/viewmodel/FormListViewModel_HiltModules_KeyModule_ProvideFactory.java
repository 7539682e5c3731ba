/*
 * Supplies KeyModule's constant key-set entry as a Factory. create returns one shared instance
 * that lives in a nested holder class, so the JVM builds it only when create is first called. get
 * boxes the boolean from the static provide, which delegates to KeyModule.
 */
package com.lanvalio.features.forms.ui.viewmodel;

import dagger.internal.Factory;

public final class FormListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FormListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FormListViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final FormListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FormListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
