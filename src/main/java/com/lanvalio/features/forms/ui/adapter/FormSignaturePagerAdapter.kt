/*
 * Builds the pager pages for a form's signatures once, in the constructor, and serves them by
 * position. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page is resumed.
 */
package com.lanvalio.features.forms.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.selsano.core.model.caregiver.network.form.FormSignature
import com.lanvalio.features.forms.ui.FormSignatureFragment
import com.lanvalio.features.forms.ui.FormSignatureNameFragment

internal class FormSignaturePagerAdapter(
    fm: FragmentManager,
    signatures: List<FormSignature>?
) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private var signatureFragments: List<Fragment> = prepareSignatures(signatures)

    private fun prepareSignatures(signatures: List<FormSignature>?): List<Fragment> {
        val list = mutableListOf<Fragment>()

        signatures?.let {
            for ((i, signature) in it.withIndex()) {
                // Only the last signature's page hides its divider.
                val showDivider = (i != it.size - 1)

                // A signature with no signer name gets an extra name page before its signature
                // page. For example, two signatures where only the first lacks a name give three
                // pages.
                if (signature.signerName == null) {
                    list.add(FormSignatureNameFragment.newInstance(signature))
                }

                list.add(FormSignatureFragment.newInstance(signature, true, showDivider))
            }
        }

        return list
    }

    override fun getItem(position: Int): Fragment = signatureFragments[position]

    override fun getCount(): Int = signatureFragments.size
}
