package com.lanvalio.features.mar.model.consts

import androidx.annotation.DrawableRes
import com.selsano.core.designsystem.R as coreR

enum class MedicationIcon(@get:DrawableRes val iconRes: Int) {
    TABLET(coreR.drawable.fa_tablets_solid),
    CAPSULE(coreR.drawable.fa_capsules_solid),
    LIQUID(coreR.drawable.fa_bottle_droplet_solid),
    INJECTABLE(coreR.drawable.fa_syringe_solid),
    IV(coreR.drawable.fa_tank_water_solid),
    TOPICAL(coreR.drawable.fa_hand_holding_droplet_solid),
    SUPPOSITORY(coreR.drawable.fa_toilet_paper_under_solid),
    DROPS(coreR.drawable.fa_eye_dropper_half_solid),
    POWDER(coreR.drawable.fa_ball_pile_solid),
    INHALER(coreR.drawable.fa_inhaler_solid),
    SPRAY(coreR.drawable.fa_spray_can_sparkles_solid),
    OTHER(coreR.drawable.fa_prescription_solid);

    companion object {
        /**
         * Compares form against constant names ignoring case, so "tablet" or "Tablet" gives
         * TABLET; any unmatched string, including an empty one or null, gives OTHER.
         */
        fun valueOfOrOther(form: String?) = entries
            .firstOrNull { it.name.equals(form, ignoreCase = true) }
            ?: OTHER
    }
}
