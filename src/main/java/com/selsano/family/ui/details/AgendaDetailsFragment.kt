/*
 * Shows the details of a booking passed in through navigation arguments as a list, plus a timezone
 * hint. On view creation, the fragment gives its view model a UI factory and asks it to transform
 * the booking. It then submits each list the view model publishes to the adapter. A separate
 * collector on the timezone flow fills in and reveals the indicator.
 */
package com.selsano.family.ui.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.navArgs
import com.selsano.client.util.ext.initAdapter
import com.selsano.core.ui.base.BaseFragment
import com.selsano.family.model.mappers.AgendaUiFactory
import com.lanvalio.core.data.repository.AppUserConfigRepository
import com.lanvalio.features.family.databinding.FragmentAgendaDetailsBinding
import com.lanvalio.features.shared.R
import core.common.ext.repeatOnViewLifecycle
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import androidx.core.text.HtmlCompat

@AndroidEntryPoint(BaseFragment::class)
class AgendaDetailsFragment : Hilt_AgendaDetailsFragment<FragmentAgendaDetailsBinding>() {

    @Inject
    lateinit var appUserConfigRepository: AppUserConfigRepository

    override val _ViewBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentAgendaDetailsBinding
        get() = FragmentAgendaDetailsBinding::inflate

    private val agendaDetailsAdapter: AgendaDetailsAdapter = AgendaDetailsAdapter()

    internal val vM: AgendaDetailsViewModel by viewModels()
    private val args: AgendaDetailsFragmentArgs by navArgs()

    /**
     * Lazy so that requireContext and the injected repository are read only on first use in
     * onViewCreated, once the fragment is attached.
     */
    private val agendaUiFactory by lazy {
        AgendaUiFactory(
            context = requireContext(),
            appConfig = appUserConfigRepository.appConfig
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Setup runs before transformBooking, so the view model holds the factory when the booking
        // arrives.
        vM.setup(agendaUiFactory)
        binding.rvDetails.initAdapter(agendaDetailsAdapter)
        binding.rvDetails.setHasFixedSize(true)
        vM.transformBooking(args.booking)
        observe(vM.detailsObserver) {
            agendaDetailsAdapter.submitList(it)
        }
        repeatOnViewLifecycle(Lifecycle.State.STARTED) {
            launch {
                vM.timezoneFlow.collect { timezone ->
                    val message =
                        binding.root.context.getString(R.string.visit_details_timezone_help, timezone)

                    // The formatted string is parsed as HTML, so markup in the resource is
                    // rendered rather than shown as text.
                    binding.timezoneIndicator.text =
                        HtmlCompat.fromHtml(message, HtmlCompat.FROM_HTML_MODE_COMPACT)
                    // This code only ever makes the container visible, on each timezone emission.
                    binding.timezoneIndicatorContainer.visibility = View.VISIBLE
                }
            }
        }
    }
}
