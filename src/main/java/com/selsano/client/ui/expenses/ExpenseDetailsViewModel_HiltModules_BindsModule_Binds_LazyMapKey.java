/*
 * Holds the view model's fully qualified class name as the lazy map key string, plus a field typed
 * with that class.
 */
package com.selsano.client.ui.expenses;

public final class ExpenseDetailsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.selsano.client.ui.expenses.ExpenseDetailsViewModel";

  static ExpenseDetailsViewModel keepFieldType;
}
