/*
 * Builds the address section from an address model, using formattedAddress both as the shown text
 * and as intentAddress, which opens the map and identifies the row when lists are compared.
 */
package com.lanvalio.office.ui.schedule.evv.details

import com.selsano.core.model.office.data.schedule.evv.EVVAddressModel
import com.lanvalio.office.model.dto.evv.EVVDetailsSectionUiDto

internal class EVVDetailsAddressUiFactory {

    fun getEVVAddressUi(addressModel: EVVAddressModel): EVVDetailsSectionUiDto.Address =
        EVVDetailsSectionUiDto.Address(
            addressType = addressModel.type,
            formattedAddress = addressModel.formattedAddress,
            intentAddress = addressModel.formattedAddress
        )
}
