/*
 * Declares the one method through which a component injects a VacationRequestFragment.
 */
package com.selsano.client.ui.schedule;

public interface VacationRequestFragment_GeneratedInjector {
  void injectVacationRequestFragment(VacationRequestFragment vacationRequestFragment);
}
