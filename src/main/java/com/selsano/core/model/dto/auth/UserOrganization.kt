/*
 * Holds one organization's account settings as parsed from JSON by Moshi, with its generated
 * adapter supplying any declared defaults for fields absent in the payload. Most feature switches
 * are nullable, so a missing flag stays null rather than false. The record derives two values
 * itself: domainPrefix from url and usesSSO from sso.
 */
package com.selsano.core.model.dto.auth

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.net.URI
import java.time.OffsetDateTime

@JsonClass(generateAdapter = true)
data class UserOrganization(
    var lastUpdated: OffsetDateTime? = null,
    var version: Int = 0,
    val companyName: String,
    val brandName: String,
    val envName: String,
    val squareLogo: String,
    val url: String,
    // defaults to the first label of the url's host
    val domainPrefix: String = URI(url).host.orEmpty().substringBefore('.'),
    val phoneNumber: String,
    val mobileFeatures: List<FeatureFlag>?,
    val sso: SSO?,
    val brandColour: String?,
    val calendarStartDay: String?,
    val loginApiVersion: String?,
    val isMonthlyOpenVisitsEnabledForCg: Boolean?,
    val officeAppLeadCreation: Boolean?,
    val isProspectClientEnabled: Boolean?,
    val isFamilyPaymentPortalEnabled: Boolean?,
    val isMobileOfficeCentralScheduleEnabled: Boolean?,
    val isMobileOfficeEVVEnabled: Boolean?,
    val isCaregiverInitiatedFormsEnabled: Boolean?,
    val isCaregiverMessagesV2Enabled: Boolean?,
    val isFamilyMessagesV2Enabled: Boolean?,
    val isNewCaregiverPaidTimeOffEnabled: Boolean?,
    val isNewCaregiverTempUnavailabilityEnabled: Boolean?,
    val isOfficeVisitEditReasonEnabled: Boolean?,
    val isOldCarePlanForCustomCarePlansUsersEnabled: Boolean?,
    val isCaregiverAIChatEnabled: Boolean?,
    val isOfficeAIChatEnabled: Boolean?,
    @Json(name = "isOfficeVisitsMonthlyRecurrenceEditingEnabled")
    val isOfficeVisitsMonthlyRecurrenceEditingEnabled: Boolean?,
) {
    /**
     * This is computed once at construction and is false whenever sso is null. Because it is
     * declared in the body, it is left out of equals, hashCode and toString, and copy recomputes
     * it.
     */
    val usesSSO: Boolean = sso?.enabled ?: false
}
