/*
 * Declares the one entry point for injecting a MyClientsListFragment instance.
 */
package com.selsano.client.ui.myclients;

public interface MyClientsListFragment_GeneratedInjector {
  void injectMyClientsListFragment(MyClientsListFragment myClientsListFragment);
}
