package com.lanvalio.features.forms.ui.viewholder.person

import androidx.viewbinding.ViewBinding
import com.selsano.core.ui.base.BaseFragment

/**
 * Base of the forms search screens: a view-binding fragment whose binding comes from _ViewBindingInflater.
 */
abstract class BaseAppFragment<V : ViewBinding> : BaseFragment<V>()
