package com.selsano.client

import android.content.Intent
import android.os.Looper
import com.lanvalio.office.ui.UserActivity
import com.lanvalio.office.ui.search.UserSearchFragmentDirections
import com.selsano.core.model.dto.auth.UserCredentials
import com.selsano.core.model.office.consts.LocalUserType
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** An office user opens a client found in the search: the user record opens on its profile. */
class UserRecordStartTest : AppStart() {

    @Test
    fun aSearchResultOpensTheUserRecord() {
        signedInAs("OFFICE", UserCredentials("olivia.office@acme.test", "Office#1", "246810"))
        // As the navigation's activity destination starts it: the action's arguments as extras.
        val action = UserSearchFragmentDirections.actionFragmentUserSearchToUserActivity("cl-3001", LocalUserType.CLIENT)
        val intent = Intent(app, UserActivity::class.java).putExtras(action.arguments)
        val screen = Robolectric.buildActivity(UserActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(shownFragments(screen).contains("com.lanvalio.office.ui.profile.ProfileFragment"))
    }
}
