/*
 * Registers a JCA provider named AndroidKeyStore on the JVM, with a key store and an AES key
 * generator that share one in-memory map. A key made through KeyGenerator with a parameter spec is
 * later found by KeyStore.getKey under the spec's alias. install() must run before the first
 * lookup of that provider, and clear() empties the map for a fresh install.
 */
package com.selsano.client

import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import javax.crypto.KeyGenerator
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey

/**
 * Stand-in for the device's "AndroidKeyStore" (the JVM has none): an in-memory key store and an AES
 * key generator that keeps each key under the alias of its KeyGenParameterSpec, so that the app's
 * EncryptedSharedPreferences (MasterKey) work as on a device.
 */
object DeviceKeyStore {
    /**
     * The map is held by the object rather than by an instance, because JCA creates new SPI
     * instances on every getInstance, and those instances must all see the same keys.
     */
    private val keys = Collections.synchronizedMap(mutableMapOf<String, Key>())

    fun install() {
        // Only the first call registers the provider; later calls in the same JVM return at once.
        if (Security.getProvider("AndroidKeyStore") != null) return
        Security.addProvider(object : Provider("AndroidKeyStore", "1.0", "device key store stand-in") {
            init {
                // JCA builds these classes by name, so they are nested classes with no-argument
                // constructors.
                put("KeyStore.AndroidKeyStore", Store::class.java.name)
                put("KeyGenerator.AES", AesGenerator::class.java.name)
            }
        })
    }

    /** A new install's key store holds no keys. */
    fun clear() = keys.clear()

    class Store : KeyStoreSpi() {
        // The password is ignored, and an unknown alias gives null.
        override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String): Certificate? = null
        // The creation date is the time of the query, not the time the key was stored.
        override fun engineGetCreationDate(alias: String): Date? = if (alias in keys) Date() else null
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) {
            keys[alias] = key
        }
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) =
            throw UnsupportedOperationException()
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) = throw UnsupportedOperationException()
        override fun engineDeleteEntry(alias: String) {
            keys.remove(alias)
        }
        // The aliases are copied to a list first, so the enumeration does not follow later changes
        // to the map.
        override fun engineAliases() = Collections.enumeration(keys.keys.toList())
        override fun engineContainsAlias(alias: String) = alias in keys
        override fun engineSize() = keys.size
        override fun engineIsKeyEntry(alias: String) = alias in keys
        override fun engineIsCertificateEntry(alias: String) = false
        override fun engineGetCertificateAlias(cert: Certificate): String? = null
        // Nothing is written or read here: keys last only as long as the JVM.
        override fun engineStore(stream: OutputStream?, password: CharArray?) = Unit
        override fun engineLoad(stream: InputStream?, password: CharArray?) = Unit
    }

    class AesGenerator : KeyGeneratorSpi() {
        private var alias: String? = null
        /**
         * 256 bits is used unless an init call sets another size.
         */
        private var size = 256

        override fun engineInit(random: SecureRandom?) = Unit
        override fun engineInit(keysize: Int, random: SecureRandom?) {
            size = keysize
        }

        // KeyGenParameterSpec is read by reflection: the provider outlives one Robolectric sandbox.
        override fun engineInit(params: AlgorithmParameterSpec, random: SecureRandom?) {
            // Reads the alias and the key size from the spec's getters; a spec without these
            // methods throws NoSuchMethodException.
            alias = params.javaClass.getMethod("getKeystoreAlias").invoke(params) as String
            size = params.javaClass.getMethod("getKeySize").invoke(params) as Int
        }

        /**
         * The key bytes come from SunJCE's AES generator at the chosen size; the key is stored
         * only when a spec gave an alias, and the alias stays set for later keys from this
         * instance.
         */
        override fun engineGenerateKey(): SecretKey =
            KeyGenerator.getInstance("AES", "SunJCE").apply { init(size) }.generateKey().also { key ->
                alias?.let { keys[it] = key }
            }
    }
}
