/*
 * Local administration failure codes, each carrying the string resource of its message;
 * AdministrationErrorDto.Local wraps one of these constants.
 */
package com.lanvalio.features.mar.model.consts

import androidx.annotation.StringRes
import com.lanvalio.features.mar.R

enum class LocalAdministrationError(@StringRes val messageRes: Int) {
    SUBMIT_FAILED(R.string.administration_submit_failed_error),
    VALIDATION_FAILED(R.string.administration_validation_failed_error),
    BAD_DATA(R.string.administration_bad_data_error),
    DRUG_INFO_UNAVAILABLE(R.string.administration_drug_info_error)
}
