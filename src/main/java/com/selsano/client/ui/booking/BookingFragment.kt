/*
 * Shows one booking (visit) as tabbed pages, taking its id from the hosting activity's intent
 * extra first and the navigation argument second, and closing itself with an error toast if
 * neither is present. Both view models are scoped to the booking nav graph, so other destinations
 * in that graph share their state. Setup runs in a fixed order: the view model is initialized with
 * the id and offline flag, then the first fetch is made. Its booking LiveData then fills the
 * action bar labels and, when permitted, loads careplans. The tab pager is built once these
 * observers are in place, and every tab change fetches the booking again.
 */
package com.selsano.client.ui.booking

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.selsano.client.R
import com.selsano.client.databinding.FragmentBookingBinding
import com.selsano.client.ui.CaregiverMainActivity
import com.selsano.client.ui.myclients.CareplanFormViewModel
import com.selsano.core.model.caregiver.network.booking.Booking
import com.selsano.core.model.consts.feature.CaregiverFeature
import com.selsano.core.model.consts.feature.FeaturePermission
import com.selsano.core.ui.base.BaseFragment
import com.lanvalio.core.analytics.log.Log
import com.lanvalio.core.data.repository.CaregiverFeaturePermissionRepository
import core.common.ext.repeatOnViewLifecycle
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(BaseFragment::class)
class BookingFragment : Hilt_BookingFragment<FragmentBookingBinding>() {

    @Inject lateinit var featurePermissionRepository: CaregiverFeaturePermissionRepository

    /**
     * Scoped to booking_nav_graph rather than this fragment, so the instance lives as long as any
     * destination of that graph is on the back stack.
     */
    private val bookingViewModel : BookingViewModel by hiltNavGraphViewModels(R.id.booking_nav_graph)

    private val careplanViewModel : CareplanFormViewModel by hiltNavGraphViewModels(R.id.booking_nav_graph)

    private val args: BookingFragmentArgs by navArgs()

    override val _ViewBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentBookingBinding
        get() = FragmentBookingBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only logs the conflict; the intent extra still wins below when both ids are present.
        if (args.visitId != null && activity?.intent != null) {
            // if intent is not null, and also arguments is not null
            Log.i(TAG, "receiving a visit Id and intent. Prioritizing activity intent.")
        }

        // get the booking id from the intent or the arguments, the intent takes precedence
        var bookingId : String? = activity?.intent?.getStringExtra("bookingId")

        if (bookingId != null) {
            Log.i(TAG, "Received visit id from activity")
        } else {
            bookingId = args.visitId
            if (bookingId != null) {
                Log.i(TAG, "Received visit id from navigation")
            } else {
                Log.e(TAG, "received null visit id, let's try to pop the fragment/close activity & show a toast")
                Toast.makeText(
                    requireContext(),
                    getString(com.selsano.client.mpluscare.R.string.general_error),
                    Toast.LENGTH_LONG
                ).show()
                // Inside the main activity this screen is a destination in its nav graph, so it is
                // popped; any other host activity is closed instead.
                if (activity is CaregiverMainActivity) {
                    findNavController().popBackStack()
                } else {
                    activity?.finish()
                }
                // Neither pop nor finish returns early, so setup stops here without a visit id.
                return
            }
        }

        // for offline mode
        val offlineMode = if (activity is BookingActivity) {
            // When hosted by BookingActivity, offline mode is always off, whatever the navigation
            // argument says.
            false
        } else {
            args.useOfflineMode
        }

        // Collects while the view lifecycle is at least CREATED; each network failure emission
        // shows the generic error toast.
        repeatOnViewLifecycle(Lifecycle.State.CREATED) {
            bookingViewModel.networkFailure.collect {
                Toast.makeText(
                    requireContext(),
                    getString(com.selsano.client.mpluscare.R.string.general_error),
                    Toast.LENGTH_LONG
                ).show()
            }
        }

        // Must run before fetchSingleBooking so the fetch knows which booking to load and in which
        // mode.
        bookingViewModel.initialize(bookingId, offlineMode)

        bookingViewModel.fetchSingleBooking()

        bookingViewModel.bookingDetailsObservable.observe(viewLifecycleOwner) { booking ->
            populateBookingInfoLabels(booking)

            // only attempt to load careplans if the user is allowed to view custom careplans
            if (featurePermissionRepository.getPermissionsFor(CaregiverFeature.CUSTOM_CAREPLANS).contains(FeaturePermission.VIEW)) {
                // The permission is checked again on every emission, so each refetch after a tab
                // change also reloads careplans while VIEW is granted.
                careplanViewModel.fetchCareplansFor(booking!!)
            }
        }

        setupViewPager()

    }

    private fun setupViewPager() {
        val binding = this.binding

        // Whether MAR view permission is held is passed to the adapter, which decides the pages it
        // builds.
        val medicationsFeatureAccessEnabled = featurePermissionRepository.getPermissionsFor(CaregiverFeature.MAR).contains(
            FeaturePermission.VIEW)

        binding.bookingViewPager.adapter = BookingViewPagerAdapter(
            childFragmentManager,
            viewLifecycleOwner.lifecycle,
            medicationsFeatureAccessEnabled
        )
        // Keeps up to four pages on each side of the current one alive instead of recreating them
        // on each swipe.
        binding.bookingViewPager.offscreenPageLimit = 4;

        // Titles by position: 1 is tasks, 2 is medications, and any other position, including 0,
        // is details. These match BookingTabIndex.
        TabLayoutMediator(binding.bookingTabLayout, binding.bookingViewPager) { tab, index ->
            tab.setText(
                when (index) {
                    1 -> R.string.fragment_booking_tasks
                    2 -> R.string.fragment_booking_medications
                    else -> R.string.fragment_booking_details
                }
            )
        }.attach()

        // Handler for switching views
        binding.bookingTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // Every tab change triggers a fresh fetch, which emits again into the booking observer
            // in onViewCreated.
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Refresh when switching tab
                bookingViewModel.fetchSingleBooking()
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {

            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }
        })
    }

    fun selectTaskTab() {
        // Moving the pager makes the attached mediator select the matching tab, which in turn
        // triggers a refetch.
        binding.bookingViewPager.currentItem = BookingTabIndex.TASKS_TAB.index
    }

    /**
     * A null booking clears both the title and the subtitle.
     */
    private fun populateBookingInfoLabels(booking: Booking?) {
        (activity as? AppCompatActivity)?.supportActionBar?.apply {
            title = booking?.clientDisplayName
            subtitle = booking?.bookingType
        }
    }

    /**
     * Pager positions used by selectTaskTab; the tab title mapping above uses the same numbers.
     */
    enum class BookingTabIndex(val index: Int) {
        DETAILS_TAB(0),
        TASKS_TAB(1),
        MEDICATIONS_TAB(2)
    }

    companion object {
        private const val TAG = "BookingFragment"
    }
}
