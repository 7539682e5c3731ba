/*
 * Shows a list of visits grouped under date headers, using two row layouts. getItemViewType
 * returns the layout resource id, and onCreateViewHolder inflates that id directly and picks the
 * holder to match. onBindViewHolder then hands each item to its holder's bindView. The time
 * formatters and the duration helper belong to the adapter, and the inner holders share them. The
 * click callback reaches each summary holder through a property set right after it is created.
 */
package com.selsano.client.ui.visits.adapter

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.ShapeAppearanceModel
import com.selsano.client.R
import com.selsano.client.databinding.ItemVisitHeaderBinding
import com.selsano.client.databinding.ItemVisitSummaryBinding
import com.selsano.client.model.dto.visits.VisitUiDto
import com.selsano.client.model.dto.visits.VisitUiDto.HeaderView
import com.selsano.client.model.dto.visits.VisitUiDto.VisitView
import com.selsano.client.ui.visits.factories.VisitsColorsFactory
import com.selsano.client.ui.visits.factories.VisitsStringFactory
import com.selsano.client.util.ext.inflateRvView
import com.selsano.core.ui.ext.getColor
import com.selsano.core.ui.ext.getString
import com.lanvalio.core.data.repository.LocalizedDateTimeFormatter
import com.lanvalio.core.data.util.LocalizedDateFormatHelper
import com.lanvalio.core.preferences.features.settings.LocalePreferences
import core.common.util.TimeDurationUtil
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.TextStyle

/**
 * ListAdapter computes list changes with VisitsDiffer, so callers submit whole lists instead of
 * notifying changes one by one.
 */
open class VisitRvAdapter(
    private val clickListener: (VisitView) -> Unit
) : ListAdapter<VisitUiDto, RecyclerView.ViewHolder>(VisitsDiffer()) {

    /**
     * Both formatters belong to the adapter and are reused for every bound row. The inner holders
     * read them through the outer instance.
     */
    private val timeFormatter = LocalizedDateTimeFormatter.ofPattern("h:mm")
    private val amPMFormatter = LocalizedDateTimeFormatter.ofPattern("a")
    private val durationUtil = TimeDurationUtil()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // The view type is always a layout id from getItemViewType, so it can be inflated without
        // a lookup table.
        val view = parent.inflateRvView(viewType)

        // Any view type other than the header layout gets a summary holder.
        return if(viewType == R.layout.item_visit_header) {
            VisitHeaderViewHolder(view)
        } else {
            VisitSummaryViewHolder(view).apply {
                // This must run before the first bind, because the holder's clickListener is
                // lateinit.
                clickListener = this@VisitRvAdapter.clickListener
            }
        }
    }


    /**
     * The safe casts mean that a holder of the wrong type is skipped, not bound; nothing is
     * thrown.
     */
    override fun onBindViewHolder(holderBase: RecyclerView.ViewHolder, position: Int) {

        when (val item = getItem(position)) {
            is HeaderView -> {

                (holderBase as? VisitHeaderViewHolder)?.bindView(data = item)

            }
            is VisitView -> {

                (holderBase as? VisitSummaryViewHolder)?.bindView(data = item)

            }
        }

    }

    override fun getItemViewType(position: Int): Int {

        // The when has no else branch, so it relies on HeaderView and VisitView covering every
        // VisitUiDto subtype.
        return when (getItem(position)) {
            is VisitView -> R.layout.item_visit_summary
            is HeaderView -> R.layout.item_visit_header
        }

    }

    inner class VisitHeaderViewHolder(view: View) :
        RecyclerView.ViewHolder(view) {

        private val binding = ItemVisitHeaderBinding.bind(itemView)
        /**
         * The locale is read once, when the holder is built, and is reused for every header it
         * binds afterwards.
         */
        private val locale = LocalePreferences.getDefaultAppLocale()

        fun bindView(data: HeaderView) {

            val headerDetails = data.headerDetails

            binding.root.backgroundTintList = ColorStateList.valueOf(
                binding.getColor(
                    data.visitViewBehaviour.visitColors.primaryColor
                )
            )

            with(binding.jobHeaderDay) {
                setTextColor(binding.getColor(data.visitViewBehaviour.visitColors.secondaryColor))
                // A header shows either a label resource or a weekday-plus-date pair. When
                // labelRes is set, the day view is hidden and the date view shows the label text.
                visibility = if (headerDetails.labelRes == null) View.VISIBLE else View.GONE
                text = if (headerDetails.labelRes != null) null else getDayOfWeekString(data.date)
            }
            with(binding.jobHeaderDate) {
                setTextColor(binding.getColor(data.visitViewBehaviour.visitColors.secondaryColor))
                text = if (headerDetails.labelRes != null) {
                    // The !! is needed because the compiler cannot smart-cast this property after
                    // the null check above.
                    context.getString(headerDetails.labelRes!!)
                } else headerDetails.formattedDate
            }

            with(binding.jobHeaderSubtitle) {
                // subtitleRes is a format string that takes itemCount as its argument, so a count
                // of 3 is filled into the placeholder.
                text = context.getString(headerDetails.subtitleRes, headerDetails.itemCount)
                setTextColor(binding.getColor(data.visitViewBehaviour.visitColors.secondaryColor))
            }

        }

        private fun getDayOfWeekString(date: LocalDate): String {

            // The weekday name is written in full and localised, so it reads the same way as the
            // app's chosen language.
            return date.dayOfWeek.getDisplayName(
                TextStyle.FULL,
                locale
            )

        }

    }

    inner class VisitSummaryViewHolder(view: View) :
        RecyclerView.ViewHolder(view) {

        /**
         * Set by onCreateViewHolder; reading it before that throws
         * UninitializedPropertyAccessException.
         */
        lateinit var clickListener: (VisitView) -> Unit

        private val binding = ItemVisitSummaryBinding.bind(itemView)

        fun bindView(data: VisitView) {

            val color = data.visitViewBehaviour.visitColors.primaryColor
            // The dimension resource is resolved to pixels on each bind, so different items can
            // have different corner radii.
            val radius = binding.root.context.resources.getDimension(data.visitViewBehaviour.cornerRadiusRes)

            val shapeAppearanceModel = ShapeAppearanceModel.builder()
                .setBottomLeftCorner(CornerFamily.ROUNDED, radius)
                .setBottomRightCorner(CornerFamily.ROUNDED, radius)
                .build()

            // setShapeAppearanceModel comes last, so the bottom-only rounding replaces the uniform
            // radius set just before it.
            with(binding.root) {
                setStrokeColor(ColorStateList.valueOf(binding.getColor(color)))
                setRadius(radius)
                setShapeAppearanceModel(shapeAppearanceModel)
            }

            binding.infoField.apply {

                title.text = data.info.info

                icon.load(data.info.icon)

            }

            binding.nameField.apply {

                title.apply {

                    setTypeface(null, Typeface.BOLD)
                    text = data.title.info
                }

                icon.load(data.title.icon)
            }

            // Holders are recycled, so the else branch must hide the tag. Without it, a visit that
            // has no tag would show the previous item's tag.
            data.visitOccurrencesTagDto?.run {
                binding.occurrence.apply {
                    isVisible = true

                    val backgroundColor = binding.getColor(surfaceColor)
                    val textColor = binding.getColor(onSurfaceColor)

                    chipBackgroundColor = ColorStateList.valueOf(backgroundColor)
                    chipStrokeColor = ColorStateList.valueOf(textColor)
                    setTextColor(ColorStateList.valueOf(textColor))
                    // surfaceColor, onSurfaceColor and getTagText come from the tag object that
                    // run made the receiver.
                    text = getTagText(context)
                }
            } ?: run {
                binding.occurrence.isVisible = false
            }

            binding.timeField.apply {
                startTimeNumber.text = timeFormatter.format(data.visitTimes.startTime)
                // The AM/PM colour is chosen from the formatted marker text. Start and end are
                // handled separately, so a visit that crosses noon gets two different chip styles.
                val startAmPmText = amPMFormatter.format(data.visitTimes.startTime)
                startTimeAmPm.text = startAmPmText

                val amPmColor = VisitsColorsFactory.getAmPmColors(startAmPmText)
                val amPmTextColor = binding.getColor(amPmColor.secondaryColor)
                val amPmBackgroundColor = binding.getColor(amPmColor.primaryColor)

                startTimeAmPm.setTextColor(ColorStateList.valueOf(amPmTextColor))
                startTimeAmPm.chipBackgroundColor = ColorStateList.valueOf(amPmBackgroundColor)
                startTimeAmPm.chipStrokeColor = ColorStateList.valueOf(amPmTextColor)

                endTimeNumber.text = timeFormatter.format(data.visitTimes.endTime)
                val endAmPmText = amPMFormatter.format(data.visitTimes.endTime)
                endTimeAmPm.text = endAmPmText

                val endAmPmColor = VisitsColorsFactory.getAmPmColors(endAmPmText)
                val endAmPmTextColor = binding.getColor(endAmPmColor.secondaryColor)
                val endAmPmBackgroundColor = binding.getColor(endAmPmColor.primaryColor)

                endTimeAmPm.setTextColor(ColorStateList.valueOf(endAmPmTextColor))
                endTimeAmPm.chipBackgroundColor = ColorStateList.valueOf(endAmPmBackgroundColor)
                endTimeAmPm.chipStrokeColor = ColorStateList.valueOf(endAmPmTextColor)
            }

            binding.duration.text = durationUtil.getDurationString(data.visitTimes.duration)

            // The listener is set again on every bind, so the lambda captures the item currently
            // shown and not the one bound earlier.
            binding.root.setOnClickListener { clickListener.invoke(data) }

            binding.status.apply {
                // When status is null, the row is only hidden, and its old content stays until the
                // next item that has a status.
                root.isVisible = data.status != null

                data.status?.let { status ->

                    icon.load(status.icon)

                    // When iconTint is null, this assigns null and clears any tint left from an
                    // earlier bind.
                    icon.imageTintList = status.iconTint
                        ?.let { iconColor -> ColorStateList.valueOf(getColor(iconColor)) }

                    title.apply {
                        // There are three outcomes. Without timeSinceInfo, the plain string is
                        // used. The two long-ago strings get a date, converted to the device zone
                        // and then formatted. Every other string gets the quantity, so a quantity
                        // of 5 fills its placeholder.
                        val statusInfoText = status.timeSinceInfo?.let { timeSinceData ->

                            when (status.info) {

                                // Long-ago states show the formatted date instead of a quantity
                                R.string.visit_details_applied_long_ago,
                                R.string.visit_details_declined_long_ago -> {

                                    root.context.getString(
                                        status.info,
                                        VisitsStringFactory.getAppliedDeclinedDateFormatter().format(
                                            timeSinceData.date
                                                .atZoneSameInstant(ZoneId.systemDefault())
                                        )
                                    )
                                }
                                else -> root.context.getString(status.info, timeSinceData.quantity)
                            }

                        } ?: getString(status.info)

                        text = statusInfoText

                        // setTextColor returns Unit, not null, so the gray fallback runs only when
                        // infoTint is null.
                        status.infoTint?.let { infoColor ->
                            setTextColor(getColor(infoColor))
                        } ?: setTextColor(getColor(com.selsano.client.mpluscare.R.color.gray_600))

                        // The typeface is set in both cases so that bold from a recycled row does
                        // not carry over.
                        setTypeface(null, if (status.isBold) Typeface.BOLD else Typeface.NORMAL)
                    }
                }
            }

            val browserZoneId = ZoneId.systemDefault()
            // This compares zone ids by equality, so a fixed offset and a region zone with the
            // same current offset count as different zones.
            val isSameTimeZone = data.visitTimes.startTime.zone == browserZoneId

            binding.timezone.apply {
                root.isVisible = !isSameTimeZone

                icon.setImageResource(R.drawable.ic_globe)

                // The title is cleared when the zones match, so no earlier item's timezone text
                // stays in the hidden row.
                title.text = if (!isSameTimeZone) {
                    LocalizedDateFormatHelper
                        .formatFullTimezone(data.visitTimes.startTime)
                } else null
            }

        }
    }
}
