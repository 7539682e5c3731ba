package backend

// Part of the stand-in for the agency's backend server (see BackendServer.kt): the session tokens it
// hands out at sign-in. The JWT is signed with HS256 under a key made when the server starts, and holds
// the account (sub: user id, org: domain prefix), its role and e-mail, and its expiry; the auth token is
// an opaque random string that BackendData keeps with its account.

import java.security.MessageDigest
import java.security.SecureRandom
import java.util.Base64
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

class Tokens {
    private val random = SecureRandom()
    private val key = ByteArray(32).also { random.nextBytes(it) }
    private val encoder = Base64.getUrlEncoder().withoutPadding()
    private val decoder = Base64.getUrlDecoder()

    fun randomToken(): String = ByteArray(24).also { random.nextBytes(it) }.joinToString("") { "%02x".format(it) }

    fun jwt(claims: Map<String, Any?>): String {
        val header = encoder.encodeToString(Json.write(linkedMapOf("alg" to "HS256", "typ" to "JWT")).toByteArray())
        val payload = encoder.encodeToString(Json.write(claims).toByteArray())
        return "$header.$payload.${sign("$header.$payload")}"
    }

    /** The claims of a JWT this server signed and that has not expired, else null. */
    fun verify(jwt: String): Map<String, Any?>? {
        val parts = jwt.split('.')
        if (parts.size != 3) return null
        val expected = sign("${parts[0]}.${parts[1]}")
        if (!MessageDigest.isEqual(expected.toByteArray(), parts[2].toByteArray())) return null
        val claims = try {
            Json.parse(String(decoder.decode(parts[1]))).asObject()
        } catch (e: Exception) {
            null
        } ?: return null
        val expiry = (claims["exp"] as? Number)?.toLong() ?: return null
        return if (expiry > System.currentTimeMillis() / 1000) claims else null
    }

    private fun sign(content: String): String {
        val mac = Mac.getInstance("HmacSHA256")
        mac.init(SecretKeySpec(key, "HmacSHA256"))
        return encoder.encodeToString(mac.doFinal(content.toByteArray()))
    }
}
