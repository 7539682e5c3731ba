/*
 * Names the kinds of requirement a visit can place on its caregiver, such as gender, language,
 * pets or smoking, each paired with the icon shown for it.
 */
package com.lanvalio.office.model.consts.visits

import androidx.annotation.DrawableRes
import com.selsano.core.designsystem.R

enum class CaregiverVisitRequirements(
    @DrawableRes val iconResId: Int,
) {
    GENDER(R.drawable.fa_venus_mars_solid),
    LANGUAGE(R.drawable.fa_language_solid),
    DESIGNATION(R.drawable.fa_hospital_user_solid),
    CERTIFICATION(R.drawable.fa_user_graduate),
    EXPERIENCE(R.drawable.fa_clipboard_list_check_solid),
    ENVIRONMENT(R.drawable.fa_person_shelter_solid),
    COMPETENCY(R.drawable.fa_file_certificate_solid),
    SMOKING(R.drawable.fa_smoking_solid),
    VEHICLE(R.drawable.fa_car_solid),
    /**
     * Shares the car icon with VEHICLE, so the icon alone cannot tell the two apart.
     */
    TRANSPORTATION(R.drawable.fa_car_solid),
    MEDICAL(R.drawable.fa_notes_medical_solid),
    PETS(R.drawable.fa_paw_solid),
    OVERNIGHT(R.drawable.fa_calendar_check_solid),
    DOGS(R.drawable.fa_dog_solid),
    CATS(R.drawable.fa_cat_solid),
    /**
     * Likewise uses the same smoking icon as SMOKING.
     */
    CLIENT_SMOKES(R.drawable.fa_smoking_solid),
    SMOKING_IN_HOME(R.drawable.fa_house_fire_solid),
}
