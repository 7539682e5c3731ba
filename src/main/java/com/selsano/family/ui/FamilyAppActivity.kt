package com.selsano.family.ui

import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.ui.setupWithNavController
import com.selsano.client.mpluscare.R as AppR
import com.selsano.core.model.consts.feature.FamilyFeature
import com.selsano.core.ui.viewmodel.ToolbarViewModel
import com.lanvalio.features.family.R
import com.lanvalio.features.family.databinding.ActivityFamilyAppBinding
import com.lanvalio.features.shared.PermissionsViewModel
import com.lanvalio.features.shared.ui.base.LockableCallbacks
import com.lanvalio.features.shared.ui.base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * The family member's home: agenda, payments, chat or messages and settings, one tab each. The
 * payment, chat and messages tabs show only when the organization enables them.
 */
@AndroidEntryPoint(BaseActivity::class)
class FamilyAppActivity : Hilt_FamilyAppActivity<ActivityFamilyAppBinding>() {

    override val _ViewBindingInflater: (LayoutInflater) -> ActivityFamilyAppBinding
        get() = ActivityFamilyAppBinding::inflate

    private val userConfigViewModel by viewModels<UserConfigViewModel>()
    private val permissionsViewModel by viewModels<PermissionsViewModel>()
    private val toolbarViewModel by viewModels<ToolbarViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupNavController(binding.navHostFragment)
        setupToolbarWithGraph(binding.toolbar, rootFragments)
        binding.bottomNavigationView.setupWithNavController(navController)
        applyFeatureRules()

        userConfigViewModel.userConfigObservable.observe(this) { userConfig ->
            binding.toolbar.subtitle = getString(R.string.family_greeting, userConfig.firstName)
        }
        userConfigViewModel.getUserConfig()

        // The configs are fetched again on every unlock; the tabs follow what they allow.
        registerLockableCallbacks(object : LockableCallbacks {
            override fun onUnlockCallback() {
                permissionsViewModel.checkUserAndOrganizationConfigs()
            }
        })

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                launch { permissionsViewModel.permissionsUpdated.collect { applyFeatureRules() } }
                // Screens such as a message room name themselves through the toolbar view model.
                launch {
                    toolbarViewModel.toolbarInfo.collect { info ->
                        info.title?.let { binding.toolbar.title = it }
                    }
                }
            }
        }
    }

    /**
     * Shows the payment tab only with the payment portal, and either the chat tab or the messages
     * tab, as the organization's messages version decides.
     */
    private fun applyFeatureRules() {
        binding.bottomNavigationView.menu.apply {
            findItem(R.id.fragment_family_payment_web)?.isVisible =
                permissionsViewModel.isFeatureEnabledForFamily(FamilyFeature.PAYMENT)
            findItem(R.id.fragment_family_chat)?.isVisible =
                permissionsViewModel.isFeatureEnabledForFamily(FamilyFeature.CHAT)
            findItem(AppR.id.messages_graph)?.isVisible =
                permissionsViewModel.isFeatureEnabledForFamily(FamilyFeature.MESSAGES)
        }
    }

    companion object {
        /**
         * The tabs: none of them shows an up arrow.
         */
        private val rootFragments = setOf(
            R.id.fragment_family_home,
            R.id.fragment_family_payment_web,
            R.id.fragment_family_chat,
            AppR.id.messages_graph,
            AppR.id.settings_graph,
        )
    }
}
