/*
 * Turns a booking's timeline entries from the repository into display rows for a recent-activity
 * list. The first overload stores the booking it is given. The context-only overload then reads
 * that booking's id, shows a loading spinner and requests the timeline. The callback maps each
 * entry by its status string to a header, icon, background and details text, adds a local time and
 * id, and posts the finished list to the observed LiveData. A Context is needed for every string
 * lookup, and a booking must be stored before the context-only call, or an empty list is published
 * instead.
 */
package com.selsano.client.ui.booking.timeline

import android.content.Context
import androidx.core.text.HtmlCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.selsano.client.R
import com.selsano.client.model.dto.booking.RecentActivityData
import com.selsano.client.repository.booking.OnlineBookingRepository
import com.selsano.core.model.caregiver.network.booking.Booking
import com.selsano.core.model.caregiver.network.booking.TimelineItemTask
import com.selsano.core.model.data.wrapper.UIState
import com.lanvalio.core.analytics.log.Log
import com.lanvalio.core.data.repository.LocalizedDateTimeFormatter
import com.lanvalio.features.shared.ui.UIStateViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.ZoneId
import java.util.Locale
import javax.inject.Inject

@HiltViewModel
class BookingTimelineViewModel @Inject constructor(
    private val onlineBookingRepository: OnlineBookingRepository,
) : UIStateViewModel() {

    companion object {
        private const val TAG = "BookingTimelineViewModel"
    }

    //region Variables
    private var booking: Booking? = null

    /**
     * Recent activity from the API.
     *
     * @property recentActivity The [LiveData] that observers can subscribe to for updates on recent activity.
     */
    private val _recentActivity = MutableLiveData<List<RecentActivityData>>(emptyList())
    /**
     * Read-only view for observers. It starts as an empty list, so observers see no rows before
     * the first fetch completes.
     */
    val recentActivity: LiveData<List<RecentActivityData>> get() = _recentActivity
    //endregion

    //region Activity
    /**
     * Fetches recent activity for the given booking.
     */
    fun fetchRecentActivity(booking: Booking, context: Context) {
        // Stored so that later calls to the context-only overload, such as a refresh, reuse the
        // same booking.
        this.booking = booking
        fetchRecentActivity(context)
    }

    /**
     * Fetches recent activity for the booking already assigned.
     */
    fun fetchRecentActivity(context: Context) {

        // A null booking logs an error and gives an empty id, which the check below treats the
        // same as a booking with an empty id.
        val id: String = booking?.let {
            it.id
        } ?: run {
            Log.e(TAG, "Unable to fetch recent activity, booking is uninitialized.")
            ""
        }

        // With no id, the list is cleared at once through value and no request is made, so the
        // spinner is never shown.
        if (id.isEmpty()) {
            _recentActivity.value = emptyList()
            return
        }

        // The spinner is set here before the request. Inside the callback it is hidden with
        // updateUIStateAsync, and results are published with postValue, which works from any
        // thread.
        updateUIState(UIState(shouldDisplayLoadingSpinner = true))
        onlineBookingRepository.getBookingTimeline(bid = id) { data, error ->

            updateUIStateAsync(UIState(shouldDisplayLoadingSpinner = false))
            // Both conditions must hold. An error, or a missing payload without an error, falls to
            // the else branch and clears the list.
            if (error == null && data != null) {
                val list: ArrayList<RecentActivityData> = ArrayList()

                // Produces one row per entry, in repository order. Only taskUpdate entries without
                // a selectedTask are skipped, so the list can be shorter than the data.
                for (item in data) {
                    val rad = RecentActivityData()

                    when (item.st) {
                        "caregiverArrived" -> {
                            rad.let { d ->
                                d.header = context.getString(R.string.booking_state_checked_in)
                                d.icon = context.getString(R.string.fa_location_arrow_white)
                                d.background = R.drawable.button_info_selector_yellow
                            }
                        }
                        "caregiverDeparted" -> {
                            rad.let { d ->
                                d.header = context.getString(R.string.booking_state_checked_out)
                                d.icon = context.getString(R.string.fa_location_arrow_white)
                                d.background = R.drawable.button_info_selector_yellow
                            }
                        }
                        "caregiverLate" -> {
                            rad.let { d ->
                                d.header = context.getString(R.string.running_late)
                                // minsAway is passed as a format argument. A missing cdata passes
                                // null into the formatted string.
                                d.details = context.getString(R.string.timeline_minutes, item.cdata?.minsAway)
                                d.icon = context.getString(R.string.fa_clock_white)
                                d.background = R.drawable.button_info_selector_red
                            }
                        }
                        "taskUpdate" -> {
                            // continue drops the whole entry, so no time or id is applied and
                            // nothing is added to the list.
                            val selectedTask: TimelineItemTask = item.cdata?.selectedTask ?: continue

                            rad.let { d ->
                                d.header = selectedTask.th ?: ""
                                d.task = selectedTask
                                // Matches case-insensitively under Locale.US, so "Report" also
                                // counts as a report. The type set here decides which branch the
                                // option details below follow.
                                when (selectedTask.t?.lowercase(Locale.US)) {
                                    "report" -> {
                                        d.type = "report"
                                        d.icon = context.getString(R.string.fa_list_white)
                                    }
                                    else -> {
                                        d.type = selectedTask.topt ?: ""
                                        d.icon = context.getString(R.string.fa_check_white)
                                    }
                                }
                            }

                            // Set the details of task update.
                            (selectedTask.opt ?: emptyList()).let { optList ->
                                var str: StringBuilder
                                // Example: options A (b = true) and B (b = false) on a non-report
                                // task give the decoded check icon, a space and "A\n", while B
                                // adds nothing.
                                if (optList.isNotEmpty()) {
                                    str = StringBuilder()
                                    for (option in optList) {
                                        // Checked options are listed for every task type.
                                        // Unchecked options add text only for report tasks: their
                                        // header, then their checked sub-options and free-text
                                        // values, then a blank line.
                                        if (option.b == true) {
                                            str.append(HtmlCompat.fromHtml(context.getString(R.string.fa_check_white), 0))
                                            str.append(" ")
                                            str.append(option.t)
                                            str.append("\n")

                                        } else if (rad.type == "report") {
                                            str.append(option.header)
                                            str.append("\n")

                                            // Check suboptions.
                                            (option.opt ?: emptyList()).let { subOptList ->
                                                for (sub in subOptList) {
                                                    if (sub.b == true) {
                                                        str.append(HtmlCompat.fromHtml(context.getString(R.string.fa_check_white), 0))
                                                        str.append(" ")
                                                        str.append(sub.t)
                                                        str.append("\n")

                                                    } else if (sub.t == "text") {
                                                        // The text sub-option's value is appended as it is,
                                                        // with no newline after it.
                                                        str.append(sub.ctrlValue ?: "")
                                                    }
                                                }
                                                str.append("\n")
                                            }
                                        }
                                    }
                                } else {
                                    // A task with no options shows its own ctrlValue as the
                                    // details, or empty text when that is null.
                                    str = StringBuilder(selectedTask.ctrlValue ?: "")
                                }
                                rad.details = str.toString()
                            }

                            rad.let { d ->
                                d.background = R.drawable.button_info_selector_green
                            }
                        }
                        "photoUpdate" -> {
                            rad.let { d ->
                                d.header = context.getString(
                                    R.string.timeline_added_photos,
                                    item.cdata?.caregiver?.fn
                                )
                                d.details = item.cdata?.notes ?: ""
                                d.icon = context.getString(R.string.fa_camera_white)
                                d.background = R.drawable.button_info_selector_green
                                // A file without a key becomes an empty string, so there is still
                                // one url per file.
                                d.urls = item.cdata?.files
                                    ?.map { it.fileData?.k ?: "" } ?: emptyList()
                            }
                        }
                        else -> {
                            // Any other status, including a null st, is shown as a plain text
                            // update with no icon assigned.
                            rad.let { d ->
                                d.type = "text"
                                d.header = context.getString(
                                    R.string.timeline_added_update,
                                    item.cdata?.caregiver?.fn
                                )
                                d.details = item.cdata?.notes ?: ""
                                d.background = R.drawable.button_info_selector_green
                            }
                        }
                    }

                    // Formats the time in the device's time zone. For example, an entry at 14:05
                    // UTC viewed at UTC-5 shows "9:05 AM". An entry without a date keeps the time
                    // that RecentActivityData starts with.
                    rad.let { d ->
                        item.date?.let { dt ->
                            d.time = LocalizedDateTimeFormatter.ofPattern("h:mm a")
                                .format(dt.atZoneSameInstant(ZoneId.systemDefault()))
                        }
                        // A missing id becomes an empty string.
                        d.id = item.id ?: ""
                    }
                    list += rad
                }

                // Replaces the whole list rather than merging it with earlier rows.
                _recentActivity.postValue(list)

            } else {
                // On failure the previous rows are replaced with an empty list, not kept.
                Log.e(TAG, "Error fetching booking timeline items: ${error?.message}")
                _recentActivity.postValue(emptyList())
            }
        }
    }
    //endregion
}
