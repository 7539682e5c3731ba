/*
 * A full-screen bottom sheet for searching clients and starting a visit with the chosen one. When
 * the view is created, it passes the context, user metadata and profile geo id to
 * ClientSearchViewModel. While the view is at least STARTED, it collects three flows: search
 * results go into the adapter, navigation events navigate and then close the sheet, and debounced
 * field text triggers vM.search.
 */
package com.lanvalio.office.ui.dialogs.search.client

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import com.selsano.client.util.ext.initAdapter
import com.selsano.core.ui.base.BaseBottomSheetDialog
import com.selsano.core.ui.ext.navigateWith
import com.lanvalio.feature.office.R
import com.lanvalio.feature.office.databinding.DialogUserSearchBinding
import com.lanvalio.office.ext.doAfterTextChangedFlow
import com.lanvalio.office.ui.UserViewModel
import com.lanvalio.office.ui.dialogs.search.UserSearchAdapter
import core.common.ext.callNumber
import core.common.ext.repeatOnViewLifecycle
import core.common.ext.showKeyboardWithFocus
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseBottomSheetDialog::class)
class ClientSearchBottomSheetDialog :
	Hilt_ClientSearchBottomSheetDialog<DialogUserSearchBinding>() {
	/**
	 * Runs in the constructor, so the full-screen setting is in place before any lifecycle
	 * callback.
	 */
	init {
		setFullScreenDialog()
	}

	private val vM by viewModels<ClientSearchViewModel>()
	private val userViewModel by activityViewModels<UserViewModel>()
	override val _ViewBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogUserSearchBinding
		get() = DialogUserSearchBinding::inflate

	/**
	 * The handlers read userMetadata when a row is tapped, not when the adapter is built.
	 */
	private val userSearchAdapter: UserSearchAdapter = UserSearchAdapter(
		onClick = { data ->
			vM.createVisit(userViewModel.userMetadata, data)
		},
		onCallClick = { phone ->
			context?.callNumber(phone)
		},
		isSelectable = false
	)

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// A missing profile gives a null gid.
		val geoId = userViewModel.profile.value?.gid
		// Runs on every view creation and before any flow below is collected; geoId may be null.
		vM.init(requireContext(), userViewModel.userMetadata, geoId)

		binding.usersList.initAdapter(userSearchAdapter)
		binding.apply {
			header.apply {
				label.text = getString(R.string.client_search_label)
				currentValueContainer.isVisible = true
				currentValue.isVisible = false
				currentValueLabel.text = getString(R.string.client_search_sub_label)
				closeBtn.setOnClickListener {
					dismissAllowingStateLoss()
				}
			}
		}

		repeatOnViewLifecycle(Lifecycle.State.STARTED) {
			launch {
				// collectLatest cancels a submitData still in progress when newer results arrive.
				vM.searchFlow.collectLatest {
					userSearchAdapter.submitData(it)
				}
			}
			launch {
				vM.navigationFlow.collectLatest {
					it.navigateWith(this@ClientSearchBottomSheetDialog)
					// Each navigation event also closes this sheet.
					dismissAllowingStateLoss()
				}
			}
			// If the field has no EditText, the safe-call chain yields null and no search ever
			// runs.
			launch {
				// Search only after typing has paused for a second
				binding.searchField.editText?.doAfterTextChangedFlow()?.debounce(1000)
					?.collect {
						vM.search(it.toString())
					}
			}
		}
	}

	override fun onResume() {
		super.onResume()
		// Runs on every resume, including the return from the dialer after a call.
		binding.searchField.editText?.showKeyboardWithFocus()
	}

}
