/*
 * Supplies FirebaseRepository instances, which need no dependencies, so a single stateless factory
 * is shared and each get simply calls the no-argument constructor.
 */
package com.lanvalio.core.data.repository.analytics;

import dagger.internal.Factory;

public final class FirebaseRepository_Factory implements Factory<FirebaseRepository> {
  @Override
  public FirebaseRepository get() {
    return newInstance();
  }

  public static FirebaseRepository_Factory create() {
    // The holder class is initialised on first access, so the shared factory is created lazily and
    // exactly once.
    return InstanceHolder.INSTANCE;
  }

  public static FirebaseRepository newInstance() {
    return new FirebaseRepository();
  }

  private static final class InstanceHolder {
    static final FirebaseRepository_Factory INSTANCE = new FirebaseRepository_Factory();
  }
}
