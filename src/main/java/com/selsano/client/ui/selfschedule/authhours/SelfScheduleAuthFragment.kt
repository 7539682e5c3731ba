/*
 * Shows an authorization-hours report as a list of cards. `onViewCreated` wires the back and call
 * buttons and installs an empty adapter. It then collects the view model's `uiInfo` and `progress`
 * flows under `repeatOnViewLifecycle(CREATED)`. The report comes from the `authReport` navigation
 * argument when present, otherwise from fetching with the request form, and a toast appears if
 * neither exists. Each `uiInfo` emission rewrites the booking type, title, card list and
 * call-button visibility.
 */
package com.selsano.client.ui.selfschedule.authhours

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.selsano.client.R
import com.selsano.client.databinding.FragmentSelfScheduleAuthBinding
import com.selsano.client.model.dto.selfschedule.SelfScheduleAuthHoursUiDto
import com.selsano.client.model.network.requests.selfschedule.AuthHoursReportForm
import com.selsano.core.model.caregiver.network.selfschedule.AuthorizationReport
import com.selsano.core.ui.base.BaseFragment
import com.lanvalio.core.data.repository.LocalizedDateTimeFormatter
import core.common.ext.callNumber
import core.common.ext.repeatOnViewLifecycle
import dagger.hilt.android.AndroidEntryPoint
import java.time.LocalDate
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseFragment::class)
class SelfScheduleAuthFragment :
    Hilt_SelfScheduleAuthFragment<FragmentSelfScheduleAuthBinding>() {

    private val args: SelfScheduleAuthFragmentArgs by navArgs()
    private val vM by viewModels<AuthHoursViewModel>()

    override val _ViewBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSelfScheduleAuthBinding
        get() = FragmentSelfScheduleAuthBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            selfScheduleAuthBackButton.setOnClickListener { 
                requireActivity().onBackPressed() 
            }
            selfScheduleAuthCallButton.setOnClickListener { 
                callOffice() 
            }
            
            selfScheduleAuthConstraintList.layoutManager =
                LinearLayoutManager(selfScheduleAuthConstraintList.context)
            // An empty adapter is set up front so the list has an adapter before the first
            // `uiInfo` emission arrives.
            selfScheduleAuthConstraintList.adapter = AuthHoursCardAdapter(emptyList())
        }

        // The collectors and the report request all sit inside this block, so every run of the
        // block repeats the request along with the collection.
        repeatOnViewLifecycle(Lifecycle.State.CREATED) {
            launch {
                vM.uiInfo.collect { uiInfo ->
                    populate(uiInfo)
                }
            }

            launch {
                vM.progress.collect { isLoading ->
                    binding.selfScheduleAuthProgressBar.isVisible = isLoading
                }
            }

            // Show the passed report, or fetch one using the request form
            val authReport = args.authReport
            // A report passed by navigation is handed to the view model directly, and no request
            // form is used in that case.
            if (authReport != null) {
                showExistingAuthorizationReport(authReport)
            } else {
                getRegularAuthorizationReport(args.requestForm)
            }
        }
    }

    private fun showExistingAuthorizationReport(authReport: AuthorizationReport) {
        vM.showAuthorizationReport(authReport.constraints)
    }

    private fun getRegularAuthorizationReport(requestForm: AuthHoursReportForm?) {
        requestForm?.let {
            vM.fetchAuthorizationReport(it)
        } ?: run {
            showErrorMessage()
        }
    }

    private fun showErrorMessage() {
        Toast.makeText(
            requireContext(),
            com.selsano.client.mpluscare.R.string.general_error,
            Toast.LENGTH_LONG
        ).show()
    }

    private fun populate(data: SelfScheduleAuthHoursUiDto) {
        binding.apply {
            // Blank text, for example an empty or whitespace-only booking type, hides the
            // booking-type view instead of leaving an empty gap.
            selfScheduleAuthBookingType.let {
                it.text = data.bookingType
                it.isVisible = it.text.isNotBlank()
            }

            // An authorization error shows the warning title. Otherwise the normal title is filled
            // with today's date formatted by `DATE_FORMAT`.
            selfScheduleAuthMessage.text = if (data.isAuthorizationError) {
                getString(R.string.self_schedule_auth_title_warning)
            } else {
                getString(
                    R.string.self_schedule_auth_title_normal,
                    LocalizedDateTimeFormatter.ofPattern(DATE_FORMAT).format(LocalDate.now())
                )
            }

            // Each emission builds a new adapter from `data.cards` rather than updating the
            // existing one.
            selfScheduleAuthConstraintList.adapter = AuthHoursCardAdapter(data.cards)
            
            // The call button is shown only when the report has an authorization error.
            selfScheduleAuthCallButton.isVisible = data.isAuthorizationError
        }
    }


    private fun callOffice() {
        // The phone number comes only from a report passed by navigation, so it is null when the
        // report was fetched through the request form.
        val phoneNumber = args.authReport?.phoneNumber
        context?.callNumber(phoneNumber)
    }

    companion object {
        /**
         * Full month name, two-digit day and four-digit year, used for the date in the normal
         * title.
         */
        private const val DATE_FORMAT = "MMMM dd, yyyy"
    }
}
