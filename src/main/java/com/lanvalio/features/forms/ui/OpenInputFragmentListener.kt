/*
 * Lets a child ask its host to navigate to an input screen.
 */
package com.lanvalio.features.forms.ui

import androidx.navigation.NavDirections

interface OpenInputFragmentListener {
    fun showInputFragment(direction: NavDirections)
}
