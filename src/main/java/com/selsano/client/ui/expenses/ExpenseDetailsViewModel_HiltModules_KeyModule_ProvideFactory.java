/*
 * Supplies the key-set entry value for ExpenseDetailsViewModel. get boxes the result of provide,
 * which delegates to KeyModule.provide and so always yields true.
 */
package com.selsano.client.ui.expenses;

import dagger.internal.Factory;

public final class ExpenseDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Returns one shared instance, which the holder class creates on first access.
   */
  public static ExpenseDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ExpenseDetailsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ExpenseDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ExpenseDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
