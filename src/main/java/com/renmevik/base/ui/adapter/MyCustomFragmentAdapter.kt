/*
 * ViewPager adapter over a fixed fragment list. setFragment must run before the pager calls
 * getCount or getItem, because fragments is lateinit and reading it earlier throws.
 */
package com.renmevik.base.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class MyCustomFragmentAdapter(fm: FragmentManager): FragmentStatePagerAdapter(fm) {

    lateinit var fragments: List<Fragment>

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getCount(): Int {
        // Both branches yield fragments.size; an empty list gives zero pages.
        return if (fragments.size > 0) {
            fragments.size
        } else {
            0
        }
    }

    fun setFragment(fragments: List<Fragment>) {
        this.fragments = fragments
    }
}
