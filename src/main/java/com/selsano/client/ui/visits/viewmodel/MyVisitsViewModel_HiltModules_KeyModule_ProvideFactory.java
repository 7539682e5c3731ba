/*
 * Dagger factory for MyVisitsViewModel's key-set entry. get() and provide() return
 * KeyModule.provide(), always true, and create() gives one shared instance.
 */
package com.selsano.client.ui.visits.viewmodel;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MyVisitsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MyVisitsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MyVisitsViewModel_HiltModules.KeyModule.provide();
  }

  // Holder makes the single factory lazily, once, when create() first reads it.
  private static final class InstanceHolder {
    static final MyVisitsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MyVisitsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
