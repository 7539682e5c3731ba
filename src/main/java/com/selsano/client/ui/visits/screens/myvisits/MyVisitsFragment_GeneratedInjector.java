/*
 * Declares one method that takes a MyVisitsFragment so its dependencies can be injected.
 */
package com.selsano.client.ui.visits.screens.myvisits;

public interface MyVisitsFragment_GeneratedInjector {
  void injectMyVisitsFragment(MyVisitsFragment myVisitsFragment);
}
