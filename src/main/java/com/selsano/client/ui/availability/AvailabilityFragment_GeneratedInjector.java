/*
 * Declares one method whose implementer injects dependencies into a given AvailabilityFragment.
 */
package com.selsano.client.ui.availability;

public interface AvailabilityFragment_GeneratedInjector {
  void injectAvailabilityFragment(AvailabilityFragment availabilityFragment);
}
