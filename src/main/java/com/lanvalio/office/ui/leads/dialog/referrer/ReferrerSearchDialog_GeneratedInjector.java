package com.lanvalio.office.ui.leads.dialog.referrer;

/**
 * Hilt calls this to inject the fields of a given ReferrerSearchDialog instance.
 */
public interface ReferrerSearchDialog_GeneratedInjector {
  void injectReferrerSearchDialog(ReferrerSearchDialog referrerSearchDialog);
}
