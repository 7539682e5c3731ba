package com.lanvalio.office.ui.leads.dialog.referrer;

/**
 * Hilt calls this to inject the fields of a given ReferrerOrganizationSearchDialog instance.
 */
public interface ReferrerOrganizationSearchDialog_GeneratedInjector {
  void injectReferrerOrganizationSearchDialog(
      ReferrerOrganizationSearchDialog referrerOrganizationSearchDialog);
}
