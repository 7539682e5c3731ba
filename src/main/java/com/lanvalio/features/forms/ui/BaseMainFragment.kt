package com.lanvalio.features.forms.ui

import androidx.viewbinding.ViewBinding
import com.selsano.core.ui.base.BaseFragment

/**
 * Base of the form signing screens: a view-binding fragment whose binding comes from _ViewBindingInflater.
 */
abstract class BaseMainFragment<V : ViewBinding> : BaseFragment<V>()
