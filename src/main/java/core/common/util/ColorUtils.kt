package core.common.util

import android.graphics.Color

object ColorUtils {

    fun generateColorHexFromString(str: String): String {
        // Check if the input string is empty
        if (str.isNullOrEmpty()) {
            return "#00000000" // Transparent color
        }

        var hash = 0
        for (char in str) {
            // Int arithmetic wraps silently on overflow; (hash shl 5) - hash equals hash * 31.
            hash = char.code + ((hash shl 5) - hash)
        }

        var colorHex = "#"
        for (i in 0 until 3) {
            // Lowest byte comes first, so "a" (hash 97) yields "#610000"; masking keeps negative
            // hashes in 0..255.
            val byteValue = (hash shr (i * 8)) and 0xFF
            val hexString = byteValue.toString(16)
            // Pads single hex digits to two.
            colorHex += ("00$hexString").takeLast(2)
        }
        return colorHex
    }

    /**
     * Determines if a color is bright.
     * @param color The color to evaluate (as an integer, e.g., Color.RED).
     * @return True if the color is bright, false otherwise.
     */
    fun isBrightColor(color: Int): Boolean {
        // Calculate brightness using the formula
        val brightness = (Color.red(color) * 0.299) +
                        (Color.green(color) * 0.587) +
                        (Color.blue(color) * 0.114)

        // Brightness values range from 0 to 255
        return brightness > 150
    }
}
