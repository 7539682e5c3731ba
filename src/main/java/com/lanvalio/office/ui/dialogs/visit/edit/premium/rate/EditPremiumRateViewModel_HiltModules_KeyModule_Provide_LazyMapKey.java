/*
 * Holds the view model's fully qualified class name as the string form of the lazy class key used
 * by the key module.
 */
package com.lanvalio.office.ui.dialogs.visit.edit.premium.rate;

public final class EditPremiumRateViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    static EditPremiumRateViewModel keepFieldType;

    public static String lazyClassKeyName = "com.lanvalio.office.ui.dialogs.visit.edit.premium.rate.EditPremiumRateViewModel";
}
