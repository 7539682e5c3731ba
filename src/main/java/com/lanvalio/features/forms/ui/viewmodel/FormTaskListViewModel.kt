/*
 * Keeps the form task list shown on screen along with the current search text. setList replaces
 * the whole list, and notifyObservers re-sends the same list after it is edited in place so that
 * observers refresh.
 */
package com.lanvalio.features.forms.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.selsano.core.model.caregiver.network.form.search.FormTask
import com.lanvalio.features.shared.ui.UIStateViewModel

class FormTaskListViewModel() : UIStateViewModel() {
    /**
     * Starts as an empty list rather than null, so observers get a value at once.
     */
    private val taskList = MutableLiveData<MutableList<FormTask>>(arrayListOf())
    val list: LiveData<MutableList<FormTask>> get() = taskList
    var searchText: String = ""

    fun setList(newList: MutableList<FormTask>) {
        taskList.value = newList
    }

    fun notifyObservers() {
        taskList.value = taskList.value
    }
}
