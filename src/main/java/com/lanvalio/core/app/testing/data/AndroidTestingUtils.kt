/*
 * Builds fixed, in-memory fixtures for tests: application configurations per user role, bookings,
 * check-outs and organizations. generateTestApplicationConfiguration picks one of three private
 * builders by role, and all three share one AWS configuration object. generateTestBooking fills
 * every booking field with a constant unless the caller overrides it through a defaulted
 * parameter. generateOrganizationTestData builds a default data object, lets the caller's receiver
 * lambda edit it, and then converts it to a UserOrganization.
 */
package com.lanvalio.core.app.testing.data

import com.selsano.core.model.caregiver.network.booking.Address
import com.selsano.core.model.caregiver.network.booking.Booking
import com.selsano.core.model.caregiver.network.booking.BookingTimes
import com.selsano.core.model.caregiver.network.booking.CheckOut
import com.selsano.core.model.caregiver.network.booking.CheckoutRequirements
import com.selsano.core.model.caregiver.network.booking.Continuous
import com.selsano.core.model.caregiver.network.booking.SignatureField
import com.selsano.core.model.consts.user.UserRole
import com.selsano.core.model.dto.auth.ApplicationConfiguration
import com.selsano.core.model.dto.auth.AuthenticationToken
import com.selsano.core.model.dto.auth.AwsConfiguration
import com.selsano.core.model.dto.auth.CaregiverConfiguration
import com.selsano.core.model.dto.auth.SSO
import com.selsano.core.model.dto.auth.UserConfiguration
import com.selsano.core.model.dto.auth.UserOrganization
import com.lanvalio.core.app.testing.model.UserOrganizationTestData
import java.time.OffsetDateTime

object AndroidTestingUtils {

    /**
     * Shared by all three role builders, so every generated configuration refers to this same
     * AwsConfiguration instance.
     */
    private val testAwsConfiguration = AwsConfiguration(
        accessKeyId = "testAccessKey",
        secretAccessKey = "testSecretAccessKey",
        bucket = "testBucket"
    )

    /**
     * The when is used as an expression with no else branch, so it must cover every UserRole, and
     * a new role will not compile until a builder is added here.
     */
    fun generateTestApplicationConfiguration(role: UserRole): ApplicationConfiguration {
        return when (role) {
            UserRole.CAREGIVER -> generateCaregiverApplicationConfiguration()
            UserRole.FAMILY -> generateFamilyApplicationConfiguration()
            UserRole.OFFICE -> generateOfficeApplicationConfiguration()
        }
    }

    /**
     * The only role builder that passes a CaregiverConfiguration; the family and office builders
     * omit caregiver and rely on ApplicationConfiguration's default for that parameter.
     */
    private fun generateCaregiverApplicationConfiguration(): ApplicationConfiguration {
        val authenticationToken = AuthenticationToken(
            jwtToken = "caregiverToken"
        )
        val user = UserConfiguration(
            id = "11111",
            firstName = "Jane",
            lastName = "Caregiver",
            email = "testemail@test.com",
            fullName = "Jane Caregiver",
        )
        val caregiver = CaregiverConfiguration(
            id = "22222",
            randomId = "33333"
        )
        return ApplicationConfiguration(
            authenticationToken = authenticationToken,
            user = user,
            aws = testAwsConfiguration,
            caregiver = caregiver,
            clientId = UserRole.CAREGIVER.apiKey
        )
    }

    private fun generateFamilyApplicationConfiguration(): ApplicationConfiguration {
        val authenticationToken = AuthenticationToken(
            jwtToken = "familyToken"
        )
        // User ids differ per role ("11111", "11112", "11113"), while every role uses the same
        // email.
        val user = UserConfiguration(
            id = "11112",
            firstName = "Janet",
            lastName = "Client",
            email = "testemail@test.com",
            fullName = "Janet Client",
        )
        return ApplicationConfiguration(
            authenticationToken = authenticationToken,
            user = user,
            aws = testAwsConfiguration,
            clientId = UserRole.FAMILY.apiKey
        )
    }

    private fun generateOfficeApplicationConfiguration(): ApplicationConfiguration {
        val authenticationToken = AuthenticationToken(
            jwtToken = "officeToken"
        )
        val user = UserConfiguration(
            id = "11113",
            firstName = "John",
            lastName = "Office",
            email = "testemail@test.com",
            fullName = "John Office",
        )
        return ApplicationConfiguration(
            authenticationToken = authenticationToken,
            user = user,
            aws = testAwsConfiguration,
            clientId = UserRole.OFFICE.apiKey
        )
    }

    /**
     * Every parameter has a default, so a test overrides only what its scenario needs, e.g.
     * generateTestBooking(requiresClientSignature = true) gives a booking that needs a client
     * signature and has none yet.
     */
    fun generateTestBooking(
        address: Address? = null,
        otherAddresses: List<Address>? = null,
        times: BookingTimes? = null,
        continuous: Continuous? = null,
        requiresClientSignature: Boolean = false,
        requiresCaregiverSignature: Boolean = false,
        hasClientSignature: Boolean = false,
        hasCaregiverSignature: Boolean = false,
        completedBookingTasks: Int = 0,
        totalBookingTasks: Int = 0,
        disableGpsTracking: Boolean = false,
        hasSuggestedCheckoutTime: Boolean = false,
        checkOut: com.selsano.core.model.caregiver.network.booking.CheckOut? = null,
        id: String = "11111",
    ): Booking {
        // When no times are given, start and end come from two separate now() calls, so end can be
        // marginally later than start, and tests should not compare them for exact equality.
        val timeslots = times ?: BookingTimes(
            startDate = OffsetDateTime.now(),
            endDate = OffsetDateTime.now(),
            timezone = BookingTimes.Timezone("")
        )
        // These positional requirement flags are fixed at (true, false, false) whatever signature
        // arguments are passed, and no parameter can change them.
        val checkOutRequirements = CheckoutRequirements(true, false, false)
        // The proposed checkout time is the end date of the timeslots in use only when the flag is
        // set; e.g. with times null and the flag true, it is the now() captured for endDate above.
        val suggestedCheckoutTime = if (hasSuggestedCheckoutTime) timeslots?.endDate else null
        // Client identity, description and the numeric fields are constants; only the parameters
        // above vary between calls.
        return Booking(
            id = id,
            address = address,
            otherAddresses = otherAddresses,
            time = "",
            client = "22222",
            clientFirstName = "Test",
            clientLastName = "Client",
            checkOut = checkOut,
            clientName = "Test Client",
            continuous = continuous,
            times = timeslots,
            requiresClientSignature = requiresClientSignature,
            requiresCaregiverSignature = requiresCaregiverSignature,
            hasClientSignature = hasClientSignature,
            hasCaregiverSignature = hasCaregiverSignature,
            completedBookingTasks = completedBookingTasks,
            totalBookingTasks = totalBookingTasks,
            description = "Test Booking",
            minimumHoursCovered = 180,
            adminBooking = 180,
            proposedCheckoutTime = suggestedCheckoutTime,
            checkOutRequirements = checkOutRequirements,
            disableGpsTracking = disableGpsTracking,
        )
    }

    /**
     * Plain pass-through into CheckOut, with t becoming the timestamp.
     */
    fun generateCheckOut(
        success: Boolean,
        t: String? = null,
        signatureField: SignatureField? = null,
        caregiverSignatureField: SignatureField? = null,
        coordinates: List<Double>? = null
    ): CheckOut {
        return CheckOut(
            success = success,
            timestamp = t,
            signatureField = signatureField,
            caregiverSignatureField = caregiverSignatureField,
            coordinates = coordinates
        )
    }

    /**
     * predicate runs with the fresh data object as its receiver, so whatever it changes on that
     * object is carried into the returned UserOrganization.
     */
    fun generateOrganizationTestData(predicate: (UserOrganizationTestData.() -> Unit)): UserOrganization {
        // All feature flags start as null, and any field the predicate leaves alone keeps the
        // value given here.
        val testData = UserOrganizationTestData(
            lastUpdated = null,
            companyName = "Sample Org", brandName = "Sample Org", envName = "sample_org",
            squareLogo = "", url = "https://sample.example", phoneNumber = "8086",
            mobileFeatures = null, brandColour = null,
            sso = SSO(true, true, "Sample SSO provider LTD. superman"),
            calendarStartDay = "Monday", loginApiVersion = "v5",
            isMonthlyOpenVisitsEnabledForCg = null, officeAppLeadCreation = null,
            isProspectClientEnabled = null, isFamilyPaymentPortalEnabled = null,
            isMobileOfficeCentralScheduleEnabled = null, isMobileOfficeEVVEnabled = null,
            isCaregiverInitiatedFormsEnabled = null, isCaregiverMessagesV2Enabled = null,
            isFamilyMessagesV2Enabled = null, isNewCaregiverPaidTimeOffEnabled = null,
            isNewCaregiverTempUnavailabilityEnabled = null, isOfficeVisitEditReasonEnabled = null,
            isOldCarePlanForCustomCarePlansUsersEnabled = null, isCaregiverAIChatEnabled = null,
            isOfficeAIChatEnabled = null, isOfficeVisitsMonthlyRecurrenceEditingEnabled = null,
        )

        // Runs before the conversion below, so the conversion sees the predicate's edits.
        predicate(testData)

        return testData.toUserOrganization()

    }
}
