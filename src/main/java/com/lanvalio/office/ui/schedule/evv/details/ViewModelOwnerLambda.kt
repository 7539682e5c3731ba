/*
 * Casts the producer's result to ViewModelStoreOwner, failing with an exception when the result is
 * null or not an owner.
 */
package com.lanvalio.office.ui.schedule.evv.details

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerLambda(private val ownerProducer: () -> Any?) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer() as ViewModelStoreOwner
}
