/*
 * Displays a medication's drug information as HTML text plus an image carousel, with progress and
 * error states taken from the view model. After the view is created, three collectors copy the
 * view model's progress, text and image-URL streams onto the views. A load is then requested with
 * the navigation arguments, and the retry button sends the same request.
 */
package com.lanvalio.features.mar.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.navArgs
import com.google.android.material.carousel.CarouselLayoutManager
import com.lanvalio.features.mar.databinding.FragmentDrugInfoBinding
import com.lanvalio.features.mar.ui.adapter.DrugImageAdapter
import com.lanvalio.features.mar.ui.viewmodel.DrugInfoViewModel
import com.selsano.core.ui.base.BaseFragment
import core.common.ext.repeatOnViewLifecycle
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseFragment::class)
class DrugInfoFragment : Hilt_DrugInfoFragment<FragmentDrugInfoBinding>() {

    companion object {
        private const val ENCODING = "UTF-8"
        private const val MIME_TYPE = "text/html"
    }

    private val args by navArgs<DrugInfoFragmentArgs>()
    private val vM by viewModels<DrugInfoViewModel>()
    /**
     * Created once for each fragment, so it outlives every view it is attached to. See
     * onDestroyView.
     */
    private val imageAdapter = DrugImageAdapter()

    override val _ViewBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentDrugInfoBinding
        get() = FragmentDrugInfoBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.drugInfoImageList.apply {
            layoutManager = CarouselLayoutManager()
            adapter = imageAdapter
        }
        binding.drugInfoRetryButton.setOnClickListener {
            refresh()
        }

        // refresh runs inside this block after the three collectors are launched, so a new load is
        // requested each time the block starts.
        repeatOnViewLifecycle(Lifecycle.State.CREATED) {
            launch {
                vM.progress.collect {
                    binding.drugInfoProgressBar.visibility =
                            if (it) View.VISIBLE else View.GONE
                }
            }
            launch {
                vM.drugInfo.collect {
                    // A missing drug info text shows the error panel instead
                    binding.drugInfoErrorDisplay
                        .visibility = if (it == null) View.VISIBLE else View.GONE
                    // A null text loads an empty page, which clears text left from an earlier
                    // result. No base or history URL is given.
                    binding.drugInfoContent
                        .loadDataWithBaseURL(null, it ?: "",
                            MIME_TYPE, ENCODING, null)
                }
            }
            launch {
                vM.drugImageUrls.collect {
                    imageAdapter.submitList(it)
                    // A null or empty list hides the carousel.
                    binding.drugInfoImageList.visibility =
                            if (it.isNullOrEmpty()) View.GONE else View.VISIBLE
                }
            }

            refresh()
        }
    }

    override fun onDestroyView() {
        // Detaching here keeps the destroyed list from holding on to the fragment-scoped adapter.
        binding.drugInfoImageList.adapter = null
        super.onDestroyView()
    }

    private fun refresh() {
        // The lifecycle block and the retry button both call this with the same ids.
        vM.getDrugInfo(args.medicationId, args.drugCode)
    }
}
