package com.selsano.core.model.office.network.visit

/**
 * A scheduled visit.
 */
interface ScheduleVisit {

    /**
     * The polymorphic label key.
     */
    companion object {
        /**
         * Declared const so it can be used in annotation arguments; the type property carries the
         * label value.
         */
        const val polymorphicLabelKey = "type"
    }

    /**
     * The unique identifier of this visit.
     */
    val id: String

    /**
     * The visit type.
     */
    val visitType: String

    /**
     * The status.
     */
    val status: String?

    /**
     * The visit time.
     */
    val time: VisitTime?

    /**
     * The recurrence behavior.
     */
    val repeat: RepeatBehavior?

    /**
     * The polymorphic type label.
     */
    val type: String?
}
