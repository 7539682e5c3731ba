/*
 * Names the kinds of profile a note can be tied to, including someone not in the system, each with
 * its display label.
 */
package com.lanvalio.office.model.consts.notes

import androidx.annotation.StringRes
import com.lanvalio.feature.office.R

enum class NoteProfileType(@StringRes val stringRes: Int) {
    CAREGIVER(R.string.note_profile_type_caregiver),
    CLIENT(R.string.note_profile_type_client),
    LEAD(R.string.note_profile_type_lead),
    ADMIN(R.string.note_profile_type_admin),
    FAMILY_MEMBER(R.string.note_profile_type_family),
    NOT_IN_SYSTEM(R.string.note_profile_type_not_in_system);
}
