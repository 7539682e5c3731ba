/*
 * Declares the one method that fills an OrganizationsFragment's injected members.
 */
package com.selsano.client.ui.auth.orgs;

public interface OrganizationsFragment_GeneratedInjector {
  void injectOrganizationsFragment(OrganizationsFragment organizationsFragment);
}
