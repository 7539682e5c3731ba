/*
 * Checks that the Flow from doAfterTextChangedFlow removes its TextWatcher from the EditText once
 * the collecting coroutine is cancelled.
 */
package com.lanvalio.office.ext

import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CoroutineExtTest {

    @Test
    fun closedTextFlowTakesItsWatcherOffTheField() = runBlocking {
        val field = EditText(ApplicationProvider.getApplicationContext())
        // With Unconfined, collection starts at once, so the watcher is added before
        // cancelAndJoin. cancelAndJoin waits until the flow's cleanup has run.
        launch(Dispatchers.Unconfined) { field.doAfterTextChangedFlow().collect {} }.cancelAndJoin()
        assertTrue(shadowOf(field).watchers.isEmpty())
    }
}
