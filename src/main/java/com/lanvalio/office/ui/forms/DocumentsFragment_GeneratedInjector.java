/*
 * Declares the method Hilt calls to inject a DocumentsFragment's members.
 */
package com.lanvalio.office.ui.forms;

public interface DocumentsFragment_GeneratedInjector {
  void injectDocumentsFragment(DocumentsFragment documentsFragment);
}
