/*
 * Failure reasons for loading the medication list, each tied to the string resource of the message
 * shown for it.
 */
package com.lanvalio.features.mar.model.consts

import androidx.annotation.StringRes
import com.lanvalio.features.mar.R

enum class MedicationListError(@StringRes val messageRes: Int) {
    NULL_RESPONSE(R.string.medication_list_null_response_error),
    MISSING_VISIT_DATA(R.string.medication_list_missing_visit_data_error),
    RECORD_NOT_IN_CACHE(R.string.medication_list_record_not_in_cache_error),
    DISABLED(R.string.medication_list_mar_disabled_error)
}
