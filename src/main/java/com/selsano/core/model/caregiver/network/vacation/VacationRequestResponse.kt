/*
 * A vacation request result is either the singleton Success or an Error with a nullable message.
 */
package com.selsano.core.model.caregiver.network.vacation

sealed class VacationRequestResponse {

    data object Success : VacationRequestResponse()

    data class Error(val message: String?) : VacationRequestResponse()
}
