/*
 * Applies one shared set of slide animations to Navigation component moves. The four animation
 * resources feed a NavOptions.Builder, a NavOptionsBuilder block and an AnimBuilder block, so
 * directions-based and typed-route navigation animate alike. navigateWith finds the action and
 * skips a move to the screen already shown unless looping is allowed. It picks options in order:
 * the caller's, the action's own (given the default slides when it sets none), or the shared
 * defaults.
 */
package com.selsano.core.ui.ext

import android.annotation.SuppressLint
import androidx.fragment.app.Fragment
import androidx.navigation.AnimBuilder
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.NavOptions.Builder
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.fragment.findNavController
import com.selsano.core.ui.R

private val defaultEnterAnim = R.anim.slide_in_right
private val defaultExitAnim = R.anim.slide_out_left
private val defaultPopEnterAnim = R.anim.slide_in_left
private val defaultPopExitAnim = R.anim.slide_out_right

@SuppressLint("RestrictedApi")
public fun getDefaultNavOptions(): Builder {
    return Builder()
        .setEnterAnim(defaultEnterAnim)
        .setExitAnim(defaultExitAnim)
        .setPopEnterAnim(defaultPopEnterAnim)
        .setPopExitAnim(defaultPopExitAnim)
}

public fun NavOptionsBuilder.vivDefaultNavOptions() {
    // Delegates to vivDefaultAnimations so the DSL path and the Builder path use the same four
    // values.
    anim {
        vivDefaultAnimations()
    }
}

public fun AnimBuilder.vivDefaultAnimations() {
    enter = defaultEnterAnim
    exit = defaultExitAnim
    popEnter = defaultPopEnterAnim
    popExit = defaultPopExitAnim
}

/**
 * Built once when the file loads; each fallback calls build() on this same builder.
 */
private val defaultNavOptionsSingleton = getDefaultNavOptions()

/**
 * Navigates a fragment to a [NavDirections].
 *
 * @param [customNavOptions] [NavOptions] that don't have any animation to allow navigating with custom animation
 * @param [allowLooping] Whether to allow looping, i.e navigate to the current screen
 */
@SuppressLint("RestrictedApi")
public fun NavDirections.navigateWith(
    fragment: Fragment,
    customNavOptions: NavOptions? = null,
    allowLooping: Boolean = false
) {
    navigateWith(
        fragment.findNavController(),
        customNavOptions,
        allowLooping
    )
}

/**
 * Navigates a fragment to a [NavDirections].
 *
 * @param [customNavOptions] [NavOptions] that don't have any animation to allow navigating with custom animation
 * @param [allowLooping] Whether to allow looping, i.e navigate to the current screen
 */
@SuppressLint("RestrictedApi")
public fun NavDirections.navigateWith(
    navController: NavController,
    customNavOptions: NavOptions? = null,
    allowLooping: Boolean = false
) {
    val actionId = this.actionId
    val currentDestination = navController.currentDestination
    // Looks up the action on the current destination first, then on the graph; an unknown actionId
    // makes the call return without navigating.
    val action = currentDestination?.getAction(actionId)
        ?: navController.graph.getAction(actionId)
        ?: return

    // Navigates when no destination is current, when the action leads elsewhere, or when
    // allowLooping is set; e.g. on destination 5, an action targeting 5 is skipped.
    if (currentDestination == null || currentDestination.id != action.destinationId || allowLooping) {
        val combinedNavOptions: NavOptions = customNavOptions
            ?: action.navOptions?.let {
                // All four animations at -1 means the action declares none, so the default slides
                // are added while its other options are copied over.
                if (it.enterAnim == -1 &&
                        it.exitAnim == -1 &&
                        it.popEnterAnim == -1 &&
                        it.popExitAnim == -1
                ) {
                    Builder().apply {
                        setEnterAnim(defaultEnterAnim)
                        setExitAnim(defaultExitAnim)
                        setPopEnterAnim(defaultPopEnterAnim)
                        setPopExitAnim(defaultPopExitAnim)
                        setLaunchSingleTop(it.shouldLaunchSingleTop())
                        // Copies the route-based popUpTo when present, otherwise the id-based one,
                        // so the rebuilt options pop to the same target.
                        if (it.popUpToRoute != null) {
                            setPopUpTo(
                                it.popUpToRoute,
                                it.isPopUpToInclusive(),
                                it.shouldPopUpToSaveState()
                            )
                        } else {
                            setPopUpTo(
                                it.popUpToId,
                                it.isPopUpToInclusive(),
                                it.shouldPopUpToSaveState()
                            )

                        }
                        setRestoreState(it.shouldRestoreState())
                    }.build()
                } else {
                    // An action with any animation of its own keeps its options unchanged.
                    it
                }
            }
            ?: defaultNavOptionsSingleton.build()

        navController.navigate(
            this,
            combinedNavOptions
        )
    }
}


/**
 * Route-based counterpart that navigates to a typed route, applying the default slides unless the
 * caller passes its own options block.
 */
public inline fun <reified T : Any> NavController.vivagate(
    route: T,
    noinline navOptions: NavOptionsBuilder.() -> Unit = {
        vivDefaultNavOptions()
    },
) {
    navigate(route, navOptions)
}

/**
 * Call form of [NavDirections.navigateWith] for callers that pass the directions first.
 */
public fun navigateWith(directions: NavDirections, navController: NavController): Unit =
    directions.navigateWith(navController)

/**
 * Fragment form of the same directions-first call, using the fragment's NavController.
 */
public fun navigateWith(directions: NavDirections, fragment: Fragment): Unit =
    directions.navigateWith(fragment)
