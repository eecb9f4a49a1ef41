/*
 * A state pager adapter that weakly remembers each instantiated fragment by position. When a page
 * is destroyed, it also removes that fragment from the manager. getItemPosition returns
 * POSITION_NONE, so every data-set change rebuilds all pages.
 */
package com.gardenor.util.fragment

import android.util.SparseArray
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import java.lang.ref.WeakReference

abstract class FragmentStatelessPagerAdapter(private val fragmentManager: FragmentManager) :
            FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    protected val fragments = SparseArray<WeakReference<Fragment>>()

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val obj = super.instantiateItem(container, position)
        if (obj is Fragment) {
            fragments.put(position, WeakReference(obj))
        }
        return obj
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {

        // Only a fragment that is still referenced and attached to an activity is removed here.
        if (fragments.get(position) != null && fragments.get(position).get() != null && fragments.get(position).get()!!.activity != null) {
            fragmentManager.beginTransaction()
                    .remove(fragments.get(position).get()!!)
                    .commitAllowingStateLoss()

            // The removal runs at once, so the fragment is gone before the parent adapter handles
            // the same item.
            fragmentManager.executePendingTransactions()

            fragments.get(position).clear()
            fragments.delete(position)

        }
        super.destroyItem(container, position, `object`)

    }

    /**
     * Returns null for a position never instantiated, already destroyed, or whose fragment was
     * collected.
     */
    fun getFragment(position: Int): Fragment? {
        val ref = fragments.get(position)
        return ref?.get()
    }

    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }
}
