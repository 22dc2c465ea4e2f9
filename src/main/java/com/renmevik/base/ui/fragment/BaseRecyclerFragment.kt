/*
 * Runs a paged list screen that switches between four views: the refresh layout and the loading,
 * error and empty stubs. onCreateView sets the prepared and first-load flags, and onViewCreated
 * wires the views and tries lazyLoad. The visibility callbacks try lazyLoad again, so the first
 * page loads only once the view exists and is visible. The subclass's onRefreshListener and
 * onLoadingListener fetch data and report back through showSuccess, showError or showNetworkError.
 * Those methods advance page and use dataSetSize to pick the visible view.
 */
package com.renmevik.base.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.renmevik.base.R
import com.renmevik.base.common.RenmeVikApp
import com.renmevik.base.event.NetworkChangeEvent
import com.renmevik.base.ext.onClick
import com.renmevik.base.presenter.BasePresenter
import com.renmevik.base.widgets.BaseSmartRefreshLayout

import javax.inject.Inject

abstract class BaseRecyclerFragment<T : BasePresenter<*>> : BaseMvpFragment<T>() {

    @Inject
    lateinit var entity: NetworkChangeEvent

    /**
     * 页码，从第一页开始
     */
    var page: Int = 1
    /**
     * 每页条目数，默认10
     */
    protected  var pageSize: Int = 10

    /**
     * 默认第一页页码
     */
    protected val DEFALULT_FIRST_PAGE = 1

    lateinit var recyclerView: RecyclerView

    lateinit var refreshLayout : BaseSmartRefreshLayout

    lateinit var loadingViewStub:ViewStub

    lateinit var errorViewStub:ViewStub

    lateinit var emptyViewStub:ViewStub


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView must run first because setupRecyclerView and lazyLoad (through refreshLoading)
        // read the lateinit views it assigns.
        initView()
        setupRecyclerView()
        //懒加载
        lazyLoad()
    }

    abstract fun setupRecyclerView()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Set on every view creation, so a view recreated after onDestroyView loads its first page
        // again.
        isFirstLoad = true
        isPrepared = true
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * 初始化View
     */
    fun initView(){
        // The layout must contain these ids: a missing view leaves null, and the non-null cast
        // then throws.
        recyclerView = view?.findViewById<View>(R.id.recyclerView) as RecyclerView
        refreshLayout = view?.findViewById<View>(R.id.refreshLayout) as BaseSmartRefreshLayout

        recyclerView.layoutManager = LinearLayoutManager(context)

        refreshLayout.setOnRefreshListener {
            // A pull refresh always restarts from the first page before the subclass fetches.
            page = DEFALULT_FIRST_PAGE
            onRefreshListener()
        }

        refreshLayout.setOnLoadMoreListener {
            // Load-more keeps page unchanged, and page was already advanced by the last
            // showSuccess.
            onLoadingListener()
        }

        loadingViewStub = view?.findViewById<View>(R.id.loadingViewStub) as ViewStub
        errorViewStub = view?.findViewById<View>(R.id.errorViewStub) as ViewStub
        emptyViewStub = view?.findViewById<View>(R.id.emptyViewStub) as ViewStub

        // These four views are toggled by showView so that exactly one is visible at a time. A
        // recreated view replaces those of the destroyed one.
        convertView.clear()
        convertView.add(refreshLayout)
        convertView.add(loadingViewStub)
        convertView.add(errorViewStub)
        convertView.add(emptyViewStub)

        // Tapping the error view shows the loading view and requests data again. The tap lands on
        // the inflated layout, which replaces the stub.
        errorViewStub.setOnInflateListener { _, inflated ->
            inflated.onClick {
                refreshLoading()
                onRefreshListener()
            }
        }

    }

    /**
     * 下拉刷新，显示第一页数据
     */
    abstract fun onRefreshListener()

    /**
     * 上拉加载，显示后一页数据
     */
    abstract fun onLoadingListener()
    /**
     * 判断是否 设置为不可见(对用户不可见)
     */
    private var isFragmentVisible:Boolean = false
    /**
     * 是否第一次加载
     */
    private  var isFirstLoad:Boolean = false
    /**
     * 标志位 界面是否创建
     */
    private   var isPrepared = false
    /**
     * 标志位 是否强制加载
     */
    private var forceLoad = false

    private val convertView:MutableList<View> = mutableListOf()

    /**
     *  当页面从隐藏到显示的时候
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            onVisible()
        }else{
            onInvisible()
        }
    }

    /**
     * 可见时调用
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Reads userVisibleHint after super has stored the new value.
        if (userVisibleHint) {
            onVisible()
        } else {
            onInvisible()
        }
    }

    private fun onVisible() {
        isFragmentVisible = true
        lazyLoad()
    }


    private fun lazyLoad() {
        // All three must hold. In a pager, the call from onViewCreated does nothing while the
        // fragment is unseen, and the later setUserVisibleHint(true) then loads. A second show
        // skips loading because isFirstLoad is already false.
        if (isPrepared() && isFragmentVisible && (forceLoad||isFirstLoad)) {
            forceLoad = false
            isFirstLoad = false
            //刷新数据，从第一页开始
            page = DEFALULT_FIRST_PAGE
            refreshLoading()
            // The fetch starts 200 ms after the loading view is shown.
            RenmeVikApp.mHandler.postDelayed({
                onRefreshListener()
            },200)
        }
    }

    private fun isPrepared(): Boolean {
        return isPrepared
    }

    private fun onInvisible() {
        isFragmentVisible = false
    }


    abstract fun dataSetSize():Int

    /**
     * Reports failure for the current page to refreshLayout. With no items, the error view
     * replaces the list; otherwise a toast keeps the existing list visible.
     */
    override fun showError(msg: String) {
        refreshLayout.refreshSuccess(page,false)
        if (dataSetSize() == 0) {
            refreshError()
        } else {
           super.showError(msg)
        }

    }

    override fun showNetworkError() {
        // As in showError, the error view replaces the loading view when the list holds no items.
        super.showNetworkError()
        refreshLayout.refreshSuccess(page,false)
        if (dataSetSize() == 0) {
            refreshError()
        }
    }

    fun refreshFailed() {

    }

    /**
     * 置顶
     */
    fun scrollToTop() {
        // A null adapter compares unequal to 0, so the scroll still runs in that case.
        if (!(recyclerView.adapter?.itemCount == 0)) {
            recyclerView.smoothScrollToPosition(0)
        }
    }

    /**
     * 请求数据成功时调用，如果page==1 表示刷新
     *
     * @param data 数据集合
     */
    fun showSuccess(data:List<*>){
        refreshContent()
        refreshLayout.refreshSuccess(page,true)
        // Example: with pageSize 10, a page of 7 items means there is no more data. If
        // dataSetSize() is 0 at that moment, the empty view is shown. Either way page moves from 1
        // to 2.
        if (data.isEmpty() || data.size < pageSize) {
            refreshLayout.finishLoadMoreWithNoMoreData()
            if (dataSetSize() == 0) {
                refreshEmpty()
            }
        }
        // Advances even on the last page, so later load-more calls would request page + 1.
        page++
    }

    /**
     * 加载数据
     */
     fun refreshLoading() {
        // Once inflated, a stub leaves its parent and no longer reports the visibility of its layout.
        if (loadingViewStub.parent == null || loadingViewStub.visibility != View.VISIBLE) {
            showView(loadingViewStub)
        }
    }

    /**
     * 错误界面
     */
    private fun refreshError() {
        if (errorViewStub.parent == null || errorViewStub.visibility != View.VISIBLE) {
            showView(errorViewStub)
        }
    }

    private fun refreshEmpty() {
        if (emptyViewStub.parent == null || emptyViewStub.visibility != View.VISIBLE) {
            showView(emptyViewStub)
        }
    }

    fun refreshContent() {
        showView(refreshLayout)
    }

    /**
     * Compares by reference. Setting VISIBLE on an uninflated ViewStub inflates it. Once inflated,
     * the stub forwards visibility to its layout, so GONE hides that layout.
     */
    private fun showView(view: View) {
        for (itemView in convertView) {
           if (itemView == view){
               itemView.visibility = View.VISIBLE
           }else{
               itemView.visibility = View.GONE
           }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so visibility changes while no view exists do not start a load.
        isPrepared = false
    }

}
