/*
 * Shows one booking's details and runs the check-in and check-out flows for it, using two view
 * models scoped to the booking navigation graph. onViewCreated collects the view model's flows:
 * visit details go to populate, which fills the address, times, instructions and task progress,
 * then picks the bottom buttons from the visit's progress state and shift type. Check-in goes from
 * an optional fine-location permission request to the click throttle, then to validation, and then
 * either to the check-in call or to the summary activity. Check-out first shows the rate-day
 * dialog and validates only when that dialog posts a "rateDay" result. After a successful
 * check-out it fetches signatures, which either open the signature activity or go straight to the
 * checked-out screen.
 */
package com.selsano.client.ui.booking

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.core.text.inSpans
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import com.google.android.material.button.MaterialButton
import com.selsano.client.BookingNavGraphDirections
import com.selsano.client.MainNavigationDirections
import com.selsano.client.R
import com.selsano.client.databinding.FragmentBookingDetailsBinding
import com.selsano.client.model.dto.booking.BookingDetailsTimesDto
import com.selsano.client.model.dto.booking.BookingDetailsUiDto
import com.selsano.client.model.dto.booking.CheckInOutError
import com.selsano.client.model.network.requests.booking.CheckInOutData
import com.selsano.client.mpluscare.R as MplusR
import com.selsano.client.ui.booking.checkinout.CheckInOutSummaryActivity
import com.selsano.client.ui.booking.checkinout.signature.BookingSignatureActivity
import com.selsano.client.ui.dialogs.RunningLateDialog
import com.selsano.client.ui.myclients.CareplanFormViewModel
import com.selsano.core.model.caregiver.consts.booking.CheckInOutReason
import com.selsano.core.model.caregiver.consts.booking.CheckInOutType
import com.selsano.core.model.caregiver.consts.visit.ShiftType
import com.selsano.core.model.caregiver.consts.visit.VisitProgressState
import com.selsano.core.model.caregiver.network.myclients.CareplanForm
import com.selsano.core.model.caregiver.network.signature.Signature
import com.selsano.core.model.consts.booking.CheckInOutStatus
import com.selsano.core.ui.base.BaseFragment
import com.selsano.core.ui.ext.navigateWith
import com.lanvalio.core.analytics.log.Log
import com.lanvalio.core.data.repository.LocalizedDateTimeFormatter

import core.common.ext.repeatOnViewLifecycle
import core.common.helper.TimeHelper
import core.common.logger.getAppLogger

import dagger.hilt.android.AndroidEntryPoint

import io.noties.markwon.Markwon
import io.noties.markwon.html.HtmlPlugin

import java.io.Serializable
import java.time.ZoneId
import java.time.ZonedDateTime

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Hilt injects into this fragment. With this form of the annotation, the Hilt_ superclass extends
 * BaseFragment, which is parameterised with this screen's binding type.
 */
@AndroidEntryPoint(BaseFragment::class)
class BookingDetailsFragment : Hilt_BookingDetailsFragment<FragmentBookingDetailsBinding>() {

    /**
     * Holds the time of the last tap that shouldThrottleClick let through. It starts at 0, so the
     * first check-in or check-out tap is always allowed.
     */
    private var lastAllowedClickTimeMillis = 0L
    /**
     * Both view models are scoped to the booking_nav_graph back stack entry, so other destinations
     * in that graph share the same instances and their state.
     */
    internal val bookingViewModel: BookingViewModel by hiltNavGraphViewModels(R.id.booking_nav_graph)
    internal val careplanViewModel: CareplanFormViewModel by hiltNavGraphViewModels(R.id.booking_nav_graph)
    /**
     * Each formatter is built once per fragment instance from a pattern in the companion object
     * and is reused on every populate.
     */
    private val visitTimeFormatter = LocalizedDateTimeFormatter.ofPattern(VISIT_TIME_FORMAT)
    private val visitDateFormatter = LocalizedDateTimeFormatter.ofPattern(VISIT_DATE_FORMAT)
    private val visitDateTodayFormatter = LocalizedDateTimeFormatter.ofPattern(VISIT_DATE_FORMAT_TODAY)
    private val visitTimezoneFormatter = LocalizedDateTimeFormatter.ofPattern(VISIT_TIMEZONE_FORMAT)

    // Refresh the booking when the signature gathering screen returns.
    private val refreshBookingOnCompleteLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // Refetches whatever the result code is, so a cancelled signature screen also refreshes
        // the booking.
        bookingViewModel.fetchSingleBooking()
    }

    /**
     * Used only for signatures gathered after check-out. The checked-out screen appears only when
     * the signature activity returns RESULT_OK.
     */
    private val showCheckedOutScreenOnCompleteLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            showCheckedOutScreen()
        }
    }

    /**
     * All launchers are registered as field initialisers because registerForActivityResult must be
     * called before the fragment reaches the created state. The result of the summary activity
     * goes to onCheckOutInSummaryComplete.
     */
    private val checkInOutSummaryLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ::onCheckOutInSummaryComplete
    )

    /**
     * The check-in and check-out permission requests use separate launchers so that each result
     * continues into its own flow.
     */
    private val checkInLocationPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
        ::onCheckInLocationPermissionResult
    )

    private val checkOutLocationPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
        ::onCheckOutLocationPermissionResult
    )

    /**
     * Overrides the base class's inflater property with the binding's inflate function.
     */
    override val _ViewBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentBookingDetailsBinding
        get() = FragmentBookingDetailsBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is tied to viewLifecycleOwner, so it stops when the view is destroyed and
        // is attached again on each new view.
        bookingViewModel.bookingDetailsObservable.observe(viewLifecycleOwner) {
            // Refetch the signatures whenever the booking changes.
            bookingViewModel.fetchSignatures()
        }

        // Each collector runs in its own launch because collect suspends until its flow ends, so
        // collectors placed one after another in a single coroutine would block each other.
        repeatOnViewLifecycle(Lifecycle.State.STARTED) {
            launch { collectOfflineMode() }
            launch {
                // Each emitted visit UI DTO re-runs populate in full, including resetting every
                // click listener.
                bookingViewModel.visitDetailsUi.collect { uiDto ->
                    populate(uiDto)
                }
            }
            launch {
                // A new care plan list re-runs the badge logic, so the badge always reflects the
                // latest emission.
                careplanViewModel.carePlans.collect { careplans ->
                    populateCustomCareplanBadge(careplans)
                }
            }
            launch {
                bookingViewModel.signatures.collect { signatures ->
                    populateSignatureButtonAndCount(signatures)
                }
            }
            launch {
                // Emissions here come after a check-out succeeds, when completeCheckout asks the
                // view model for checkout signatures.
                bookingViewModel.checkoutSignatures.collect { signatures ->
                    handleSignaturesOnCheckout(signatures)
                }
            }
            launch {
                bookingViewModel.progress.collect { isInFlight ->
                    binding.bookingDetailsProgressBar.visibility = if (isInFlight) View.VISIBLE else View.GONE
                }
            }
            launch {
                bookingViewModel.bookingCompletedObservable.collect { isCompleted ->
                    // Re-evaluate the bottom buttons' visibility after the booking state changes.
                    if (!isCompleted) binding.bookingBottomButtonsLayout.isVisible =
                        true
                    binding.bookingBottomButtonsLayout.isVisible =
                        !binding.bookingBottomButtonsLayout.isVisible
                                || !binding.bookingButtonLeft.isVisible
                                || !binding.bookingButtonSignatures.isVisible
                    binding.bookingBottomButtonsLayout.isVisible =
                        !binding.bookingBottomButtonsLayout.isVisible
                                || !binding.bookingButtonLeft.isVisible
                                || !binding.bookingButtonSignatures.isVisible
                }
            }
        }

        // Refresh the booking when the check-in/out flow is closed.
        parentFragmentManager.setFragmentResultListener(
            "check_in_out_close",
            viewLifecycleOwner
        ) { _, _ -> bookingViewModel.fetchSingleBooking() }
    }

    /**
     * Fills the whole screen from one DTO. On null it only shows the "visit not found" alert and
     * returns, leaving the views with whatever they held before.
     */
    internal fun populate(data: BookingDetailsUiDto?) {
        if (data == null) {
            val title = getString(R.string.visit_not_found_dialog_title)
            val msg = getString(R.string.visit_not_found_dialog_message)
            showAlert(title, msg)
            return
        }

        // A null address shows the "no address" string instead.
        binding.bookingAddress.text = data.address ?: getString(R.string.no_address)
        binding.bookingNavigateButton.setOnClickListener {
            // The listener captures this emission's map URI; a later emission replaces the
            // listener.
            showMap(data.googleMapsUri)
        }
        binding.bookingEntryInstructions.apply {
            text = data.entryInfo
            // Entry instructions are hidden when they are null or blank.
            visibility = if (text.isNullOrBlank()) View.GONE else View.VISIBLE
        }

        binding.bookingContactsButton.apply {
            visibility = if (data.showContactsButton) View.VISIBLE else View.GONE
            setOnClickListener {
                // Reads the booking from the view model at tap time, not from the DTO. The
                // Serializable cast on the next line throws if that object does not implement
                // Serializable.
                val current = bookingViewModel.booking

                val intent = Intent(context, ContactsActivity::class.java)
                intent.putExtra("booking", current as Serializable)
                startActivity(intent)
            }
        }

        populateTimeAndDateFields(data.visitTimes)
        populateVisitInstructions(data.visitInstructions)

        binding.apply {
            bookingCareplanLayout.setOnClickListener {
                val clientId = bookingViewModel.getClientId()
                // A null client id shows a general error toast instead of navigating.
                if (clientId == null) {
                    Toast.makeText(
                        requireContext(),
                        MplusR.string.general_error,
                        Toast.LENGTH_LONG
                    ).show()
                } else {
                    goToClientDetails(clientId)
                }
            }

            bookingTaskCompleteText.text = data.taskCountDisplay
            // Example: a progress value of 0 or below shows 2, and 45 shows 45; the second
            // argument animates the change.
            bookingTaskProgress.setProgress( // Show a minimum progress of 2
                if (data.taskProgressValue <= 0) 2 else data.taskProgressValue, true
            )
            // The cast requires this fragment to be hosted as a child of BookingFragment; any
            // other parent makes the tap throw ClassCastException.
            bookingTaskLayout.setOnClickListener {
                (parentFragment as BookingFragment).selectTaskTab()
            }
            bookingTimelineLayout.setOnClickListener {
                BookingFragmentDirections.actionBookingFragmentToBookingTimelineFragment()
                    .navigateWith(findNavController())
            }
        }

        // Runs last so the button layout reflects the progress state of this same emission.
        checkInOutUILogic(data.progressState, data.b2bState)
    }

    /**
     * Instructions are rendered as Markdown with the HTML plugin. They are hidden when the value
     * is null or when the rendered text is blank, for example markup that renders to nothing.
     */
    private fun populateVisitInstructions(instructions: String?) {
        instructions?.let { instructionString ->
            binding.bookingInstructions.apply {
                // A new Markwon instance is built on every populate call.
                val markwon = Markwon.builder(context)
                    .usePlugin(HtmlPlugin.create())
                    .build()
                markwon.setMarkdown(this, instructionString)

                visibility = if (text.isBlank()) View.GONE else View.VISIBLE
            }
            return
        }

        binding.bookingInstructions.visibility = View.GONE
    }

    /**
     * The date and timezone always come from the original start, even when an approved start
     * exists.
     */
    private fun populateTimeAndDateFields(visitTimes: BookingDetailsTimesDto) {
        populateSuggestedCheckoutTime(
            visitTimes.suggestedCheckoutTime, visitTimes.approvedEndTime
        )
        populateDateAndTimezone(visitTimes.originalStartTime)

        val actualGenerated = generateActualTimeRangeSpannable(visitTimes)
        val originalGenerated = generateOriginalTimeRangeSpannable(visitTimes)

        binding.bookingTime.text = actualGenerated
        binding.bookingTimeOriginal.apply {
            text = originalGenerated
            visibility = if (text.isBlank()) View.GONE else View.VISIBLE
        }

    }

    /**
     * Builds the main time range, colouring approved parts green. Examples with original times
     * 9:00 AM to 11:00 AM: with nothing approved it shows "9:00 AM - 11:00 AM" uncoloured; with
     * only the start approved at 9:05 it shows "9:05 AM" in green and no end; with both approved
     * at 9:05 and 10:55 it shows "9:05 AM - 10:55 AM" entirely in green.
     */
    private fun generateActualTimeRangeSpannable(visitTimes: BookingDetailsTimesDto): SpannableStringBuilder {
        val displayStartTime =
            visitTimes.approvedStartTime ?: visitTimes.originalStartTime
        val startTimeDisplay = visitTimeFormatter.format(displayStartTime)

        val endTimeDisplay =
            if (visitTimes.approvedEndTime != null || visitTimes.approvedStartTime == null) {
                val displayEndTime =
                    visitTimes.approvedEndTime ?: visitTimes.originalEndTime
                visitTimeFormatter.format(displayEndTime)
            } else null

        val greenColor = ContextCompat.getColor(
            binding.root.context,
            MplusR.color.chakra_green_500
        )
        val spannable = SpannableStringBuilder()

        if (visitTimes.approvedStartTime != null) {
            spannable.inSpans(ForegroundColorSpan(greenColor)) { append(startTimeDisplay) }
        } else {
            spannable.append(startTimeDisplay)
        }

        // No end time is shown when only the start time has been approved.
        if (endTimeDisplay == null) {
            return spannable
        } else if (visitTimes.approvedEndTime != null) {
            // The separator goes inside the green span, so the whole range is green when the end
            // is approved.
            spannable.inSpans(ForegroundColorSpan(greenColor)) {
                append(" - ")
                append(endTimeDisplay)
            }
        } else {
            spannable.append(" - $endTimeDisplay")
        }

        return spannable
    }

    /**
     * Returns null when nothing is approved, which blanks and hides the original-time view.
     * Example: original times 9:00 AM to 11:00 AM with only the start approved give "9:00 AM -
     * 11:00 AM", with only "9:00 AM" struck through. Each part is struck through only when its
     * approved counterpart exists.
     */
    private fun generateOriginalTimeRangeSpannable(visitTimes: BookingDetailsTimesDto): SpannableStringBuilder? {
        if (visitTimes.approvedStartTime == null && visitTimes.approvedEndTime == null){
            return null
        }

        val startTimeDisplay = visitTimeFormatter.format(visitTimes.originalStartTime)
        val endTimeDisplay = visitTimeFormatter.format(visitTimes.originalEndTime)
        val spannable = SpannableStringBuilder()

        if (visitTimes.approvedStartTime != null) {
            spannable.inSpans(StrikethroughSpan()) { append(startTimeDisplay) }
        } else {
            spannable.append(startTimeDisplay)
        }

        spannable.append(" - ")

        if (visitTimes.approvedEndTime != null) {
            spannable.inSpans(StrikethroughSpan()) { append(endTimeDisplay) }
        } else {
            spannable.append(endTimeDisplay)
        }

        return spannable
    }

    /**
     * The day label uses the "today" string with a shorter month-day pattern when TimeHelper
     * reports the time as today, and the weekday pattern otherwise.
     */
    private fun populateDateAndTimezone(time: ZonedDateTime) {
        val isToday = TimeHelper.isToday(time)
        val dateDisplay = if (isToday) {
            getString(
                R.string.today_with_date,
                visitDateTodayFormatter.format(time)
            )
        } else {
            visitDateFormatter.format(time)
        }

        // The timezone line appears only when the visit's zone is not equal to the device's
        // default ZoneId. The comparison uses ZoneId equality, not offsets.
        val timezoneDisplay = if (ZoneId.systemDefault() == time.zone) {
            null
        } else {
            visitTimezoneFormatter.format(time)
        }

        binding.bookingDate.text = dateDisplay

        binding.bookingTimezone.apply {
            text = timezoneDisplay
            visibility = if (text.isBlank()) View.GONE else View.VISIBLE
        }
    }

    /**
     * The hint appears only when there is no approved end time and a suggested time exists; in
     * every other case the empty string hides the view.
     */
    private fun populateSuggestedCheckoutTime(
        suggestedCheckoutTime: ZonedDateTime?,
        approvedEndTime: ZonedDateTime?
    ) {
        val text = if (approvedEndTime != null || suggestedCheckoutTime == null) {
            ""
        } else {
            // isAfter compares instants, so the device zone does not affect which template is
            // chosen.
            val template = if (ZonedDateTime.now().isAfter(suggestedCheckoutTime))
                R.string.adjusted_checkout_time_passed
            else
                R.string.adjusted_checkout_time
            getString(template, visitTimeFormatter.format(suggestedCheckoutTime))
        }

        binding.bookingSuggestedCheckoutTime.apply {
            // The text is parsed as HTML so that markup in the string resources is rendered. An
            // empty string yields blank text and hides the view.
            this.text = HtmlCompat.fromHtml(
                text,
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
            visibility = if (this.text.isBlank()) View.GONE else View.VISIBLE
        }
    }

    /**
     * A null list counts as no plans, so both badges are hidden.
     */
    internal fun populateCustomCareplanBadge(careplans: List<CareplanForm>?) {
        // if any care plan is new, just show a "New" badge
        if (careplans?.any { it.isNew } == true) {
            binding.bookingCareplanNewBadge.visibility = View.VISIBLE
            binding.bookingCareplanNumberBadge.visibility = View.GONE
            return
        }

        // if any care plans have pending changes, show a notification badge indicating the number of pending changes
        val changeCount = careplans?.sumOf { it.updateCount } ?: 0
        // Example: update counts of 3, 4 and 5 sum to 12 and display as "9+"; a single plan with 4
        // updates displays "4".
        if (changeCount > 0) {
            binding.run {
                bookingCareplanNewBadge.visibility = View.GONE
                bookingCareplanNumberBadge.apply {
                    visibility = View.VISIBLE
                    // display "9+" for more than 9 changes
                    text = if (changeCount > 9) "9+" else changeCount.toString()
                }
            }
            return
        }

        // if neither of the above conditions are met, don't show any badges
        binding.run {
            bookingCareplanNewBadge.visibility = View.GONE
            bookingCareplanNumberBadge.visibility = View.GONE
        }
    }

    /**
     * Sets the bottom buttons for the current progress state; the returned buttons from the state
     * helpers are not used here.
     */
    private fun checkInOutUILogic(
        progressState: VisitProgressState,
        b2bState: ShiftType
    ) {
        // The checked-out button is hidden first because populate runs again on every emission,
        // and only the CHECKED_OUT branch shows it again.
        binding.bookingButtonCheckedOut.visibility = View.GONE

        when (progressState) {
            // user has not started the check in flow
            VisitProgressState.NOT_STARTED -> notCheckedInUIState(b2bState)

            // user has checked in and is ready to check out
            VisitProgressState.CHECKED_IN -> checkedInUIState(b2bState)

            // user has checked out and visit is complete
            VisitProgressState.CHECKED_OUT -> checkedOutUIState()
        }
    }

    /**
     * Shows check-in and running-late only for SINGLE or BEGINNING shift types, hides the
     * signature button, and leaves the send-update button as it was.
     */
    private fun notCheckedInUIState(b2bState: ShiftType): MaterialButton {
        binding.bookingBottomButtonsLayout.isVisible = true

        binding.bookingButtonSignatures.isVisible = false

        binding.bookingButtonLeft.apply {
            text = getString(R.string.checkin)
            isVisible = b2bState == ShiftType.SINGLE || b2bState == ShiftType.BEGINNING
            setOnClickListener { onClickCheckIn() }
        }

        binding.bookingButtonRunningLate.apply {
            isVisible = b2bState == ShiftType.SINGLE || b2bState == ShiftType.BEGINNING
            setOnClickListener {
                // The listener is registered on each tap, before the dialog is shown, and replaces
                // any earlier listener for "runningLate" in the parent fragment manager. That is
                // the same manager the dialog is shown on. It reads the int under "minutes" and
                // the string under "reason".
                setFragmentResultListener("runningLate") { _, bundle ->
                    sendRunningLateUpdate(
                        bundle.getInt("minutes"),
                        bundle.getString("reason")
                    )
                }
                RunningLateDialog().show(parentFragmentManager, RunningLateDialog.TAG)
            }
        }

        return binding.bookingButtonRunningLate
    }

    /**
     * Reports lateness through the view model and shows a success or error toast on the UI thread.
     * If the activity is gone, no toast is shown.
     */
    private fun sendRunningLateUpdate(minsAway: Int, reason: String?) {
        bookingViewModel.runningLate(minsAway, reason) { _, error ->
            activity?.runOnUiThread {
                if (error != null) {
                    Toast.makeText(
                        requireContext(),
                        MplusR.string.general_error,
                        Toast.LENGTH_LONG
                    ).show()
                } else {
                    Toast.makeText(
                        requireContext(),
                        MplusR.string.text_update_success,
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        }
    }

    /**
     * In the checked-in state, the check-out button appears only for SINGLE or END shift types,
     * while send-update and signatures are always shown and running-late is hidden.
     */
    private fun checkedInUIState(b2bState: ShiftType): MaterialButton {
        binding.bookingBottomButtonsLayout.isVisible = true

        binding.bookingButtonLeft.apply {
            text = getString(R.string.checkout)
            isVisible = b2bState == ShiftType.SINGLE || b2bState == ShiftType.END
            setOnClickListener { onClickCheckOut() }
        }

        binding.bookingButtonSendUpdate.apply {
            isVisible = true
            setOnClickListener {
                BookingFragmentDirections.actionGlobalUpdateClientFeedFragment()
                    .navigateWith(this@BookingDetailsFragment)
            }
        }

        binding.bookingButtonRunningLate.isVisible = false

        binding.bookingButtonSignatures.apply {
            isVisible = true
            setOnClickListener {
                onClickSignatureCatchupButton()
            }
        }

        return binding.bookingButtonSignatures
    }

    /**
     * Leaves only the checked-out button visible; it does not change the bottom layout's own
     * visibility.
     */
    private fun checkedOutUIState() {
        binding.bookingButtonCheckedOut.isVisible = true
        binding.bookingButtonLeft.isVisible = false
        binding.bookingButtonRunningLate.isVisible = false
        binding.bookingButtonSendUpdate.isVisible = false
        binding.bookingButtonSignatures.isVisible = false
    }

    /**
     * Any value other than an explicit true for disableGPSTracking runs the permission check, so
     * details that are not loaded yet (null) also request fine location.
     */
    private fun onClickCheckIn() {
        val shouldRunBackgroundLocationCheck =
            bookingViewModel.bookingDetailsObservable.value?.disableGPSTracking != true
        if (shouldRunBackgroundLocationCheck) {
            val hasFineLocationPermission =
                context?.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
            if (hasFineLocationPermission != PackageManager.PERMISSION_GRANTED) {
                // The request is asynchronous; the flow resumes in
                // onCheckInLocationPermissionResult.
                checkInLocationPermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
                return
            }
            // When permission is already held, the code goes through the same result handler as a
            // granted request.
            onCheckInLocationPermissionResult( /* isGranted= */true)
        } else checkInFlow()
    }

    private fun onCheckInLocationPermissionResult(isGranted: Boolean) {
        // A denial is only logged, and check-in still continues without fine location.
        if (!isGranted) {
            // fall through to check-in flow.
            Log.e(TAG, "Fine location permission denied for check-in")
        }

        checkInFlow()
    }

    private fun checkInFlow() {
        // Throttling here covers both the direct path and the permission-callback path, so two
        // taps within a second start only one validation.
        if (shouldThrottleClick()) return

        Log.i(TAG, "Commencing check-in flow")
        val checkType = CheckInOutType.CHECK_IN
        // Validation needs the activity. The callback returns early when the fragment has no
        // context, shows an error alert when the data is null, and otherwise either checks in or
        // opens the summary screen.
        bookingViewModel.validateBooking(requireActivity(), checkType) { data, reasons ->
            context ?: return@validateBooking

            if (data == null) {
                showAlert(
                    getString(MplusR.string.error),
                    getString(MplusR.string.general_error)
                )
                return@validateBooking
            }

            if (data.isFullyValidated) {
                logValidation(data)
                performCheckIn(data)
            } else {
                // Present the user with the check-in summary screen.
                showCheckInOutSummaryScreen(data, reasons)
            }
        }
    }

    /**
     * Writes one multi-line log entry; any missing validation part prints as "null".
     */
    private fun logValidation(data: CheckInOutData) {
        val type = data.type
        val time = data.timeValidation?.status

        val location = data.locationValidation?.status
        val inFence = data.locationValidation?.inFence

        val tasks = data.taskValidation?.status
        val tasksCompleted = data.taskValidation?.tasksCompletedCount
        val tasksTotal = data.taskValidation?.tasksTotalCount

        val msg = """
                Local booking validation result for $type:
                time: $time
                location: $location (inFence: $inFence)
                tasks: $tasks (completed: $tasksCompleted, total: $tasksTotal)
            """.trimIndent()
        Log.i(TAG, msg)
    }

    /**
     * Passes the data and reasons as Serializable extras. The summary activity's result comes back
     * to onCheckOutInSummaryComplete. Without an activity, nothing happens.
     */
    private fun showCheckInOutSummaryScreen(
        build: CheckInOutData,
        reasons: List<CheckInOutReason>
    ) {
        val context = this.activity ?: return

        val intent = Intent(context, CheckInOutSummaryActivity::class.java)
        intent.putExtra("checkInOutData", build as Serializable)
        intent.putExtra("checkInOutReasons", reasons as Serializable)
        checkInOutSummaryLauncher.launch(intent)
    }

    /**
     * Result codes other than RESULT_OK are ignored. On RESULT_OK the data's type decides whether
     * check-in or check-out runs, or which failed attempt is logged.
     */
    private fun onCheckOutInSummaryComplete(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            // The activity must return the data under "checkInOutData"; the cast throws if that
            // extra is missing.
            val checkInOutData =
                result.data?.getSerializableExtra("checkInOutData") as CheckInOutData

            logValidation(checkInOutData)
            if (checkInOutData.isFullyValidated) {
                when (checkInOutData.type) {
                    CheckInOutType.CHECK_IN -> performCheckIn(checkInOutData)
                    CheckInOutType.CHECK_OUT -> completeCheckout(checkInOutData)
                }
            } else {
                // Validation still failed, so log the failed attempt.
                when (checkInOutData.type) {
                    CheckInOutType.CHECK_IN -> sendFailedCheckInAttempt(checkInOutData)
                    CheckInOutType.CHECK_OUT -> sendFailedCheckoutAttempt(checkInOutData)
                }
            }
        }
    }

    /**
     * Error and status are checked in order: an error opens the deleted-visit dialog, a status
     * opens the checked-in screen, and the case with neither is logged as unexpected.
     */
    private fun performCheckIn(checkInData: CheckInOutData) {
        bookingViewModel.checkIn(checkInData) { status, error ->
            context ?: return@checkIn

            Log.i(TAG, "Check-in for ${checkInData.bookingId} succeeded")
            if (error != null) {
                showDeletedVisitErrorDialog(error, CheckInOutType.CHECK_IN)
            } else if (status != null) {
                showCheckedInOutScreen(status, CheckInOutType.CHECK_IN)
            } else {
                getAppLogger().e(TAG, "Encountered an unexpected state during check in")
            }
        }
    }

    /**
     * Only logs the outcome of reporting the failed attempt; nothing is shown to the user.
     */
    private fun sendFailedCheckInAttempt(checkInData: CheckInOutData) {
        bookingViewModel.failedCheckInAttempt(checkInData) { _, error ->
            if (error != null) {
                Log.e(
                    TAG,
                    "Error logging failed check-in for ${checkInData.bookingId}: ${error.message}"
                )
            } else {
                Log.i(
                    TAG,
                    "Successfully logged failed check-in attempt for ${checkInData.bookingId}"
                )
            }
        }
    }

    /**
     * Uses the signatures currently held by the view model and shows a toast instead of opening
     * the screen when there are none.
     */
    private fun onClickSignatureCatchupButton() {
        val signatures = bookingViewModel.signatures.value
        if (signatures.isEmpty()) {
            Toast.makeText(
                context,
                getString(R.string.booking_signature_catchup_no_signatures),
                Toast.LENGTH_SHORT
            ).show()
            return
        }

        // Passing false sends the result to the refresh launcher, so the booking is refetched when
        // the screen closes.
        startSigningSignatures(false, signatures)
    }

    /**
     * Example: 12 signatures give the count text with "12", and 150 give it with the large-value
     * string. An empty list disables the button and shows the default text.
     */
    internal fun populateSignatureButtonAndCount(signatures: List<Signature>) {
        if (signatures.isEmpty()) {
            setSignatureButtonState(false)
            binding.bookingButtonSignatures.text =
                getString(R.string.booking_signature_catchup_default_text)
        } else {
            val signatureCountString = if (signatures.size > 99) {
                getString(R.string.booking_signature_catchup_count_large_value_display)
            } else {
                signatures.size.toString()
            }

            setSignatureButtonState(true)
            binding.bookingButtonSignatures.text =
                getString(R.string.booking_signature_catchup_count_text, signatureCountString)
        }
    }

    /**
     * The same colour list is used for the text and the stroke, so both turn grey when the button
     * is disabled.
     */
    private fun setSignatureButtonState(enabled: Boolean) {
        val enabledTextColor = if (enabled) {
            MplusR.color.maven_blue
        } else {
            MplusR.color.button_disabled_dark_gray
        }

        val colorStateList = ColorStateList.valueOf(
            ContextCompat.getColor(
                requireContext(),
                enabledTextColor
            )
        )

        binding.bookingButtonSignatures.apply {
            isEnabled = enabled
            setTextColor(colorStateList)
            strokeColor = colorStateList
        }
    }

    private fun showCheckedInOutScreen(status: CheckInOutStatus, type: CheckInOutType) {
        // Launches on Main because it is called from view model callbacks. lifecycleScope cancels
        // the work if the fragment is destroyed.
        lifecycleScope.launch(Dispatchers.Main) {
            runCheckedInOutScreen(status, type)
        }
    }

    /**
     * Mirrors onClickCheckIn, continuing to beginCheckOut; a permission denial is only logged and
     * check-out still goes ahead.
     */
    private fun onClickCheckOut() {
        val shouldRunLocationPermissionCheck =
            bookingViewModel.bookingDetailsObservable.value?.disableGPSTracking != true
        if (shouldRunLocationPermissionCheck) {
            val hasFineLocationPermission =
                context?.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
            if (hasFineLocationPermission != PackageManager.PERMISSION_GRANTED) {
                checkOutLocationPermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
                return
            }
            onCheckOutLocationPermissionResult( /* isGranted= */true)
        } else beginCheckOut()
    }

    private fun onCheckOutLocationPermissionResult(isGranted: Boolean) {
        if (!isGranted) {
            Log.e(TAG, "Fine location permission denied for check-out")
        }

        beginCheckOut()
    }

    private fun beginCheckOut() {
        if (shouldThrottleClick()) return

        Log.i(TAG, "Commencing check-out flow")
        val bookingId = bookingViewModel.bookingId
        // A blank booking id stops check-out with a toast before any listener is registered or any
        // navigation happens.
        if (bookingId.isBlank()) {
            Toast.makeText(
                requireContext(),
                MplusR.string.general_error,
                Toast.LENGTH_LONG
            ).show()
            Log.e(TAG, "Failed to get booking ID to begin check-out process")
            return
        }

        val checkType = CheckInOutType.CHECK_OUT
        // The listener is registered before navigating, so validation starts only when the
        // rate-day dialog posts a "rateDay" result. Without a parent fragment, no listener is
        // registered.
        parentFragment?.setFragmentResultListener("rateDay") { _, _ ->
            bookingViewModel.validateBooking(
                requireActivity(),
                checkType
            ) { data, reasons ->
                if (data == null) {
                    showAlert(
                        getString(MplusR.string.error),
                        getString(MplusR.string.general_error)
                    )
                    return@validateBooking
                }

                if (data.isFullyValidated) {
                    logValidation(data)
                    completeCheckout(data)
                } else {
                    // Present the summary screen to gather reasons for the failed checkout validations.
                    showCheckInOutSummaryScreen(data, reasons)
                }

            }
        }

        // A navigation failure is logged, and the "rateDay" listener stays registered.
        try {
            BookingNavGraphDirections.actionGlobalRateDayDialog(bookingId)
                .navigateWith(findNavController())
        } catch (e: IllegalStateException) {
            getAppLogger().e(TAG, "Failed to navigate to rate day dialog: ${e.message}")
        }
    }

    /**
     * Error and status are handled separately, not with else-if, so both can act on one callback.
     * A non-null status triggers the signature fetch that the checkoutSignatures collector then
     * passes to handleSignaturesOnCheckout.
     */
    private fun completeCheckout(checkOutData: CheckInOutData) {
        bookingViewModel.checkOut(checkOutData) { status, error ->
            Log.i(TAG, "Checkout for ${checkOutData.bookingId} completed successfully")

            if (error != null) {
                showDeletedVisitErrorDialog(error, CheckInOutType.CHECK_OUT)
            }

            if (status != null) {
                bookingViewModel.fetchSignaturesForCheckout()
            }
        }
    }

    /**
     * Hands the error and type to runDeletedVisitErrorDialog on the Main dispatcher, logging an
     * IllegalStateException if the launch throws.
     */
    private fun showDeletedVisitErrorDialog(
        error: CheckInOutError,
        type: CheckInOutType
    ) {
        try {
            lifecycleScope.launch(Dispatchers.Main) {
                runDeletedVisitErrorDialog(type, error)
            }
        } catch (e: IllegalStateException) {
            getAppLogger().e(
                TAG,
                "Failed to navigate to show deleted visit error for $type: ${e.message}"
            )
        }
    }

    /**
     * Like sendFailedCheckInAttempt, this only logs whether reporting the failed check-out
     * succeeded.
     */
    private fun sendFailedCheckoutAttempt(checkOutData: CheckInOutData) {
        bookingViewModel.failedCheckoutAttempt(checkOutData) { _, error ->
            if (error != null) {
                Log.e(
                    TAG,
                    "Error logging failed checkout for ${checkOutData.bookingId}: ${error.message}"
                )
            } else {
                Log.i(
                    TAG,
                    "Successfully logged failed checkout attempt for ${checkOutData.bookingId}"
                )
            }
        }
    }

    /**
     * The status comes from the view model; a null status is logged and nothing is shown.
     */
    private fun showCheckedOutScreen() {
        try {
            val status = bookingViewModel.getCheckedOutStatus()

            if (status == null) {
                Log.e(TAG, "Failed to get check out status")
                return
            }

            lifecycleScope.launch(Dispatchers.Main) {
                showCheckedInOutScreen(status, CheckInOutType.CHECK_OUT)
            }
        } catch (e: IllegalStateException) {
            getAppLogger().e(TAG, "Failed to show checked out screen: ${e.message}")
        }

    }

    /**
     * This is where check-out ends: with no signatures it goes straight to the checked-out screen,
     * and otherwise signatures are gathered first and that screen follows on RESULT_OK.
     */
    internal fun handleSignaturesOnCheckout(signatures: List<Signature>?) {
        if (signatures.isNullOrEmpty()) {
            showCheckedOutScreen()
        } else {
            startSigningSignatures(true, signatures)
        }
    }

    /**
     * Builds the signature activity intent from the view model's current booking details. The
     * isCheckout flag chooses the launcher, which decides what happens when the activity returns.
     */
    private fun startSigningSignatures(isCheckout: Boolean, signatures: List<Signature>) {
        context ?: return

        val booking = bookingViewModel.bookingDetailsObservable.value
        val clientName = "${booking?.cfn} ${booking?.cln}"

        val intent = Intent(context, BookingSignatureActivity::class.java)
        intent.putExtra("signatures", signatures as Serializable)
        intent.putExtra("clientName", clientName)
        intent.putExtra("isCheckout", isCheckout)

        if (isCheckout) {
            Log.i(TAG, "Starting signature gathering after checkout for booking ${booking?.id}")
            showCheckedOutScreenOnCompleteLauncher.launch(intent)
        } else {
            Log.i(TAG, "Starting signature gathering without checkout for booking ${booking?.id}")
            refreshBookingOnCompleteLauncher.launch(intent)
        }
    }

    private fun goToClientDetails(clientId: String) {
        // Uses the global client-details action with this fragment as the navigation source.
        MainNavigationDirections.actionGlobalNavClientDetails(clientId).navigateWith(this)
    }

    /**
     * A null URI shows an error alert. Otherwise the view intent is limited to the Google Maps
     * package and starts only if an activity resolves, so nothing happens when that app cannot
     * handle it.
     */
    private fun showMap(uriString: String?) {
        if (uriString == null) {
            showAlert(
                getString(MplusR.string.error),
                getString(R.string.error_no_coordinates)
            )
            Log.e(TAG, "Attempted to show booking with missing or malformed coordinates")
            return
        }

        val gmmIntentUri = Uri.parse(uriString)
        val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
        mapIntent.setPackage("com.google.android.apps.maps")

        // With no activity there is no package manager, so the method returns without doing
        // anything.
        mapIntent.resolveActivity(activity?.packageManager ?: return)?.let {
            startActivity(mapIntent)
        }
    }

    /**
     * Builds a non-cancelable alert on the UI thread with a single OK button that only dismisses
     * it. Nothing is shown when the activity or context is gone.
     */
    private fun showAlert(alertTitle: String, alertMessage: String) {
        activity?.runOnUiThread {
            val builder = context?.let { AlertDialog.Builder(it) } ?: return@runOnUiThread
            builder.setTitle(alertTitle)
            builder.setMessage(alertMessage)
            builder.setCancelable(false)
            builder.setPositiveButton(MplusR.string.okay_short) { _, _ -> }
            val alert: AlertDialog = builder.create()
            alert.show()
        }
        // This log line runs even when no dialog was shown.
        Log.i(TAG, "Has shown dialog with title \"$alertTitle\" and message \"$alertMessage\".")
    }

    /**
     * Example: taps at t, t+600 ms and t+1500 ms. The first is allowed, the second is consumed,
     * and the third is allowed because consumed taps do not move the stored time, leaving a 1500
     * ms gap.
     */
    private fun shouldThrottleClick(): Boolean {
        val currentTime = System.currentTimeMillis()

        // Consume the tap if less than 1000ms have passed since the last allowed one
        if (currentTime - lastAllowedClickTimeMillis < 1000) return true

        // Time difference is >= 1000ms, so update the time and allow the tap
        lastAllowedClickTimeMillis = currentTime

        return false
    }

    companion object {
        /**
         * Pattern strings for the LocalizedDateTimeFormatter fields above: "today" uses month and
         * day, other days add the weekday, the timezone uses a full zone name, and times use a
         * 12-hour clock with AM or PM.
         */
        private const val VISIT_DATE_FORMAT_TODAY = "MMMM d"
        private const val VISIT_DATE_FORMAT = "EEEE, MMMM d"
        private const val VISIT_TIMEZONE_FORMAT = "zzzz"
        private const val VISIT_TIME_FORMAT = "h:mm a"
        /**
         * Log tag for every entry written by this fragment.
         */
        internal const val TAG = "BookingDetailsFragment"
    }
}
