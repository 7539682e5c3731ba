/*
 * Turns a typed organization name into a fetched organization record and a sign-in route.
 * validateOrganization must run first, because it stores the cleaned name that
 * getOrganizationDetails and updateOrganization later read from a lateinit field.
 * getOrganizationDetails rejects input shaped like an email address or URL. It then builds a base
 * URL from the name minus "-support" and passes an OrgNetworkService and any matching saved
 * organization to updateOrganization. That coroutine posts Loading, then Success or Failure, and
 * on success posts a route paired with an SSO login-page URL to navigationObservable.
 */
package com.selsano.client.ui.auth.orgs

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selsano.client.R
import com.selsano.client.di.NetworkServiceComponentsProvider
import com.selsano.client.model.consts.auth.OrganizationCheckResult
import com.selsano.client.repository.login.LoginRepository
import com.selsano.client.repository.organization.OrganizationRepository
import com.selsano.client.ui.auth.AuthValidator
import com.selsano.client.ui.auth.ValidationEvent
import com.selsano.core.model.consts.NetworkConstants
import com.selsano.core.model.dto.auth.UserOrganization
import com.selsano.core.model.json.getMoshi
import com.lanvalio.core.data.repository.AppUserConfigRepository
import com.lanvalio.core.network.NetworkService
import com.lanvalio.core.network.OrgNetworkService
import com.lanvalio.core.preferences.features.organization.OrganizationPreferences
import core.common.ResponseWrapper
import core.common.ext.asLiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class OrganizationsViewModel @Inject constructor(
    private val loginRepository: LoginRepository,
    private val organizationRepository: OrganizationRepository,
    private val organizationPreferences: OrganizationPreferences,
    private val appUserConfigRepository: AppUserConfigRepository
) : ViewModel() {

    /**
     * Set only by validateOrganization; reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var organizationName: String

    private val _organizationResponse = MutableLiveData<ResponseWrapper<UserOrganization>>()
    val organizationResponse = _organizationResponse.asLiveData()

    private val _userOrganizationObservable = MutableLiveData<UserOrganization>()
    val userOrganizationObservable = _userOrganizationObservable.asLiveData()

    companion object {
        private const val PROXY_QUERY = "?proxy=true"

        private const val SSO_SUFFIX = "/api/mobile/auth/v5/sso/login-page"
        private const val SUPPORT_SUFFIX = "-support"
    }

    private val _navigationObservable =
        MutableLiveData<Pair<OrganizationCheckResult, String>>()
    val navigationObservable =
        _navigationObservable.asLiveData()

    fun validateOrganization(organizationName: String): ValidationEvent.OrganizationValidation {
        // Whitespace is stripped only from the stored copy, for example "acme corp" becomes
        // "acmecorp", while the validator receives the raw argument.
        this.organizationName = organizationName.filterNot { it.isWhitespace() }
        return AuthValidator.validateOrganization(organizationName)
    }

    fun getOrganizationDetails(context: Context, onError: (String) -> Unit) {
        val isEmailPattern = android.util.Patterns.EMAIL_ADDRESS
            .matcher(organizationName)
            .matches()

        val isWebUrlPattern = android.util.Patterns.WEB_URL
            .matcher(organizationName)
            .matches()

        if (isEmailPattern || isWebUrlPattern) {
            // Find invalid/special characters
            val specialCharacters = Regex("[^A-Za-z0-9]")
                .findAll(organizationName)
                .map { it.value }
                .toList()
                .distinct()

            val errorMessage = context.getString(R.string.error_organization_special_characters)
            val formattedError = String.format(errorMessage, specialCharacters.toString())
            onError.invoke(formattedError)
            return
        }

        // Only a trailing "-support" is removed, so "acme-support" uses the same base URL and
        // saved-organization check as "acme"; the suffix is still read later from
        // organizationName.
        val domainPrefix = organizationName.removeSuffix(SUPPORT_SUFFIX)
        val canonicalUrl = NetworkConstants.createBaseUrl(
            domainPrefix
        )

        // If the URL built from the prefix does not match WEB_URL, no network request is made.
        if (!android.util.Patterns.WEB_URL.matcher(canonicalUrl).matches()) {
            val errorMessage = context.getString(R.string.organization_not_found_message)
            onError.invoke(errorMessage)
            return
        }

        // A saved organization is reused only when its domainPrefix equals the current prefix;
        // otherwise this is null, so data cached for another organization is never used as the
        // fallback.
        val savedOrg =
            organizationPreferences.getPreferences()?.takeIf {
                domainPrefix == it.domainPrefix
            }

        // A new service bound to this organization's URL is built here instead of using an
        // injected one, so the fetch goes to the organization that was typed.
        val organizationNetworkService =
            OrgNetworkService(
                canonicalUrl,
                getMoshi(),
                NetworkServiceComponentsProvider.provideNetworkUserAgent(),
                NetworkService.isDebug
            )

        updateOrganization(organizationNetworkService, savedOrg)
    }

    private fun updateOrganization(
        customNetworkService: NetworkService,
        backupOrg: UserOrganization?
    ) {
        // Loading is posted before the coroutine starts, so observers see it ahead of any result.
        _organizationResponse.postValue(ResponseWrapper.Loading)
        viewModelScope.launch {
            // A null fetch result falls back to the saved organization; Failure is posted only
            // when both are null.
            val organization = organizationRepository.fetchOrganization(customNetworkService)
                ?: backupOrg // Fallback

            if (organization == null) {
                _organizationResponse.postValue(ResponseWrapper.Failure())
            } else {
                _organizationResponse.postValue(ResponseWrapper.Success(organization))

                val isSupportUrl = organizationName.endsWith(SUPPORT_SUFFIX)
                val urlWithSuffix: StringBuilder =
                    StringBuilder(organization.url + SSO_SUFFIX)
                if (isSupportUrl) urlWithSuffix.append(PROXY_QUERY)

                // Branch order matters: an existing app config overrides SSO and support, and
                // network services are reinitialized before that route is posted. Support names go
                // to SSO login even when usesSSO is false.
                val route = when {
                    appUserConfigRepository.appConfig != null -> {
                        loginRepository.reinitNetworkServices()
                        OrganizationCheckResult.NAVIGATE_TO_ROUTING
                    }

                    organization.usesSSO -> {
                        OrganizationCheckResult.NAVIGATE_TO_SSO_LOGIN
                    }

                    isSupportUrl -> {
                        OrganizationCheckResult.NAVIGATE_TO_SSO_LOGIN
                    }

                    else -> {
                        OrganizationCheckResult.NAVIGATE_TO_LOGIN
                    }
                }

                _navigationObservable.postValue(route to urlWithSuffix.toString())
            }
        }
    }

    /**
     * Posts the stored organization if one exists; when none is stored, nothing is posted.
     */
    fun getOrganization() {
        viewModelScope.launch {
            organizationPreferences.getPreferences()?.let { org ->
                _userOrganizationObservable.postValue(org)
            }
        }
    }
}
