/*
 * One immutable warning row, with display texts, an icon type and an approval flag.
 */
package com.lanvalio.office.model.dto.evv

import com.lanvalio.office.model.consts.WarningReportViewHolderType

data class EVVWarningsUIDto(
    val id: String,
    val title: String,
    val description: String,
    val iconType: WarningReportViewHolderType,
    val isApproved: Boolean
)
