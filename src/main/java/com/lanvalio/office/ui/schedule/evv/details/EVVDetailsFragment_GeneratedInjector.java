/*
 * Declares the single method a Dagger component implements to inject an EVVDetailsFragment.
 */
package com.lanvalio.office.ui.schedule.evv.details;

public interface EVVDetailsFragment_GeneratedInjector {
    void injectEVVDetailsFragment(EVVDetailsFragment fragment);
}
