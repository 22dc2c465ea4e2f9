/*
 * Renders saved routes as "from–to" rows through the RViewAdapter style mechanism. Two item styles
 * are registered in init. One matches entities whose type is 0 and fills a route row. The other
 * matches type 2 and shows a footer layout without binding any data. The list passed to the
 * constructor is handed to setData after both styles are added.
 */
package com.renmevik.parking.ui.adapter

import com.renmevik.parking.databinding.FooterItemBinding
import com.renmevik.parking.databinding.RouteDestinationItemBinding
import android.text.TextUtils
import android.widget.TextView
import com.renmevik.base.ext.getStringExt
import com.renmevik.baseAdapter.base.RViewAdapter
import com.renmevik.baseAdapter.holder.RViewHolder
import com.renmevik.baseAdapter.listener.RViewItem
import com.renmevik.parking.R
import com.renmevik.parking.db.DBRouteDividerBean
import java.util.Locale

class RouteDestinationAdapter(data: List<DBRouteDividerBean>) : RViewAdapter<DBRouteDividerBean>(){
    init {
        val dataAdapter = object : RViewItem<DBRouteDividerBean> {
            override fun isItemView(entity: DBRouteDividerBean, position: Int): Boolean {
                return entity.type == 0
            }

            // Each endpoint falls back to its address when its place name is null or empty. Both
            // are then formatted into the parking_destination_title string with the default
            // locale.
            override fun convert(holder: RViewHolder, entity: DBRouteDividerBean, position: Int) {
                val placeName = if(TextUtils.isEmpty(entity.currentAddress.placeName)){
                    entity.currentAddress.address
                }else{
                    entity.currentAddress.placeName
                }
                val targetPlaceName = if(TextUtils.isEmpty(entity.targetAddress.placeName)){
                    entity.targetAddress.address
                }else{
                    entity.targetAddress.placeName
                }
                holder.itemView.findViewById<TextView>(R.id.placeName).text = String.format(Locale.getDefault(),holder.getConvertView().context.getStringExt(R.string.parking_destination_title),placeName,targetPlaceName)
            }

            override fun getItemLayout(): Class<*> {
                // This style names its layout by the generated view binding class rather than by a
                // layout id.
                return RouteDestinationItemBinding::class.java
            }

            override fun openClick(): Boolean {
                return true
            }
        }
        val footer = object : RViewItem<DBRouteDividerBean> {
            override fun isItemView(entity: DBRouteDividerBean, position: Int): Boolean {
                // Entities of type 2 act as the footer marker, and their address fields are never
                // read.
                return entity.type == 2
            }

            override fun convert(holder: RViewHolder, entity: DBRouteDividerBean, position: Int) {
                // the footer binds no data
            }

            override fun getItemLayout(): Class<*> {
               return FooterItemBinding::class.java
            }

            override fun openClick(): Boolean {
                return true
            }
        }
        //添加布局
        addItemStyles(dataAdapter)
        addItemStyles(footer)
        setData(data)
    }
}
