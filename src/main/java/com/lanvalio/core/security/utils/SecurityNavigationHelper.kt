/*
 * Starts SecurityActivity for a result and carries a SecurityEvent back. launchSecurityScreen puts
 * the chosen SecurityScreenFlow under FLOW, the security screen finishes through
 * setResultAndFinish with the event under a private key, and launchers made by
 * getSecurityScreenLauncher read that key and pass the event on. Under the Activity Result API,
 * launchers must be registered before their activity or fragment is started.
 */
package com.lanvalio.core.security.utils

import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.lanvalio.core.security.SecurityActivity
import com.lanvalio.core.security.navigation.SecurityEvent

object SecurityNavigationHelper {

    const val FLOW = "FLOW"
    private const val SECURITY_EVENT = "security_event"

    @JvmStatic
    fun getSecurityScreenLauncher(
        activity: FragmentActivity,
        securityEventCallback: ((SecurityEvent) -> Unit)? = null,
    ): ActivityResultLauncher<Intent> {
        // The result code is not checked, and a missing data Intent or extra means the callback is
        // simply not called, e.g. when the screen finishes without a result.
        return activity.registerForActivityResult(StartActivityForResult()) { activityResult ->
            activityResult.data?.getParcelableExtra<SecurityEvent>(SECURITY_EVENT)?.let { event ->
                securityEventCallback?.invoke(event)
            }
        }
    }

    fun getSecurityScreenLauncher(
        fragment: Fragment,
        securityEventCallback: ((SecurityEvent) -> Unit)? = null,
    ): ActivityResultLauncher<Intent> {
        // Same as the activity overload, but tied to the fragment's lifecycle.
        return fragment.registerForActivityResult(StartActivityForResult()) { activityResult ->
            activityResult.data?.getParcelableExtra<SecurityEvent>(SECURITY_EVENT)?.let { event ->
                securityEventCallback?.invoke(event)
            }
        }
    }

    @JvmStatic
    fun launchSecurityScreen(
        context: Context,
        launcher: ActivityResultLauncher<Intent>,
        flow: SecurityScreenFlow,
    ) {
        val intent = Intent(context, SecurityActivity::class.java)
        intent.putExtra(FLOW, flow)
        launcher.launch(intent)
    }

    fun setResultAndFinish(activity: FragmentActivity, event: SecurityEvent) {
        activity.setResult(
            RESULT_OK,
            Intent().putExtra(SECURITY_EVENT, event)
        )
        activity.finish()
    }
}
