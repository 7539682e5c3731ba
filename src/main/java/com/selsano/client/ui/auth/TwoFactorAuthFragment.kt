/*
 * Runs the second login step: the user types a six-character code, and the fragment sends it to
 * LoginViewModel together with the email and password taken from the navigation route. While the
 * view lifecycle is at least CREATED, the fragment collects the view model's flows and routes each
 * result. A single-account result tells the activity-scoped AuthViewModel that login is done, and
 * a multi-account result opens the account selector. A rejected code is shown on the field, other
 * errors raise an alert, and progress toggles the spinner and the field.
 */
package com.selsano.client.ui.auth

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.toRoute
import com.selsano.client.R
import com.selsano.client.databinding.FragmentTwoFactorAuthBinding
import com.selsano.client.ui.auth.login.LoginViewModel
import com.selsano.core.model.consts.LoginErrorCode
import com.selsano.core.model.dto.auth.UserCredentials
import com.selsano.core.ui.base.BaseFragment
import com.selsano.core.ui.ext.vivagate
import com.lanvalio.features.shared.ui.DialogsConsolidator
import core.common.ext.repeatOnViewLifecycle
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseFragment::class)
class TwoFactorAuthFragment : Hilt_TwoFactorAuthFragment<FragmentTwoFactorAuthBinding>() {
    // Route arguments decoded from this destination's back stack entry
    private val args by lazy {
        // Resolved on first access, so the TwoFactorAuthRoute entry must still be on the back
        // stack when a code is submitted.
        findNavController().getBackStackEntry<TwoFactorAuthRoute>().toRoute<TwoFactorAuthRoute>()
    }

    private val vM by viewModels<LoginViewModel>()
    /**
     * Scoped to the host activity rather than this fragment, so the login-done call reaches the
     * activity's instance.
     */
    private val authVM by activityViewModels<AuthViewModel>()

    override val _ViewBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentTwoFactorAuthBinding
        get() = FragmentTwoFactorAuthBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.twoFactorAuthField.editText?.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    val code = s?.toString() ?: ""
                    // Submits only at exactly six characters: typing the sixth digit fires it,
                    // while a pasted seven-character string never does.
                    if (code.length == codeLength) {
                        attemptTwoFactorAuthLogin(code)
                    }
                }
            },
        )

        binding.twoFactorAuthBackButton.setOnClickListener {
            findNavController().navigateUp()
        }

        repeatOnViewLifecycle(Lifecycle.State.CREATED) {
            launch {
                vM.singleAccountLoginResult.collect {
                    authVM.onLoginDone()
                }
            }

            launch {
                vM.multiAccountLoginResult.collect {
                    findNavController().vivagate(AccountSelectorDialogRoute)
                }
            }

            launch {
                vM.loginError.collect {
                    when (it) {
                        // The field was cleared before the request, so the user can type a new
                        // code directly under the inline error.
                        LoginErrorCode.INVALID_2FA_CREDENTIALS -> {
                            binding.twoFactorAuthField.error = getString(R.string.login_2fa_challenge_error)
                        }
                        else -> onLoginError()
                    }
                }
            }

            launch {
                vM.progress.collect { inProgress ->
                    binding.twoFactorAuthProgress.visibility = if (inProgress) View.VISIBLE else View.GONE
                    // Blocks new input while a request runs, so a second code cannot be submitted
                    // over the first.
                    binding.twoFactorAuthField.isEnabled = inProgress.not()
                }
            }
        }
    }

    private fun attemptTwoFactorAuthLogin(code: String) {
        val creds = UserCredentials(args.email, args.password, code)
        binding.twoFactorAuthField.apply {
            // Clearing fires afterTextChanged again with an empty string, whose length 0 never
            // matches, so this does not resubmit.
            editText?.text?.clear()
            // Drops any earlier invalid-code message before the new attempt.
            error = null
        }
        vM.login(creds, false)
    }

    private fun onLoginError() {
        DialogsConsolidator.showOkAlert(
            requireActivity(),
            getString(com.selsano.client.mpluscare.R.string.error),
            getString(com.selsano.client.R.string.general_login_error),
        )
    }

    companion object {
        private const val codeLength = 6
    }
}
