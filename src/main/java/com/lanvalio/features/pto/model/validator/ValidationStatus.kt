package com.lanvalio.features.pto.model.validator

/**
 * Validation outcome for PTO request forms.
 *
 * This is a pure validation state and does not carry UI/resource-specific data.
 */
sealed class ValidationStatus {
    /**
     * Callers test with "is"; as data objects they have readable toString values.
     */
    data object Valid : ValidationStatus()
    data object Invalid : ValidationStatus()
}
