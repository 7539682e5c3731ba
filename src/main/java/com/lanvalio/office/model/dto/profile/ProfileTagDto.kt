/*
 * Holds a profile tag as either a known ProfileTag value or, in UnrecognizedTag, its raw string.
 */
package com.lanvalio.office.model.dto.profile

import com.selsano.core.model.office.consts.ProfileTag

sealed class ProfileTagDto {
    data class RecognizedTag(
        val tag: ProfileTag
    ) : ProfileTagDto()

    data class UnrecognizedTag(
        val rawTag: String
    ) : ProfileTagDto()
}
