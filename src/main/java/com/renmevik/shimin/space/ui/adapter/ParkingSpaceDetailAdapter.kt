/*
 * Shows a parking space detail screen as one list whose rows use one of five layouts, chosen by
 * the entity's type field: 0 header, 1 plate message, 2 space detail, 3 manager and 4 open
 * manager. The init block registers the adapter itself and four row classes as item styles, and
 * each style's isItemView matches exactly one type value. The only shared state is isEnable, which
 * setEnable sets and the inner detail row reads when it binds, so callers should set it before
 * rows are bound.
 */
package com.renmevik.shimin.space.ui.adapter

import android.view.View
import android.widget.TextView
import com.renmevik.base.ext.getStringExt
import com.renmevik.base.ext.onClick
import com.renmevik.base.widgets.DialogUtils
import com.renmevik.baseAdapter.base.RViewAdapter
import com.renmevik.baseAdapter.holder.RViewHolder
import com.renmevik.baseAdapter.listener.RViewItem
import com.renmevik.shimin.space.R
import com.renmevik.shimin.space.databinding.ItemParkingManagerBinding
import com.renmevik.shimin.space.databinding.ItemParkingOpenManagerBinding
import com.renmevik.shimin.space.databinding.ItemParkingPlateMsgBinding
import com.renmevik.shimin.space.databinding.ItemParkingSpaceDetailBinding
import com.renmevik.shimin.space.databinding.ItemParkingSpaceHeaderBinding
import com.renmevik.shimin.space.entity.ParkingSpaceDetailLayoutBean

class ParkingSpaceDetailAdapter : RViewAdapter<ParkingSpaceDetailLayoutBean>(),
    RViewItem<ParkingSpaceDetailLayoutBean> {

    /**
     * The adapter itself serves as the type-0 header style; an entity whose type falls outside 0
     * to 4 matches none of the registered styles.
     */
    init {
        addItemStyles(this)
        addItemStyles(ParkingPlateItem())
        addItemStyles(ParkingSpaceDetailItem())
        addItemStyles(ParkingManagerItem())
        addItemStyles(ParkingOpenManagerItem())
    }

    /**
     * Defaults to true, so detail rows bind as enabled unless setEnable(false) runs first.
     */
    private var isEnable: Boolean = true

    /**
     * Only stores the flag; rows that are already bound keep their previous state until they are
     * bound again.
     */
    fun setEnable(enable: Boolean) {
        this.isEnable = enable
    }

    override fun getItemLayout() = ItemParkingSpaceHeaderBinding::class.java

    override fun isItemView(entity: ParkingSpaceDetailLayoutBean, position: Int) = entity.type == 0

    override fun convert(holder: RViewHolder, entity: ParkingSpaceDetailLayoutBean, position: Int) {

    }

    override fun openClick() = false

    class ParkingPlateItem : RViewItem<ParkingSpaceDetailLayoutBean> {

        override fun getItemLayout() = ItemParkingPlateMsgBinding::class.java

        override fun isItemView(entity: ParkingSpaceDetailLayoutBean, position: Int) =
            entity.type == 1


        override fun convert(holder: RViewHolder, entity: ParkingSpaceDetailLayoutBean, position: Int) {

        }


        override fun openClick() = false
    }


    /**
     * Declared inner so that convert can read the outer adapter's isEnable.
     */
    inner class ParkingSpaceDetailItem : RViewItem<ParkingSpaceDetailLayoutBean> {

        override fun getItemLayout() = ItemParkingSpaceDetailBinding::class.java

        override fun isItemView(entity: ParkingSpaceDetailLayoutBean, position: Int) =
            entity.type == 2

        /**
         * Both the order and navigation views follow the single adapter-wide flag, so with
         * isEnable false every type-2 row bound afterwards shows both as disabled.
         */
        override fun convert(holder: RViewHolder, entity: ParkingSpaceDetailLayoutBean, position: Int) {
            holder.getView<TextView>(R.id.tvOrder).isEnabled = isEnable
            holder.getView<TextView>(R.id.tvNavigation).isEnabled = isEnable
        }

        override fun openClick() = false
    }

    inner class ParkingManagerItem : RViewItem<ParkingSpaceDetailLayoutBean> {

        override fun getItemLayout() = ItemParkingManagerBinding::class.java

        override fun isItemView(entity: ParkingSpaceDetailLayoutBean, position: Int) =
            entity.type == 3

        override fun convert(holder: RViewHolder, entity: ParkingSpaceDetailLayoutBean, position: Int) {
            // Ask for confirmation before opening the lock
            onClick(holder.getView<View>(R.id.openClock)) {
                // The dialog takes its context from the row view and its title, message, cancel
                // text and confirm text from string resources.
                val context = holder.convertView.context
                val dialogUtils = DialogUtils.getInstance()
                dialogUtils.showActionDialog(
                    context,
                    getStringExt(context, R.string.open_lock_right),
                    getStringExt(context, R.string.open_lock_reminder),
                    getStringExt(context, R.string.cancel),
                    getStringExt(context, R.string.right),
                    { dialog, which -> },
                    null
                )
            }

        }


        override fun openClick() = false
    }

    /**
     * Nested rather than inner, like ParkingPlateItem, because it reads nothing from the adapter.
     */
    class ParkingOpenManagerItem : RViewItem<ParkingSpaceDetailLayoutBean> {

        override fun getItemLayout() = ItemParkingOpenManagerBinding::class.java

        override fun isItemView(entity: ParkingSpaceDetailLayoutBean, position: Int) =
            entity.type == 4


        override fun convert(holder: RViewHolder, entity: ParkingSpaceDetailLayoutBean, position: Int) {
        }


        override fun openClick() = false
    }


}
