/*
 * Declares the hook a component uses to inject an UnicomFragment.
 */
package com.lanvalio.office.ui.messages.unicom;

public interface UnicomFragment_GeneratedInjector {
  void injectUnicomFragment(UnicomFragment unicomFragment);
}
