/*
 * Lets callers rebuild the injected network service on demand by calling its reinit.
 */
package com.lanvalio.features.shared.util.dev

import com.lanvalio.core.network.NetworkService

class LocalHostNetworkInitializer(private val diNetworkService: NetworkService) {

    fun reinitialize() {
        diNetworkService.reinit()
    }
}
