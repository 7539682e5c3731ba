/*
 * Builds the address block shown in a caregiver suggestion's details from the visit's address and
 * the caregiver's distance data. The block holds display strings, with resource fallbacks, and raw
 * addresses for intents.
 */
package com.lanvalio.office.ui.visits.ovm.components.distance

import android.content.Context
import com.selsano.core.model.office.entity.CaregiverSuggestionDistanceLocalData
import com.lanvalio.feature.office.R
import com.lanvalio.office.model.dto.visits.editing.EditableVisitDto
import com.lanvalio.office.model.dto.visits.suggestions.CaregiverSuggestionDetailsUiDto

class AddressDetailsUiFactory(
    private val context: Context
) {
    /**
     * Display fields fall back to the "unset" string; the two intent addresses stay null
     * when missing.
     */
    fun getAddressDetails(
        visitDto: EditableVisitDto,
        cgAddressInformation: CaregiverSuggestionDistanceLocalData
    ): CaregiverSuggestionDetailsUiDto.Address = CaregiverSuggestionDetailsUiDto.Address(
        distance = when {
            // With a caregiver address, the distance is wrapped in the "from care location"
            // string. Without one, formattedDistance is used as is, and the !! throws if it is
            // null too.
            cgAddressInformation.address != null -> context.getString(
                R.string.caregiver_suggestion_details_distance_from_care_location,
                cgAddressInformation.formattedDistance
            )

            else -> cgAddressInformation.formattedDistance!!
        },
        caregiverAddress = cgAddressInformation.address
            ?: context.getString(R.string.caregiver_suggestion_details_distance_unset),
        clientAddress = visitDto.address?.formattedAddress
            ?: context.getString(R.string.caregiver_suggestion_details_distance_unset),
        clientAddressType = visitDto.address?.type
            ?: context.getString(R.string.caregiver_suggestion_details_distance_unset),
        caregiverAddressIntent = cgAddressInformation.address,
        clientAddressIntent = visitDto.address?.formattedAddress
    )
}
