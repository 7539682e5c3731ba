/*
 * Requests to open an input screen for a given question: plain or numeric text, referrer search,
 * referrer notes, or an address.
 */
package com.lanvalio.office.ui.leads

import com.lanvalio.office.model.consts.CreateLeadReferrerInputType

interface SimpleInputFragmentListener {
    fun showTextInputFragment(questionId: String, title: String, value: String?, isNumberInput: Boolean)
    fun showReferrerSearchInputFragment(type: CreateLeadReferrerInputType, questionId: String)
    fun showReferrerNotesInputFragment(type: CreateLeadReferrerInputType, questionId: String, title: String, value: String?)
    fun showAddressFragment(questionId: String, addressType: String?)
}
