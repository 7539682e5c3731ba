/*
 * Declares the entry point that Hilt's activity component implements, so FamilyAppActivity's
 * fields get injected through injectFamilyAppActivity.
 */
package com.selsano.family.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface FamilyAppActivity_GeneratedInjector {
  void injectFamilyAppActivity(FamilyAppActivity familyAppActivity);
}
