package com.lanvalio.core.app.testing

import com.lanvalio.core.data.RoomWrapper
import javax.inject.Inject

/**
 * Injectable with Hilt; initializes the test environment as soon as it is constructed.
 */
class VivTestInitializer @Inject constructor(roomWrapper: RoomWrapper) {
    /**
     * Setup happens as a side effect of injection. Tests must obtain this instance before code
     * that relies on it.
     */
    init {
        TestInitializer.initializeEverything(roomWrapper)
    }
}
