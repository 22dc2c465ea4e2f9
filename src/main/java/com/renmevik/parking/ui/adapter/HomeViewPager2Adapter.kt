/*
 * Serves a caller-supplied list of fragments to ViewPager2, using each fragment object's identity
 * hash as its page ID.
 */
package com.renmevik.parking.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * 首页车辆卡片: 每页一个 fragment; 以 fragment 对象区分页面, 列表替换后旧页面随之移除
 */
class HomeViewPager2Adapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {

    private var fragments: List<Fragment> = mutableListOf()

    fun setFragment(fragments: List<Fragment>) {
        // Copies the list, so later changes to the caller's list reach the pager only through
        // another setFragment call.
        this.fragments = ArrayList(fragments)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return fragments.size
    }

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }

    /**
     * The ID depends only on the fragment object, so a fragment keeps its ID when its position
     * changes.
     */
    override fun getItemId(position: Int): Long {
        return System.identityHashCode(fragments[position]).toLong()
    }

    /**
     * This must agree with getItemId; FragmentStateAdapter uses it after notifyDataSetChanged to
     * decide which held fragments to remove.
     */
    override fun containsItem(itemId: Long): Boolean {
        return fragments.any { System.identityHashCode(it).toLong() == itemId }
    }
}
