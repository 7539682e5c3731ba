/*
 * Deprecated Throwable whose message is the optional logMessage, null by default; equality
 * compares logMessage only.
 */
package com.selsano.core.model.data.wrapper

@Deprecated(message = "Replace usages of this class with per-feature error objects or Throwables.")
data class LocalVivError(val logMessage: String? = null) : Throwable(message = logMessage)
