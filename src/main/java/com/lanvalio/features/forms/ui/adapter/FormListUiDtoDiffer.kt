/*
 * Tells ListAdapter how to diff two FormListUiDto lists, first by identity and then by content.
 * areItemsTheSame pairs items of the same subtype by key: header type, form id or template number,
 * and for caregiver templates the number together with cgIdForCreation. areContentsTheSame runs
 * only for pairs already judged the same, and compares the fields each subtype checks.
 */
package com.lanvalio.features.forms.ui.adapter

import androidx.recyclerview.widget.DiffUtil
import com.lanvalio.features.forms.model.dto.FormListUiDto
import com.lanvalio.features.forms.model.dto.FormListUiDto.CaregiverTemplate
import com.lanvalio.features.forms.model.dto.FormListUiDto.ClientTemplate
import com.lanvalio.features.forms.model.dto.FormListUiDto.Form
import com.lanvalio.features.forms.model.dto.FormListUiDto.Header

class FormListUiDtoDiffer : DiffUtil.ItemCallback<FormListUiDto>() {
    override fun areItemsTheSame(oldItem: FormListUiDto, newItem: FormListUiDto): Boolean {
        return if (oldItem is Header && newItem is Header) {
            // compare all headers
            oldItem.type == newItem.type
        } else if (oldItem is Form && newItem is Form) {
            // compare all forms
            oldItem.id == newItem.id
        } else if (oldItem is ClientTemplate && newItem is ClientTemplate) {
            // compare all client templates
            oldItem.number == newItem.number
        } else if (oldItem is CaregiverTemplate && newItem is CaregiverTemplate) {
            // compare all caregiver templates
            oldItem.number == newItem.number && oldItem.cgIdForCreation == newItem.cgIdForCreation
        } else {
            // Items of different subtypes never match. Two Empty items don't match either, since
            // no branch handles Empty, so DiffUtil treats an empty block as removed and added
            // again rather than kept.
            false
        }
    }

    override fun areContentsTheSame(oldItem: FormListUiDto, newItem: FormListUiDto): Boolean {
        // A false result here makes the adapter rebind the row in place, for example when only a
        // header's count or isOpen changes.
        return if (oldItem is Header && newItem is Header) {
            // compare header properties
            (oldItem.type == newItem.type
                    && oldItem.count == newItem.count
                    && oldItem.isOpen == newItem.isOpen)
        } else if (oldItem is Form && newItem is Form) {
            // compare form properties
            (oldItem.title == newItem.title
                    && oldItem.name == newItem.name
                    && oldItem.date == newItem.date
                    && oldItem.progress == newItem.progress
                    && oldItem.bookingId == newItem.bookingId)
        } else if (oldItem is ClientTemplate && newItem is ClientTemplate) {
            // compare client template properties
            oldItem.number == newItem.number && oldItem.title == newItem.title
        } else if (oldItem is CaregiverTemplate && newItem is CaregiverTemplate) {
            // compare caregiver template properties
            (oldItem.number == newItem.number
                    && oldItem.title == newItem.title
                    && oldItem.geo == newItem.geo)
        } else {
            false
        }
    }
}
