/*
 * Declares the one entry point for injecting a CareplanFormFragment instance.
 */
package com.selsano.client.ui.myclients;

public interface CareplanFormFragment_GeneratedInjector {
  void injectCareplanFormFragment(CareplanFormFragment careplanFormFragment);
}
