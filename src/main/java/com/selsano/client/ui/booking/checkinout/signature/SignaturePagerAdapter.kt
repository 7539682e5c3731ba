/*
 * Builds the ordered list of pages for the signature pager. Signatures are split by type into
 * caregiver and client groups, and each signature gets its own page. Each non-empty group is
 * preceded by a prompt page, with the caregiver group first. The list is fixed at construction and
 * only read by getItem and getCount. For example, 2 caregiver and 1 client signature give prompt,
 * cg1, cg2, prompt, cl1, which is 5 pages.
 */
package com.selsano.client.ui.booking.checkinout.signature

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.selsano.core.model.caregiver.network.signature.Signature
import com.selsano.core.model.caregiver.network.signature.SignatureTypes

class SignaturePagerAdapter(
    fm: FragmentManager,
    signatures: List<Signature>,
    caregiverName: String,
    clientName: String,
    isCheckout: Boolean
) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * Stays empty when neither group has signatures, so getCount returns 0.
     */
    private var checkoutSignatureFragments: List<Fragment> = emptyList()

    init {
        val caregiverSignatures = mutableListOf<Signature>()
        val clientSignatures = mutableListOf<Signature>()
        // The when has no else branch, so a signature of any other type gets no page; input order
        // is kept within each group.
        signatures.forEach { _s ->
            when(_s.signatureType) {
                SignatureTypes.CAREGIVER -> caregiverSignatures.add(_s)
                SignatureTypes.CLIENT -> clientSignatures.add(_s)
            }
        }
        // Passing whether client pages follow lets the last caregiver page know if there is a next
        // page.
        val cgFragments = prepareCaregiverSignatureFragments(
            caregiverName,
            caregiverSignatures,
            clientSignatures.isNotEmpty()
        )
        val clFragments = prepareClientSignatureFragments(clientSignatures)
        // Each prompt receives its group's page count; the caregiver prompt uses non-handover
        // wording and the client prompt uses handover wording.
        if (clFragments.isNotEmpty() && cgFragments.isNotEmpty()) {
            //create signature fragments for each caregiver and each client
            checkoutSignatureFragments = listOf(
                CheckoutSignaturesPromptFragment.newInstance(caregiverName, false, cgFragments.size, isCheckout)
            ) + cgFragments + listOf(
                CheckoutSignaturesPromptFragment.newInstance(clientName, true, clFragments.size, isCheckout)
            ) + clFragments
        } else if (clFragments.isEmpty() && cgFragments.isNotEmpty()) {
            //just create signature fragments for caregivers
            checkoutSignatureFragments = listOf(
                CheckoutSignaturesPromptFragment.newInstance(caregiverName, false, cgFragments.size, isCheckout)
            ) + cgFragments
        } else if (clFragments.isNotEmpty() && cgFragments.isEmpty()) {
            //just create signature fragments for clients
            checkoutSignatureFragments = listOf(
                CheckoutSignaturesPromptFragment.newInstance(clientName, true, clFragments.size, isCheckout)
            ) + clFragments
        } else {
            //empty--fragments already initialized as empty
        }
    }

    /**
     * Pages are numbered 1-based within the group. Every page except the last has a next page; the
     * last has one only if client pages follow. With 3 signatures and no clients, page 3/3 gets
     * hasNext false. Caregivers can never sign later.
     */
    private fun prepareCaregiverSignatureFragments(caregiverName: String, signatures: List<Signature>?, hasClientSignatures: Boolean): List<Fragment> {
        val safeSignatures = signatures ?: emptyList()
        val fragments = mutableListOf<Fragment>()
        safeSignatures.forEachIndexed { _idx, _s ->
            fragments.add(CheckoutSignatureFragment.newInstance(
                signature = _s,
                signaturePadText = caregiverName,
                canGoBack = true,
                hasNext = if (_idx == safeSignatures.size - 1) hasClientSignatures else true,
                canSignLater = false,
                currentPageNum = _idx + 1,
                totalPagesCount = safeSignatures.size
            ))
        }
        return fragments
    }

    /**
     * Pad text comes from each signature's clientDisplayName. Only the last client page lacks a
     * next page, so 2 signatures give hasNext true and then false. Client pages allow signing
     * later.
     */
    private fun prepareClientSignatureFragments(signatures: List<Signature>?): List<Fragment> {
        val safeSignatures = signatures ?: emptyList()
        val fragments = mutableListOf<Fragment>()
        safeSignatures.forEachIndexed { _idx, _s ->
            fragments.add(CheckoutSignatureFragment.newInstance(
                signature = _s,
                signaturePadText = _s.clientDisplayName,
                canGoBack = true,
                hasNext = _idx != safeSignatures.size - 1,
                canSignLater = true,
                currentPageNum = _idx + 1,
                totalPagesCount = safeSignatures.size
            ))
        }
        return fragments
    }

    /**
     * The position counts prompt pages too; a value outside 0 until getCount throws
     * IndexOutOfBoundsException.
     */
    override fun getItem(position: Int) = checkoutSignatureFragments[position]

    override fun getCount() = checkoutSignatureFragments.size
}
