/*
 * Helpers for setting up a RecyclerView: one inflates a row layout against this parent without
 * attaching it, the other sets the adapter and a linear layout manager together.
 */
package com.selsano.client.util.ext

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

@Deprecated(
    message = "inflate binding directly, to gain access to a binding object at onCreateViewHolder",
    replaceWith = ReplaceWith(
        """
             val layoutInflater = LayoutInflater.from(parent.context)
             val binding = ListItemBinding.inflate(layoutInflater,  parent, false)
        }
        """,
        "android.view.LayoutInflater"
    )
)
inline fun ViewGroup.inflateRvView(@LayoutRes layoutRes: Int): View {
    // Passing false keeps the view detached, but the parent still supplies its layout params.
    return LayoutInflater.from(context).inflate(layoutRes, this, false)
}

/**
 * The default manager is never reversed, and its orientation follows isHorizontal; passing your
 * own manager means isHorizontal is ignored.
 */
fun RecyclerView.initAdapter(
    adapter: RecyclerView.Adapter<*>,
    isHorizontal: Boolean = false,
    layoutManager: LinearLayoutManager = LinearLayoutManager(
        context,
        if (!isHorizontal) RecyclerView.VERTICAL else RecyclerView.HORIZONTAL,
        false
    ),
) {
    this.adapter = adapter
    this.layoutManager = layoutManager
}
