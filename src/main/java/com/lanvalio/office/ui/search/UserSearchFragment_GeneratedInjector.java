/*
 * Declares the single method through which Hilt injects a UserSearchFragment.
 */
package com.lanvalio.office.ui.search;

public interface UserSearchFragment_GeneratedInjector {
  void injectUserSearchFragment(UserSearchFragment userSearchFragment);
}
