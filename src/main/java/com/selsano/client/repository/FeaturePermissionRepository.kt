package com.selsano.client.repository

import com.selsano.core.model.consts.feature.CaregiverFeature
import com.selsano.core.model.consts.feature.FeaturePermission
import com.selsano.core.model.dto.auth.FeatureFlag
import com.selsano.core.model.dto.auth.UserOrganization
import com.lanvalio.core.preferences.features.config.AppConfigPreferences
import com.lanvalio.core.preferences.features.organization.OrganizationPreferences
import javax.inject.Inject

class FeaturePermissionRepository @Inject constructor(
    private val organizationPreferences: OrganizationPreferences,
    private val appConfigPreferences: AppConfigPreferences
) {
    /**
     * Re-read from preferences on every access, so permission checks see the currently stored
     * config rather than a snapshot.
     */
    private val userBetaFlags: List<FeatureFlag>?
        get() = appConfigPreferences.getAppConfig()?.betaMobileFeatures

    private val organization: UserOrganization?
        get() = organizationPreferences.getPreferences()

    private val organizationFlags: List<FeatureFlag>?
        get() = organization?.mobileFeatures

    /**
     * The when has no else branch, so a new CaregiverFeature constant won't compile until it is placed in
     * one of these two groups.
     */
    fun getPermissionsFor(feature: CaregiverFeature): Set<FeaturePermission> =
        when (feature) {
            CaregiverFeature.SELF_SCHEDULE,
            CaregiverFeature.VISITS,
            CaregiverFeature.AVAILABILITY,
            CaregiverFeature.EXPENSES,
            CaregiverFeature.CUSTOM_CAREPLANS,
            CaregiverFeature.MAR,
            -> assumeNoPermissionsAndCheck(feature)
            CaregiverFeature.CHAT,
            CaregiverFeature.MESSAGES,
            CaregiverFeature.PTO,
            CaregiverFeature.AI_CHAT,
            CaregiverFeature.MY_CLIENTS,
            CaregiverFeature.TIMESHEETS,
            CaregiverFeature.KNOWLEDGE_CENTER,
            CaregiverFeature.FORMS,
            -> assumeDefaultPermissionsAndCheck(feature)
        }

    // Starts from the default permissions; a permission is dropped only when the organization
    // disables it and the user's beta flag (if any) disables it too.
    private fun assumeDefaultPermissionsAndCheck(feature: CaregiverFeature): Set<FeaturePermission> {
        // find keeps only the first flag for a feature; later entries for the same feature are
        // ignored.
        val userFlag = userBetaFlags?.find { CaregiverFeature.valueOfOrNull(it.feature) == feature }

        val orgFlag = organizationFlags?.find { CaregiverFeature.valueOfOrNull(it.feature) == feature }

        return mutableSetOf<FeaturePermission>().apply {
            addAll(FeaturePermission.defaultPermissions)

            // Without an organization flag the permission stays, even when the user's beta flag
            // disables it.
            if (orgFlag?.disableView == true && (userFlag == null || userFlag.disableView))
                remove(FeaturePermission.VIEW)

            if (orgFlag?.disableEdit == true && (userFlag == null || userFlag.disableEdit))
                remove(FeaturePermission.EDIT)
        }
    }

    // Starts from no permissions; a permission is granted when either the user's beta flag
    // or the organization's flag enables it.
    private fun assumeNoPermissionsAndCheck(feature: CaregiverFeature): Set<FeaturePermission> {
        val userFlag = userBetaFlags?.find { CaregiverFeature.valueOfOrNull(it.feature) == feature }

        val orgFlag = organizationFlags?.find { CaregiverFeature.valueOfOrNull(it.feature) == feature }

        return mutableSetOf<FeaturePermission>().apply {
            // A missing flag on either side grants nothing, so with no flags at all the result is
            // empty.
            if ((userFlag?.disableView == false) || (orgFlag?.disableView == false))
                add(FeaturePermission.VIEW)

            if ((userFlag?.disableEdit == false) || (orgFlag?.disableEdit == false))
                add(FeaturePermission.EDIT)
        }
    }
}
