/*
 * Declares one method that takes a VisitCalendarFragment so its dependencies can be injected.
 */
package com.selsano.client.ui.visits;

public interface VisitCalendarFragment_GeneratedInjector {
  void injectVisitCalendarFragment(VisitCalendarFragment visitCalendarFragment);
}
