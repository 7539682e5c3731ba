/*
 * Lists the actions offered from a profile's tools, each pairing an icon with a label: opening
 * documents, turning a lead or prospect into another record, or jumping to a linked client or
 * prospect.
 */
package com.lanvalio.office.model.consts.profile

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.selsano.core.designsystem.R
import com.lanvalio.feature.office.R as OfficeR

enum class ProfileTool(@DrawableRes val iconRes: Int, @StringRes val textRes: Int) {
    DOCUMENTS(R.drawable.fa_file_invoice_solid, OfficeR.string.profile_tools_documents),
    CREATE_CLIENT_FROM_LEAD(R.drawable.fa_plus_solid, OfficeR.string.profile_tools_create_client),
    CREATE_PROSPECT_FROM_LEAD(R.drawable.fa_plus_solid, OfficeR.string.profile_tools_create_prospect),
    /**
     * Shares its label with CREATE_CLIENT_FROM_LEAD, so only the entry itself, not textRes, tells
     * the two apart.
     */
    CONVERT_PROSPECT_TO_CLIENT(R.drawable.fa_plus_solid, OfficeR.string.profile_tools_create_client),
    GO_TO_CLIENT(R.drawable.fa_user_solid, OfficeR.string.profile_tools_go_to_client),
    GO_TO_PROSPECT(R.drawable.fa_user_solid, OfficeR.string.profile_tools_go_to_prospect),
}
