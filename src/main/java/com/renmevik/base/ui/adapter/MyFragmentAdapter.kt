/*
 * ViewPager adapter that pairs fragments with tab titles. The page count comes from pageTitle, so
 * a title list longer than the fragment list makes getItem go out of range. Both lists are
 * lateinit and must be set together through setFragment before the adapter is attached.
 */
package com.renmevik.base.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class MyFragmentAdapter(fm: FragmentManager): FragmentStatePagerAdapter(fm) {

    lateinit var fragments: List<Fragment>

    lateinit var pageTitle: List<String>

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getCount(): Int {
        // Three titles with three fragments give three pages; the titles are what decide the
        // count.
        return if (pageTitle.size > 0) {
            pageTitle.size
        } else {
            0
        }
    }


    fun setFragment(fragments: List<Fragment>, pageTitle: List<String>) {
        this.fragments = fragments
        this.pageTitle = pageTitle
    }

    override fun getPageTitle(position: Int): CharSequence {
        return pageTitle[position]
    }
}
