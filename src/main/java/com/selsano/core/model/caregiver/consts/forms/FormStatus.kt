/*
 * Form states paired with their API strings; only IN_PROGRESS differs from its name.
 */
package com.selsano.core.model.caregiver.consts.forms

enum class FormStatus(val apiValue: String) {
    IN_PROGRESS("INPROGRESS"),
    SUBMITTED("SUBMITTED"),
    APPROVED("APPROVED");
    companion object {
        /**
         * Matching ignores case, so "inprogress" gives IN_PROGRESS; null or unmatched input yields
         * null.
         */
        fun fromApiValue(value: String?): FormStatus? {
            return entries.firstOrNull { it.apiValue.equals(value, ignoreCase = true) }
        }
    }
}
