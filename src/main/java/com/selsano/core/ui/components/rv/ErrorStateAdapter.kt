/*
 * Shows at most one row that explains why a list is empty or failed to load. Callers pass a state
 * to submitError. getItemViewType maps the state's subtype to a layout ID, onCreateViewHolder uses
 * that ID both to inflate the row and to choose the holder class, and onBindViewHolder binds only
 * matching holder and state pairs. Clicks on retry or load-more rows go unchanged to
 * clickEventListener, and the one configuration styles each holder that gets created.
 */
package com.selsano.core.ui.components.rv

import android.util.Log
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import com.selsano.client.util.ext.inflateRvView
import com.selsano.core.model.dto.rv.UiAdapterErrorState
import com.selsano.core.ui.R

import java.util.Locale

/**
 * A basic adapter to deal with showing an error state on the given list.
 */
class ErrorStateAdapter(
    private val configuration: AdapterConfiguration = AdapterConfiguration(),
    private val locale: Locale,
    private val clickEventListener: (UiAdapterErrorState) -> Unit,
) : ListAdapter<UiAdapterErrorState, ErrorViewHolder>(object : DiffUtil.ItemCallback<UiAdapterErrorState>() {
    /**
     * Items match only when they are fully equal, so a state whose fields change counts as a new
     * item and is replaced rather than updated in place.
     */
    override fun areItemsTheSame(oldItem: UiAdapterErrorState, newItem: UiAdapterErrorState): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: UiAdapterErrorState, newItem: UiAdapterErrorState): Boolean {
        return oldItem == newItem
    }
}) {
    fun submitError(errorState: UiAdapterErrorState?) {
        // A null state only clears the row. Clearing first means the next state is inserted into
        // an empty list instead of being diffed against the old one, so even an equal state is
        // shown again.
        submitList(null)

        if (errorState != null) {
            submitList(arrayListOf(errorState))
        }
    }

    @LayoutRes
    override fun getItemViewType(position: Int): Int {
        // The when has no else branch, so adding a UiAdapterErrorState subtype needs a layout here
        // before this compiles.
        return when (getItem(position)) {
            is UiAdapterErrorState.NoData -> {
                R.layout.view_no_data_state
            }
            is UiAdapterErrorState.NetworkFailure -> {
                R.layout.view_error_state
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, @LayoutRes viewType: Int): ErrorViewHolder {
        // viewType is the layout ID from getItemViewType, so it is also the layout to inflate. Any
        // other value is logged and gets a generic holder, which receives neither setupView nor a
        // click listener.
        return when (viewType) {
            R.layout.view_no_data_state -> {
                getLoadMoreViewHolder(parent, viewType)
            }
            R.layout.view_error_state -> {
                getRetryViewHolder(parent, viewType)
            }
            else -> {
                Log.e(javaClass.simpleName, "Unknown error state, let's draw a generic retry viewholder")
                GenericErrorViewHolder(parent)
            }
        }
    }

    private fun getLoadMoreViewHolder(parent: ViewGroup, @LayoutRes viewType: Int): LoadMoreErrorViewHolder {
        val loadMoreErrorState = LoadMoreErrorViewHolder(parent.inflateRvView(viewType))

        loadMoreErrorState.setupView(configuration)
        loadMoreErrorState.setLoadNextMonthListener {
            clickEventListener(it)
        }

        return loadMoreErrorState
    }

    private fun getRetryViewHolder(parent: ViewGroup, @LayoutRes viewType: Int): RetryErrorViewHolder {
        val retryErrorState = RetryErrorViewHolder(parent.inflateRvView(viewType))

        retryErrorState.setupView(configuration)
        retryErrorState.retryClickListener {
            clickEventListener(it)
        }

        return retryErrorState
    }

    override fun onBindViewHolder(holder: ErrorViewHolder, position: Int) {
        val errorState = getItem(position)
        // A holder binds only when its class matches the state's subtype, and any other pairing
        // leaves the recycled view unchanged. Only the no-data holder needs the locale.
        when {
            holder is RetryErrorViewHolder && errorState is UiAdapterErrorState.NetworkFailure -> {
                holder.bindView(errorState)
            }
            holder is LoadMoreErrorViewHolder && errorState is UiAdapterErrorState.NoData -> {
                holder.bindView(errorState, locale)
            }
            holder is GenericErrorViewHolder -> {
                holder.bindView()
            }
        }
    }
}
