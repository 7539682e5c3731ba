package com.lanvalio.office.ui.leads;

/**
 * Hilt calls this to inject the fields of a given CreateLeadFragment instance.
 */
public interface CreateLeadFragment_GeneratedInjector {
  void injectCreateLeadFragment(CreateLeadFragment createLeadFragment);
}
