/*
 * Runs under Robolectric, takes the application context and checks that the string app_name from
 * com.selsano.common's R class resolves to "Home Care".
 */
package com.selsano.client

import androidx.test.core.app.ApplicationProvider
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ResourcesTest {

    @Test
    fun checkedInRIdResolvesToTheAppsString() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        assertEquals("Home Care", context.getString(com.selsano.common.R.string.app_name))
    }
}
