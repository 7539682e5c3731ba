/*
 * Shows the PTO policy as formatted text in a bottom sheet dialog. Once the view exists, the
 * header is set up, and the view model's policy and error flows are collected in a view-lifecycle
 * scope before the policy is requested.
 */
package com.lanvalio.features.pto.ui.dialogs.policy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import com.selsano.core.ui.base.BaseBottomSheetDialog
import com.selsano.core.ui.components.popup.SnackbarFactory
import com.lanvalio.features.pto.R
import com.lanvalio.features.pto.databinding.DialogBottomsheetEditingPolicyBinding
import core.common.ext.repeatOnViewLifecycle
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseBottomSheetDialog::class)
class PTOPolicyBottomSheetDialog: Hilt_PTOPolicyBottomSheetDialog<DialogBottomsheetEditingPolicyBinding>() {
    /**
     * Scoped to this fragment through viewModels(), so the same view model instance is kept across
     * view recreation while the fragment lives.
     */
    val viewModel: PTOPolicyViewModel by viewModels()
    override val _ViewBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogBottomsheetEditingPolicyBinding
        get() = DialogBottomsheetEditingPolicyBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.header.apply {
            title.text = getString(R.string.dialog_title_pto_policy)
            // dismissAllowingStateLoss lets the close button dismiss the dialog even after its
            // state has been saved, without throwing.
            closeButton.setOnClickListener { dismissAllowingStateLoss() }
            subtitle.visibility = View.GONE
        }
        repeatOnViewLifecycle(Lifecycle.State.CREATED) {
            launch {
                viewModel.ptoPolicyFlow.collect {
                    // Each emitted string is parsed as HTML; legacy mode separates block elements
                    // with blank lines.
                    binding.policy.text = HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY)
                }
            }
            launch {
                viewModel.errorFlow.collect {
                    // Anchored on the policy view, so the failure snackbar attaches to this
                    // dialog's own layout.
                    val snackbar = SnackbarFactory.makeFailureSnackbarBuilder(binding.policy, it)
                    snackbar.show()
                }
            }
            // Called after both collectors are launched inside the same block.
            viewModel.getPolicy()
        }
    }
}
