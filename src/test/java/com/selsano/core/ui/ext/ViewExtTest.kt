package com.selsano.core.ui.ext

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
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
        launch(Dispatchers.Unconfined) { list.onLoadMore().collect {} }.cancelAndJoin()
        val listeners = RecyclerView::class.java.getDeclaredField("mScrollListeners").apply { isAccessible = true }.get(list)
        assertEquals(listOf(other), listeners)
    }
}
