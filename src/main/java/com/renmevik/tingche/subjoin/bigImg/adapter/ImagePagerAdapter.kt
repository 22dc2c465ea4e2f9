/*
 * Pages String items through the supplied PageViewItem and adds nothing to the base adapter.
 */
package com.renmevik.tingche.subjoin.bigImg.adapter

import com.renmevik.recyclingPager.base.BaseRecyclingPagerAdapter
import com.renmevik.recyclingPager.listener.PageViewItem

class ImagePagerAdapter(item: PageViewItem<String>) : BaseRecyclingPagerAdapter<String>(item)
