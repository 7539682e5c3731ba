/*
 * Base activity that lazily inflates its view binding through a subclass-supplied inflater and
 * sets its root as the content view in onCreate. It also offers helpers to get a NavController
 * from a fragment container and to bind a toolbar to it. setupNavController must run before
 * setupToolbarWithGraph, because the latter reads the lateinit navController and throws if it was
 * never assigned.
 */
package com.lanvalio.features.shared.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.viewbinding.ViewBinding

abstract class ViewBindingActivity<V : ViewBinding> : AppCompatActivity() {
	lateinit var appBarConfiguration: AppBarConfiguration

    lateinit var navController: NavController
        private set

	abstract val _ViewBindingInflater: (LayoutInflater) -> V
    val binding: V by lazy {
        _ViewBindingInflater(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }

    fun setupNavController(fragmentContainerView: FragmentContainerView) {
		// If no fragment has the container's id, navController is left unassigned and nothing is
		// reported.
		supportFragmentManager.findFragmentById(fragmentContainerView.id)?.let {
    	  navController = it.findNavController()
		}
    }

    fun setupToolbarWithGraph(toolbar: Toolbar, rootFragments: Set<Int>, drawerLayout: DrawerLayout? = null) {
    	setSupportActionBar(toolbar)

		// Both branches differ only in the openable layout; rootFragments are destination ids
		// treated as top level, so no Up arrow is shown on them.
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

	/**
	 * The default body does nothing, so subclasses must override it for any effect.
	 */
	@Deprecated("Use a screen specific toolbar instead, please.")
    open fun updateToolbar(predicate: (Toolbar) -> Unit) {

    }
}
