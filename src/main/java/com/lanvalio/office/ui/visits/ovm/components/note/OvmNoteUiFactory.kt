/*
 * Builds display strings from stored visit notes for two places: a compact list entry and a
 * detailed notes section. Each method reads the nullable fields of OvmNotesLocalData inside run
 * and resolves each present field through the held Context into a string or plural label. Absent
 * fields stay null, and a null input gives null rather than an empty DTO.
 */
package com.lanvalio.office.ui.visits.ovm.components.note

import android.content.Context
import com.selsano.core.model.office.entity.OvmNotesLocalData
import com.lanvalio.feature.office.R
import com.lanvalio.office.model.dto.visits.editing.OvmNotesDto
import com.lanvalio.office.model.dto.visits.suggestions.CaregiverSuggestionDetailsUiDto

class OvmNoteUiFactory(private val context: Context) {

    /**
     * In the list form the note text itself is never shown: any non-null text, even an empty one,
     * is replaced by one fixed label, so only whether text is present matters.
     */
    fun getListDto(ovmNotesLocalData: OvmNotesLocalData?): OvmNotesDto? {
        return ovmNotesLocalData?.run {

            val resText = text?.let {
                context.getString(R.string.caregiver_suggestion_list_label_note)
            }

            val resCall = phoneCalls?.let {
                // The count is used twice: toInt() picks the plural form and the original value
                // fills the format argument; for example, 1 selects the locale's singular form
                // while 5 selects a plural form.
                context.resources.getQuantityString(
                    R.plurals.caregiver_suggestion_list_label_phone_calls,
                    it.toInt(),
                    it
                )
            }

            val resVoice = voicemails?.let {
                context.resources.getQuantityString(
                    R.plurals.caregiver_suggestion_list_label_voice_mails,
                    it.toInt(),
                    it
                )
            }

            OvmNotesDto(
                notes = resText,
                phoneCallsLabel = resCall,
                voiceMailsLabel = resVoice
            )

        }
    }


    fun getDetailsDto(
        caregiverName: String,
        localData: OvmNotesLocalData?
    ): CaregiverSuggestionDetailsUiDto.Notes? {
        return localData?.run {

            // The header is built whenever localData is non-null, even when text and both counts
            // are null, so a returned Notes always has a header.
            val notesHeader = context.getString(
                R.string.caregiver_suggestion_details_label_notes_header,
                caregiverName
            )


            val callCountLabel = phoneCalls?.let {
                context.resources.getQuantityString(
                    R.plurals.caregiver_suggestion_details_label_notes_count,
                    it.toInt(),
                    it
                )
            }

            val voicemailCountLabel = voicemails?.let {
                context.resources.getQuantityString(
                    R.plurals.caregiver_suggestion_details_label_notes_count,
                    it.toInt(),
                    it
                )
            }

            CaregiverSuggestionDetailsUiDto.Notes(
                header = notesHeader,
                notes = text,
                phoneCalls = callCountLabel,
                voiceMails = voicemailCountLabel
            )

        }
    }

}
