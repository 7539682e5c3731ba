/*
 * Lets the user pick an account type in a full-screen dialog during login. A click on a list item
 * goes to the fragment-scoped LoginAccountTypeViewModel, whose flows fill the list, set the
 * toolbar title, show error snackbars and signal completion. Completion is passed to the
 * AuthViewModel, which is shared across the hosting activity.
 */
package com.selsano.client.ui.auth.selector

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import com.selsano.client.databinding.FragmentAuthAccountTypeSelectorBinding
import com.selsano.client.ui.auth.AuthViewModel
import com.selsano.client.ui.base.BaseFragmentDialogVB
import com.selsano.client.util.ext.initAdapter
import com.selsano.core.ui.components.popup.SnackbarFactory
import core.common.ext.repeatOnViewLifecycle
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 *  Shows the account type selector during login
 */
@AndroidEntryPoint(BaseFragmentDialogVB::class)
class LoginAccountTypeSelectorDialogFragment :
  Hilt_LoginAccountTypeSelectorDialogFragment<FragmentAuthAccountTypeSelectorBinding>() {

  init {
    setFullScreenDialog()
  }

  private val loginAccountTypeViewModel by viewModels<LoginAccountTypeViewModel>()

  /**
   * The lambda reaches the lazily created view model only when an item is clicked, so building the
   * adapter before the fragment is attached is fine.
   */
  private val adapter = LoginAccountTypeSelectorAdapter {
    loginAccountTypeViewModel.onAccountSelected(it)
  }

  private val authViewModel by activityViewModels<AuthViewModel>()

  override val _ViewBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentAuthAccountTypeSelectorBinding
    get() = FragmentAuthAccountTypeSelectorBinding::inflate

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    binding.accountTypes.initAdapter(adapter)
    binding.accountTypes.setHasFixedSize(true)

    // Each flow gets its own launch because collect suspends until its flow ends, so collecting
    // them one after another would block the later ones.
    repeatOnViewLifecycle(Lifecycle.State.CREATED) {

      launch {
        loginAccountTypeViewModel.accountTypesFlow.collect { accountTypes ->
          adapter.submitList(accountTypes)
        }
      }

      launch {
        // The emitted value is ignored; any emission ends login.
        loginAccountTypeViewModel.navigationFlow.collect {
          authViewModel.onLoginDone()
        }
      }

      launch {
        // Each emission is a string resource id used as the snackbar message.
        loginAccountTypeViewModel.navigationErrorFlow.collect {
          SnackbarFactory.makeFailureSnackbarBuilder(
            view = binding.root,
            messageResId = it,
          ).show()
        }
      }

      launch {
        loginAccountTypeViewModel.userNameFlow.collect {
          binding.toolbar.title = it
        }
      }
    }
  }
}
