/*
 * Supplies KeyModule's boolean map value as a Dagger Factory. Both get() and the static provide()
 * delegate to KeyModule.provide(), so each of them returns true.
 */
package com.lanvalio.features.pto.ui.dialogs.policy;

import dagger.internal.Factory;

public final class PTOPolicyViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PTOPolicyViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // A single shared instance is created when InstanceHolder is first touched; this is enough
    // because the factory holds no state.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PTOPolicyViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final PTOPolicyViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PTOPolicyViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
