/*
 * Shows a full-screen bottom sheet with a row for each open-visit filter, bound through
 * FilterInitializer to the filter manager of the parent fragment's OpenVisitsViewModel. Each
 * checkbox toggle updates the manager right away. The distance row also edits a DISTANCE filter's
 * value in the unit system of the default geo. On dismissal an empty bundle is posted under the
 * "FILTER" result key, so the parent learns the sheet closed and can re-read the manager.
 */
package com.selsano.client.ui.visits.screens.open.filter

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.get
import com.selsano.client.databinding.DialogVisitsFilterBinding
import com.selsano.client.databinding.ViewVisitFilterBinding
import com.selsano.client.di.UnitSystemProvider
import com.selsano.client.model.consts.visits.OpenVisitsFilter
import com.selsano.client.mpluscare.R
import com.selsano.client.ui.visits.viewmodel.OpenVisitsViewModel
import com.selsano.core.ui.base.BaseBottomSheetDialog
import com.selsano.core.ui.base.ViewBindingInflater
import com.lanvalio.core.data.repository.AppUserConfigRepository
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(BaseBottomSheetDialog::class)
class OpenVisitsFilterDialog : Hilt_OpenVisitsFilterDialog<DialogVisitsFilterBinding>() {

  /**
   * This is requested at construction, before any view exists.
   */
  init {
    setFullScreenDialog()
  }

  override val _ViewBindingInflater: ViewBindingInflater<DialogVisitsFilterBinding>
    get() = DialogVisitsFilterBinding::inflate

  @Inject lateinit var appUserConfigRepository: AppUserConfigRepository

  /**
   * The view model is scoped to the parent fragment, so this dialog changes the list screen's
   * instance, and requireParentFragment throws if the dialog is not a child fragment.
   */
  private val visitsViewModel: OpenVisitsViewModel by lazy {
    ViewModelProvider(requireParentFragment()).get()
  }

  /**
   * The active set is first read here when onViewCreated sets up a row, after the parent fragment
   * is available.
   */
  private val filterInitializer: FilterInitializer by lazy {
    FilterInitializer(
      activeFiltersSet = visitsViewModel.filterManager.getAll()
    )
  }

  override fun setStyle(
    style: Int,
    theme: Int
  ) {
    // Whatever style and theme are passed in, STYLE_NORMAL and ModalBottomSheetDialog are always
    // applied.
    super.setStyle(STYLE_NORMAL, R.style.ModalBottomSheetDialog)
  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)

    // Each filter is matched to its row binding, so a filter without a branch here gets no row.
    OpenVisitsFilter.getAllFilters().forEach { filter ->
      when (filter) {
        OpenVisitsFilter.AVAILABILITY -> setupCheckbox(binding.availability, filter)
        OpenVisitsFilter.DISTANCE -> {
          setupCheckbox(binding.distance, filter)
          // The checkbox is set up first so the distance box colour reads the seeded state and
          // text edits find the toggle listener in place.
          setupDistanceTextListener()
        }

        OpenVisitsFilter.MY_CLIENT -> setupCheckbox(binding.myClients, filter)
        OpenVisitsFilter.ONGOING -> setupCheckbox(binding.ongoing, filter)
        OpenVisitsFilter.RECOMMENDED -> setupCheckbox(binding.recommended, filter)
        OpenVisitsFilter.TEMP -> setupCheckbox(binding.temp, filter)
      }
    }

    binding.dismiss.apply {
      setOnClickListener {
        dismiss()
      }
    }
  }

  private fun setupCheckbox(
    visitFilterBinding: ViewVisitFilterBinding,
    filterInstance: OpenVisitsFilter,
  ) {
    filterInitializer.setUpCheckbox(
      view = visitFilterBinding,
      filter = filterInstance,
    ) { filter, isChecked ->
      visitsViewModel.filterManager.update(filter, isChecked)
    }
  }

  private fun setupDistanceTextListener() {
    val unitSystem = UnitSystemProvider.getUnitSystemForDefaultGeo(appUserConfigRepository.appConfig)
    // The DISTANCE filter the manager holds is used if there is one, otherwise the shared DISTANCE
    // object is reset to the unit system's default.
    val selectedDistanceFilter = with(OpenVisitsFilter.DISTANCE) {
      (visitsViewModel.filterManager.getIfExists(this) as? OpenVisitsFilter.DISTANCE)
        ?: apply { setToUnitSystemDefault(unitSystem) }
    }

    filterInitializer.setupDistanceFilter(
      view = binding.distance,
      filter = selectedDistanceFilter,
      unitSystem = unitSystem,
    ) { distance ->
      selectedDistanceFilter.distance = distance
      // An edit leaves the distance filter as active as its checkbox, which clearing the text unchecks.
      visitsViewModel.filterManager.update(selectedDistanceFilter, binding.distance.option.isChecked)
    }
  }

  override fun onDismiss(dialog: DialogInterface) {
    super.onDismiss(dialog)
    // The bundle is empty; only the key carries the signal.
    setFragmentResult(
      "FILTER",
      Bundle()
    )
  }

  companion object {
    val TAG = "OpenVisitsFilterDialog"
  }
}
