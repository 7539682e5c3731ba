/*
 * Declares the one method a component offers to fill in an OfficeAppActivity's injected members.
 */
package com.lanvalio.office.ui;

public interface OfficeAppActivity_GeneratedInjector {
  void injectOfficeAppActivity(OfficeAppActivity officeAppActivity);
}
