/*
 * Lets a Hilt component fill the fields of a LegacyLockableActivity.
 */
package com.lanvalio.features.shared.ui.base;

public interface LegacyLockableActivity_GeneratedInjector {
  void injectLegacyLockableActivity(LegacyLockableActivity legacyLockableActivity);
}
