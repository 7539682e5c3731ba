package com.lanvalio.core.app.testing.model

import com.selsano.core.model.dto.auth.FeatureFlag
import com.selsano.core.model.dto.auth.SSO
import com.selsano.core.model.dto.auth.UserOrganization
import com.squareup.moshi.JsonClass
import java.net.URI
import java.time.OffsetDateTime

/**
 * Moshi's generated adapter applies the Kotlin defaults for version and domainPrefix when those
 * keys are absent from the JSON. A non-null property without a default, such as companyName or
 * url, makes parsing fail if it is missing or null. Because domainPrefix is declared after url,
 * its default reads the url that was already parsed.
 */
@JsonClass(generateAdapter = true)
data class UserOrganizationTestData(
    var lastUpdated: OffsetDateTime?,
    var version: Int = 0,
    var companyName: String,
    var brandName: String,
    var envName: String,
    var squareLogo: String,
    var url: String,
    // Defaults to the first label of the URL's host
    var domainPrefix: String = URI(url).host.orEmpty().substringBefore('.'),
    var phoneNumber: String,
    var mobileFeatures: List<FeatureFlag>?,
    var sso: SSO?,
    var brandColour: String?,
    var calendarStartDay: String?,
    var loginApiVersion: String?,
    var isMonthlyOpenVisitsEnabledForCg: Boolean?,
    var officeAppLeadCreation: Boolean?,
    var isProspectClientEnabled: Boolean?,
    var isFamilyPaymentPortalEnabled: Boolean?,
    var isMobileOfficeCentralScheduleEnabled: Boolean?,
    var isMobileOfficeEVVEnabled: Boolean?,
    var isCaregiverInitiatedFormsEnabled: Boolean?,
    var isCaregiverMessagesV2Enabled: Boolean?,
    var isFamilyMessagesV2Enabled: Boolean?,
    var isNewCaregiverPaidTimeOffEnabled: Boolean?,
    var isNewCaregiverTempUnavailabilityEnabled: Boolean?,
    var isOfficeVisitEditReasonEnabled: Boolean?,
    var isOldCarePlanForCustomCarePlansUsersEnabled: Boolean?,
    // BEGIN AI AGENT MODULES ===================
    var isCaregiverAIChatEnabled: Boolean?,
    var isOfficeAIChatEnabled: Boolean?,
    // END AI AGENT MODULES ===================
    var isOfficeVisitsMonthlyRecurrenceEditingEnabled: Boolean?,
) {
    /**
     * Every property is a var, so a test can change the fixture first and then call this. The
     * result reflects the values at the moment of the call.
     */
    fun toUserOrganization(): UserOrganization {
        // Each argument is passed by name from the property of the same name, with no conversion.
        // Null flags therefore stay null in the result.
        return UserOrganization(
            lastUpdated = lastUpdated,
            version = version,
            companyName = companyName,
            brandName = brandName,
            envName = envName,
            squareLogo = squareLogo,
            url = url,
            domainPrefix = domainPrefix,
            phoneNumber = phoneNumber,
            mobileFeatures = mobileFeatures,
            sso = sso,
            brandColour = brandColour,
            calendarStartDay = calendarStartDay,
            loginApiVersion = loginApiVersion,
            isMonthlyOpenVisitsEnabledForCg = isMonthlyOpenVisitsEnabledForCg,
            officeAppLeadCreation = officeAppLeadCreation,
            isProspectClientEnabled = isProspectClientEnabled,
            isFamilyPaymentPortalEnabled = isFamilyPaymentPortalEnabled,
            isMobileOfficeCentralScheduleEnabled = isMobileOfficeCentralScheduleEnabled,
            isMobileOfficeEVVEnabled = isMobileOfficeEVVEnabled,
            isCaregiverInitiatedFormsEnabled = isCaregiverInitiatedFormsEnabled,
            isCaregiverMessagesV2Enabled = isCaregiverMessagesV2Enabled,
            isFamilyMessagesV2Enabled = isFamilyMessagesV2Enabled,
            isNewCaregiverPaidTimeOffEnabled = isNewCaregiverPaidTimeOffEnabled,
            isNewCaregiverTempUnavailabilityEnabled = isNewCaregiverTempUnavailabilityEnabled,
            isOfficeVisitEditReasonEnabled = isOfficeVisitEditReasonEnabled,
            isOldCarePlanForCustomCarePlansUsersEnabled = isOldCarePlanForCustomCarePlansUsersEnabled,
            // AI AGENT Modules ==================
            isCaregiverAIChatEnabled = isCaregiverAIChatEnabled,
            isOfficeAIChatEnabled = isOfficeAIChatEnabled,
            // Recurring Module ==================
            isOfficeVisitsMonthlyRecurrenceEditingEnabled = isOfficeVisitsMonthlyRecurrenceEditingEnabled,
        )
    }
}
