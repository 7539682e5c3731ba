package com.selsano.client

import java.net.InetAddress
import java.net.spi.InetAddressResolver
import java.net.spi.InetAddressResolver.LookupPolicy
import java.net.spi.InetAddressResolverProvider
import java.util.stream.Stream

/**
 * The tests' JVM resolves names under `localhost` to this machine (RFC 6761), as many systems do:
 * `acme.localhost` is the organization acme's server, the backend stand-in (which finds the
 * organization by the first label of the Host).
 */
class LocalhostNames : InetAddressResolverProvider() {
    override fun get(configuration: Configuration): InetAddressResolver {
        val system = configuration.builtinResolver()
        return object : InetAddressResolver {
            override fun lookupByName(host: String, policy: LookupPolicy): Stream<InetAddress> =
                if (host.endsWith(".localhost")) Stream.of(InetAddress.getByAddress(host, byteArrayOf(127, 0, 0, 1)))
                else system.lookupByName(host, policy)

            override fun lookupByAddress(address: ByteArray): String = system.lookupByAddress(address)
        }
    }

    override fun name() = "localhost names"
}
