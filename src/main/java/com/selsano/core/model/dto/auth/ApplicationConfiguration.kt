/*
 * Holds an application configuration read through Moshi. It works out the user's role from its
 * fields and merges a partial configuration into its mutable fields in place.
 */
package com.selsano.core.model.dto.auth

import com.selsano.core.model.consts.user.UserRole
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApplicationConfiguration(
    val authenticationToken: AuthenticationToken,
    val userConfiguration: UserConfiguration,
    var awsConfiguration: AwsConfiguration,
    var caregiverConfiguration: CaregiverConfiguration?,
    val clientConnection: List<ClientConnection>?,
    var geoConfigurations: List<GeoConfiguration>?,
    var betaMobileFeatures: List<FeatureFlag>?,
    var pendoConfiguration: PendoPlatform?,
    val role: String?,
) {
    /**
     * Matches role against each UserRole apiKey ignoring case, so "caregiver" and "CAREGIVER"
     * match alike. A non-null role that matches nothing yields null rather than falling back to
     * the legacy rule.
     */
    fun determineUserRole(): UserRole? {
        return if (role != null) {
            UserRole.entries.firstOrNull {
                it.apiKey.equals(role, ignoreCase = true)
            }
        } else {
            @Suppress("DEPRECATION")
            determineUserRoleLegacy()
        }
    }

    @Deprecated(
        message = "Only needed for users with a null role. Can be removed once role is guaranteed to be present.",
    )
    /**
     * Infers the role only from whether caregiverConfiguration is present: non-null gives
     * CAREGIVER, null gives FAMILY.
     */
    private fun determineUserRoleLegacy(): UserRole {
        return if (caregiverConfiguration != null) {
            UserRole.CAREGIVER
        } else {
            UserRole.FAMILY
        }
    }

    /**
     * Overwrites the AWS, geo, beta-feature and Pendo sections unconditionally, so a null list or
     * Pendo value in the partial clears the existing one.
     */
    fun applyPartialConfiguration(partialConfig: PartialConfiguration) {
        awsConfiguration = partialConfig.awsConfiguration
        geoConfigurations = partialConfig.geoConfigurations
        betaMobileFeatures = partialConfig.betaMobileFeatures
        pendoConfiguration = partialConfig.pendoConfiguration
        // Caregiver configuration is replaced only when the partial supplies one, so a null keeps
        // the current value and leaves the legacy role result unchanged.
        partialConfig.caregiverConfiguration?.let {
            caregiverConfiguration = it
        }
    }
}
