/*
 * Lets a Hilt component fill the fields of a WebViewActivity.
 */
package com.lanvalio.features.shared.ui.activity;

public interface WebViewActivity_GeneratedInjector {
  void injectWebViewActivity(WebViewActivity webViewActivity);
}
