package com.lanvalio.core.data.di

import android.app.Application

import com.lanvalio.core.preferences.features.auth.AuthPreferences

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

@Deprecated("This is a temporary compat layer that allows us to slowly migrate Office App to use Hilt DI without breaking too many things / big PRs")
object ManualDiCompatProvider {
    /**
     * Must be assigned before first read. Reading an unset lateinit property throws
     * UninitializedPropertyAccessException.
     */
    lateinit var applicationContext: Application

    lateinit var authPreferences: AuthPreferences

    /**
     * Scope for work that must outlive any one screen. It is never cancelled, and a failing child
     * does not cancel the others.
     */
    val applicationScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
}
