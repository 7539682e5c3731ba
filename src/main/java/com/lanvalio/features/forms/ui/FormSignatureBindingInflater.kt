/*
 * Wraps FragmentFormSignatureBinding.inflate in a function object, so it can be passed wherever a
 * (LayoutInflater, ViewGroup?, Boolean) binding factory is expected.
 */
package com.lanvalio.features.forms.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lanvalio.features.forms.databinding.FragmentFormSignatureBinding

internal object FormSignatureBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentFormSignatureBinding {

    override fun invoke(inflater: LayoutInflater, viewGroup: ViewGroup?, attachToParent: Boolean)=
        FragmentFormSignatureBinding.inflate(inflater, viewGroup, attachToParent)

}
