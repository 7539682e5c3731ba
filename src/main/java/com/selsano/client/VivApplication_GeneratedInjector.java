/*
 * Declares one method through which a VivApplication instance is handed over to have its fields
 * filled.
 */
package com.selsano.client;

public interface VivApplication_GeneratedInjector {
  void injectVivApplication(VivApplication vivApplication);
}
