/*
 * Decides which VIEW and EDIT permissions a caregiver gets for each feature. getPermissionsFor
 * picks one rule by the feature's group: visits always get the defaults, and organization features
 * follow organization toggles. The remaining features combine the user's beta flags from the app
 * config with the organization's mobile feature flags. Default-visible features start with every
 * default permission and can only lose some, while hidden and unlisted features start empty and
 * can only gain some. Every call reads preferences again, so changes apply on the next call.
 */
package com.lanvalio.core.data.repository

import com.selsano.core.model.consts.feature.CaregiverFeature
import com.selsano.core.model.consts.feature.FeaturePermission
import com.selsano.core.model.dto.auth.FeatureFlag
import com.selsano.core.model.dto.auth.UserOrganization
import com.lanvalio.core.preferences.features.config.AppConfigPreferences
import com.lanvalio.core.preferences.features.organization.OrganizationPreferences

import javax.inject.Inject

class CaregiverFeaturePermissionRepository @Inject constructor(
    private val organizationPreferences: OrganizationPreferences,
    private val appConfigPreferences: AppConfigPreferences,
) {
    private val defaultVisibleFeatures = listOf(
        CaregiverFeature.MY_CLIENTS,
        CaregiverFeature.TIMESHEETS,
        CaregiverFeature.KNOWLEDGE_CENTER,
        CaregiverFeature.FORMS
    )

    private val defaultHiddenFeatures = listOf(
        CaregiverFeature.SELF_SCHEDULE,
        CaregiverFeature.AVAILABILITY,
        CaregiverFeature.EXPENSES,
        CaregiverFeature.CUSTOM_CAREPLANS,
        CaregiverFeature.MAR,
    )

    private val organizationFeatures = listOf(
        CaregiverFeature.CHAT,
        CaregiverFeature.MESSAGES,
        CaregiverFeature.PTO,
        CaregiverFeature.AI_CHAT,
    )

    private val devFeatures = listOf<CaregiverFeature>()

    private fun getUserBetaFlags(): List<FeatureFlag>? {
        return appConfigPreferences.getAppConfig()?.betaMobileFeatures
    }

    private fun getOrganization(): UserOrganization? {
        return organizationPreferences.getPreferences()
    }

    private fun getOrganizationFlags(): List<FeatureFlag>? {
        return getOrganization()?.mobileFeatures
    }

    /**
     * Order matters: the first list that contains the feature wins, so a feature in two lists uses
     * the earlier rule. Features in no list fall through to the hidden-feature rule.
     */
    fun getPermissionsFor(feature: CaregiverFeature): Set<FeaturePermission> {
        // Visits always get the default permissions
        if (feature == CaregiverFeature.VISITS) return FeaturePermission.defaultPermissions
        if (feature in organizationFeatures) return organizationFeatureLogic(feature)
        if (feature in defaultVisibleFeatures) return assumeDefaultPermissionsAndCheck(feature)
        if (feature in defaultHiddenFeatures) return assumeNoPermissionsAndCheck(feature)
        if (feature in devFeatures) return checkDevFeaturePermissions()

        return assumeNoPermissionsAndCheck(feature)
    }

    private fun assumeDefaultPermissionsAndCheck(feature: CaregiverFeature): Set<FeaturePermission> {
        // Flags are matched by resolving their feature name, so names that don't resolve to this
        // feature are skipped. Only the first matching flag from each source counts.
        val userBetaFlag = getUserBetaFlags()?.firstOrNull { CaregiverFeature.valueOfOrNull(it.feature) == feature }
        val organizationFlag = getOrganizationFlags()?.firstOrNull { CaregiverFeature.valueOfOrNull(it.feature) == feature }

        val permissions = FeaturePermission.defaultPermissions.toMutableSet()
        // A permission is removed only when the organization disables it and the user has either
        // no beta flag or one that also disables it. For example, org disableView=true with beta
        // disableView=false keeps VIEW.
        if (organizationFlag != null && organizationFlag.disableView && (userBetaFlag == null || userBetaFlag.disableView)) {
            permissions.remove(FeaturePermission.VIEW)
        }
        if (organizationFlag != null && organizationFlag.disableEdit && (userBetaFlag == null || userBetaFlag.disableEdit)) {
            permissions.remove(FeaturePermission.EDIT)
        }

        return permissions
    }

    private fun assumeNoPermissionsAndCheck(feature: CaregiverFeature): Set<FeaturePermission> {
        val userBetaFlag = getUserBetaFlags()?.firstOrNull { CaregiverFeature.valueOfOrNull(it.feature) == feature }
        val organizationFlag = getOrganizationFlags()?.firstOrNull { CaregiverFeature.valueOfOrNull(it.feature) == feature }

        val permissions = mutableSetOf<FeaturePermission>()
        // Either source alone can grant a permission. For example, no beta flag and an org flag
        // with disableView=false and disableEdit=true yields just VIEW. With neither flag the
        // result is empty.
        if ((userBetaFlag != null && !userBetaFlag.disableView) || (organizationFlag != null && !organizationFlag.disableView)) {
            permissions.add(FeaturePermission.VIEW)
        }

        if ((userBetaFlag != null && !userBetaFlag.disableEdit) || (organizationFlag != null && !organizationFlag.disableEdit)) {
            permissions.add(FeaturePermission.EDIT)
        }

        return permissions
    }

    private fun organizationFeatureLogic(feature: CaregiverFeature): Set<FeaturePermission> {
        // Permission here depends only on organization toggles, not on feature flags. CHAT is
        // granted unless messages v2 is on, including when no organization is stored, so CHAT and
        // MESSAGES never both get permissions.
        val hasPermissions = when (feature) {
            CaregiverFeature.CHAT -> getOrganization()?.isCaregiverMessagesV2Enabled != true
            CaregiverFeature.MESSAGES -> getOrganization()?.isCaregiverMessagesV2Enabled == true
            CaregiverFeature.PTO -> getOrganization()?.isNewCaregiverTempUnavailabilityEnabled == true || getOrganization()?.isNewCaregiverPaidTimeOffEnabled == true
            CaregiverFeature.AI_CHAT -> getOrganization()?.isCaregiverAIChatEnabled == true
            else -> false
        }

        return if (hasPermissions) FeaturePermission.defaultPermissions else emptySet()
    }

    private fun checkDevFeaturePermissions(): Set<FeaturePermission> {
        return emptySet()
    }

    companion object {
        private const val INTEGRATION_PREFIX = "integration"
    }
}
