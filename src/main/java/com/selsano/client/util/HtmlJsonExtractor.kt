package com.selsano.client.util

import kotlin.jvm.JvmInline
import kotlin.text.isBlank

/**
 * Extracts the JSON portion of a response body that may be wrapped in
 * other content such as HTML, taking everything from the first opening
 * bracket to the last closing bracket.
 */
@JvmInline
value class HtmlJsonExtractor(
    private val html: String,
) {

    fun getJson(): String {
        // Blank input is returned as is, without searching for brackets.
        if (html.isBlank())
            return html

        val openBIdx =
            html.indexOfFirst {
                it == '{' || it == '['
            }

        val closeBIdx =
            html.indexOfLast {
                it == '}' || it == ']'
            }

        if (openBIdx < 0 || closeBIdx < openBIdx)
            return html

        // For <p>{"a":"x\/y"}</p> this returns {"a":"x/y"}; every backslash is removed, not only
        // those before slashes.
        return html
            .substring(openBIdx, (closeBIdx + 1))
            // Remove the escaped slashes
            .replace("\\", "")
    }
}
