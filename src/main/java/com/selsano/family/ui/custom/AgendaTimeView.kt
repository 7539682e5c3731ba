/*
 * Shows a LocalDateTime as three separate texts (hour, minutes and the day-period marker) in a
 * layout inflated into this FrameLayout; setTime formats the value and splits it into those parts.
 */
package com.selsano.family.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.lanvalio.core.data.repository.LocalizedDateTimeFormatter
import com.lanvalio.features.family.databinding.ItemAgendaTimeBinding

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/**
 * A view that used to display time to agenda UI
 */
class AgendaTimeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * "hh" gives a 12-hour hour with a leading zero, and "a" gives the day-period marker.
     */
    private val dateFormatter = LocalizedDateTimeFormatter.ofPattern("hh:mm a")

    private val viewBinding = ItemAgendaTimeBinding.inflate(
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, this, true
    )

    fun setTime(date: LocalDateTime) {
        // "hh:mm a" -> "hh:mm:a" -> [hour, minutes, am/pm]
        date.format(dateFormatter)
            .replace(" ", ":")
            .split(Regex(":"))
            .run {
                viewBinding.run {
                    // For an evening time of 9:05 the text "09:05 PM" becomes "09:05:PM", which
                    // splits into "09", "05" and "PM".
                    hour.text = get(0)
                    minutes.text = get(1)
                    ampm.text = get(2)
                }
            }
    }
}
