/*
 * Exposes KeyModule.provide as a Dagger Factory of Boolean, served from one shared instance.
 */
package com.lanvalio.office.ui.dialogs.visit.edit.repeat;

import dagger.internal.Factory;

public final class VisitRepeatBehaviorViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static VisitRepeatBehaviorViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class is initialized on first use, so the JVM creates the single instance lazily
    // and only once, even under concurrent calls.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return VisitRepeatBehaviorViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final VisitRepeatBehaviorViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VisitRepeatBehaviorViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
