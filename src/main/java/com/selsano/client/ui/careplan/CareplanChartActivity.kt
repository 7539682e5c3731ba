/*
 * Hosts CareplanChartFragment full-screen, passing it the "clientId" extra taken from the
 * launching intent. The fragment is placed directly into android.R.id.content.
 */
package com.selsano.client.ui.careplan

import android.os.Bundle

import com.selsano.client.R
import com.selsano.client.ui.careplan.chart.CareplanChartFragment
import com.lanvalio.features.shared.ui.base.LegacyLockableActivity

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(LegacyLockableActivity::class)
class CareplanChartActivity : Hilt_CareplanChartActivity() {

	override val usesLegacyActionBarBackButton: Boolean = true

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		setTitle(R.string.activity_chart)

		var clientId: String? = ""
		try {
			// getStringExtra returns null when the extra is absent, and the !! below would then
			// throw, so callers must supply "clientId".
			clientId = intent.getStringExtra("clientId")
		} catch (e: Exception) {
			// Do nothing
		}

		val fragmentManager = supportFragmentManager
		val fragmentTransaction = fragmentManager.beginTransaction()
		fragmentTransaction.replace(android.R.id.content, CareplanChartFragment.newInstance(clientId!!))

		// Commits even if the activity state has already been saved, accepting that the
		// transaction may be lost on restore.
		fragmentTransaction.commitAllowingStateLoss()
	}
}
