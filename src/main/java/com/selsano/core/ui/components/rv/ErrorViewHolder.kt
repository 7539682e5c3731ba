/*
 * The base type for the adapter's error holders; ErrorStateAdapter calls setupView right after it
 * creates the retry and load-more holders.
 */
package com.selsano.core.ui.components.rv

import android.view.View

import androidx.recyclerview.widget.RecyclerView

abstract class ErrorViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun setupView(configuration: AdapterConfiguration)
}
