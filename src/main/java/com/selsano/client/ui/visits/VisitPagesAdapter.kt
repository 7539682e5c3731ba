package com.selsano.client.ui.visits

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.selsano.client.model.consts.visits.VisitViewMode
import com.selsano.client.ui.visits.screens.applied.AppliedVisitsFragment
import com.selsano.client.ui.visits.screens.declined.DeclinedVisitsFragment
import com.selsano.client.ui.visits.screens.myvisits.MyVisitsFragment
import com.selsano.client.ui.visits.screens.open.OpenVisitsFragment

class VisitPagesAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    /**
     * The page templates are built once here; createFragment makes a new page from each. List
     * order sets the tab position, so index 0 is always MyVisitsFragment.
     */
    private val fragments: ArrayList<VisitPageFragment<*>> = arrayListOf(
        MyVisitsFragment(),
        OpenVisitsFragment(),
        AppliedVisitsFragment(),
        DeclinedVisitsFragment()
    )

    /**
     * Returns null when no page has that view mode.
     */
    fun getFragment(viewMode: VisitViewMode) = fragments.firstOrNull {
        it.viewMode == viewMode
    }

    fun getFragment(index: Int) = fragments[index]

    override fun getItemCount(): Int = fragments.size

    override fun createFragment(position: Int): Fragment =
        fragments[position].javaClass.getDeclaredConstructor().newInstance()
}
