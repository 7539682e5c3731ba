package com.selsano.client

import com.lanvalio.core.network.api.auth.LoginApi
import com.lanvalio.core.preferences.di.SharedPreferencesProvider
import com.lanvalio.core.preferences.features.config.AppConfigPreferences
import com.lanvalio.core.preferences.features.organization.OrganizationPreferences
import com.selsano.core.model.dto.auth.UserCredentials
import com.selsano.core.model.json.getMoshi
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Ignore
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/** A caregiver who has signed in before: the app opens on the caregiver's main screen. */
@Ignore("VivActivity also starts SecurityActivity (its lock check on resume), which this launch loop shows last; README: app start")
class CaregiverStartTest : AppStart() {

    @Test
    fun aStoredCaregiverConfigurationLandsOnTheCaregiverScreen() {
        // What a caregiver's sign-in stores: the organization and the account's configuration, as
        // the backend answers them, in the app's encrypted preferences.
        val api = Retrofit.Builder().baseUrl(backend.url)
            .addConverterFactory(MoshiConverterFactory.create(getMoshi())).build().create(LoginApi::class.java)
        val (organization, configuration) = runBlocking {
            api.getOrganizationDetails().body()!! to
                api.loginV5(UserCredentials("carol.giver@acme.test", "Caregiver#1")).body()!!.single()
        }
        val preferences = SharedPreferencesProvider.provideEncryptedPreferences(app, "mpluscare")
        OrganizationPreferences(preferences).updatePreferences(organization)
        AppConfigPreferences(preferences).updateAppConfig(configuration)

        assertEquals("com.selsano.client.ui.CaregiverMainActivity", launch().javaClass.name)
    }
}
