/*
 * The view model pulls landing page content, notification signatures and today's bookings from
 * three repositories and republishes each as a flow for the screen to collect. Each fetch method
 * launches a coroutine in viewModelScope that sets one shared progress flag true, awaits a single
 * repository call, emits the result and sets the flag false, so the flag reads false as soon as
 * any one fetch finishes. fetchBookingsForLanding also stores the current booking, which
 * navigateToCurrentBookingDetails reads later to emit a navigation target.
 */
package com.selsano.client.ui.landing

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import com.selsano.client.model.network.responses.landing.ClientConfiguration
import com.selsano.client.model.network.responses.landing.LandingPageContent
import com.selsano.client.repository.LandingRepository
import com.selsano.client.repository.booking.OfflineBookingRepository
import com.selsano.client.repository.signature.OnlineSignatureRepository
import com.selsano.client.ui.landing.fragment.LandingFragmentDirections
import com.selsano.core.model.caregiver.local.LandingPageData
import com.selsano.core.model.caregiver.network.booking.Booking
import com.selsano.core.model.caregiver.network.signature.SignatureResponse
import com.lanvalio.core.analytics.log.Log
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * ViewModel backing the landing page
 */
@HiltViewModel
class LandingPageViewModel @Inject constructor(
        private val savedStateHandle: SavedStateHandle,
        private val landingRepository: LandingRepository,
        private val offlineBookingRepository: OfflineBookingRepository,
        private val onlineSignatureRepository: OnlineSignatureRepository
): ViewModel() {

    /**
     * Shared flows built with no replay drop a value emitted while nothing is collecting, so the
     * screen must subscribe before calling a fetch.
     */
    private val _landingPageContentFlow = MutableSharedFlow<LandingPageContent>()
    val landingPageContentFlow = _landingPageContentFlow.asSharedFlow()

    /**
     * Nullable, so a null from the repository reaches collectors unchanged.
     */
    private val _notificationSignaturesFlow = MutableSharedFlow<SignatureResponse?>()
    val notificationSignaturesFlow = _notificationSignaturesFlow.asSharedFlow()

    private val _landingPageBookingsFlow = MutableSharedFlow<LandingPageData>()
    val landingPageBookingsFlow = _landingPageBookingsFlow.asSharedFlow()

    /**
     * Holds the latest value, so navigateToCurrentBookingDetails can read it synchronously without
     * collecting.
     */
    @Deprecated("replace with a shared flow")
    private val _currentBookingFlow = MutableStateFlow<Booking?>(null)
    @Deprecated("replace with a shared flow")
    val currentBookingFlow = _currentBookingFlow.asStateFlow()

    private val _progressFlow = MutableStateFlow(false)
    val progressFlow = _progressFlow.asStateFlow()

    /**
     * One-off navigation targets; with no replay, a target emitted before the screen collects is
     * lost.
     */
    private val _navigationObservable = MutableSharedFlow<NavDirections>()
    val navigationObservable = _navigationObservable.asSharedFlow()

    /**
     * Depends on fetchBookingsForLanding having run first; before that the value is still the
     * initial null, so this only logs.
     */
    suspend fun navigateToCurrentBookingDetails() {
        val currentBooking = _currentBookingFlow.value

        if (currentBooking == null) {
            Log.e(TAG, "Unable to navigate to current booking details, booking is null")
            return
        }

        // The booking's id is passed as the navigation argument.
        _navigationObservable.emit(LandingFragmentDirections.actionGlobalBookingNavGraph(currentBooking.id))
    }

    /**
     * Coordinate fetching landing page content from network
     */
    fun fetchLandingPageContent() {
        viewModelScope.launch {
            _progressFlow.emit(true)
            val landingPageContent = landingRepository.getLandingPageContent()
            // A failed fetch emits nothing, so the page keeps what it showed.
            landingPageContent?.let { _landingPageContentFlow.emit(it) }
            _progressFlow.emit(false)
        }
    }

    /**
     * Retrieve client configurations
     */
    fun getClientConfigurations(): List<ClientConfiguration> = landingRepository.clientConfigurations.orEmpty()


    /**
     * Retrieve the signatures for the landing page notification
     */
    fun fetchSignaturesForNotification() {
        viewModelScope.launch {
            _progressFlow.emit(true)
            // Emitted even when null, so collectors can clear the notification.
            val signaturesInProgress = onlineSignatureRepository.fetchRemoteSignaturesForLandingNotification()
            _notificationSignaturesFlow.emit(signaturesInProgress)
            _progressFlow.emit(false)
        }
    }

    /**
     * Coordinate fetching bookings for the landing page
     */
    fun fetchBookingsForLanding() {
        viewModelScope.launch {
            _progressFlow.emit(true)
            // A value stored under TODAY_KEY overrides the clock; otherwise the current time in
            // the system default zone is used.
            val today = savedStateHandle.get<ZonedDateTime>(TODAY_KEY) ?: ZonedDateTime.now()
            // If getVisits returns null, bookings stays null and the current booking is never
            // added below.
            val bookings = offlineBookingRepository.getVisits(today)?.toMutableList()

            val currentBooking = offlineBookingRepository.getCurrentBooking()
            currentBooking?.apply {
                // Start date is moved into the booking's own time zone before truncating, so its
                // calendar day is the one local to the booking. The two calendar dates are then
                // compared.
                val normalizedBookingStartDate =
                        bookingTimes.startDate.atZoneSameInstant(ZoneId.of(bookingTimes.timezone.timeZoneId)).truncatedTo(ChronoUnit.DAYS)

                // Only today's date is truncated in its own zone. A booking starting at 23:30 UTC
                // with a UTC+2 zone falls at 01:30 on the next local day, so it is not added when
                // today is the UTC day.
                if (normalizedBookingStartDate.toLocalDate() == today.truncatedTo(ChronoUnit.DAYS).toLocalDate()) {
                    // Added at the end, so if getVisits already returned this id, the loop below
                    // keeps that earlier copy.
                    bookings?.add(currentBooking)

                    // Drop duplicate bookings by id, keeping the first occurrence
                    bookings?.apply {
                        val set = HashSet<String>()
                        val list = ArrayList<Booking>()
                        for (booking in this) {
                            // HashSet.add returns false for an id already seen, which skips the
                            // later duplicate.
                            if (set.add(booking.id)) {
                                list.add(booking)
                            }
                        }

                        bookings.clear()
                        bookings.addAll(list)
                    }
                }
            }
            // Emitted even when the booking is not for today, so navigation still has a target.
            _currentBookingFlow.emit(currentBooking)
            _landingPageBookingsFlow.emit(LandingPageData(bookings, currentBooking))
            _progressFlow.emit(false)
        }
    }

    companion object {
        const val TODAY_KEY = "TODAY"
        private const val TAG = "LandingPageViewModel"
    }
}
