package core.common.util

import java.security.SecureRandom

object SecurityUtils {

    /**
     * Generate a secure random key with the specified length.
     * @param keyLength The length of the key in bytes.
     * @return The generated key as a byte array.
     */
    fun generateKey(keyLength: Int): ByteArray {
        // keyLength is in bytes; a negative value throws NegativeArraySizeException.
        val key = ByteArray(keyLength)
        SecureRandom().nextBytes(key)
        return key
    }

    fun byteToHex(byteArray: ByteArray): String {
        return byteArray.joinToString(separator = "") { byte ->
            val hex = StringBuilder()
            // Masking with 0x0F keeps each nibble of a negative byte in range, so -1 gives "ff".
            val high = Character.forDigit((byte.toInt() shr 4) and 0x0F, 16)
            val low = Character.forDigit(byte.toInt() and 0x0F, 16)
            hex.append(high).append(low)
            hex.toString()
        }
    }
}
