/*
 * Declares the single call a component uses to inject an ExpensesDetailsFragment.
 */
package com.selsano.client.ui.expenses;

public interface ExpensesDetailsFragment_GeneratedInjector {
  void injectExpensesDetailsFragment(ExpensesDetailsFragment expensesDetailsFragment);
}
