/*
 * Loads one booking by id and exposes it as LiveData, along with flows derived from it: a
 * completed flag, a details UI DTO and signatures. It also forwards check in, check out, failed
 * attempts and running-late notices to repositories. initialize should run first: it stores the
 * visit id and network mode in the SavedStateHandle and picks the offline or online booking and
 * signature repositories, which default to the offline ones. fetchSingleBooking reads through the
 * chosen repository and falls back to the online repository only when that read returns neither a
 * booking nor an error while online. Most operations set the shared progress flag around a
 * callback-based call.
 */
package com.selsano.client.ui.booking

import android.content.Context
import android.content.IntentSender
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.selsano.client.ext.determineBookingState
import com.selsano.client.model.consts.NetworkStatus
import com.selsano.client.model.dto.booking.BookingDetailsUiDto
import com.selsano.client.model.dto.booking.BookingState
import com.selsano.client.model.dto.booking.CheckInOutError
import com.selsano.client.model.network.requests.booking.CheckInOutData
import com.selsano.client.repository.booking.BookingCheckInOutRepository
import com.selsano.client.repository.booking.BookingRepository
import com.selsano.client.repository.booking.BookingValidationManager
import com.selsano.client.repository.booking.OfflineBookingRepository
import com.selsano.client.repository.booking.OnlineBookingRepository
import com.selsano.client.repository.signature.OfflineSignatureRepository
import com.selsano.client.repository.signature.OnlineSignatureRepository
import com.selsano.client.repository.signature.SignatureRepository
import com.selsano.client.ui.booking.factory.BookingDetailsUiFactory
import com.selsano.core.model.caregiver.consts.booking.CheckInOutReason
import com.selsano.core.model.caregiver.consts.booking.CheckInOutType
import com.selsano.core.model.caregiver.network.booking.Booking
import com.selsano.core.model.caregiver.network.booking.RunningLateData
import com.selsano.core.model.caregiver.network.signature.Signature
import com.selsano.core.model.consts.booking.CheckInOutStatus
import com.selsano.core.model.data.wrapper.LocalVivError
import com.lanvalio.core.analytics.log.Log
import com.lanvalio.core.data.repository.AppUserConfigRepository
import com.lanvalio.core.data.repository.location.LocationRepository
import core.common.SystemLogsProvider
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.time.ZoneId
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * @param savedStateHandle preserves the visit id, the network status and the check out status
 *                         across process death
 */
@HiltViewModel
class BookingViewModel
/**
 * Hilt supplies every argument; context is not kept as a field and is used only to build the
 * SystemLogsProvider.
 */
@Inject
constructor(
    private val savedStateHandle: SavedStateHandle,
    private val offlineBookingRepository: OfflineBookingRepository,
    private val checkInOutRepository: BookingCheckInOutRepository,
    private val offlineSignatureRepository: OfflineSignatureRepository,
    private val onlineBookingRepository: OnlineBookingRepository,
    private val onlineSignatureRepository: OnlineSignatureRepository,
    @ApplicationContext context: Context,
    private val locationRepository: LocationRepository,
    private val appUserConfigRepository: AppUserConfigRepository
) : ViewModel() {

    // Keys under which this view model stores values in the SavedStateHandle, plus the log tag.
    companion object {
        private val TAG = "BookingViewModel"
        private const val VISIT_ID_KEY = "BID"
        private const val NETWORK_STATUS_KEY = "NETWORK_STATE"
        /**
         * Public, unlike the other keys; written in checkOut and read back by getCheckedOutStatus.
         */
        const val CHECKED_OUT_STATUS = "CHECKED_OUT_STATUS"
    }

    // Both repositories start as the offline instances and are only replaced by initialize.
    private var bookingRepository: BookingRepository = offlineBookingRepository
    private var signatureRepository: SignatureRepository = offlineSignatureRepository

    private val systemLogsProvider =
        SystemLogsProvider(context)
    // Validation always goes through the offline booking repository, whatever mode initialize
    // selected.
    private val bookingValidationManager =
        BookingValidationManager(offlineBookingRepository, systemLogsProvider)

    private val factory = BookingDetailsUiFactory()

    // Written only with postValue, so value shows a posted booking only after the main thread
    // applies the post.
    private val _bookingDetailsObservable = MutableLiveData<Booking>()

    // Prefers the saved visit id, then the loaded booking's id, then an empty string; before
    // initialize and before any load this yields "", which fetchSingleBooking treats as no id.
    val bookingId: String
        get() = savedStateHandle[VISIT_ID_KEY] ?: _bookingDetailsObservable.value?.id ?: ""

    // Derived from the signature repository's type and used only in log messages for failed
    // attempts.
    private val modeString: String
        get() =
            if (signatureRepository is OfflineSignatureRepository) {
                "offline"
            } else {
                "online"
            }

    // Null until initialize has stored a status.
    val networkStatus: NetworkStatus?
        get() = savedStateHandle[NETWORK_STATUS_KEY]

    fun initialize(
        visitId: String,
        useOfflineMode: Boolean
    ) {
        // Saved so bookingId still resolves after the handle is restored.
        savedStateHandle[VISIT_ID_KEY] = visitId
        savedStateHandle[NETWORK_STATUS_KEY] = if (useOfflineMode) NetworkStatus.OFFLINE else NetworkStatus.ONLINE
        // The booking and signature repositories are switched together, so both always follow the
        // same mode.
        bookingRepository =
            if (useOfflineMode) {
                offlineBookingRepository
            } else {
                onlineBookingRepository
            }
        signatureRepository =
            if (useOfflineMode) {
                offlineSignatureRepository
            } else {
                onlineSignatureRepository
            }
    }

    val bookingDetailsObservable: LiveData<Booking> = _bookingDetailsObservable

    // True once the loaded booking is checked out.
    val bookingCompletedObservable: Flow<Boolean> = _bookingDetailsObservable.asFlow()
        .map { it.determineBookingState() == BookingState.CHECKED_OUT }
    // Null until a fetched booking has been posted.
    val booking: Booking? get() = _bookingDetailsObservable.value

    // Null when any link in the chain is missing; ZoneId.of throws for an id it cannot parse or
    // does not recognise.
    val visitTimezone: ZoneId? get() = booking?.bookingTimes?.timezone?.timeZoneId?.let { ZoneId.of(it) }

    // replay = 1 lets a collector that subscribes later still receive the latest details DTO.
    private val _visitDetailsUI = MutableSharedFlow<BookingDetailsUiDto?>(replay = 1)
    val visitDetailsUi = _visitDetailsUI.asSharedFlow()

    // A StateFlow skips an emission equal to the current list, so a refetch returning the same
    // signatures does not notify collectors again.
    private val _signatures = MutableStateFlow<List<Signature>>(emptyList())
    val signatures = _signatures.asStateFlow()

    // No replay: a list emitted while nothing is collecting is dropped.
    private val _checkoutSignatures = MutableSharedFlow<List<Signature>?>()
    val checkoutSignatures = _checkoutSignatures.asSharedFlow()

    // A single flag shared by every operation, so it holds whichever value was set last, even when
    // calls overlap.
    private val _progress = MutableStateFlow(false)
    val progress = _progress.asStateFlow()

    // Emits once per failed fetch; without a collector the signal is lost.
    private val _networkFailure = MutableSharedFlow<Unit>()
    val networkFailure = _networkFailure.asSharedFlow()

    fun getClientId(): String? {
        return bookingDetailsObservable.value?.cid
    }

    /**
     * Fetches the booking for the current id from the current repository and,
     * when nothing is found there while online, from the online gateway
     */
    fun fetchSingleBooking() {
        // Without an id there is nothing to request, so progress is never set.
        if (bookingId.isEmpty()) {
            Log.e(TAG, "Unable to fetch single booking, booking id is empty")
            return
        }
        setProgress(true)
        bookingRepository.getSingleBooking(bookingId) { result, error ->
            setProgress(false)
            // Error and result are checked independently, so a callback that carries both logs the
            // failure and still shows the booking.
            if (error != null) {
                Log.e(TAG, "Failed to update BookingViewModel with specific booking $bookingId: ${error.message}")

                viewModelScope.launch {
                    _networkFailure.emit(Unit)
                }
            }
            if (result != null) {
                Log.i(TAG, "Successfully updated BookingViewModel with specific booking $bookingId")
                _bookingDetailsObservable.postValue(result)
                updateVisitUI(result)
            }
            // The fallback applies only when the repository returned neither a booking nor an
            // error. For example, an offline read that finds nothing while the mode is ONLINE
            // retries online; in OFFLINE mode it stops here.
            if (result == null && error == null) {
                // A missing saved status counts as ONLINE, so the fallback runs.
                if ((savedStateHandle.get<NetworkStatus>(NETWORK_STATUS_KEY) ?: NetworkStatus.ONLINE) == NetworkStatus.OFFLINE) {
                    return@getSingleBooking
                } else {
                    getBookingDetailsFromOnlineGateway()
                }
            }
        }
    }

    // Has no further fallback; if this call also returns neither a booking nor an error, the
    // current booking stays as it is.
    private fun getBookingDetailsFromOnlineGateway() {
        setProgress(true)
        onlineBookingRepository.getSingleBooking(bookingId) { fetchedBooking, error ->
            setProgress(false)
            if (error != null) {
                Log.e(TAG, "Failed to fetch specific booking $bookingId from online gateway: ${error.message}")

                viewModelScope.launch {
                    _networkFailure.emit(Unit)
                }
            }
            if (fetchedBooking != null) {
                Log.i(TAG, "Successfully updated BookingViewModel with specific booking $bookingId")
                _bookingDetailsObservable.postValue(fetchedBooking)
                updateVisitUI(fetchedBooking)
            }
        }
    }

    // The DTO is built inside viewModelScope and replayed to later collectors through
    // _visitDetailsUI.
    private fun updateVisitUI(visit: Booking) {
        viewModelScope.launch {
            val dto = factory.generateVisitDetailsUi(visit)
            _visitDetailsUI.emit(dto)
        }
    }

    /**
     * Checks the location settings and then validates the booking
     * for the given check in or check out type
     */
    fun validateBooking(
        activity: FragmentActivity,
        type: CheckInOutType,
        callback: (CheckInOutData?, List<CheckInOutReason>) -> Unit
    ) {
        setProgress(true)
        // setAlwaysShow asks the settings check to always offer the dialog, using the shared
        // location request from LocationRepository.
        val builder =
            LocationSettingsRequest.Builder()
                .setAlwaysShow(true)
                .addLocationRequest(LocationRepository.locationRequest)

        val task = LocationServices.getSettingsClient(activity).checkLocationSettings(builder.build())

        // When settings are satisfied, the current booking is validated; it may still be null if
        // no fetch has completed.
        task.addOnSuccessListener {
            bookingValidationManager.validateBooking(
                bookingDetailsObservable.value,
                type
            ) { checkInOutData: CheckInOutData?, reasons: List<CheckInOutReason> ->
                setProgress(false)
                callback.invoke(checkInOutData, reasons)
            }
        }.addOnFailureListener { exception ->
            if (exception is ResolvableApiException) {
                // Location settings are not satisfied, but this can be fixed
                // by showing the user a dialog.
                setProgress(false)
                // In the resolvable branch, progress is cleared but the callback is never invoked,
                // so the caller gets no result from this attempt.
                try {
                    // Show the dialog by calling startResolutionForResult().
                    exception.startResolutionForResult(activity, 2)
                } catch (_: IntentSender.SendIntentException) {
                    // Shown only when the resolution intent cannot be launched.
                    Toast.makeText(activity, "Please enable location services", Toast.LENGTH_SHORT).show()
                }
            } else {
                // A failure that cannot be resolved through a dialog does not block validation;
                // the booking is validated as if the check had passed.
                bookingValidationManager.validateBooking(
                    bookingDetailsObservable.value,
                    type
                ) { checkInOutData: CheckInOutData?, reasons: List<CheckInOutReason> ->
                    setProgress(false)
                    callback.invoke(checkInOutData, reasons)
                }

                Log.e(TAG, "Failed to display LocationSettingsRequest dialog, cause: " + exception.message)
            }
        }
    }

    fun fetchSignatures() {
        // Does nothing until a booking has been loaded.
        val booking = bookingDetailsObservable.value ?: return
        viewModelScope.launch {
            val response = signatureRepository.fetchSignaturesForBooking(booking)
            // A null response leaves the previously emitted signatures in place.
            if (response == null) {
                Log.e(TAG, "Failed to fetch signatures for booking ${booking.id}")
                return@launch
            }
            _signatures.emit(response.signatures)
        }
    }

    /**
     * This API is used online when a user is indicating to the office
     * that they will be late to the shift
     */
    fun runningLate(
        selectedMinsAway: Int,
        reason: String?,
        callback: (Unit?, LocalVivError?) -> Unit
    ) {
        // A failed location lookup is only logged; the request still goes out, with no
        // coordinates.
        locationRepository.getCurrentLocationWithCallback { currentLocation, lookupError ->
            if (lookupError != null) {
                Log.e(TAG, "Could not get location for running late request: ${lookupError.logMessage}")
            }

            val userConfig = appUserConfigRepository.userConfig

            val caregiverLastName = userConfig?.lastName ?: ""
            val caregiverFirstName = userConfig?.firstName ?: ""
            // Longitude comes first. For example, latitude 51.5 and longitude -0.1 give [-0.1,
            // 51.5].
            val latLong = currentLocation?.let { listOf(currentLocation.longitude, currentLocation.latitude) }
            // isNotBlank also rejects an id made only of whitespace.
            if (bookingId.isNotBlank()) {
                val runningLateData =
                    RunningLateData(
                        caregiverFirstName,
                        caregiverLastName,
                        selectedMinsAway,
                        latLong,
                        reason
                    )
                // Always sent through the online repository, whatever mode initialize selected.
                onlineBookingRepository.sendRunningLate(bookingId, runningLateData) { _, error ->
                    if (error != null) {
                        Log.e(TAG, "Error sending running late notice: ${error.message}")
                    }
                    // On success the callback receives (null, null); on failure only the error
                    // message is wrapped in a LocalVivError.
                    callback.invoke(null, error?.let { LocalVivError(it.message) })
                }
            } else {
                val message = "Attempted to send running late notice but booking ID was blank"
                Log.e(TAG, message)
                // The caller gets an error without any network call being made.
                callback.invoke(null, LocalVivError(message))
            }
        }
    }

    fun checkIn(
        data: CheckInOutData,
        callback: (CheckInOutStatus?, CheckInOutError?) -> Unit
    ) {
        setProgress(true)
        // Real check ins use the dedicated check-in/out repository, not the mode-selected booking
        // repository.
        checkInOutRepository.checkIn(data) { status, error ->
            setProgress(false)
            callback.invoke(status, error)
        }
    }

    fun checkOut(
        data: CheckInOutData,
        callback: (CheckInOutStatus?, CheckInOutError?) -> Unit
    ) {
        setProgress(true)
        checkInOutRepository.checkOut(data) { status, error ->
            savedStateHandle[CHECKED_OUT_STATUS] = status
            setProgress(false)
            callback.invoke(status, error)
        }
    }

    /**
     * Sends a failed check in or check out attempt through the repository
     * of the current mode
     */
    fun failedCheckInAttempt(
        data: CheckInOutData,
        callback: (Unit?, Throwable?) -> Unit
    ) {
        setProgress(true)
        Log.i(TAG, "Performing $modeString Failed Check In Attempt")
        // Failed attempts are sent through checkIn on the mode-selected booking repository, not
        // through checkInOutRepository.
        bookingRepository.checkIn(data) { unit, error ->
            setProgress(false)
            callback(unit, error)
        }
    }

    fun failedCheckoutAttempt(
        data: CheckInOutData,
        callback: (Unit?, Throwable?) -> Unit
    ) {
        setProgress(true)
        Log.i(TAG, "Performing $modeString Failed Check Out Attempt")
        // Same as failedCheckInAttempt, but through checkOut.
        bookingRepository.checkOut(data) { unit, error ->
            setProgress(false)
            callback(unit, error)
        }
    }

    fun fetchSignaturesForCheckout() {
        viewModelScope.launch {
            // Read inside the coroutine, so the booking is whichever one is current when the
            // coroutine runs.
            val booking = bookingDetailsObservable.value
            if (booking == null) {
                // Emits null, with no progress change, when there is no booking yet.
                _checkoutSignatures.emit(null)
                return@launch
            }
            _progress.emit(true)
            val response =
                signatureRepository.fetchSignaturesForBooking(
                    booking = booking
                )
            // A null response is passed on as null; unlike fetchSignatures, _signatures is not
            // updated here.
            _checkoutSignatures.emit(response?.signatures)
            _progress.emit(false)
        }
    }

    fun getCheckedOutStatus(): CheckInOutStatus? {
        return savedStateHandle[CHECKED_OUT_STATUS]
    }

    private fun setProgress(progress: Boolean) {
        // Launching in viewModelScope lets this be called from any repository callback; each call
        // emits in its own coroutine.
        viewModelScope.launch { _progress.emit(progress) }
    }
}
