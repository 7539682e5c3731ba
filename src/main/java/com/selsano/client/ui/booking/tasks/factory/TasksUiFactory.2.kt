package com.selsano.client.ui.booking.tasks.factory

/**
 * Display text for a task value that does not apply.
 */
const val TASK_NOT_APPLICABLE = "N/A"
