/*
 * Installs the given TestDispatcher as Dispatchers.Main before each test and restores the real
 * Main afterwards. The default StandardTestDispatcher queues tasks until its scheduler is
 * advanced.
 */
package com.lanvalio.core.app.testing

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.test.StandardTestDispatcher
import kotlinx.coroutines.test.TestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.rules.TestWatcher
import org.junit.runner.Description

// Replaces Main Dispatchers with a TestDispatcher during local unit tests.
class MainDispatcherRule(
    private val testDispatcher: TestDispatcher = StandardTestDispatcher(),
) : TestWatcher() {
    override fun starting(description: Description) {
        Dispatchers.setMain(testDispatcher)
    }

    override fun finished(description: Description) {
        // Runs after failed tests too, so later tests never inherit the test dispatcher.
        Dispatchers.resetMain()
    }
}
