package com.lanvalio.core.app.testing

import android.app.Application
import android.content.Context
import androidx.test.runner.AndroidJUnitRunner
import dagger.hilt.android.testing.HiltTestApplication

// Custom runner to set up the instrumented application class for tests.
class CustomHiltTestRunner : AndroidJUnitRunner() {
    /**
     * Ignores the requested class name and always creates HiltTestApplication, so Hilt can inject
     * into instrumented tests.
     */
    override fun newApplication(
        cl: ClassLoader?,
        name: String?,
        context: Context?,
    ): Application =
        super.newApplication(cl, HiltTestApplication::class.java.name, context)
}
