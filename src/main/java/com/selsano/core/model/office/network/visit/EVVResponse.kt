package com.selsano.core.model.office.network.visit

import com.selsano.core.model.office.data.schedule.evv.EVVReasonModel

// Convert the network response to the external model
fun EVVReason.asExternalModel() = EVVReasonModel(id = id, text = text)
