/*
 * Declares the single call a component uses to inject an ExpensesFragment.
 */
package com.selsano.client.ui.expenses;

public interface ExpensesFragment_GeneratedInjector {
  void injectExpensesFragment(ExpensesFragment expensesFragment);
}
