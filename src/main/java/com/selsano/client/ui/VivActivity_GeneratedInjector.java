/*
 * The activity's component casts to this type to inject a VivActivity.
 */
package com.selsano.client.ui;

public interface VivActivity_GeneratedInjector {
  void injectVivActivity(VivActivity vivActivity);
}
