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

        // For <p>{"a":"x\/y"}</p> this returns {"a":"x/y"}; only backslashes before slashes are
        // removed, so other escapes such as \" or \\ are kept.
        return html
            .substring(openBIdx, (closeBIdx + 1))
            // Remove the escaped slashes
            .replace(Regex("""\\(.)""")) { if (it.groupValues[1] == "/") "/" else it.value }
    }
}
