package com.lanvalio.features.shared.ui.base

/**
 * Move all classes and logic to Security module.
 */
interface LockableCallbacks {
    /**
     * Registered through registerLockableCallbacks and passed with each security event to
     * mainViewModel.
     */
    fun onUnlockCallback()
}
