package com.selsano.core.model.caregiver.network.booking

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable
import java.time.OffsetDateTime

@JsonClass(generateAdapter = true)
data class Booking(
    /**
     * A unique identifier for the booking. Named "_id" in data model
     */
    @Json(name = "_id")
    val id: String,

    /**
     * An abstract object representing the client's address for the client associated with this booking.
     */
    val address: Address?,

    /**
     * An array of address objects representing other known possible check in / check out locations for this booking
     */
    val otherCheckInOutLocations: List<Address>?,

    /**
     * The full text of the client's care plan summary
     */
    val careplanSummary: String?,

    /**
     * Entry instructions for the caregiver to gain access to the clients location.
     * ex. "Call when you arrive*", "Enter using code 1212", etc
     */
    val entryInfo: String?,

    /**
     * The client's id for the booking.
     */
    val cid: String,

    /**
     * The client's first name, included for sorting purposes.
     */
    val cfn: String?,

    /**
     * The client's last name, included for sorting purposes.
     */
    val cln: String?,

    /**
     * The checkIn object, describing a clock - in event for the booking
     */
    var checkIn: CheckIn?,

    /**
     * The checkOut object, describing a clock - out event for the booking
     */
    var checkOut: CheckOut?,

    /**
     * The client's name as it should be displayed to the user
     */
    val clientDisplayName: String,

    /**
     * The contacts of the client. Nullable
     */
    val clientContacts: List<ClientContact>?,

    /**
     * Details of a continuous booking, if any.
     */
    val continuous: Continuous?,

    /**
     * The start and end times for the booking
     */
    @Json(name = "nTime")
    val bookingTimes: BookingTimes,

    /**
     * The category for the booking. Nullable
     */
    @Json(name = "mobileDisplayName")
    val bookingCategory: String?,

    /**
     * Indicates if this booking requires a client signature before it can be completed. Named "requiresSignature" in data model
     */
    @Json(name = "requiresSignature")
    val requiresClientSignature: Boolean,

    /**
     * Indicates if this booking requires a caregiver signature before it can be completed
     */
    val requiresCaregiverSignature: Boolean,

    /**
     * Indicates if a client signature has been accounted for for this booking yet.
     */
    var hasClientSignature: Boolean,

    /**
     * Indicates if a caregiver signature has been accounted for for this booking yet.
     */
    var hasCaregiverSignature: Boolean,

    /**
     * Returns the number of booking tasks that have been completed for this booking.
     */
    var completedBookingTasks: Int,

    /**
     * The total number of booking tasks assigned to this client for this booking. Does not mean any tasks
     * have been completed yet.
     */
    val totalBookingTasks: Int,

    /**
     * The type of booking. can be:
     *
     *    "insta" | "future" | "continuous" | "shift";
     */
    val bookingType: String,

    /**
     * This value represents the number of minutes past the booking end time
     * where if the caregiver has still not clocked out for the shift that the user will no longer be able to clock out.
     */
    val checkOutLateThreshold:Long = 20L,

    /**
     * This value represents the number of minutes before the booking end time where if the caregiver presses "clock out"
     * for the booking, that in addition to clocking out of the booking they will asked to complete a
     * session report, or if there is no session report, they will be clocked/checked out immediately with no opportunity
     * to enter a report.
     */
    val checkOutEarlyThreshold:Long = 30L,

    /**
     * This value represents the number of minutes after the booking start where if the caregiver does not clock
     * in the booking, it now requires an approval and the Check In request will present a modal to input a reason
     * for being late and after sent the booking will now await an approval for status change
     */
    val checkInLateThreshold:Long = 5L,

    /**
     * This value represents the number of minutes before the booking start time where the Check In request will
     * register and the booking clocked in with the actual time even if before the allowed start time, but it
     * will add a reason why the clock in occurred early to be displayed on the approved timesheet.
     */
    val checkInEarlyThreshold:Long = 30L,

    /**
     * Allows booking times to be adjusted by a value, before check in/out, where the actual check-in time
     * will be shifted later by this number of minutes
     */
    val checkInBuffer:Int,

    /**
     * Allows booking times to be adjusted by a value, before check in/out, where the actual check-out time
     * will be shifted later by this number of minutes
     */
    val checkOutBuffer:Int,

    /**
     * Represents the date and time when the client approved this booking to start, otherwise it may be null
     */
    var approvedStartTime: OffsetDateTime?,

    /**
     * Represents the date and time suggested by the back office when the caregiver's average booking duration
     * suggests that the caregiver has been clocked in too long and should likely have clocked out at this suggested time
     */
    var suggestedCheckoutTime: OffsetDateTime?,

    /**
     * Represents the date and time when the client approved this booking to end, otherwise it may be null
     */
    var approvedEndTime: OffsetDateTime?,

    /**
     * A sub object that represents the requirements for checkout of the booking.
     */
    val checkOutRequirements: CheckoutRequirements,

    /**
     * Indicates whether GPS tracking is disabled for this booking.
     */
    val disableGPSTracking: Boolean,

    /**
     * The allowed radius around the check in / check out location.
     */
    val checkInOutRadius: Float,

    /**
     * Instructions for the caregiver for this visit. Nullable
     */
    val visitInstructions: String?
) : Serializable {
}
