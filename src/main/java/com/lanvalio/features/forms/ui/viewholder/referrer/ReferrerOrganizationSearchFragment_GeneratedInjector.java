/*
 * Declares the one method a dependency component uses to inject a
 * ReferrerOrganizationSearchFragment instance.
 */
package com.lanvalio.features.forms.ui.viewholder.referrer;

public interface ReferrerOrganizationSearchFragment_GeneratedInjector {
  void injectReferrerOrganizationSearchFragment(
      ReferrerOrganizationSearchFragment referrerOrganizationSearchFragment);
}
