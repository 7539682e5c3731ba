/*
 * A calendar widget that shows day cells in a seven-column grid through VivCalendarAdapter, above
 * a row of weekday-name TextViews. Arrow, expand and day clicks are forwarded to lambdas given to
 * setCalendarListeners. It holds no date logic: callers push days with setDays, labels with
 * setWeekDays and colors with updateStyle. Construction inflates the binding, builds the default
 * style and adapter, and applies the hideArrows attribute. The grid and click handlers are wired
 * in onAttachedToWindow.
 */
package com.lanvalio.features.shared.ui.custom.calendar.v2

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.recyclerview.widget.GridLayoutManager
import com.selsano.client.util.ext.initAdapter
import com.selsano.core.designsystem.R
import com.selsano.core.ui.ext.rotate
import com.lanvalio.features.shared.databinding.ViewCalendarV2Binding
import kotlin.Pair

class VivCalendarView : ConstraintLayout {

    /**
     * With null attrs the hideArrows check below finds nothing, so arrow visibility stays as the
     * layout sets it.
     */
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val layoutInflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        viewBinding = ViewCalendarV2Binding.inflate(layoutInflater, this, true)
        defaultStyle = VivCalendarStyle(
            foregroundColor = context.getColorStateList(R.color.calendar_date_default_surface_color_selector),
            onSurfaceColor = context.getColorStateList(R.color.calendar_date_default_on_surface_color_selector),
        )
        // The lambda reads dayClickListener when a day is clicked, so a listener set after
        // construction still receives clicks.
        daysAdapter = VivCalendarAdapter(defaultStyle, onSelected = { dayClickListener(it) })

        val typedArray = context.obtainStyledAttributes(
            attrs,
            com.lanvalio.features.shared.R.styleable.VivCalendarView,
        )
        // Arrows are touched only when the attribute is present in XML.
        if (typedArray.hasValue(com.lanvalio.features.shared.R.styleable.VivCalendarView_hideArrows))
            hideNavigationArrows(
                typedArray.getBoolean(
                    com.lanvalio.features.shared.R.styleable.VivCalendarView_hideArrows,
                    false,
                ),
            )
        typedArray.recycle()
    }

    private val viewBinding: ViewCalendarV2Binding

    private val defaultStyle: VivCalendarStyle

    private val daysAdapter: VivCalendarAdapter

    /**
     * No-op defaults make clicks before setCalendarListeners do nothing.
     */
    private var nextMonthClickListener: () -> Unit = { }
    private var previousMonthClickListener: () -> Unit = { }
    private var dayClickListener: (VivCalendarDayItem) -> Unit = { }
    private var calendarExpandedListener: () -> Unit = { }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Seven spans, one per weekday, so the day list wraps into week rows.
        val layoutManager =
            GridLayoutManager(context, 7)

        // Runs on every attach, so a style passed to updateStyle before attaching or reattaching
        // is replaced by the default.
        updateStyle(defaultStyle)
        viewBinding.rvDays.initAdapter(daysAdapter, layoutManager = layoutManager)

        viewBinding.previous.setOnClickListener {
            previousMonthClickListener()
        }
        viewBinding.next.setOnClickListener {
            nextMonthClickListener()
        }

        viewBinding.expand.setOnClickListener {
            // Exactly 180 degrees counts as expanded: a click at 0 turns to 180, and a click at
            // 180 turns back to 0 with isReverse set. A click mid-rotation sees neither value and
            // turns toward 180.
            val isExpanded = viewBinding.expand.rotation == 180f
            viewBinding.expand.rotate(
                to = if (isExpanded) 0f else 180f,
                isReverse = isExpanded,
                time = CALENDAR_SIZE_TOGGLE_ANIMATION_DURATION,
            )
            // Queued to run after this click handler returns; it does not wait for the rotation to
            // finish.
            viewBinding.expand.post {
                calendarExpandedListener()
            }
        }
    }

    fun setCalendarListeners(
        nextMonthClickListener: () -> Unit,
        previousMonthClickListener: () -> Unit,
        dayClickListener: (VivCalendarDayItem) -> Unit,
        calendarExpandedListener: () -> Unit,
    ) {
        this.nextMonthClickListener = nextMonthClickListener
        this.previousMonthClickListener = previousMonthClickListener
        this.dayClickListener = dayClickListener
        this.calendarExpandedListener = calendarExpandedListener
    }

    fun setDays(days: List<VivCalendarDayItem>) {
        daysAdapter.submitList(days)
    }

    fun setWeekDays(dayNames: List<Pair<String, Boolean>>) {
        // Children are paired with dayNames by index, so a shorter list throws, and extra entries
        // are ignored. Each child must be a TextView or the cast throws.
        viewBinding.dayNamesContainer.children.forEachIndexed { index, view ->
            with(view as TextView) {
                val data = dayNames[index]
                text = data.first
                isActivated = true
                isSelected = data.second
            }
        }
    }

    fun updateStyle(style: VivCalendarStyle) {
        // Day cells get the whole style through the adapter, and the weekday names only get
        // onSurfaceColor.
        daysAdapter.updateStyle(style)
        viewBinding.dayNamesContainer.children.forEach {
            with(it as TextView) {
                setTextColor(style.onSurfaceColor)
            }
        }
    }

    fun hideNavigationArrows(isHidden: Boolean) {
        viewBinding.previous.visibility = if (isHidden) View.GONE else View.VISIBLE
        viewBinding.next.visibility = if (isHidden) View.GONE else View.VISIBLE
        // The expand arrow hides with the navigation arrows; setExpandArrowVisibility can show it
        // again on its own.
        viewBinding.expand.visibility = if (isHidden) View.GONE else View.VISIBLE
    }

    fun setExpandArrowVisibility(isVisible: Boolean) {
        viewBinding.expand.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    companion object {
        private const val CALENDAR_SIZE_TOGGLE_ANIMATION_DURATION = 256L
    }
}
