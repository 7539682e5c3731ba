/*
 * Binds one visit filter row (a label, a checkbox, a value box and a unit) to a set of active
 * filters and reports user changes through callbacks. setUpCheckbox sets the row's starting
 * checked and activated state from whether the filter is in the set. It then restyles the row and
 * calls the listener on every toggle. setupDistanceFilter adds a unit and an editable distance,
 * and its edits check or uncheck the same box, which runs that toggle listener. It reads the box's
 * checked state for its colour, so setUpCheckbox must run first.
 */
package com.selsano.client.ui.visits.screens.open.filter

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.selsano.client.databinding.ViewVisitFilterBinding
import com.selsano.client.model.consts.UnitSystem
import com.selsano.client.model.consts.visits.OpenVisitsFilter
import com.selsano.client.mpluscare.R
import com.selsano.core.ui.ext.getString

@JvmInline
value class FilterInitializer(
  private val activeFiltersSet: Set<OpenVisitsFilter>
) {

  fun setUpCheckbox(
    view: ViewVisitFilterBinding,
    filter: OpenVisitsFilter,
    checkListener: (OpenVisitsFilter, Boolean) -> Unit,
  ) {
    val isFilterActive = activeFiltersSet.contains(filter)

    view.optionLabel.apply {
      text = view.getString(filter.titleRes)
      isActivated = isFilterActive
    }

    view.option.apply {
      text = view.getString(filter.descriptionRes)
      // The state is set before the listener is attached, so this setup does not call
      // checkListener.
      isChecked = isFilterActive
      setOnCheckedChangeListener { _, isChecked ->
        checkListener(filter, isChecked)
        view.optionLabel.isActivated = isChecked
        view.optionContainer.isActivated = isChecked
        view.optionValue.setBoxBackgroundColorResource(
          if (isChecked) R.color.orange_500
          else R.color.gray_400
        )
      }
    }

    view.optionContainer.isActivated = isFilterActive
  }

  fun setupDistanceFilter(
    view: ViewVisitFilterBinding,
    filter: OpenVisitsFilter.DISTANCE,
    unitSystem: UnitSystem,
    onTextChanged: (Double) -> Unit
  ) {
    view.optionUnit.apply {
      val unit = when (unitSystem) {
        UnitSystem.IMPERIAL -> com.selsano.client.R.string.unit_mile_ab
        UnitSystem.METRIC -> com.selsano.client.R.string.unit_kilometer_ab
      }
      setText(unit)
      visibility = View.VISIBLE
    }
    view.optionValue.apply {
      visibility = View.VISIBLE
      isEnabled = true
      // The colour reflects the checkbox state at call time, which setUpCheckbox seeded.
      setBoxBackgroundColorResource(
        if (view.option.isChecked) R.color.orange_500
        else R.color.gray_400
      )
      editText?.apply {
        // The text is set before the watcher is added, so showing the stored distance does not
        // call onTextChanged.
        setText("${filter.distance}")
        addTextChangedListener(object : TextWatcher {
          override fun beforeTextChanged(
            text: CharSequence?,
            start: Int,
            count: Int,
            after: Int
          ) {
          }

          override fun onTextChanged(
            text: CharSequence?,
            start: Int,
            before: Int,
            count: Int
          ) {
          }

          override fun afterTextChanged(s: Editable?) {
            // Changing isChecked runs the checkbox listener from setUpCheckbox, so clearing the
            // text deactivates the filter and typing reactivates it.
            view.option.isChecked = !s.isNullOrBlank()

            // Text that does not parse becomes 0.0, so "12.5" gives 12.5 while "" or "abc" gives
            // 0.0.
            val distanceValue = s?.toString()?.toDoubleOrNull() ?: 0.0
            onTextChanged(distanceValue)
          }
        })
      }
    }
  }
}
