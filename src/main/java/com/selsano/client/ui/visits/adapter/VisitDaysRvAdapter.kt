/*
 * Lists VisitRecurrence rows in a RecyclerView, each showing a day label, a start and end time,
 * and an optional checkbox. The day label is a formatted calendar date when the item has a date;
 * otherwise it is a monthly, weekly or single-day recurrence description built from string
 * resources. The checkbox is shown only when a listener is supplied. When it is toggled, the
 * listener is told and the row is recolored through setSelectedState, the same method bindView
 * uses, so both paths color the row alike. Date formatters and the app locale are held once on the
 * adapter and shared by every holder.
 */
package com.selsano.client.ui.visits.adapter

import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.selsano.client.R
import com.selsano.client.databinding.ItemVisitDateBinding
import com.selsano.client.model.dto.visits.VisitOccurrencesTagDto
import com.selsano.client.model.network.responses.visits.VisitRecurrence
import com.selsano.client.ui.visits.factories.VisitsColorsFactory
import com.selsano.client.util.ext.inflateRvView
import com.selsano.core.ui.ext.getColor
import com.lanvalio.core.data.repository.LocalizedDateTimeFormatter
import com.lanvalio.core.data.repository.USDateTimeFormatter
import com.lanvalio.core.preferences.features.settings.LocalePreferences
import com.lanvalio.office.ui.components.factory.RepeatBehaviorUtil
import core.common.ext.toOrdinal
import java.time.DayOfWeek
import java.time.ZonedDateTime
import java.time.format.TextStyle
import java.time.temporal.ChronoField

/**
 * The tag decides whether calendar dates show a year, and the listener decides whether rows are
 * selectable.
 */
class VisitDaysRvAdapter(
    private val visitOccurrenceV1TagDto: VisitOccurrencesTagDto?,
    private val checkboxListener: ((VisitRecurrence, Boolean) -> Unit)? = null,
) : ListAdapter<VisitRecurrence, VisitDaysRvAdapter.VisitDayViewHolder>(VisitDaysDiffer()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VisitDayViewHolder {
        val viewHolder = parent.inflateRvView(R.layout.item_visit_date).let(::VisitDayViewHolder)
        viewHolder.binding.checkbox.apply {
            visibility = if (checkboxListener != null) View.VISIBLE else View.GONE
            if (visibility == View.VISIBLE) {
                // The listener is attached once per holder, so it finds the current item by
                // position when the box is toggled instead of capturing an item.
                setOnCheckedChangeListener { _, isChecked ->
                    val adapterPosition = viewHolder.bindingAdapterPosition
                    // Skips the change when the holder has no valid position, for example while it
                    // is being removed, so getItem is never called with NO_POSITION.
                    if (adapterPosition != RecyclerView.NO_POSITION) {
                        val item = getItem(adapterPosition)
                        checkboxListener?.invoke(item, isChecked)
                        viewHolder.setSelectedState(item, isChecked)
                    }
                }
            }
        }
        return viewHolder
    }

    /**
     * These fields are set when the adapter is built, before any holder is bound, even though they
     * are declared after onCreateViewHolder.
     */
    private val appLocale = LocalePreferences.getDefaultAppLocale()
    /**
     * Incoming dates are read as month/day/year with two-digit month and day and a four-digit
     * year.
     */
    private val inputFormat = USDateTimeFormatter.ofPattern("MM/dd/yyyy")
    private val otherFormat = LocalizedDateTimeFormatter.ofPattern("EE, MMM d")
    private val otherYearFormat = LocalizedDateTimeFormatter.ofPattern("EE, MMM d/yy")

    override fun onBindViewHolder(holder: VisitDayViewHolder, position: Int) {
        holder.bindView(getItem(position))
    }

    inner class VisitDayViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val binding = ItemVisitDateBinding.bind(itemView)

        /**
         * Checks in this order: an explicit date, then a day-of-month rule, then a day-of-week
         * rule, and last a plain day name.
         */
        private fun getDayText(visitRecurrence: VisitRecurrence): String {
            return visitRecurrence.date?.let { date ->
                val accessor = inputFormat.parse(date)
                // With the Single tag the year is never shown. Otherwise it is shown only when the
                // date's year differs from the current year on the device clock.
                val formatter =
                    if (visitOccurrenceV1TagDto == VisitOccurrencesTagDto.V1.Single) {
                        otherFormat
                    } else {
                        val currentYear = ZonedDateTime.now().year
                        when (currentYear == accessor.get(ChronoField.YEAR)) {
                            true -> otherFormat
                            else -> otherYearFormat
                        }
                    }
                // This return leaves getDayText directly from inside the inline let.
                return formatter.format(accessor)
            } ?: run {
                val context = binding.root.context
                when {
                    visitRecurrence.dateOfMonth != null -> {
                        val monthlyDate = visitRecurrence.dateOfMonth
                        // The last-day label goes after the ordinal dates, and filterNotNull drops
                        // it when the month does not use it. For example, dates 1 and 15 with the
                        // last-day flag give the ordinals of 1 and 15 and then the label, joined
                        // with ", ".
                        val lastDay =
                            if (monthlyDate.isLastDayOfMonth)
                                context.getString(com.selsano.client.mpluscare.R.string.visit_card_label_last_day)
                            else null
                        val monthDayDatesOrdinal =
                            monthlyDate.dates.map { it.toOrdinal() }
                        val monthDayNumberString = (monthDayDatesOrdinal + lastDay)
                            .filterNotNull().joinToString()
                        // A missing interval counts as 1. It chooses the plural form and is also
                        // shown as an ordinal.
                        val interval = visitRecurrence.interval ?: 1

                        context.resources.getQuantityString(
                            R.plurals.visit_recurrence_date_of_month,
                            interval,
                            monthDayNumberString,
                            interval.toOrdinal(appLocale)
                        )
                    }

                    visitRecurrence.dayOfWeek != null -> {
                        val dayOfWeek = visitRecurrence.dayOfWeek
                        val repeatBehaviorUtil = RepeatBehaviorUtil(context)
                        val repeatOnDaysString = repeatBehaviorUtil
                            .convertDayStringListToFormattedDayString(
                                days = dayOfWeek.days,
                                useShortDays = false,
                            )
                        val weekNum = dayOfWeek.weekNum
                        val isLastWeekOfMonth = dayOfWeek.isLastWeekOfMonth
                        // An interval of 1 or null becomes an empty string, so every week is shown
                        // without an interval. An interval of 2 is shown as its ordinal.
                        val interval =
                            visitRecurrence.interval?.takeIf { it != 1 }?.toOrdinal(appLocale) ?: ""

                        // The numbered-week text is used only when a week number exists and the
                        // rule is not for the last week. A missing week number also falls through
                        // to the last-week text.
                        if (weekNum != null && !isLastWeekOfMonth) {
                            context.getString(
                                R.string.label_visit_recurrence_day_of_week,
                                weekNum.toOrdinal(),
                                repeatOnDaysString,
                                interval
                            )
                        } else {
                            context.getString(
                                R.string.label_visit_recurrence_day_of_week_last_week_of_month,
                                repeatOnDaysString,
                                interval
                            )
                        }
                    }

                    else -> {
                        val day = visitRecurrence.day.orEmpty()
                        // Matches the first weekday whose name contains the uppercased value, so
                        // "mon" becomes MONDAY's full name in the app locale. A value that matches
                        // nothing gives an empty label.
                        DayOfWeek.entries.find { it.name.contains(day.uppercase()) }
                            ?.getDisplayName(TextStyle.FULL, appLocale)
                            ?: ""
                    }
                }
            }
        }

        fun bindView(item: VisitRecurrence) = binding.run {
            checkbox.apply {
                isEnabled = item.isEnabled
                isChecked = item.isChecked
            }
            day.text = getDayText(item)
            timeField.apply {
                // Splits at the first space only. "9:00 AM" gives "9:00" and "AM", while a time
                // with no space puts the whole string in both fields.
                startTimeNumber.text = item.startTime.split(" ", limit = 2).first()
                startTimeAmPm.text = item.startTime.split(" ", limit = 2).last()
                endTimeNumber.text = item.endTime.split(" ", limit = 2).first()
                endTimeAmPm.text = item.endTime.split(" ", limit = 2).last()
            }
            // Reads the checkbox state just set above, so the colors match the box.
            setSelectedState(item, binding.checkbox.isChecked)
        }

        fun setSelectedState(item: VisitRecurrence, isChecked: Boolean) {
            binding.run {
                // Checked rows use gray text and unchecked rows use red.
                val textColor = if (isChecked) {
                    getColor(com.selsano.client.mpluscare.R.color.gray_600)
                } else {
                    getColor(com.selsano.client.mpluscare.R.color.red_600)
                }
                val textColors = ColorStateList.valueOf(textColor)
                day.setTextColor(textColors)
                timeField.apply {
                    startTimeNumber.setTextColor(textColors)
                    endTimeNumber.setTextColor(textColors)
                    visitTimeArrowDivider.imageTintList = textColors

                    // Each AM/PM chip gets its colors from its own time and the checked state. The
                    // secondary color is used for the text and stroke, and the primary color fills
                    // the chip.
                    val startColors = VisitsColorsFactory.getAmPmColors(item.startTime, isChecked)
                    val startSecondaryColor = getColor(startColors.secondaryColor)
                    val startPrimaryColor = getColor(startColors.primaryColor)
                    startTimeAmPm.apply {
                        setTextColor(ColorStateList.valueOf(startSecondaryColor))
                        setChipBackgroundColor(ColorStateList.valueOf(startPrimaryColor))
                        setChipStrokeColor(ColorStateList.valueOf(startSecondaryColor))
                    }
                    val endColors = VisitsColorsFactory.getAmPmColors(item.endTime, isChecked)
                    val endSecondaryColor = getColor(endColors.secondaryColor)
                    val endPrimaryColor = getColor(endColors.primaryColor)
                    endTimeAmPm.apply {
                        setTextColor(ColorStateList.valueOf(endSecondaryColor))
                        setChipBackgroundColor(ColorStateList.valueOf(endPrimaryColor))
                        setChipStrokeColor(ColorStateList.valueOf(endSecondaryColor))
                    }
                }
            }
        }
    }
}
