package com.lanvalio.core.app.testing

import java.security.SecureRandom
import java.security.spec.AlgorithmParameterSpec
import javax.crypto.KeyGenerator
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey

/**
 * Delegates to the platform "AES" generator with its default setup. The key size, parameters and
 * randomness passed to every init are discarded.
 */
class FakeAesKeyGenerator : KeyGeneratorSpi() {
    private val wrapped = KeyGenerator.getInstance("AES")

    override fun engineInit(
        params: AlgorithmParameterSpec?,
        random: SecureRandom?,
    ) {
        // Ignore; we'll just use the normal random AES key.
    }

    override fun engineInit(
        keysize: Int,
        random: SecureRandom?,
    ) {
        // Ignore; we'll just use the normal random AES key.
    }

    override fun engineInit(random: SecureRandom?) {
        // Ignore; we'll just use the normal random AES key.
    }

    /**
     * Each call returns a new key from the wrapped generator.
     */
    override fun engineGenerateKey(): SecretKey = wrapped.generateKey()
}
