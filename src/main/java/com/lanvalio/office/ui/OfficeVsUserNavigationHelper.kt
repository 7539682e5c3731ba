/*
 * Opens the visit contacts dialog through either the office graph or the user graph, choosing by
 * whether the central schedule destination is on the back stack.
 */
package com.lanvalio.office.ui

import androidx.navigation.NavController
import com.selsano.core.model.office.consts.ContactsUsecase
import com.selsano.core.ui.ext.navigateWith
import com.lanvalio.feature.office.OfficeGraphDirections
import com.lanvalio.feature.office.R
import com.lanvalio.feature.office.UserGraphDirections

object OfficeVsUserNavigationHelper {

    fun navigateToVisitContactsDialog(
        navController: NavController,
        visitId: String,
    ) {
        // getBackStackEntry throws IllegalArgumentException when the destination is absent, so the
        // catch turns the lookup into a yes or no test.
        val isOffice = try {
            navController.getBackStackEntry(R.id.fragment_central_schedule)
            true
        } catch (e: IllegalArgumentException) {
            false
        }
        val direction = if (isOffice) {
            OfficeGraphDirections.actionGlobalCentralContactsDialog(ContactsUsecase.VISIT, visitId, null)
        } else {
            UserGraphDirections.actionGlobalContactsDialog(ContactsUsecase.VISIT, visitId, null)
        }
        direction.navigateWith(navController)
    }

}
