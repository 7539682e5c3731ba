/*
 * Holds the view model's fully qualified class name as the string form of the binds module's lazy
 * class key.
 */
package com.lanvalio.office.ui.dialogs.visit.edit.attributes;

public final class VisitTypesViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    static VisitTypesViewModel keepFieldType;

    public static String lazyClassKeyName = "com.lanvalio.office.ui.dialogs.visit.edit.attributes.VisitTypesViewModel";
}
