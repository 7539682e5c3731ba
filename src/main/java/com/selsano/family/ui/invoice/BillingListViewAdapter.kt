/*
 * Turns a list of invoice JSON objects into rows of R.layout.billing_listview_item, each showing
 * the invoice's number, total amount and date. Rows are recycled through convertView, and a
 * ViewHolder kept in the view's tag means the findViewById lookups happen once per inflated view.
 * Tapping a row opens WebViewActivity on the organization's HTML page for that invoice, built from
 * its _id.
 */
package com.selsano.family.ui.invoice

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.selsano.client.mpluscare.R
import com.lanvalio.core.preferences.features.organization.OrganizationHelper
import com.lanvalio.features.shared.ui.activity.WebViewActivity
import core.common.logger.appLogger
import org.json.JSONException
import org.json.JSONObject

class BillingListViewAdapter(
    private val invoiceList: List<JSONObject>,
    private val organizationHelper: OrganizationHelper
) : BaseAdapter() {

    override fun getCount(): Int = invoiceList.size

    override fun getItem(position: Int): Any = invoiceList[position]

    /**
     * Row ids are positions, so they do not stay with an invoice when the list changes.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var view = convertView

        if (view == null) {
            view = View.inflate(parent.context, R.layout.billing_listview_item, null)
        }

        // A recycled view already carries its holder; only a freshly inflated view needs the
        // lookups below.
        var holder = view.tag as? ViewHolder
        if (holder == null) {
            holder = ViewHolder()
            holder.num = view.findViewById(R.id.invoicenum_view)
            holder.amount = view.findViewById(R.id.invoice_amount_view)
            holder.date = view.findViewById(R.id.invoice_dae_view)
            view.tag = holder
        }

        // getString throws JSONException when a key is missing, so one absent field leaves the
        // remaining fields of this row as they were.
        try {
            holder.num?.text =
                view.context.getString(R.string.invoice_number, invoiceList[position].getString("invoicenum"))
            holder.amount?.text =
                view.context.getString(R.string.paid_amount, invoiceList[position].getString("totalamount"))
            holder.date?.text = invoiceList[position].getString("invoicedate")
        } catch (e: JSONException) {
            appLogger.e(TAG, "Error setting text fields for invoice list view: ${e.message}")
        }

        // The listener is replaced on every bind, so a recycled view opens the invoice at its
        // current position.
        view.setOnClickListener {
            // Works on a copy parsed from the row's JSON text, so the shared list entry is left
            // untouched.
            val selectedInvoice = JSONObject(invoiceList[position].toString())
            val invoiceId = selectedInvoice.optString("_id")
            // The base URL is joined directly to the path, with no separator added here.
            val url = organizationHelper.generateOrganizationBaseUrl() +
                     "api/invoices/invoice/$invoiceId/html"

            val intent = Intent(view.context, WebViewActivity::class.java).apply {
                // CLEAR_TOP brings an existing WebViewActivity forward and finishes the activities
                // above it instead of stacking another one.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                putExtra("title", view.context.getString(R.string.title_activity_billing_webview))
                putExtra("url", url)
            }
            view.context.startActivity(intent)
        }

        return view
    }

    /**
     * Caches the three text views of one row; the fields stay null until the first bind of that
     * view.
     */
    inner class ViewHolder {
        var num: TextView? = null
        var amount: TextView? = null
        var date: TextView? = null
    }

    companion object {
        private const val TAG = "BillingListViewAdapter"
    }
}
