/*
 * Turns a fetched client record into a display summary and builds the ordered list of options
 * shown on that client's details screen. The summary reduces nested, mostly optional care-plan
 * data to joined text, pet counts and string resource ids. The option list is assembled from role,
 * feature and organization flags, with forms placed between buttons. Neither method keeps state,
 * so ClientDetailsViewModel can call either in any order and any number of times.
 */
package com.selsano.client.ui.myclients

import com.selsano.client.R
import com.selsano.core.model.caregiver.consts.myclients.ClientDetailsAction
import com.selsano.core.model.caregiver.consts.myclients.ClientDetailsSmoker
import com.selsano.core.model.caregiver.local.myclients.ClientDetailsOptionUiDto
import com.selsano.core.model.caregiver.local.myclients.ClientSummaryUiDto
import com.selsano.core.model.caregiver.local.myclients.FullCodeStatus
import com.selsano.core.model.caregiver.network.myclients.CareplanForm
import com.selsano.core.model.caregiver.network.myclients.Client

class ClientDetailsUiFactory {

    /**
     * A null client gives a null summary. Any missing care-plan section gives null text or a zero
     * count instead of failing.
     */
    fun generateClientSummary(client: Client?): ClientSummaryUiDto? {
        if (client == null) return null

        // Null or blank entries are dropped before joining, so food "nuts", med null and contact
        // "latex" gives "nuts, latex". If allergy info exists but all three entries are blank, the
        // result is an empty string, not null.
        val allergiesText = client.careplanInfo?.allergyInfo?.let {
            listOf(it.food, it.med, it.contact).filter { it.isNullOrBlank().not() }.joinToString(", ")
        }

        // Each contact becomes a line of the form "•phone, name", and the lines are joined by
        // newlines. The result is null when there is no contact list.
        val emergencyContactsText =
            client.careplanInfo?.emergencyContacts?.joinToString("\n") { "\u2022${it.phoneNumber}, ${it.name}" }

        // The order of the checks matters. Missing conditions or smoke == false mean NONE before
        // the smoker field is read. Otherwise, a smoker equal to "client" gives CLIENT, and any
        // other smoker value, including null, gives OTHER.
        val smokerTypeId = when {
            client.careplanInfo?.environmentalConditions == null -> ClientDetailsSmoker.NONE
            client.careplanInfo?.environmentalConditions?.smoke == false -> ClientDetailsSmoker.NONE
            client.careplanInfo?.environmentalConditions?.smoker == CLIENT_SMOKER -> ClientDetailsSmoker.CLIENT
            else -> ClientDetailsSmoker.OTHER
        }

        val smokerTextId = when (smokerTypeId) {
            ClientDetailsSmoker.NONE -> null
            ClientDetailsSmoker.CLIENT -> R.string.client_details_client_smokes
            ClientDetailsSmoker.OTHER -> R.string.client_details_other_smokes
        }

        // Missing pet counts show as 0.
        val dogsAmount = client.careplanInfo?.environmentalConditions?.dogsNum ?: 0
        val catsAmount = client.careplanInfo?.environmentalConditions?.catsNum ?: 0

        // Only an explicit true gives directive text; false and null both give null.
        val dnrTextId =
            if (client.careplanInfo?.medicalInfo?.dnr == true) {
                R.string.client_details_advanced_directives_dnr
            } else null

        // The API string is matched case-insensitively against each apiValue. A missing or
        // unrecognised value maps to null, so no full-code text is shown.
        val fullCodeTextId = when (
            client.careplanInfo?.medicalInfo?.fullCode?.let { fullCodeValue ->
                FullCodeStatus.entries.find { it.apiValue.equals(fullCodeValue, ignoreCase = true) }
            }
        ) {
            FullCodeStatus.YES -> R.string.client_details_advanced_directives_full_code_yes
            FullCodeStatus.NO -> R.string.client_details_advanced_directives_full_code_no
            FullCodeStatus.YES_NO_DOCUMENTATION -> R.string.client_details_advanced_directives_full_code_yes_without_documentation
            null -> null
        }

        return ClientSummaryUiDto(
            name = client.name,
            number = client.clientNumber,
            allergies = allergiesText,
            emergencyContacts = emergencyContactsText,
            smokingRes = smokerTextId,
            dogCount = dogsAmount,
            catCount = catsAmount,
            dnrRes = dnrTextId,
            fullCodeRes = fullCodeTextId
        )
    }

    /**
     * The output order is fixed: the old care plan button, then one entry per form, then the forms
     * button, then the chart button. For example, with custom care plans on, the old plan hidden,
     * a manager and two forms, the list is form, form, forms, chart.
     */
    fun generateClientDetailsOptions(
        isClinicalManager: Boolean,
        customCareplansEnabled: Boolean,
        showOldCareplanForCustomCareplanUsers: Boolean,
        careplanForms: List<CareplanForm>?
    ): List<ClientDetailsOptionUiDto> {
        // The old care plan button is hidden only when custom care plans are on and the
        // organization has not chosen to show it. Forms are listed only when custom care plans are
        // on and the list is non-null.
        val options = listOf(
            if (customCareplansEnabled && showOldCareplanForCustomCareplanUsers.not()) null
            else ClientDetailsOptionUiDto.ActionButton(
                titleRes = R.string.client_details_care_plan,
                action = ClientDetailsAction.OLD_CARE_PLAN
            )
        ) + (
                if (customCareplansEnabled && careplanForms != null)
                    careplanForms.map { form ->
                        ClientDetailsOptionUiDto.CarePlanForm(
                            formId = form.form.formId,
                            title = form.form.title,
                            isNew = form.isNew,
                            updateCount = form.updateCount
                        )
                    } else emptyList()
                ) + listOf(
            if (isClinicalManager)
                ClientDetailsOptionUiDto.ActionButton(
                    titleRes = R.string.client_details_forms,
                    action = ClientDetailsAction.FORMS
                )
            else null,
            if (customCareplansEnabled)
                ClientDetailsOptionUiDto.ActionButton(
                    titleRes = R.string.client_details_chart,
                    action = ClientDetailsAction.CHART
                )
            else null
        )
        // Disabled entries are held as null placeholders; removing them here keeps the relative
        // order of the entries that remain.
        return options.filterNotNull()
    }

    companion object {
        /**
         * Compared case-sensitively with the smoker field of the environmental conditions.
         */
        private const val CLIENT_SMOKER = "client"
        private const val OTHER_SMOKER = "other"
    }
}
