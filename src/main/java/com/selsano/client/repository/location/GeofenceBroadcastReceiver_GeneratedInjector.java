/*
 * Declares the single method through which a GeofenceBroadcastReceiver instance is handed over to
 * have its members injected.
 */
package com.selsano.client.repository.location;

public interface GeofenceBroadcastReceiver_GeneratedInjector {
  void injectGeofenceBroadcastReceiver(GeofenceBroadcastReceiver geofenceBroadcastReceiver);
}
