/*
 * Shows a paged list of invoices under an amount-due header, with both loaded from BillingApi
 * through NetworkService. Each refresh, from pull-to-refresh or every onResume, requests the
 * charge info and the first page of invoices. Stopping a scroll within three rows of the end
 * requests the next page, starting at skip. getInvoices keeps invoiceList and skip in step: a
 * first-page response replaces the list, later pages append to it, and skip then becomes the list
 * size. After each parsed response the adapter is rebuilt around the shared invoiceList.
 */
package com.selsano.family.ui.invoice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.selsano.client.mpluscare.R
import com.selsano.core.ui.base.BaseFragment
import com.lanvalio.core.network.NetworkService
import com.lanvalio.core.network.api.family.BillingApi
import com.lanvalio.core.preferences.features.organization.OrganizationHelper
import com.lanvalio.features.family.databinding.FragmentBillingBinding
import core.common.logger.appLogger
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

@AndroidEntryPoint(BaseFragment::class)
class BillingFragment : Hilt_BillingFragment<FragmentBillingBinding>(), SwipeRefreshLayout.OnRefreshListener {

    override val _ViewBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentBillingBinding
        get() = FragmentBillingBinding::inflate

    @Inject
    lateinit var networkService: NetworkService

    @Inject
    lateinit var organizationHelper: OrganizationHelper

    /**
     * Key read from the charge-info JSON; a missing or non-numeric value falls back to 0.0 through
     * optDouble.
     */
    private val amountDueKey = "amountDue"

    /**
     * Offset for the next page request, changed only after an invoice response parses
     * successfully.
     */
    private var skip = 0

    /**
     * Every adapter built here is handed this list, so rows appended to it show up on the next
     * rebind.
     */
    private val invoiceList: ArrayList<JSONObject> = ArrayList()
    private var adapter: BillingListViewAdapter? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Resets paging when the view is recreated, so the first scroll-load does not reuse an
        // offset from an earlier view.
        skip = 0

        binding.billingSwipeContainer.setOnRefreshListener(this)
        binding.listView.emptyView = binding.emptyInvoice
        binding.listView.setOnScrollListener(object : AbsListView.OnScrollListener {
            override fun onScrollStateChanged(view: AbsListView, scrollState: Int) {
                // Load the next page once scrolling stops near the end of the list
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    // Example: with 25 rows loaded, an idle list whose last visible position is 22
                    // or higher requests the page at skip 25.
                    if (binding.listView.lastVisiblePosition >= binding.listView.count - 3) {
                        refreshDownScroll()
                    }
                }
            }

            override fun onScroll(view: AbsListView, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int) {
                // Pull-to-refresh works only while the first row is at the top, so a downward
                // swipe mid-list scrolls instead of refreshing.
                binding.billingSwipeContainer.isEnabled = firstVisibleItem == 0
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Data reloads each time the fragment returns to the foreground, not only on first
        // display.
        onRefresh()
    }

    override fun onRefresh() {
        fetchChargeInfo()
        getInvoices(0)
    }

    private fun refreshDownScroll() {
        fetchChargeInfo()
        getInvoices(skip)
    }

    private fun getInvoices(skip: Int) {
        val api = networkService.create(BillingApi::class.java)

        // Requests ten invoices starting at skip; the parameter hides the field, which is written
        // through this.skip below.
        networkService.makeNetworkRequest(api.getInvoicesAsync(skip, 10)) { body, error ->
            binding.billingSwipeContainer.isRefreshing = false
            if (error != null) {
                appLogger.e(TAG, "Error fetching invoices: ${error.message}")
                return@makeNetworkRequest
            }
            if (body == null) {
                appLogger.w(TAG, "Fetched invoices successfully but body is null")
                return@makeNetworkRequest
            }
            try {
                val invoicesArray = JSONArray(body.string())
                // An offset of 0 means a fresh load, so old rows are dropped before the new page
                // is added; any other offset appends.
                if (skip == 0) {
                    invoiceList.clear()
                }
                for (i in 0 until invoicesArray.length()) {
                    invoiceList.add(invoicesArray.getJSONObject(i))
                }
                // Example: after a first page of 10 and a second page of 4, skip becomes 14.
                this.skip = invoiceList.size

                activity?.runOnUiThread {
                    // Binding a new adapter over the same list redraws the ListView with every row
                    // loaded so far.
                    adapter = BillingListViewAdapter(invoiceList, organizationHelper)
                    binding.listView.adapter = adapter
                }
            } catch (e: JSONException) {
                appLogger.e(TAG, "Failed to parse invoice info as JSON object: ${e.message}")
            }
        }
    }

    private fun fetchChargeInfo() {
        val api = networkService.create(BillingApi::class.java)

        networkService.makeNetworkRequest(api.getChargeInfoAsync()) { body, error ->
            var amountDue = 0.0
            if (error != null) {
                appLogger.e(TAG, "Error fetching charge info: ${error.message}")
            }
            body?.let {
                try {
                    val chargeObject = JSONObject(it.string())
                    amountDue = chargeObject.optDouble(amountDueKey, 0.0)

                } catch (e: JSONException) {
                    appLogger.e(TAG, "Failed to parse charge info as JSON object: ${e.message}")
                }
            }
            // Runs even after an error, so the header then shows the 0.0 default.
            activity?.runOnUiThread {
                binding.payHeaderLabel.text = getString(R.string.billing_amount_due, amountDue)
            }
        }
    }

    companion object {
        private const val TAG = "BillingFragment"
    }
}
