/*
 * An administration failure, held either as a LocalAdministrationError code or as a remote message
 * string.
 */
package com.lanvalio.features.mar.model.dto

import com.lanvalio.features.mar.model.consts.LocalAdministrationError

sealed class AdministrationErrorDto() {
    data class Local(val code: LocalAdministrationError): AdministrationErrorDto()
    data class Remote(val message: String): AdministrationErrorDto()
}
