/*
 * Shows a client's careplan chart as a scrolling list of date headers, feed entries and dividers,
 * all built from a sealed item type. ListAdapter diffs each submitted list with
 * ChartListAdapterDiffer. getItemViewType maps each item subtype to an enum ordinal,
 * onCreateViewHolder turns that ordinal back into a matching holder, and onBindViewHolder hands
 * the item to it. A feed entry gets a photo grid, an optional map link, a local time, HTML details
 * and an icon chosen by its type. The AWS configuration given to the constructor reaches only the
 * photo grid adapter.
 */
package com.selsano.client.ui.careplan.chart

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.selsano.client.R
import com.selsano.client.databinding.DateHeaderBinding
import com.selsano.client.databinding.ListItemChartBinding
import com.selsano.client.databinding.ListItemDividerBinding
import com.selsano.client.model.dto.careplan.CareplanChartItemDto
import com.selsano.client.model.dto.careplan.FeedItem
import com.selsano.client.ui.careplan.ImageGridAdapter
import com.selsano.core.model.dto.auth.AwsConfiguration
import core.common.OldUtils
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

/**
 * The RecyclerView adapter for the list of chart items.
 */
class ChartListAdapter(
    private val awsConfiguration: AwsConfiguration?
) : ListAdapter<CareplanChartItemDto, RecyclerView.ViewHolder>(ChartListAdapterDiffer()) {

  /**
   * The when has no else branch, so it covers every subtype, and a new subtype must be added here
   * before the code compiles.
   */
  override fun getItemViewType(position: Int): Int {
    val type = when (getItem(position)) {
      is CareplanChartItemDto.Header -> ChartListViewTypes.HEADER
      is CareplanChartItemDto.Item -> ChartListViewTypes.ITEM
      is CareplanChartItemDto.Divider -> ChartListViewTypes.DIVIDER
    }

    return type.ordinal
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    // This reverses the ordinal from getItemViewType, and an int that matches no constant throws
    // rather than inflating a wrong layout.
    val type = ChartListViewTypes.entries.firstOrNull { it.ordinal == viewType }
      ?: throw IllegalArgumentException("an unidentified viewType has been passed. $viewType")

    return when (type) {
      ChartListViewTypes.HEADER -> {
        // Each layout is inflated with attachToRoot false, because RecyclerView attaches the row
        // itself.
        val binding = DateHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return ChartListHeaderViewHolder(binding)
      }
      ChartListViewTypes.ITEM -> {
        val binding = ListItemChartBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        ChartListViewHolder(binding)
      }
      ChartListViewTypes.DIVIDER -> {
        val binding = ListItemDividerBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        ChartListDividerViewHolder(binding)
      }
    }
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    // The holder was created from this position's view type, so the is checks normally pass; if
    // one fails, the row stays unbound. Dividers have no data to bind.
    when (val item = getItem(position)) {
      is CareplanChartItemDto.Header -> {
        if (holder is ChartListHeaderViewHolder)
          holder.bindData(item)
      }
      is CareplanChartItemDto.Item -> {
        if (holder is ChartListViewHolder)
          holder.bindData(item.feedItem)
      }
      is CareplanChartItemDto.Divider -> Unit
    }
  }

  private class ChartListHeaderViewHolder(private val binding: DateHeaderBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bindData(header: CareplanChartItemDto.Header) {
      // The header text is the item's date string exactly as given, with no formatting.
      binding.dateHeader.text = header.date
    }
  }

  /**
   * The class is inner so that it can read the adapter's awsConfiguration for the photo grid.
   */
  private inner class ChartListViewHolder(private val binding: ListItemChartBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bindData(feedItem: FeedItem) {
      val context = binding.root.context

      // A new ImageGridAdapter is built on every bind, so a recycled row never keeps the previous
      // entry's photos. Each file goes into both the thumbnail list and the full-screen list.
      if (feedItem.files.isNotEmpty()) {
        binding.chartPhotos.visibility = View.VISIBLE

        binding.chartPhotos.adapter = ImageGridAdapter(context, awsConfiguration).apply {
          feedItem.files.forEach {
            imageThumbs.add(it)
            fullScreenImages.add(it)
          }
        }
      } else {
        // The grid is hidden explicitly because a recycled row may have shown photos before.
        binding.chartPhotos?.visibility = View.GONE
      }

      // A zero in either coordinate counts as no location, so latitude 0.0 with longitude 10.0
      // gets no link. The listener is cleared, not left alone, so a recycled row can't open the
      // previous entry's map.
      if (feedItem.latitude == 0.0 || feedItem.longitude == 0.0) {
        binding.feedItemDetails.setOnClickListener(null)
      } else {
        binding.feedItemDetails.setOnClickListener {
          // The coordinates are passed as strings, and the resulting intent is started from the
          // row's own context.
          val intent = OldUtils.viewOnMap(feedItem.latitude.toString(), feedItem.longitude.toString())
          context.startActivity(intent)
        }
      }

      binding.feedItemTitle?.text = feedItem.title
      binding.chartActor?.text = feedItem.actor
      binding.feedItemTime?.text = getTimeFromGMTToOtherTz(feedItem.date, feedItem.tz)
      // Details are parsed as HTML in compact mode, so tags in the text turn into styling.
      binding.feedItemDetails.text = HtmlCompat.fromHtml(feedItem.details, HtmlCompat.FROM_HTML_MODE_COMPACT)

      // The tint is cleared first so that types without a tint of their own don't inherit one from
      // a recycled row.
      binding.feedIcon?.clearColorFilter()
      // Type strings not listed here fall to the else branch and show a dark green check.
      when (feedItem.type) {
        "summary" -> {
          binding.feedIcon?.setImageResource(R.drawable.ic_subject_black_24dp)
          binding.feedIcon?.setColorFilter(ContextCompat.getColor(context, com.selsano.client.mpluscare.R.color.icon_tint_gray))
        }
        "profile" -> {
          binding.feedIcon?.setImageResource(R.drawable.cp_profile)
        }
        "medical" -> {
          binding.feedIcon?.setImageResource(R.drawable.cp_client_medical)
        }
        "incidentReport" -> {
          binding.feedIcon?.setImageResource(R.drawable.ic_warning_filled)
          binding.feedIcon?.setColorFilter(ContextCompat.getColor(context, com.selsano.client.mpluscare.R.color.red))
        }
        "careplan" -> {
          binding.feedIcon?.setImageResource(R.drawable.careplan)
        }
        "taskUpdate" -> {
          binding.feedIcon?.setImageResource(R.drawable.tasks)
        }
        "home" -> {
          binding.feedIcon?.setImageResource(R.drawable.cp_home_summary)
        }
        "caregiverArrived" -> {
          binding.feedIcon?.setImageResource(R.drawable.checkin)
        }
        "caregiverDeparted" -> {
          binding.feedIcon?.setImageResource(R.drawable.checkout)
        }
        "caregiverLate" -> {
          binding.feedIcon?.setImageResource(R.drawable.runninglate)
        }
        "caregiverCheckInFailed" -> {
          binding.feedIcon?.setImageResource(R.drawable.ic_warning_filled)
          binding.feedIcon?.setColorFilter(Color.RED)
        }
        "caregiverCheckOutFailed" -> {
          binding.feedIcon?.setImageResource(R.drawable.ic_warning_filled)
          binding.feedIcon?.setColorFilter(Color.RED)
        }
        "caregiverLocation" -> {
          binding.feedIcon?.setImageResource(R.drawable.ic_location_on_black_24dp)
          binding.feedIcon?.setColorFilter(ContextCompat.getColor(context, com.selsano.client.mpluscare.R.color.dark_green))
        }
        "photoUpdate" -> {
          binding.feedIcon?.setImageResource(R.drawable.sendupdate)
        }
        "connectionAdded" -> {
          binding.feedIcon?.setImageResource(R.drawable.cp_emergency_contacts)
        }
        "connectionUpdated" -> {
          binding.feedIcon?.setImageResource(R.drawable.cp_emergency_contacts)
        }
        "connectionDeleted" -> {
          binding.feedIcon?.setImageResource(R.drawable.cp_emergency_contacts)
        }
        else -> {
          binding.feedIcon?.setImageResource(R.drawable.ic_check_black_24dp)
          binding.feedIcon?.setColorFilter(ContextCompat.getColor(context, com.selsano.client.mpluscare.R.color.dark_green))
        }
      }
    }

    /*
   * Returns the given GMT timestamp as a time of day in the given time zone.
   * Returns an empty String if the timestamp can't be parsed.
   */
    private fun getTimeFromGMTToOtherTz(start: String, tz: String): String {
      // This parses a UTC timestamp with milliseconds and a literal Z, then formats only the time
      // of day in tz. For example, 13:30:00.000Z with tz "GMT+02:00" gives 3:30 PM. An unknown tz
      // id makes Java's TimeZone fall back to GMT. Both formats use the device's default locale,
      // so the AM/PM text follows it.
      val sdf1 = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").apply {
        timeZone = TimeZone.getTimeZone("GMT")
      }

      // Surrounding whitespace is trimmed before parsing. A parse failure is reported to
      // Crashlytics and becomes null, so the row still binds with an empty time.
      val d1: Date? = try {
        sdf1.parse(start.trim())
      } catch (e: ParseException) {
        FirebaseCrashlytics.getInstance().recordException(e)
        null
      }

      val sdf = SimpleDateFormat("h:mm a").apply {
        timeZone = TimeZone.getTimeZone(tz)
      }
      return if (d1 != null) sdf.format(d1) else ""
    }

  }

  /**
   * A divider carries no data, so its holder only wraps the inflated view.
   */
  private class ChartListDividerViewHolder(private val binding: ListItemDividerBinding) : RecyclerView.ViewHolder(binding.root)

  /**
   * Only the ordinals serve as view type ids. Reordering the constants changes the ints, but
   * getItemViewType and onCreateViewHolder stay consistent because both read the same enum.
   */
  private enum class ChartListViewTypes(@LayoutRes val layoutResId: Int) {
    HEADER(R.layout.date_header),
    ITEM(R.layout.list_item_chart),
    DIVIDER(R.layout.list_item_divider)
  }
}
