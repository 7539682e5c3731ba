/*
 * Hilt_CaregiverMainActivity casts its component to this type to inject a CaregiverMainActivity.
 */
package com.selsano.client.ui;

public interface CaregiverMainActivity_GeneratedInjector {
  void injectCaregiverMainActivity(CaregiverMainActivity caregiverMainActivity);
}
