package com.renmevik.parking.ui.adapter

import com.renmevik.recyclingPager.base.BaseRecyclingPagerAdapter
import com.renmevik.recyclingPager.listener.PageViewItem

/**
 * @description : 欢迎页面pager
 */
class WelcomeViewPagerAdapter(item: PageViewItem<Int>) :
BaseRecyclingPagerAdapter<Int>(item)
