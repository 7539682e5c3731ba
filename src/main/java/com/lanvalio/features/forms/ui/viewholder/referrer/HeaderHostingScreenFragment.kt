package com.lanvalio.features.forms.ui.viewholder.referrer

import androidx.viewbinding.ViewBinding
import com.selsano.core.ui.base.BaseFragment

/**
 * Base of the referrer search screens, whose layouts hold their own header: a view-binding
 * fragment whose binding comes from _ViewBindingInflater.
 */
abstract class HeaderHostingScreenFragment<V : ViewBinding> : BaseFragment<V>()
