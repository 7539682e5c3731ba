/*
 * Supplies the booking screen's pager with two or three pages: details, tasks and, when
 * showMedications is true, visit medications. The list built at construction only records which
 * fragment classes to use. createFragment returns a fresh instance of the class at that position
 * rather than the listed instance itself.
 */
package com.selsano.client.ui.booking

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.selsano.client.ui.booking.mar.VisitMedicationsFragment
import com.selsano.client.ui.booking.tasks.list.TasksFragment
import com.selsano.core.ui.base.BaseViewBindingFragment
import kotlin.collections.arrayListOf

class BookingViewPagerAdapter(
    fm: FragmentManager,
    lifecycle: Lifecycle,
    showMedications: Boolean
) :
    FragmentStateAdapter(fm, lifecycle) {

    private val fragments: ArrayList<BaseViewBindingFragment<out ViewBinding>> =
        if (showMedications) {
            arrayListOf(
                BookingDetailsFragment(),
                TasksFragment(),
                VisitMedicationsFragment(),
            )
        } else {
            arrayListOf(
                BookingDetailsFragment(),
                TasksFragment(),
            )
        }

    override fun getItemCount(): Int = fragments.size

    /**
     * The page class needs a public no-argument constructor, or reflection throws here.
     */
    override fun createFragment(position: Int): Fragment =
        fragments[position].javaClass.getDeclaredConstructor().newInstance()
}
