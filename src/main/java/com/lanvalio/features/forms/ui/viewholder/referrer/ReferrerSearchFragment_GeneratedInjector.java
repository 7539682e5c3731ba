/*
 * Declares the one method a dependency component uses to inject a ReferrerSearchFragment.
 */
package com.lanvalio.features.forms.ui.viewholder.referrer;

public interface ReferrerSearchFragment_GeneratedInjector {
  void injectReferrerSearchFragment(ReferrerSearchFragment referrerSearchFragment);
}
