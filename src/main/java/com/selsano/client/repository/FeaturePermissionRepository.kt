package com.selsano.client.repository

import com.selsano.core.model.consts.feature.Feature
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
        get() = appConfigPreferences.appConfig?.betaMobileFeatures

    private val organization: UserOrganization?
        get() = organizationPreferences.preferences

    private val organizationFlags: List<FeatureFlag>?
        get() = organization?.mobileFeatures

    /**
     * The when has no else branch, so a new Feature constant won't compile until it is placed in
     * one of these two groups.
     */
    fun getPermissionsFor(feature: Feature): Set<FeaturePermission> =
        when (feature) {
            Feature.SELF_SCHEDULE,
            Feature.VISITS,
            Feature.AVAILABILITY,
            Feature.EXPENSES,
            Feature.CUSTOM_CAREPLANS,
            Feature.MAR,
            -> assumeNoPermissionsAndCheck(feature)
            Feature.CHAT,
            Feature.MY_CLIENTS,
            Feature.TIMESHEETS,
            Feature.KNOWLEDGE_CENTER,
            Feature.FORMS,
            -> assumeDefaultPermissionsAndCheck(feature)
        }

    // Starts from the default permissions; a permission is dropped only when the organization
    // disables it and the user's beta flag (if any) disables it too.
    private fun assumeDefaultPermissionsAndCheck(feature: Feature): Set<FeaturePermission> {
        // find keeps only the first flag for a feature; later entries for the same feature are
        // ignored.
        val userFlag = userBetaFlags?.find { Feature.valueOfOrNull(it.feature) == feature }

        val orgFlag = organizationFlags?.find { Feature.valueOfOrNull(it.feature) == feature }

        return mutableSetOf<FeaturePermission>().apply {
            addAll(FeaturePermission.getDefaultPermissions())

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
    private fun assumeNoPermissionsAndCheck(feature: Feature): Set<FeaturePermission> {
        val userFlag = userBetaFlags?.find { Feature.valueOfOrNull(it.feature) == feature }

        val orgFlag = organizationFlags?.find { Feature.valueOfOrNull(it.feature) == feature }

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
