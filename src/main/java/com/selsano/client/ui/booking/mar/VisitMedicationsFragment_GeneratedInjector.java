/*
 * Declares the one call a component offers to fill in a VisitMedicationsFragment's members.
 */
package com.selsano.client.ui.booking.mar;

public interface VisitMedicationsFragment_GeneratedInjector {
  void injectVisitMedicationsFragment(VisitMedicationsFragment visitMedicationsFragment);
}
