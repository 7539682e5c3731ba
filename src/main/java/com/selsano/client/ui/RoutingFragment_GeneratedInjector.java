/*
 * The activity's component casts to this type to inject a RoutingFragment.
 */
package com.selsano.client.ui;

public interface RoutingFragment_GeneratedInjector {
  void injectRoutingFragment(RoutingFragment routingFragment);
}
