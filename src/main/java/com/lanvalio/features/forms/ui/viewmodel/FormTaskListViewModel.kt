package com.lanvalio.features.forms.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.selsano.core.model.caregiver.network.form.search.FormTask
import com.lanvalio.features.shared.ui.UIStateViewModel

class FormTaskListViewModel() : UIStateViewModel() {
    private val taskList = MutableLiveData<List<FormTask>>(arrayListOf())
    val list: LiveData<List<FormTask>> get() = taskList
    var searchText: String = ""

    fun setList(newList: List<FormTask>) {
        taskList.value = newList
    }

    fun notifyObservers() {
        taskList.value = taskList.value
    }
}
