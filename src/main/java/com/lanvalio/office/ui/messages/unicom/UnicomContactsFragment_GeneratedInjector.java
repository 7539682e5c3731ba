/*
 * Declares the hook a component uses to inject an UnicomContactsFragment.
 */
package com.lanvalio.office.ui.messages.unicom;

public interface UnicomContactsFragment_GeneratedInjector {
  void injectUnicomContactsFragment(UnicomContactsFragment unicomContactsFragment);
}
