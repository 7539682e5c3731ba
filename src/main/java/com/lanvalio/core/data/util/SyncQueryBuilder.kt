package com.lanvalio.core.data.util

import androidx.work.WorkInfo
import androidx.work.WorkQuery

/**
 * Every query here matches only work tagged "essentialSync"; work enqueued without that tag is
 * never returned.
 */
object SyncQueryBuilder {

    /**
     * Build WorkQuery to get running/queued sync work
     */
    fun buildActiveSyncWorkQuery(): WorkQuery {
        // ENQUEUED and BLOCKED also count as active, so work still waiting to start matches too.
        return WorkQuery.Builder
            .fromStates(
                listOf(
                    WorkInfo.State.ENQUEUED,
                    WorkInfo.State.BLOCKED,
                    WorkInfo.State.RUNNING
                )
            )
            .addTags(listOf("essentialSync"))
            .build()
    }

    /**
     * Build WorkQuery to get succeeded sync work
     */
    fun buildSucceededSyncWorkQuery(): WorkQuery {
        return WorkQuery.Builder
            .fromStates(listOf(WorkInfo.State.SUCCEEDED))
            .addTags(listOf("essentialSync"))
            .build()
    }

    /**
     * Build WorkQuery to get running sync work
     */
    fun buildRunningSyncQuery(): WorkQuery {
        return WorkQuery.Builder
            .fromStates(listOf(WorkInfo.State.RUNNING))
            .addTags(listOf("essentialSync"))
            .build()
    }
}
