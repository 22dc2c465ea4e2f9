/*
 * ViewPager2 adapter over a replaceable fragment list. It starts with no items and refreshes fully
 * on setFragment. createFragment returns the stored instance instead of building a new one.
 */
package com.renmevik.base.ui.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class VP2FragmentAdapter(fm: Fragment) : FragmentStateAdapter(fm)  {

    private var fragments: List<Fragment> = mutableListOf()


    fun setFragment(fragments: List<Fragment>) {
        this.fragments = fragments
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return fragments.size
    }

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }
}
