/*
 * Keeps two copies of a PTO editing model in PTOEditingPreferences under separate keys: a draft
 * that is changed while editing, and the model as it was first loaded. The draft can be read,
 * replaced or changed in place through a callback. The original is only saved and read. deleteData
 * removes both keys together on the IO dispatcher.
 */
package com.lanvalio.core.data.repository.caregiver.pto

import com.selsano.core.model.caregiver.data.pto.PTOEditingModel
import com.lanvalio.core.preferences.features.pto.PTOEditingPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PTOEditingLocalDataSource(
    private val ptoEditingPreferences: PTOEditingPreferences,
) {
    companion object {
        private const val PTO_REQUEST_EDITING_DRAFT = "PTO_REQUEST_EDITING_DRAFT"
        private const val PTO_REQUEST_ORIGINAL_MODEL = "PTO_REQUEST_ORIGINAL_MODEL"
    }

    fun getDraftPTOData(): PTOEditingModel? = ptoEditingPreferences.getModel(PTO_REQUEST_EDITING_DRAFT)

    fun saveDraftPTOData(ptoData: PTOEditingModel) =
        ptoEditingPreferences.saveModel(PTO_REQUEST_EDITING_DRAFT, ptoData)

    /**
     * The callback mutates the stored draft; what happens when no draft is stored is decided by
     * PTOEditingPreferences.updateModel.
     */
    fun updateDraftPTOData(predicate: (PTOEditingModel) -> Unit) =
        ptoEditingPreferences.updateModel(PTO_REQUEST_EDITING_DRAFT, predicate)

    fun saveOriginalModel(ptoData: PTOEditingModel) =
        ptoEditingPreferences.saveModel(PTO_REQUEST_ORIGINAL_MODEL, ptoData)

    fun getOriginalModel(): PTOEditingModel? = ptoEditingPreferences.getModel(PTO_REQUEST_ORIGINAL_MODEL)

    /**
     * Both keys are cleared together, so the repository's next getDataForEdit finds no draft and
     * fetches from the network again.
     */
    suspend fun deleteData() {
        withContext(Dispatchers.IO) {
            ptoEditingPreferences.deleteData(PTO_REQUEST_EDITING_DRAFT)
            ptoEditingPreferences.deleteData(PTO_REQUEST_ORIGINAL_MODEL)
        }
    }
}
