/*
 * Declares the single method through which a LocationBroadcastReceiver instance is handed over to
 * have its members injected.
 */
package com.selsano.client.repository.location;

public interface LocationBroadcastReceiver_GeneratedInjector {
  void injectLocationBroadcastReceiver(LocationBroadcastReceiver locationBroadcastReceiver);
}
