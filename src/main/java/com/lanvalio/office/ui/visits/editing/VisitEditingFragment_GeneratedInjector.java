/*
 * Declares the one method through which a component fills a VisitEditingFragment's injected
 * members.
 */
package com.lanvalio.office.ui.visits.editing;

public interface VisitEditingFragment_GeneratedInjector {
  void injectVisitEditingFragment(VisitEditingFragment visitEditingFragment);
}
