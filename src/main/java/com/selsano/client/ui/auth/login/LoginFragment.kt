package com.selsano.client.ui.auth.login

import android.annotation.TargetApi
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.annotation.VisibleForTesting
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import coil.load
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.selsano.client.R
import com.selsano.client.databinding.FragmentAuthLoginBinding
import com.selsano.client.ui.auth.AccountSelectorDialogRoute
import com.selsano.client.ui.auth.AuthViewModel
import com.selsano.client.ui.auth.OrganizationScreenRoute
import com.selsano.client.ui.auth.TwoFactorAuthRoute
import com.selsano.client.ui.auth.ValidationEvent
import com.selsano.client.ui.auth.orgs.OrganizationsViewModel
import com.selsano.core.model.consts.LoginErrorCode
import com.selsano.core.model.dto.auth.UserCredentials
import com.selsano.core.ui.base.BaseFragment
import com.selsano.core.ui.ext.setErrorRes
import com.selsano.core.ui.ext.vivagate
import com.lanvalio.core.analytics.log.Log
import com.lanvalio.features.shared.ui.DialogsConsolidator
import core.common.ResponseWrapper
import core.common.ext.repeatOnViewLifecycle
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseFragment::class)
class LoginFragment : Hilt_LoginFragment<FragmentAuthLoginBinding>() {

    private val vM: LoginViewModel by viewModels()
    private val organizationsViewModel: OrganizationsViewModel by viewModels()

    /**
     * Shared with the activity, so onLoginDone reaches the activity-level auth flow. The two view
     * models above are scoped to this fragment.
     */
    private val authVM: AuthViewModel by activityViewModels()

    companion object {
        private const val TAG = "LoginFragment"
    }

    override val _ViewBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentAuthLoginBinding
        get() = FragmentAuthLoginBinding::inflate

    /**
     * Called immediately after [onCreateView] has returned, but before any saved state has been restored into the view.
     * This gives subclasses a chance to initialize themselves once they know their view hierarchy has been completely
     * created. The fragment's view hierarchy is not however attached to its parent at this point.
     *
     * @param view The View returned by [onCreateView].
     * @param savedInstanceState If non-null, this fragment is being re-constructed from a previous saved state as given here.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupFields()
        // The result arrives through userOrganizationObservable, which is observed below and
        // updates the name and logo on each emission.
        loadDefaultOrganization()
        observe(organizationsViewModel.userOrganizationObservable) {
            binding.organizationName.text = it.companyName
            binding.organizationLogo.load(it.squareLogo)
        }

        // Collect the view model's flows while the view is at least CREATED
        repeatOnViewLifecycle(Lifecycle.State.CREATED) {
            // Each flow gets its own coroutine because collect does not return while its flow
            // stays active, so one collector would block the next.
            launch {
                vM.singleAccountLoginResult.collect {
                    // The emitted value is ignored; any emission ends the login step.
                    authVM.onLoginDone()
                }
            }

            launch {
                vM.multiAccountLoginResult.collect {
                    findNavController().vivagate(AccountSelectorDialogRoute)
                }
            }

            launch {
                vM.validationErrors.collect { validationErrors ->
                    if (validationErrors != null) {
                        // A null event clears both field errors. A non-null event sets each
                        // field's error, or clears it if that resource is null.
                        setErrorMessages(validationErrors)
                    } else {
                        resetErrorMessages()
                    }
                }
            }

            launch {
                vM.loginError.collect { errorCode ->
                    if (errorCode == LoginErrorCode.INVALID_2FA_CREDENTIALS) {
                        show2FAScreen()
                    } else {
                        // Any code not listed here, including null, falls back to the general
                        // login error message.
                        val errorMessage: Int = when (errorCode) {
                            LoginErrorCode.TWO_FACTOR_NOT_ENROLLED -> R.string.login_2fa_disabled_message
                            LoginErrorCode.INVALID_USER_CREDENTIALS -> R.string.login_incorrect_credentials_message
                            else -> R.string.general_login_error
                        }
                        onLoginError(errorMessage)
                    }
                }
            }

            launch {
                vM.progress.collect { inProgress ->
                    showProgress(inProgress)
                }
            }
        }
    }

    private fun loadDefaultOrganization() {
        organizationsViewModel.getOrganization()
    }

    /**
     * Sets up all the fields and sets the listeners as well.
     */
    private fun setupFields() {
        binding.emailField.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Typing clears the email error shown on its container. The password field has no
                // such listener.
                if (binding.emailFieldContainer.error != null) {
                    binding.emailFieldContainer.error = null
                }
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        binding.passwordField.setOnKeyListener listener@{ _, keyCode, event ->
            if (event?.let { it.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_ENTER } == true) {
                attemptLogin()
                return@listener true
            }
            return@listener false
        }

        binding.loginButton.setOnClickListener { attemptLogin() }
        binding.forgotPasswordButton.setOnClickListener { forgotPassword() }

        binding.changeOrganizationButton.setOnClickListener {
            // Opened from login, the organization screen does not autofill the stored organization,
            // which would lead straight back here.
            findNavController().vivagate(OrganizationScreenRoute(autofillOrganization = false))
        }
    }

    /**
     * Attempts to log in with the email and password entered in the form.
     */
    private fun attemptLogin() {
        val email = binding.emailField.text.toString()
        val password = binding.passwordField.text.toString()
        val credentials = UserCredentials(email = email, password = password)
        // Credentials are passed exactly as typed. Validation results come back through
        // vM.validationErrors.
        vM.login(credentials)
    }

    /**
     * Sets all of the error messages to null.
     */
    @VisibleForTesting
    internal fun resetErrorMessages() {
        binding.emailFieldContainer.error = null
        binding.passwordFieldContainer.error = null
    }

    /**
     * Sets the error messages according to [validationErrors].
     * @param validationErrors [ValidationEvent.LoginValidation] with the error message resources.
     */
    @VisibleForTesting
    internal fun setErrorMessages(validationErrors: ValidationEvent.LoginValidation) {
        setEmailFieldError(validationErrors.emailErrorRes)
        setPasswordFieldError(validationErrors.passwordErrorRes)
    }

    /**
     * Displays an error on email field.
     * If [errorMessage] is null, removes the current message.
     *
     * @param errorMessage Resource of the error message to display.
     */
    private fun setEmailFieldError(@StringRes errorMessage: Int?) {
        val container = binding.emailFieldContainer
        container.setErrorRes(errorMessage)
        // Focus moves to the field only when an error is set. Clearing the error leaves focus
        // unchanged.
        errorMessage?.let { binding.emailField.requestFocus() }
    }

    /**
     * Displays an error on password field
     * If [errorMessage] is null, removes the current message.
     *
     * @param errorMessage Resource of the error message to display.
     */
    private fun setPasswordFieldError(@StringRes errorMessage: Int?) {
        val container = binding.passwordFieldContainer
        container.setErrorRes(errorMessage)
        errorMessage?.let {
            // On a password error, the typed password is discarded before focusing the field.
            binding.passwordField.text?.clear()
            binding.passwordField.requestFocus()
        }
    }

    /**
     * Resets the password EditText and shows the 2FA screen.
     */
    @VisibleForTesting
    internal fun show2FAScreen() {
        val email = binding.emailField.text.toString()
        // The password must be read before the field is cleared below; otherwise the 2FA route
        // would receive an empty password.
        val password = binding.passwordField.text.toString()
        binding.passwordField.text?.clear()
        val credentials = UserCredentials(
            email = email,
            password = password
        )
        findNavController().vivagate(
            TwoFactorAuthRoute(
                email = credentials.email,
                password = credentials.password
            )
        )
    }

    /**
     * Shows the login error in a dialog, or the suggest reset password
     * dialog once the view model reports too many failed attempts.
     */
    @VisibleForTesting
    internal fun onLoginError(@StringRes errorMessage: Int) {
        val message = getString(errorMessage)
        Log.e(TAG, "Error sending login request: $message")

        // The password is cleared on every login error, before choosing which dialog to show.
        binding.passwordField.text?.clear()
        // Only incorrect-credential failures count toward the attempt limit; any other error
        // resets the count. When vM.onFailedLogin() returns true, the reset suggestion replaces
        // the error dialog.
        if (errorMessage == R.string.login_incorrect_credentials_message) {
            val failed3timesLogin = vM.onFailedLogin()
            if (failed3timesLogin) {
                showSuggestResetDialog()
                return
            }
        } else {
            vM.resetFailedLoginCount()
        }

        // Otherwise display the error cause via dialog
        val title = getString(com.selsano.client.mpluscare.R.string.error)
        DialogsConsolidator.showOkAlert(requireActivity(), title, message)
    }

    private fun showSuggestResetDialog() {
        val builder = MaterialAlertDialogBuilder(requireContext()).apply {
            setTitle(R.string.password_reset_suggest_title)
            setMessage(R.string.password_reset_suggest_message)
            setPositiveButton(com.selsano.client.mpluscare.R.string.yes) { dialog, _ ->
                dialog.dismiss()
                forgotPassword()
            }
            setNegativeButton(com.selsano.client.mpluscare.R.string.no) { dialog, _ ->
                dialog.dismiss()
            }
        }

        // If the fragment is detached, activity is null and no dialog is shown, but the log line
        // below is still written.
        activity?.runOnUiThread {
            builder.show()
        }
        Log.i(TAG, "Has shown dialog with title \"${R.string.password_reset_suggest_title}\" and message \"${R.string.password_reset_suggest_message}\".")
    }

    /**
     * Validate the password reset email address and answer it on the UI.
     */
    private fun forgotPassword() {
        val email = binding.emailField.text.toString()
        val emailValidation = vM.validateForgotPassword(email)
        if (emailValidation.emailErrorRes != null) {
            // A missing email opens a dialog instead of an inline error. Any other email error is
            // shown on the field. Either way, no request is sent.
            when (emailValidation.emailErrorRes) {
                R.string.error_field_required -> showForgotPasswordNoEmailDialog()
                else -> setEmailFieldError(emailValidation.emailErrorRes)
            }
            return
        }

        // Collected in the fragment's lifecycleScope, not the view's. Loading shows the progress
        // UI and every other state hides it. States other than Success and Failure open no dialog.
        vM.forgotPassword(email = email)
            .onEach { wrapper ->
                showProgress(wrapper is ResponseWrapper.Loading)

                when (wrapper) {
                    is ResponseWrapper.Success -> {
                        val response = getString(R.string.forgot_password_dialog_body)
                        showForgotPasswordSuccessDialog(response)
                    }
                    is ResponseWrapper.Failure -> showForgotPasswordErrorDialog()
                    else -> {}
                }
            }
            .launchIn(lifecycleScope)
    }

    /**
     * Show a dialog that the user has forgotten the email (or did not provide any) when submitting a
     * password reset request.
     */
    private fun showForgotPasswordNoEmailDialog() {
        val title = getString(R.string.password_reset_no_email_title)
        val message = getString(R.string.password_reset_no_email_message)
        DialogsConsolidator.showOkAlert(requireActivity(), title, message)
    }

    /**
     * Shows a dialog with the success response for the forgot password request.
     *
     * @param response Text on the dialog, telling the user the result of their request.
     */
    private fun showForgotPasswordSuccessDialog(response: String) {
        val title = getString(R.string.login_forgot_password_dialog_title)
        DialogsConsolidator.showOkAlert(requireActivity(), title, response)
    }

    /**
     * Shows a dialog with the error response for the forgot password request.
     */
    private fun showForgotPasswordErrorDialog() {
        val title = getString(R.string.login_forgot_password_dialog_title)
        val response = getString(R.string.forgot_password_error_dialog_body)
        DialogsConsolidator.showOkAlert(requireActivity(), title, response)
    }

    /**
     * Shows the progress UI and hides the login form.
     *
     * @param show boolean value to indicate whether to show or not the progress.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
    @VisibleForTesting
    internal fun showProgress(show: Boolean) {
        val shortAnimTime = resources.getInteger(android.R.integer.config_shortAnimTime).toLong()

        binding.loginForm.apply {
            // Visibility switches immediately, and alpha animates toward 0 or 1 over the
            // platform's short animation time. The form and the progress view always take opposite
            // states.
            visibility = if (show) View.GONE else View.VISIBLE
            animate()
                .setDuration(shortAnimTime)
                .alpha(if (show) 0f else 1f)
        }

        binding.loginProgress.apply {
            visibility = if (show) View.VISIBLE else View.GONE
            animate()
                .setDuration(shortAnimTime)
                .alpha(if (show) 1f else 0f)
        }
    }
}
