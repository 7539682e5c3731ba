/*
 * Inflates a view binding from the inflater each subclass supplies and sets its root as the
 * content view in onCreate, then offers helpers to find the navigation controller and to bind a
 * toolbar to it. The binding is created lazily on first access, and onCreate is the first access.
 * setupNavController must run before setupToolbarWithGraph, since the toolbar setup reads the
 * lateinit navController and throws if it was never assigned.
 */
package com.lanvalio.features.shared.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.viewbinding.ViewBinding

@Deprecated("Switch to LockableActivity / ViewBindingActivity")
abstract class BaseActivity<V : ViewBinding> : LegacyLockableActivity() {

    lateinit var navController: NavController
        private set
    lateinit var appBarConfiguration: AppBarConfiguration

    // MUST be implemented by subclasses
    abstract val _ViewBindingInflater: (LayoutInflater) -> V
    /**
     * Built only once, from the activity's layoutInflater, so the subclass's inflater must be
     * usable by the time onCreate runs.
     */
    val binding by lazy {
        _ViewBindingInflater(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }

    /**
     * Does nothing by default; subclasses may override it to change the toolbar.
     */
    open fun updateToolbar(predicate: Toolbar.() -> Unit) {

    }

    fun setupNavController(
        fragmentContainerView: FragmentContainerView
    ) {
        // If no fragment is attached to that container id, navController stays unassigned and
        // nothing signals the failure.
        val fragmentControllerContainer = supportFragmentManager.findFragmentById(fragmentContainerView.id)
        fragmentControllerContainer?.let {
            navController = fragmentControllerContainer.findNavController()
        }
    }

    fun setupToolbarWithGraph(
        toolbar: Toolbar,
        rootFragments: Set<Int>,
        drawerLayout: DrawerLayout? = null
    ) {
        setSupportActionBar(toolbar)

        // Both branches differ only in the openable layout; the rootFragments ids count as
        // top-level destinations, and the fallback returning false makes an unhandled Up report
        // failure.
        appBarConfiguration = if (drawerLayout != null) {
            AppBarConfiguration.Builder(rootFragments)
                .setOpenableLayout(drawerLayout)
                .setFallbackOnNavigateUpListener { false }
                .build()
        } else {
            AppBarConfiguration.Builder(rootFragments)
                .setOpenableLayout(null)
                .setFallbackOnNavigateUpListener { false }
                .build()
        }

        setupActionBarWithNavController(
            navController,
            appBarConfiguration
        )
    }
}
