/*
 * Checks two View extensions under Robolectric. The onLoadMore flow must remove only its own
 * scroll listener when collection stops. rotate must begin its animation from the view's current
 * rotation.
 */
package com.selsano.core.ui.ext

import android.content.Context
import android.view.View
import android.view.animation.Transformation
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ViewExtTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Test
    fun loadMoreClosedKeepsTheListsOtherScrollListeners() = runBlocking {
        val list = RecyclerView(context)
        val other = object : RecyclerView.OnScrollListener() {}
        list.addOnScrollListener(other)
        // Dispatchers.Unconfined starts collecting at once, so the flow registers its listener
        // before the job is cancelled and its cleanup runs.
        launch(Dispatchers.Unconfined) { list.onLoadMore().collect {} }.cancelAndJoin()
        // RecyclerView keeps its scroll listeners in a private field, which is read here by
        // reflection. After cleanup, that field must hold only the listener added above.
        val listeners = RecyclerView::class.java.getDeclaredField("mScrollListeners").apply { isAccessible = true }.get(list)
        assertEquals(listOf(other), listeners)
    }

    @Test
    fun rotateStartsFromWhereTheViewIsTurned() {
        val arrow = View(context).apply { rotation = 180f }
        // The view is already turned 180 degrees when rotate is called with 0 and isReverse set.
        arrow.rotate(0f, isReverse = true)
        // The animation's turn is drawn on top of the view's rotation: at its start it adds none.
        val start = Transformation()
        arrow.animation.getTransformation(0L, start)
        assertTrue(start.matrix.isIdentity)
    }
}
