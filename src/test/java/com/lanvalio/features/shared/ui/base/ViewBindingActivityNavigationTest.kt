/*
 * Builds a minimal ViewBindingActivity whose binding is created in code: a toolbar and a fragment
 * container in a LinearLayout. In onCreate, it adds a NavHostFragment to the container and gives
 * that host a one-destination graph. Only then does it hand the container and toolbar to the base
 * class's navigation setup. The test drives the activity through Robolectric's full start and
 * checks three things: the current route, the toolbar title taken from the destination label, and
 * the fragment the host shows.
 */
package com.lanvalio.features.shared.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.createGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.fragment
import androidx.viewbinding.ViewBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * An activity on the app's ViewBindingActivity hosting a NavHostFragment starts under Robolectric:
 * lifecycle, savedstate and navigation resolve to one consistent set of versions.
 */
@RunWith(RobolectricTestRunner::class)
class ViewBindingActivityNavigationTest {

    /**
     * The binding is written by hand, not generated from a layout, so getRoot returns the
     * LinearLayout that the inflater lambda builds.
     */
    class HostBinding(private val root: LinearLayout, val toolbar: Toolbar, val container: FragmentContainerView) : ViewBinding {
        override fun getRoot(): View = root
    }

    class StartFragment : Fragment()

    class HostActivity : ViewBindingActivity<HostBinding>() {
        /**
         * The container gets a generated id because the fragment transaction in onCreate adds the
         * host by that id, and the test looks the host up by it.
         */
        override val _ViewBindingInflater: (LayoutInflater) -> HostBinding = { inflater ->
            val root = LinearLayout(inflater.context)
            val toolbar = Toolbar(inflater.context)
            val container = FragmentContainerView(inflater.context).apply { id = View.generateViewId() }
            root.addView(toolbar)
            root.addView(container)
            HostBinding(root, toolbar, container)
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            // The theme is set before super.onCreate, so the activity starts with an
            // AppCompat-derived Material theme. The NoActionBar variant leaves the window without
            // a built-in action bar.
            setTheme(com.google.android.material.R.style.Theme_MaterialComponents_DayNight_NoActionBar)
            super.onCreate(savedInstanceState)
            val host = NavHostFragment()
            // commitNow attaches the host at once, so its navController exists when the graph is
            // set on the next line.
            supportFragmentManager.beginTransaction().add(binding.container.id, host).setPrimaryNavigationFragment(host).commitNow()
            // The single destination's route "start" is the start destination, and its label
            // "Start" is what the test expects as the toolbar title.
            host.navController.graph = host.navController.createGraph(startDestination = "start") {
                fragment<StartFragment>("start") { label = "Start" }
            }
            // The graph is set before these calls, so the start destination id passed as the
            // top-level set already exists.
            setupNavController(binding.container)
            setupToolbarWithGraph(binding.toolbar, setOf(navController.graph.startDestinationId))
        }
    }

    @Test
    fun navHostStartsItsGraphAndTitlesTheToolbar() {
        // setup() drives the activity through create, start and resume, so onCreate and the
        // navigation setup have both run.
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()

        assertEquals("start", activity.navController.currentDestination?.route)
        assertEquals("Start", activity.binding.toolbar.title)
        val host = activity.supportFragmentManager.findFragmentById(activity.binding.container.id) as NavHostFragment
        // The host makes the fragment of its current destination the primary navigation fragment
        // of its child manager.
        assertEquals(StartFragment::class.java, host.childFragmentManager.primaryNavigationFragment?.javaClass)
    }
}
