/*
 * View holder built from a ViewBinding class chosen at run time, keeping the binding, its root
 * view and the view type it was made for. createViewHolder inflates the binding by reflection and
 * passes it to the private constructor, whose init block copies these values into fields; getView
 * then serves child views from a per-holder cache.
 */
package com.renmevik.baseAdapter.holder

import android.content.Context
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

class RViewHolder private constructor(binding: ViewBinding,layoutType:Int) :
    RecyclerView.ViewHolder(binding.root) {

    private  val mViews: SparseArray<View> = SparseArray()
    private val mConvertView: View
    private val typeValue: Int
    private val viewBindingValue: ViewBinding

    companion object {
        /**
         * Inflates the given ViewBinding class through its static inflate(LayoutInflater) method
         */
        fun createViewHolder(context: Context, parent: ViewGroup, clazz: Class<*>, layoutType:Int): RViewHolder {
            // The class must declare a static inflate(LayoutInflater), so invoke gets a null
            // receiver.
            val method = clazz.getMethod("inflate", LayoutInflater::class.java)
            var binding = method.invoke(null, LayoutInflater.from(context))
            binding = binding as ViewBinding
            val itemView: View = binding.root
            // Inflating without a parent leaves the root without layout params, so full width and
            // content height are set here.
            itemView.layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            return RViewHolder(binding,layoutType)
        }
    }

    init {
        mConvertView = itemView
        typeValue = layoutType
        viewBindingValue = binding
        initView()
    }

    fun getType(): Int {
        return typeValue
    }

    fun getViewBinding(): ViewBinding {
        return viewBindingValue
    }

    fun getConvertView(): View {
        return mConvertView
    }

    @get:JvmName("convertView")
    val convertView: View get() = mConvertView

    fun <T : View> getView(viewId: Int): T {
        var view = mViews[viewId]
        // The first lookup of an id goes through findViewById and later ones come from mViews; the
        // cast to T is unchecked.
        if (view == null) {
            view = mConvertView.findViewById(viewId)
            mViews.put(viewId, view)
        }
        return view as T
    }

    private fun initView() {

    }
}
