/*
 * Shows the forms for one client, or for the current caregiver when no client ID is passed, and
 * forwards list taps from the adapter to FormListViewModel. While the view is resumed, the view
 * model's list, navigation, progress and error flows drive the adapter, the navigation to the form
 * screen, the refresh spinner and error toasts. Swipe-to-refresh and each resumed run of that
 * block trigger a fetch. Template taps are debounced through one shared job before a form is
 * created.
 */
package com.lanvalio.features.forms.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.selsano.common.R
import com.selsano.core.model.caregiver.network.form.Form
import com.selsano.core.ui.base.BaseFragment
import com.selsano.core.ui.ext.navigateWith
import com.lanvalio.features.forms.databinding.FragmentFormListBinding
import com.lanvalio.features.forms.model.consts.FormListHeaderType
import com.lanvalio.features.forms.ui.adapter.FormListUiDtoAdapter
import com.lanvalio.features.forms.ui.viewmodel.FormListViewModel
import com.lanvalio.features.shared.model.VisitScreenNavigator
import core.common.ext.repeatOnViewLifecycle
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseFragment::class)
internal class FormListFragment : Hilt_FormListFragment<FragmentFormListBinding>() {

    override val _ViewBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentFormListBinding
        get() = { inflater, parent, attachToParent ->
            FragmentFormListBinding.inflate(inflater, parent, attachToParent)
        }

    private val args: FormListFragmentArgs by navArgs()
    internal val vM: FormListViewModel by viewModels()

    @Inject
    lateinit var visitScreenNavigator: VisitScreenNavigator

    /**
     * Shared by both template handlers, so a caregiver template tap also cancels a pending client
     * template tap.
     */
    private var debounceJob: Job? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.formListSwipeRefreshLayout.setOnRefreshListener { refreshFormList() }

        with(binding.formList) {
            layoutManager = LinearLayoutManager(context)
            adapter = formListAdapter
        }

        // The list is fetched each time this block runs, after the collectors are launched, so the
        // collectors receive the results.
        repeatOnViewLifecycle(Lifecycle.State.RESUMED) {
            launch { vM.formListUi.collect(formListAdapter::submitList) }
            launch { vM.formNavigation.collect(::goToForm) }
            launch {
                vM.progress.collect { progressShown ->
                    binding.formListSwipeRefreshLayout.isRefreshing = progressShown
                }
            }
            launch {
                vM.error.collect {
                    Toast.makeText(requireContext(), R.string.general_error, Toast.LENGTH_SHORT).show()
                }
            }

            refreshFormList()
        }
    }

    /**
     * Initiate the correct data fetch to refresh the form list.
     */
    private fun refreshFormList() {
        val clientId = args.clientId
        // A missing client ID selects the caregiver's own forms instead of a client's forms.
        if (clientId == null) {
            vM.fetchCurrentCaregiverForms()
        } else {
            vM.fetchClientForms(clientId)
        }
    }

    /**
     * Handle tapping on section headings.
     */
    internal fun onHeadingTapped(type: FormListHeaderType) {
        vM.toggleGroup(type)
    }

    /**
     * Handle tapping on submitted forms.
     * @see [goToForm]
     */
    internal fun onFormTapped(formId: String) {
        vM.getForm(formId)
    }

    /**
     * Handle navigating to form view.
     */
    internal fun goToForm(form: Form) {
        formListAdapter.submitList(null) // clear the list before navigating away

        FormListFragmentDirections.actionFormListFragmentToFormActivity(
            form = form,
            readOnly = false,
        ).navigateWith(findNavController())
    }

    /**
     * Handle tapping on a template under the client heading.
     * After a short debounce, a client form is created from the template.
     */
    internal fun onClientTemplateTapped(formNum: String) {
        // The also block runs even when there is no previous job, because it is called on the
        // nullable result of cancel(). So every tap shows the spinner straight away. For example,
        // with taps at 0 ms and 300 ms, the first job is cancelled and only the second creates a
        // form, at 800 ms.
        debounceJob?.cancel().also {
            binding.formListSwipeRefreshLayout.isRefreshing = true
        }
        debounceJob = viewLifecycleOwner.lifecycleScope.launch {
            delay(DEBOUNCE_DELAY)
            // This requires a clientId argument. Without one, checkNotNull throws inside the
            // coroutine.
            vM.createClientForm(
                clientId = checkNotNull(args.clientId) {
                    "Attempted to create client form without a client ID"
                },
                formNum = formNum,
            )
        }
    }

    /**
     * Handle tapping on a template under the caregiver heading.
     * After a short debounce, a caregiver form is created from the template.
     */
    internal fun onCaregiverTemplateTapped(formNum: String, cgId: String) {
        debounceJob?.cancel().also {
            binding.formListSwipeRefreshLayout.isRefreshing = true
        }
        // The job is tied to the view lifecycle, so leaving the view before the delay ends cancels
        // the creation.
        debounceJob = viewLifecycleOwner.lifecycleScope.launch {
            delay(DEBOUNCE_DELAY)
            vM.createCaregiverForm(
                formNum = formNum,
                cgId = cgId,
            )
        }
    }

    /**
     * Handle tapping the booking button on a form; opens the visit screen
     * for that booking.
     */
    internal fun onBookingButtonTapped(bookingId: String?) {
        // A form without a booking makes the button do nothing.
        if (bookingId == null) return

        // The visit screen has to read this same key to find the booking.
        val bookingBundle = Bundle().apply { putString("bookingId", bookingId) }
        visitScreenNavigator.navigate(bookingBundle)
    }

    /**
     * The adapter is a fragment property rather than a view-scoped one, so the same instance is
     * attached again whenever the view is recreated.
     */
    internal val formListAdapter = FormListUiDtoAdapter(
        ::onHeadingTapped,
        ::onFormTapped,
        ::onBookingButtonTapped,
        ::onClientTemplateTapped,
        ::onCaregiverTemplateTapped,
    )

    companion object {
        // The debounce delay is in milliseconds. Only the last template tap within half a second
        // creates a form.
        private const val DEBOUNCE_DELAY = 500L
    }
}
