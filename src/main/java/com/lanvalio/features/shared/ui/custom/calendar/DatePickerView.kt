/*
 * Shows a calendar grid of days, seven columns wide, with previous, next and expand controls, and
 * keeps its state in a DatePickerViewModel found through the view tree's ViewModelStoreOwner.
 * Attaching creates a main-thread coroutine scope, starts collectors that push the view model's
 * days, month text and day names into the adapter, listener and header labels, then initializes
 * the view model and requests days. Detaching cancels that scope. Calls that load or select days
 * pass the week start day taken from organization preferences.
 */
package com.lanvalio.features.shared.ui.custom.calendar

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.children
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.recyclerview.widget.GridLayoutManager
import com.selsano.client.util.ext.initAdapter
import com.selsano.core.ui.ext.rotate
import com.lanvalio.core.data.repository.DayOfBillingUseCase
import com.lanvalio.core.preferences.features.organization.OrganizationPreferences
import com.lanvalio.features.shared.databinding.ViewCalendarBinding
import dagger.hilt.android.AndroidEntryPoint
import java.time.DayOfWeek
import java.time.LocalDate
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

@AndroidEntryPoint(FrameLayout::class)
class DatePickerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    Hilt_DatePickerView(context, attrs) {

    private val viewBinding: ViewCalendarBinding =
        ViewCalendarBinding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
            this, true)

    /**
     * A tapped item goes to the view model first, then to the external listener; either call is
     * skipped while it is null.
     */
    private val daysAdapter = DatePickerRvAdapter(context) {
        datePickerViewModel?.onDateItemSelected(firstDayOfWeek, it)
        dateItemClickListener?.invoke(it)
    }

    @Inject
    lateinit var organizationPreferences: OrganizationPreferences
    private var scope: CoroutineScope? = null
    private var dateItemClickListener: ((DatePickerItem) -> Unit)? = null
    private var currentDateUpdateListener: ((String) -> Unit)? = null

    /**
     * This is recomputed on every access, so a preference change applies to the next call. It
     * falls back to Monday when the use case gives no day.
     */
    private val firstDayOfWeek get() = DayOfBillingUseCase(organizationPreferences.getPreferences()?.calendarStartDay).getDayOfWeek() ?: DayOfWeek.MONDAY

    /**
     * The lazy value is resolved once, on first use. If no owner is found at that point, null is
     * cached and every view-model call becomes a no-op.
     */
    private val datePickerViewModel: DatePickerViewModel? by lazy {
        findViewTreeViewModelStoreOwner()?.let { owner ->
            ViewModelProvider(owner).get(DatePickerViewModel::class.java)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        val layoutManager = GridLayoutManager(context, 7)

        // A new scope is made on each attach because detaching cancels and clears the old one.
        // SupervisorJob keeps one failing collector from cancelling the other two.
        scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

        initObservers()
        datePickerViewModel?.init(firstDayOfWeek)

        viewBinding.rvDays.initAdapter(daysAdapter, layoutManager = layoutManager)

        viewBinding.previous.setOnClickListener {
            datePickerViewModel?.loadPrevious(firstDayOfWeek)
        }

        viewBinding.next.setOnClickListener {
            datePickerViewModel?.loadNext(firstDayOfWeek)
        }

        viewBinding.expand.setOnClickListener {
            // The arrow's current rotation is the expanded flag, so each click toggles it between
            // 0 and 180.
            val isFlipped = viewBinding.expand.rotation == 180f
            viewBinding.expand.rotate(if (isFlipped) 0f else 180f, isFlipped, 256L)
            // onExpand is posted so that it runs after this click handler returns.
            viewBinding.expand.post {
                datePickerViewModel?.onExpand(firstDayOfWeek)
            }
        }

        datePickerViewModel?.getDays(firstDayOfWeek)
    }

    private fun initObservers() {
        scope?.launch {
            datePickerViewModel?.daysStateFlow?.collect {
                daysAdapter.submitList(it)
            }
        }

        scope?.launch {
            datePickerViewModel?.currentMonthFlow?.collect {
                currentDateUpdateListener?.invoke(it)
            }
        }

        scope?.launch {
            datePickerViewModel?.dayNamesInWeekFlow?.collect {
                // Labels are matched to list entries by child position, so a non-empty list needs
                // at least one entry per label.
                if (it.isEmpty()) return@collect
                // Each day-name label shows only the first letter of its day name
                viewBinding.dayNamesContainer.children.forEachIndexed { index, view ->
                    val textView = view as TextView
                    textView.text = it[index].text.first().toString()
                    // An activated label lets a state-based color or drawable mark the selected
                    // weekday.
                    textView.isActivated = it[index].isSelected
                }
            }
        }
    }

    fun replaceEvents(eventsMapper: DatePickerEventMapper<*>? = null) {
        datePickerViewModel?.replaceEvents(firstDayOfWeek, eventsMapper)
    }


    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancelling stops all three collectors. Nulling the scope makes initObservers launch
        // nothing until the next attach.
        scope?.cancel()
        scope = null
    }

    fun setOnDateItemClickListener(clickListener: (DatePickerItem) -> Unit) {
        dateItemClickListener = clickListener
    }

    fun setCurrentDateUpdateListener(listener: (String) -> Unit) {
        currentDateUpdateListener = listener
    }

    fun setSelectedDate(localDate: LocalDate) {
        datePickerViewModel?.onDateSelected(firstDayOfWeek, localDate)
    }

    /**
     * This returns null when no view-model owner was found.
     */
    fun getDatePickerUiStateLivedata(): MutableLiveData<DatePickerViewModel.DatePickerState>? {
        return datePickerViewModel?.datePickerState
    }

    fun setColors(
        cardColor: ColorStateList,
        onCardColor: ColorStateList,
        weekDaysColor: ColorStateList,
        useLegacyMode: Boolean = false
    ) {
        daysAdapter.setColors(cardColor, onCardColor, useLegacyMode)
        // Every child of the container is cast to TextView; any other child type would throw here.
        viewBinding.dayNamesContainer.children.forEach {
            (it as TextView).setTextColor(weekDaysColor)
        }
    }
}
