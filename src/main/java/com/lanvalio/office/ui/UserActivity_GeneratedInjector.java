/*
 * Declares the one method a component offers to fill in a UserActivity's injected members.
 */
package com.lanvalio.office.ui;

public interface UserActivity_GeneratedInjector {
  void injectUserActivity(UserActivity userActivity);
}
