/*
 * Declares the single call a component uses to inject a LandingFragment.
 */
package com.selsano.client.ui.landing.fragment;

public interface LandingFragment_GeneratedInjector {
  void injectLandingFragment(LandingFragment landingFragment);
}
