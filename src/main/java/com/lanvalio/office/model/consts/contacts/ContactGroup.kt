/*
 * Gives each contact group an icon and a label string resource, so one constant carries everything
 * needed to show that group.
 */
package com.lanvalio.office.model.consts.contacts

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.selsano.core.designsystem.R

/**
 * Icon ids come from the design-system R class and labels from the office feature's R class, so
 * both resource sets must be on the classpath.
 */
enum class ContactGroup(
    @DrawableRes val iconRes: Int,
    @StringRes val textRes: Int
) {
    LEAD(R.drawable.fa_chart_user_solid, com.lanvalio.feature.office.R.string.contacts_lead),
    CLIENT(R.drawable.fa_user_solid, com.lanvalio.feature.office.R.string.contacts_client),
    /**
     * CLIENT_CONTACTS is labelled with the contacts_family string rather than a string named after
     * itself.
     */
    CLIENT_CONTACTS(R.drawable.fa_people_group_solid, com.lanvalio.feature.office.R.string.contacts_family),
    CAREGIVER(R.drawable.fa_user_nurse_solid, com.lanvalio.feature.office.R.string.contacts_caregiver),
    CARE_TEAM(R.drawable.fa_people_roof_solid, com.lanvalio.feature.office.R.string.contacts_careteam),
    /**
     * ADMIN and OTHER use regular-weight drawables while every other group uses a solid one.
     */
    ADMIN(R.drawable.fa_people_group_regular, com.lanvalio.feature.office.R.string.contacts_admin),
    OTHER(R.drawable.fa_user_regular, com.lanvalio.feature.office.R.string.contacts_other)
}
