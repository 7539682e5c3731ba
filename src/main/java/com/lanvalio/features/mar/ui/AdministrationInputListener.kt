/*
 * Declares the callbacks a medication administration form uses to pass each field edit to its
 * handler, one setter per field, plus two requests that open a time or date picker and hand the
 * chosen value back through a callback.
 */
package com.lanvalio.features.mar.ui

import com.lanvalio.features.mar.model.consts.AdministrationResult
import com.lanvalio.features.mar.model.consts.CallOutcomeOption
import java.time.LocalDate
import java.time.LocalTime

interface AdministrationInputListener {

    fun setAdministrationTime(time: LocalTime?)

    fun setAdministrationDate(date: LocalDate?)

    fun setAdministrationResult(option: AdministrationResult)

    fun setMedicationName(name: String?)

    fun setMedicationStrength(strength: String?)

    fun setMedicationForm(form: String?)

    fun setMedicationRoute(route: String?)

    fun setMedicationDosage(dosage: String?)

    fun setReason(reason: String?)

    fun setApprovalNotes(notes: String?)

    fun setApproverName(name: String?)

    fun setCallOutcome(outcome: CallOutcomeOption)

    fun setComments(comments: String?)

    /**
     * Unlike the nullable setters, the picker callbacks always receive a non-null time or date.
     */
    fun showTimePickerAndSetAdministrationTime(callback: (LocalTime) -> Unit)

    fun showDatePickerAndSetAdministrationDate(callback: (LocalDate) -> Unit)

}
