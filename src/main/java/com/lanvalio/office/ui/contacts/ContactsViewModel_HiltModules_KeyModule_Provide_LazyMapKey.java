/*
 * Links the key-set lazy key to ContactsViewModel's fully qualified class name as text.
 */
package com.lanvalio.office.ui.contacts;

public final class ContactsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static ContactsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.lanvalio.office.ui.contacts.ContactsViewModel";
}
