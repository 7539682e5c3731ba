package com.selsano.core.model.caregiver.local.myclients

import androidx.annotation.StringRes
import com.selsano.core.model.caregiver.consts.myclients.ClientDetailsAction

/**
 * One row of the client details options list: a fixed action or a care plan form.
 */
sealed class ClientDetailsOptionUiDto {

    data class ActionButton(
        @StringRes val titleRes: Int,
        val action: ClientDetailsAction,
    ) : ClientDetailsOptionUiDto()

    data class CarePlanForm(
        val formId: String,
        val title: String,
        val isNew: Boolean,
        val updateCount: Int,
    ) : ClientDetailsOptionUiDto()
}
