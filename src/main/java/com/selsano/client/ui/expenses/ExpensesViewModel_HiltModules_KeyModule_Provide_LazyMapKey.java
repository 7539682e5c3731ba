/*
 * Holds the view model's fully qualified class name as the key-set map key string, plus a field
 * typed with that class.
 */
package com.selsano.client.ui.expenses;

public final class ExpensesViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.selsano.client.ui.expenses.ExpensesViewModel";

  static ExpensesViewModel keepFieldType;
}
