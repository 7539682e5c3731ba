/*
 * Defines one top-level message string for an unknown view holder exception.
 */
package com.selsano.core.model.consts

const val UNKNOWN_VIEW_HOLDER_EXCEPTION_MESSAGE = "Wait a minute, how did this happen... We're smarter than this?!"
