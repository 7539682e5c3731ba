/*
 * Lets a component inject dependencies into a HomeFragment's fields.
 */
package com.selsano.family.ui.home;

public interface HomeFragment_GeneratedInjector {
  public void injectHomeFragment(HomeFragment fragment);
}
