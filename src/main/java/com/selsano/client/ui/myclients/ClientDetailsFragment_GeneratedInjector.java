/*
 * Declares the one entry point for injecting a ClientDetailsFragment instance.
 */
package com.selsano.client.ui.myclients;

public interface ClientDetailsFragment_GeneratedInjector {
  void injectClientDetailsFragment(ClientDetailsFragment clientDetailsFragment);
}
