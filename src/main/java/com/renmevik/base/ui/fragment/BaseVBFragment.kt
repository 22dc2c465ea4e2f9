/*
 * Inflates the fragment's view through the subclass's bindViewLayout and ignores the layout id,
 * which is reported as 0. The binding is held only between onCreateView and onDestroyView and is
 * null outside that window. onBackPressed lets a subclass claim the back key and returns false by
 * default.
 */
package com.renmevik.base.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import com.renmevik.base.common.callback.PermissionListener
import com.renmevik.base.widgets.ProgressLoading

abstract class BaseVBFragment<VB : ViewBinding> : BaseFragment() {

    /**
     * 注入的binding
     */
    protected var binding: VB? = null
    private var mListener: PermissionListener? = null

    override fun setLayoutId(): Int {
        return 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = bindViewLayout(inflater, container, savedInstanceState)
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped with the view, so binding reads after onDestroyView see null.
        binding = null
    }

    abstract fun bindViewLayout(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): VB

    /**
     * 用于fragment中返回按键的处理
     * 返回值表示是否截获back按键，不需要时可以return false
     */
    open fun onBackPressed(): Boolean {
        return false
    }
    /**
     * Created on first access. context!! throws if that access happens while the fragment is
     * detached.
     */
    private val dialogUtils: ProgressLoading by lazy{ ProgressLoading(context!!)  }

}
