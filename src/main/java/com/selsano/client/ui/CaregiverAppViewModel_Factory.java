/*
 * Supplies CaregiverAppViewModel instances, which take no dependencies, and builds a new one on
 * every get() or newInstance() call.
 */
package com.selsano.client.ui;

import dagger.internal.Factory;

public final class CaregiverAppViewModel_Factory implements Factory<CaregiverAppViewModel> {
  @Override
  public CaregiverAppViewModel get() {
    return newInstance();
  }

  public static CaregiverAppViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CaregiverAppViewModel newInstance() {
    return new CaregiverAppViewModel();
  }

  /**
   * The single shared factory is built once, when create() first loads this holder class.
   */
  private static final class InstanceHolder {
    static final CaregiverAppViewModel_Factory INSTANCE = new CaregiverAppViewModel_Factory();
  }
}
