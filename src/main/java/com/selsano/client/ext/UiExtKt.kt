/*
 * Lets a fragment reach its host activity's AppSecurityViewModel. The cast throws if the fragment
 * is detached or if its activity is not a LegacyLockableActivity.
 */
package com.selsano.client.ext

import androidx.fragment.app.Fragment
import com.lanvalio.core.security.utils.AppSecurityViewModel
import com.lanvalio.features.shared.ui.base.LegacyLockableActivity

@Deprecated(message = "use an activity scoped view model instead, please.")
internal val Fragment.appSecurityViewModel: AppSecurityViewModel
    get() = (activity as LegacyLockableActivity).appSecurityViewModel
