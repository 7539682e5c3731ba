/*
 * Wraps the security screen binding in an inline value class with helpers that wire the keypad,
 * the PIN indicators, the delete and forgot-PIN buttons and the title. Every helper except
 * updateDeleteVisibility returns this, so calls can be chained.
 */
package com.lanvalio.core.security.utils

import android.widget.RadioButton
import androidx.core.view.children
import androidx.core.view.isVisible
import com.google.android.material.button.MaterialButton
import com.lanvalio.core.security.R
import com.lanvalio.core.security.databinding.FragmentSecurityBinding
import kotlin.jvm.JvmInline

@JvmInline
internal value class SecurityUiController(val binding: FragmentSecurityBinding) {
    /**
     * Initializes click listeners for numbers and handles click events.
     */
    fun initNumbersClickListeners(clickListener: ((String) -> Unit)): SecurityUiController {
        binding.buttonsContainer.children.forEach {
            // Skips forgot-PIN and delete, which get their own listeners; every other
            // MaterialButton child reports its text as the entered digit.
            if (it.id == R.id.forgot_pin || it.id == R.id.delete) return@forEach
            it.setOnClickListener { view ->
                if (view is MaterialButton) clickListener.invoke(view.text.toString())
            }
        }
        return this
    }

    /**
     * Checks PIN-code indicators depending entered [enteredPinCount].
     */
    fun updateIndicators(enteredPinCount: Int): SecurityUiController {
        // Checks the first enteredPinCount indicators: a count of 2 checks indexes 0 and 1 and
        // clears the rest. Each child must be a RadioButton or the cast throws.
        binding.indicators.children.forEachIndexed { index, view ->
            (view as RadioButton).isChecked = index < enteredPinCount && enteredPinCount != 0
        }
        return this
    }

    fun setupDeleteListener(function: () -> Unit): SecurityUiController {
        binding.delete.setOnClickListener {
            function.invoke()
        }
        return this
    }

    fun updateDeleteVisibility(isVisible: Boolean) {
        binding.delete.isVisible = isVisible
    }

    fun forgotPinClickListener(callback: () -> Unit): SecurityUiController {
        // Calling this also makes the forgot-PIN button visible.
        binding.forgotPin.isVisible = true
        binding.forgotPin.setOnClickListener {
            callback.invoke()
        }
        return this
    }

    fun setTitle(title: String): SecurityUiController {
        binding.title.text = title
        return this
    }
}
