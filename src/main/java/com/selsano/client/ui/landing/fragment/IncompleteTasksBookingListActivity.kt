/*
 * Shows a screen listing incomplete tasks grouped by day, built from the view model's sections
 * response. onCreate sets up the recycler with a sectioned adapter and the close arrow. While the
 * screen is resumed, it collects the sections and progress flows and asks the view model to fetch.
 * Each emitted response updates the title count and rebuilds the list as a header followed by that
 * day's booking cards. Tapping a card opens the booking screen with its id.
 */
package com.selsano.client.ui.landing.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.core.text.HtmlCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.selsano.client.R
import com.selsano.client.databinding.ActivityIncompleteTasksBookingListBinding
import com.selsano.client.model.dto.booking.SectionedBookingListItem
import com.selsano.client.model.network.responses.landing.IncompleteTaskSectionsResponse
import com.selsano.client.ui.adapters.SectionedBookingAdapter
import com.selsano.client.ui.booking.BookingActivity
import com.selsano.client.ui.landing.IncompleteTaskSectionsViewModel
import com.lanvalio.features.shared.ui.base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseActivity::class)
class IncompleteTasksBookingListActivity:
    Hilt_IncompleteTasksBookingListActivity<ActivityIncompleteTasksBookingListBinding>() {

    /**
     * Scoped to this activity by the viewModels delegate, so it is kept across configuration
     * changes.
     */
    private val vM by viewModels<IncompleteTaskSectionsViewModel>()

    override val _ViewBindingInflater: (LayoutInflater) -> ActivityIncompleteTasksBookingListBinding
        get() = ActivityIncompleteTasksBookingListBinding::inflate

    // Create an adapter for the list of booked bookings
    private val sectionedBookingAdapter =
        SectionedBookingAdapter { bookingCard ->
            if (bookingCard is SectionedBookingListItem.BookingCard) {
                // Only booking cards start navigation; header items passed to the click callback
                // are ignored.
                val intent = Intent(this, BookingActivity::class.java)
                intent.putExtra("bookingId", bookingCard.bookingId)
                // If a booking screen is already in the task, the activities above it are cleared
                // rather than stacking another copy.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(intent)
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.incompleteTasksBookingListRecycler.apply {
            layoutManager = LinearLayoutManager(this.context)
            adapter = sectionedBookingAdapter
        }
        binding.incompleteTasksBookingListCloseArrow.setOnClickListener {
            onBackPressed()
        }

        lifecycleScope.launch {
            // The block starts on each resume and is cancelled on pause, so both collectors stop
            // off-screen and the fetch runs again every time the screen comes back.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // Each collector runs in its own child coroutine because collect suspends, and a
                // bare collect would keep the code after it from running.
                launch {
                    vM.incompleteTaskSections
                        .collect {
                            populateTitle(it)
                            populateIncompleteTaskSections(it)
                        }
                }
                launch {
                    vM.progress.collect {
                        binding.incompleteTasksBookingListProgressBar.visibility =
                            if (it) View.VISIBLE else View.GONE
                    }
                }
                // Runs on every resume, after both collectors have been launched.
                vM.fetchIncompleteTaskSections()
            }
        }
    }

    private fun populateTitle(data: IncompleteTaskSectionsResponse?) {
        if (data != null) {
            // A null response or a null section list leaves the title and icon as they were.
            data.incompleteTaskSections?.let { sections ->
                var noCompleteBookings = 0
                // Counts bookings across all sections, e.g. sections holding 3 and 1 bookings give
                // a title count of 4.
                sections.forEach { section ->
                    noCompleteBookings += section.bookingsForDay.size
                }
                val title = getString(R.string.incomplete_tasks_booking_list_title, noCompleteBookings)
                // The formatted string is parsed as HTML, so markup in the resource is rendered
                // rather than shown as text.
                binding.incompleteTasksBookingListTitle.text =
                    HtmlCompat.fromHtml(title, HtmlCompat.FROM_HTML_MODE_COMPACT)

                // Always set the icon image to "next"
                // if there are no incomplete tasks, the icon image will still be "next"
                // this actually represents the arrow for closing the activity
                binding.incompleteTasksBookingListCloseArrow.setImageResource(com.selsano.client.mpluscare.R.drawable.ic_navigate_next_white_48dp)
            }
        }
    }

    private fun populateIncompleteTaskSections(data: IncompleteTaskSectionsResponse?) {
        if (data != null) {
            data.incompleteTaskSections?.let { sections ->
                val sectionedItems: MutableList<SectionedBookingListItem> =
                    mutableListOf()
                // Flattens the sections in order, e.g. day A with 2 bookings and day B with 1
                // become Header A, card, card, Header B, card.
                sections.forEach { bookingSection ->
                    sectionedItems.add(SectionedBookingListItem.HeaderView(headerText = bookingSection.sectionDateTitle))
                    sectionedItems.addAll(
                        bookingSection.bookingsForDay.map {
                            SectionedBookingListItem.BookingCard.fromBookingCardResponse(it)
                        }
                    )
                }
                // Replaces the whole list on every emission, so rows from an earlier response do
                // not remain.
                sectionedBookingAdapter.setItems(sectionedItems)
                // Forces every visible row to rebind against the new list.
                sectionedBookingAdapter.notifyDataSetChanged()
            }
        }
    }
}
