/*
 * Hosts the security screens in one navigation host and switches its navigation graph to the one
 * named by the view model's UI state. On first creation, the screen flow comes from the "FLOW"
 * intent extra, defaults to FLOW_DEFAULT when absent or of another type, and is given to the view
 * model once. After recreation, the kept view model still holds that flow. The nav controller is
 * looked up before collection starts, because each non-null state inflates its graph and sets it
 * only when its id differs from the current graph's id.
 */
package com.lanvalio.core.security

import android.content.Context
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.selsano.core.ui.ActivityFontManager
import com.lanvalio.core.security.databinding.ActivitySecurityBinding
import com.lanvalio.core.security.utils.SecurityScreenFlow
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint(AppCompatActivity::class)
class SecurityActivity : Hilt_SecurityActivity() {

    private val binding by lazy { ActivitySecurityBinding.inflate(layoutInflater) }
    private val activityFontManager: ActivityFontManager = ActivityFontManager()
    private lateinit var navController: NavController
    private val securityViewModel: SecurityViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        if (savedInstanceState == null) {
            securityViewModel.init(
                securityScreenFlow = (intent?.getSerializableExtra("FLOW") as? SecurityScreenFlow) ?: SecurityScreenFlow.FLOW_DEFAULT
            )
        }
        setupNavController(binding.navHostFragment)
        lifecycleScope.launch {
            // Collection stops when the activity drops below STARTED and starts again each time it
            // returns to STARTED.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    securityViewModel.uiStateFlow.collect { state ->
                        if (state == null) return@collect
                        val graph =
                            navController.navInflater.inflate(state.navGraphRes)

                        try {
                            // Comparing ids keeps a graph already on screen from being set again,
                            // which would restart navigation at its start destination.
                            if (graph.id != navController.graph.id) {
                                navController.graph = graph
                            }
                        } catch (e: Exception) {
                            // No graph set yet: reading the current graph fails, so set it directly
                            navController.graph = graph
                        }
                    }
                }
            }
        }
    }

    private fun setupNavController(fragmentContainerView: FragmentContainerView) {
        val fragment = supportFragmentManager.findFragmentById(fragmentContainerView.id)
        fragment?.let { navController = it.findNavController() }
    }

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase)
        // The font size threshold is applied after the base context is attached, using both this
        // activity and the incoming context.
        activityFontManager.addFontSizeThreshold(this, newBase)
    }
}
