/*
 * Loads the PTO editing draft and sends its amount-to-use hours and minutes and a formatted
 * available balance to the dialog through three shared flows. Calling init starts one coroutine in
 * viewModelScope that reads the app locale and the local draft, then emits hours, minutes and
 * balance in that order. These MutableSharedFlows have no replay, so a collector must already be
 * subscribed when init runs or it misses the values.
 */
package com.lanvalio.features.pto.ui.dialogs.amount

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selsano.core.ui.factory.DurationUiFactory
import com.lanvalio.core.data.repository.caregiver.pto.PTOEditingRepository
import com.lanvalio.core.data.repository.settings.AppSettingsRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class AmountToUseViewModel @Inject constructor(
    private val editingRepository: PTOEditingRepository,
    private val appSettingsRepository: AppSettingsRepository,
) : ViewModel() {

    private val _availableBalanceFlow = MutableSharedFlow<String>()
    val availableBalanceFlow = _availableBalanceFlow.asSharedFlow()

    private val _hoursFlow = MutableSharedFlow<Int?>()
    val hoursFlow = _hoursFlow.asSharedFlow()

    private val _minutesFlow = MutableSharedFlow<Int?>()
    val minutesFlow = _minutesFlow.asSharedFlow()

    /**
     * The context is used only to format the balance duration from resources.
     */
    fun init(context:Context){
        viewModelScope.launch {
            val factory = DurationUiFactory(appSettingsRepository.getDefaultAppLocale())
            val ptoEditingDraft =  editingRepository.getLocalDraft()
            val amountToUseHours = ptoEditingDraft?.payInfo?.amountToUseHours
            val amountToUseMinutes = ptoEditingDraft?.payInfo?.amountToUseMinutes

            // available balance is in hours; convert to milliseconds for formatting
            val availableBalanceDuration =  ptoEditingDraft?.payInfo?.availablePayrollBalance?.availableBalance?.let{
                // A balance of 2 gives 2 * 3600 * 1000 = 7,200,000 milliseconds, and toLong drops
                // any fraction of a millisecond.
                val milliSecond = (it * 3600*1000).toLong()
                factory.formatDurationWithResources(milliseconds=milliSecond,context)
            }

            // Hours and minutes are emitted even when they are null, for example when the draft or
            // its payInfo is missing, so collectors must accept null.
            _hoursFlow.emit(amountToUseHours)
            _minutesFlow.emit(amountToUseMinutes)
            // Unlike hours and minutes, the balance is emitted only when it is present, so with no
            // balance its flow gets nothing.
            availableBalanceDuration?.let {
                _availableBalanceFlow.emit(it.formattedDuration)
            }
        }
    }


}
