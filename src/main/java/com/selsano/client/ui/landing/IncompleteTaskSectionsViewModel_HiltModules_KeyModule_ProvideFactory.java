/*
 * Exposes the key-set flag for IncompleteTaskSectionsViewModel as a Factory by delegating to
 * KeyModule.provide. Every create() call returns one shared instance.
 */
package com.selsano.client.ui.landing;

import dagger.internal.Factory;

public final class IncompleteTaskSectionsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static IncompleteTaskSectionsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return IncompleteTaskSectionsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM builds INSTANCE once, when create() first reads it, so every caller shares it.
   */
  private static final class InstanceHolder {
    static final IncompleteTaskSectionsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new IncompleteTaskSectionsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
