/*
 * Holds the view model's fully qualified class name as the string form of the lazy class key used
 * by the binds module.
 */
package com.lanvalio.office.ui.dialogs.visit.edit.addresses;

public final class EditVisitAddressViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    static EditVisitAddressViewModel keepFieldType;

    public static String lazyClassKeyName = "com.lanvalio.office.ui.dialogs.visit.edit.addresses.EditVisitAddressViewModel";
}
