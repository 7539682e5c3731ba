/*
 * Builds the caregiver's home screen from lists, buttons and observers wired in onViewCreated.
 * While the view is at least STARTED, several observers run side by side and a refresh asks the
 * landing view model for content and today's visits. The internal populate and
 * startSigningSignatures methods take results that are already loaded and only update views or
 * start the signing screen. Taps on notifications, booking cards and the shortcut buttons lead
 * either to navigation or to a new fetch. Any return from the signing flow triggers refresh again.
 */
package com.selsano.client.ui.landing.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import com.selsano.client.R
import com.selsano.client.databinding.FragmentLandingBinding
import com.selsano.client.model.dto.booking.SectionedBookingListItem
import com.selsano.client.model.network.responses.landing.LandingPageContent
import com.selsano.client.model.network.responses.landing.Notification
import com.selsano.client.model.network.responses.landing.NotificationType
import com.selsano.client.repository.booking.OnlineBookingRepository
import com.selsano.client.repository.signature.OnlineSignatureRepository
import com.selsano.client.ui.CaregiverOfflineDataViewModel
import com.selsano.client.ui.booking.checkinout.signature.BookingSignatureActivity
import com.selsano.client.ui.landing.LandingPageViewModel
import com.selsano.client.ui.landing.VisitsNavigationHelper
import com.selsano.client.ui.landing.adapter.BookingCardAdapter
import com.selsano.client.ui.landing.adapter.NotificationsAdapter
import com.selsano.client.ui.viewmodel.UserViewModel
import com.selsano.core.model.caregiver.network.booking.Booking
import com.selsano.core.model.caregiver.network.signature.SignatureResponse
import com.selsano.core.ui.base.BaseFragment
import com.selsano.core.ui.ext.navigateWith
import dagger.hilt.android.AndroidEntryPoint
import java.io.Serializable
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The caregiver's home screen: notifications (incomplete tasks, missing signatures), today's
 * visits, the next visit tab and the shortcuts to the schedule and to self-scheduling.
 */
@AndroidEntryPoint(BaseFragment::class)
class LandingFragment : Hilt_LandingFragment<FragmentLandingBinding>() {

    @Inject
    lateinit var onlineBookingRepository: OnlineBookingRepository

    @Inject
    lateinit var onlineSignatureRepository: OnlineSignatureRepository

    override val _ViewBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentLandingBinding
        get() = LandingBindingInflater

    /**
     * The landing view model lives with this fragment, while the user and offline-data models are
     * shared with the activity, so their state outlives this screen.
     */
    internal val landingPageViewModel: LandingPageViewModel by viewModels()
    internal val userViewModel: UserViewModel by activityViewModels()
    internal val caregiverOfflineDataViewModel: CaregiverOfflineDataViewModel by activityViewModels()

    /**
     * Notification taps are routed to onNotificationClicked, which decides by notification type.
     */
    private val notificationsAdapter = NotificationsAdapter { notification ->
        onNotificationClicked(notification)
    }

    /**
     * Only booking-card rows open the booking graph with their booking id; taps on any other kind
     * of row in this list do nothing.
     */
    private val bookingCardAdapter = BookingCardAdapter { item ->
        if (item is SectionedBookingListItem.BookingCard) {
            LandingFragmentDirections.actionGlobalBookingNavGraph(item.bookingId).navigateWith(this)
        }
    }

    /** Signing started from the notification refreshes the page whatever its result. */
    private val signaturesLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // registerForActivityResult has to run before the fragment is created, which is why
            // the launcher is a property initializer and not set up in onViewCreated.
            refresh()
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Notifications scroll horizontally, while the booking list below uses the default
        // vertical layout.
        binding.landingNotificationList.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = notificationsAdapter
        }
        // The snap helper makes the notification list stop on one card at a time, and the dots
        // indicator is tied to the same snap helper so it marks the card that snapped into place.
        val snapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(binding.landingNotificationList)
        binding.notificationsDotsIndicator.attachToRecyclerView(binding.landingNotificationList, snapHelper)
        binding.landingBookingList.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = bookingCardAdapter
        }

        // Pull-to-refresh runs the same two fetches as the initial load.
        binding.landingSwipeRefreshLayout.setOnRefreshListener { refresh() }
        binding.landingCalendarButton.setOnClickListener {
            VisitsNavigationHelper.navigateToSchedule(this)
        }
        // The client configurations are read from the view model at tap time and passed to the
        // self-schedule screen as an array argument.
        binding.landingSelfScheduleButton.setOnClickListener {
            LandingFragmentDirections.actionLandingFragmentToSelfScheduleFragment(
                landingPageViewModel.getClientConfigurations().toTypedArray()
            ).navigateWith(this)
        }
        // The navigation call runs in the view's lifecycle scope, so it is cancelled if the view
        // is destroyed first.
        binding.landingNextBookingTab.setOnClickListener {
            viewLifecycleOwner.lifecycleScope.launch {
                landingPageViewModel.navigateToCurrentBookingDetails()
            }
        }

        // repeatOnLifecycle runs this block each time the view reaches STARTED and cancels it on
        // STOPPED, so every return to the screen restarts all observers and fetches the greeting,
        // the content and the visits again.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { observeCaregiverFirstName() }
                launch { observeLandingPageBookings() }
                launch { observeLandingPageContent() }
                launch { observeLocalVisitFetch() }
                launch { observeNotificationSignatures() }
                launch { observeProgress() }
                launch { LandingNavigationObserver(this@LandingFragment).observeNavigation() }
                // The flows above have no replay, so the fetches start once they are collected.
                userViewModel.getCaregiverFirstName()
                refresh()
            }
        }
    }

    /**
     * Both requests are only started here; nothing in this method waits for their results.
     */
    private fun refresh() {
        landingPageViewModel.fetchLandingPageContent()
        landingPageViewModel.fetchBookingsForLanding()
    }

    /**
     * A TASKS tap opens the incomplete-tasks list right away. A SIGNATURES tap only asks the view
     * model to fetch the signatures; the signing screen is opened by startSigningSignatures.
     */
    private fun onNotificationClicked(notification: Notification) {
        when (notification.notificationType) {
            NotificationType.TASKS ->
                startActivity(Intent(requireContext(), IncompleteTasksBookingListActivity::class.java))
            NotificationType.SIGNATURES ->
                landingPageViewModel.fetchSignaturesForNotification()
        }
    }

    /**
     * Nothing is set when the host activity is not an AppCompatActivity or has no support action
     * bar.
     */
    internal fun populateGreeting(caregiverFirstName: String) {
        // The bar's own title: it ignores a window title once the toolbar holds a title.
        (activity as? AppCompatActivity)?.supportActionBar?.title = getString(R.string.caregiver_greeting, caregiverFirstName)
    }

    /**
     * A missing notification section is treated as an empty list, which hides the whole
     * notification container.
     */
    internal fun populateLandingPage(content: LandingPageContent) {
        val notifications = content.notificationSection?.notifications.orEmpty()
        notificationsAdapter.setItems(notifications)
        notificationsAdapter.notifyDataSetChanged()
        binding.landingNotificationContainer.visibility =
            if (notifications.isEmpty()) View.GONE else View.VISIBLE
        // Self-scheduling is offered only when some client allows it.
        binding.landingSelfScheduleButton.visibility =
            if (content.clientConfigurations.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * A null list clears the adapter, and null and empty both swap the list for the empty view.
     */
    internal fun populateBookings(visitsToday: List<Booking>?) {
        bookingCardAdapter.submitList(visitsToday)
        val empty = visitsToday.isNullOrEmpty()
        binding.landingBookingList.visibility = if (empty) View.GONE else View.VISIBLE
        binding.landingBookingListEmptyView.visibility = if (empty) View.VISIBLE else View.GONE
    }

    /**
     * With no upcoming visit, the tab and its divider are hidden and returned early, so the texts
     * from an earlier visit stay in the hidden views.
     */
    internal fun populateCurrentBookingTab(upcomingVisit: Booking?) {
        if (upcomingVisit == null) {
            binding.landingNextBookingTab.visibility = View.GONE
            binding.landingNextBookingTabDivider.visibility = View.GONE
            return
        }
        // Start and end are shown in the visit's own time zone rather than the device's; for
        // example, 14:00 UTC in America/New_York during winter shows as 9:00 AM.
        val zone = ZoneId.of(upcomingVisit.bookingTimes.timezone.timeZoneId)
        val start = upcomingVisit.bookingTimes.startDate.atZoneSameInstant(zone)
        val end = upcomingVisit.bookingTimes.endDate.atZoneSameInstant(zone)
        binding.landingNextBookingTab.visibility = View.VISIBLE
        binding.landingNextBookingTabDivider.visibility = View.VISIBLE
        binding.landingNextBookingName.text = upcomingVisit.clientDisplayName
        binding.landingNextBookingDate.text = DATE_FORMAT.format(start)
        // Example: a visit from 9:00 to 13:30 local time reads "9:00 AM - 1:30 PM".
        binding.landingNextBookingTime.text =
            "${TIME_FORMAT.format(start)} - ${TIME_FORMAT.format(end)}"
    }

    /**
     * A null response or an empty signature list shows a toast and launches nothing.
     */
    internal fun startSigningSignatures(signatureResponse: SignatureResponse?) {
        val signatures = signatureResponse?.signatures.orEmpty()
        if (signatures.isEmpty()) {
            Toast.makeText(
                requireContext(),
                R.string.landing_signature_notification_no_signatures,
                Toast.LENGTH_LONG
            ).show()
            return
        }
        val intent = Intent(requireContext(), BookingSignatureActivity::class.java)
        // The extras use the same keys that BookingSignatureActivity reads. The list is copied
        // into an ArrayList so it can be put as a Serializable. The client name is taken from the
        // first signature only.
        intent.putExtra("signatures", ArrayList(signatures) as Serializable)
        intent.putExtra("clientName", signatures.first().clientDisplayName)
        intent.putExtra("isCheckout", false)
        // Launching through signaturesLauncher makes the page refresh when the signing screen
        // returns, with either result.
        signaturesLauncher.launch(intent)
    }

    companion object {
        /**
         * No Locale is passed, so both patterns format with the default locale; "h:mm a" gives,
         * for example, 9:05 AM.
         */
        private val DATE_FORMAT: DateTimeFormatter = DateTimeFormatter.ofPattern("EEEE, MMMM d")
        private val TIME_FORMAT: DateTimeFormatter = DateTimeFormatter.ofPattern("h:mm a")
    }
}
