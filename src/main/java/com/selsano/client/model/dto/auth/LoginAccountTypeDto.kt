/*
 * Models the account types a user can log in as. Each one pairs a login token with the icon, color
 * and string resources used to show it. The three data subclasses pass fixed resource ids to the
 * sealed base, so only the token varies between instances.
 */
package com.selsano.client.model.dto.auth

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import com.selsano.client.R

sealed class LoginAccountTypeDto(
    val iconResId: Int,
    @ColorRes
    val onSurfaceColorId: Int,
    @ColorRes
    val outlineColorId: Int,
    @StringRes
    val userTitle: Int,
    @StringRes
    val userDescription: Int
) {
    /**
     * Each subclass overrides this as its data-class constructor property. Because of that,
     * equality and copy of a subclass cover only the token, not the base resource fields.
     */
    abstract val token: String

    data class Caregiver(override val token: String) : LoginAccountTypeDto(
        com.selsano.client.mpluscare.R.drawable.fa_user_nurse_regular,
        R.color.login_caregiver_account_on_surface_color,
        R.color.login_caregiver_account_outline_color,
        R.string.label_account_type_title_caregiver,
        R.string.label_account_type_description_caregiver
    )

    data class Family(override val token: String) : LoginAccountTypeDto(
        com.selsano.client.mpluscare.R.drawable.fa_family_solid,
        R.color.login_family_account_on_surface_color,
        R.color.login_family_account_outline_color,
        R.string.label_account_type_title_family,
        R.string.label_account_type_description_family
    )

    data class Admin(override val token: String) : LoginAccountTypeDto(
        com.selsano.client.mpluscare.R.drawable.fa_user_crown_regular,
        R.color.login_admin_account_on_surface_color,
        R.color.login_admin_account_outline_color,
        R.string.label_account_type_title_admin,
        R.string.label_account_type_description_admin
    )
}
