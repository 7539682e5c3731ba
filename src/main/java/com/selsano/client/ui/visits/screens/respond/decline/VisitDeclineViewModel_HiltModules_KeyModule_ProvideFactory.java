/*
 * Dagger factory for VisitDeclineViewModel's key-set entry. Both get() and provide() return
 * KeyModule.provide(), which is always true, and create() hands out one shared factory instance.
 */
package com.selsano.client.ui.visits.screens.respond.decline;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class VisitDeclineViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static VisitDeclineViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return VisitDeclineViewModel_HiltModules.KeyModule.provide();
  }

  // Holder class defers building the single factory until create() first reads INSTANCE. JVM class
  // initialisation runs this once.
  private static final class InstanceHolder {
    static final VisitDeclineViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VisitDeclineViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
