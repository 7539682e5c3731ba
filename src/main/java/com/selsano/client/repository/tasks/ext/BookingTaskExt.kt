/*
 * Builds the ordered list of questions a booking task shows, where a question that some condition
 * reveals appears only right after the question whose met condition reveals it.
 */
package com.selsano.client.repository.tasks.ext

import com.selsano.client.model.network.responses.tasks.BaseTask
import com.selsano.client.model.network.responses.tasks.BookingSubTask
import com.selsano.client.model.network.responses.tasks.BookingTask
import com.selsano.client.repository.tasks.conditionals.ReportTasksConditionalInteractor

internal fun BookingTask.getApplicableSubTasks(conditionalInteractor: ReportTasksConditionalInteractor): ArrayList<BaseTask> {
    val mainTasks = ArrayList<BaseTask>()
    // Ids named as a target by any condition; these are skipped in the main pass and can only
    // appear as a revealed follow-up.
    val ids = mutableListOf<String>()
    //List all ids that are a condition target
    subSubTasks.forEach { subSubTask ->
        ids.addAll(
            subSubTask.conditions?.flatMap { it.questionIdsToShow }
                ?: ArrayList())
    }

    subSubTasks.forEach { task ->
        if (ids.toHashSet().contains(task.id)) {
            return@forEach
        }

        // Each met condition yields its related questions, looked up in subSubTasks; unknown ids
        // are dropped, and a null result adds none. Example: if A reveals B and C is plain, the
        // result is [A, B, C] when A's condition is met and [A, C] otherwise.
        val subTasks = conditionalInteractor.checkConditionsApplyFor(task)?.flatMap {
            if (!it.conditionMet) return@flatMap ArrayList<BookingSubTask>()
            it.relatedQuestionIds.mapNotNull { relatedQuestionId ->
                subSubTasks.find { it.id == relatedQuestionId }
            }
        } ?: ArrayList<BookingSubTask>()

        mainTasks.add(task)
        mainTasks.addAll(subTasks)
    }
    return mainTasks
}
