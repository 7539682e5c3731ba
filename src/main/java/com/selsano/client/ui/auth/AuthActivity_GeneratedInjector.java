/*
 * Declares the one method that fills an AuthActivity's injected members.
 */
package com.selsano.client.ui.auth;

public interface AuthActivity_GeneratedInjector {
  void injectAuthActivity(AuthActivity authActivity);
}
