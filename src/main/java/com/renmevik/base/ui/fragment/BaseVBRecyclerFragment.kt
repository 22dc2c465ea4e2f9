/*
 * Adds a paged list screen with lazy loading to the MVP fragment. Creating the view marks it
 * prepared and due for a first load; once onHiddenChanged or setUserVisibleHint reports it
 * visible, lazyLoad resets page, shows the loading stub and posts onRefreshListener 200 ms later.
 * Subclasses fetch data and report back through showSuccess, showError or showNetworkError, which
 * finish the refresh layout, advance page and pick one of four mutually exclusive states: content,
 * loading, error or empty.
 */
package com.renmevik.base.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.renmevik.base.R
import com.renmevik.base.common.RenmeVikApp
import com.renmevik.base.event.NetworkChangeEvent
import com.renmevik.base.ext.onClick
import com.renmevik.base.presenter.BasePresenter
import com.renmevik.base.widgets.BaseSmartRefreshLayout
import javax.inject.Inject

abstract class BaseVBRecyclerFragment<VB : ViewBinding, T : BasePresenter<*>> : BaseVBMvpFragment<VB, T>() {

    protected val DEFALULT_FIRST_PAGE: Int = 1
    /**
     * Page to request next; reset to the first page on pull-to-refresh and on lazy load, and
     * incremented after each successful result.
     */
    var page = this.DEFALULT_FIRST_PAGE
    protected var pageSize = 10

    private var isFragmentVisible = false
    private var isPrepared = false
    private var isFirstLoad = false
    private var forceLoad = false
    /**
     * Holds the content layout and the three state stubs; showView makes exactly one of them
     * visible.
     */
    private val convertView = ArrayList<View>()

    lateinit var refreshLayout: BaseSmartRefreshLayout
    lateinit var recyclerView: RecyclerView

    lateinit var loadingViewStub: ViewStub
    lateinit var errorViewStub: ViewStub
    lateinit var emptyViewStub: ViewStub

    @Inject
    lateinit var entity: NetworkChangeEvent

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        setupRecyclerView()
        lazyLoad()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Set on every view creation, so a view rebuilt after onDestroyView loads again.
        isFirstLoad = true
        isPrepared = true
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    fun initView() {
        // The casts throw if the view is null or the layout lacks one of these ids.
        recyclerView = view?.findViewById<View>(R.id.recyclerView) as RecyclerView
        refreshLayout = view?.findViewById<View>(R.id.refreshLayout) as BaseSmartRefreshLayout
        recyclerView.layoutManager = LinearLayoutManager(context)
        refreshLayout.setOnRefreshListener {
            page = DEFALULT_FIRST_PAGE;
            onRefreshListener()
        }
        refreshLayout.setOnLoadMoreListener { onLoadingListener() }

        loadingViewStub = view?.findViewById<View>(R.id.loadingViewStub) as ViewStub
        errorViewStub = view?.findViewById<View>(R.id.errorViewStub) as ViewStub
        emptyViewStub = view?.findViewById<View>(R.id.emptyViewStub) as ViewStub

        convertView.clear()
        convertView.add(refreshLayout)
        convertView.add(loadingViewStub)
        convertView.add(errorViewStub)
        convertView.add(emptyViewStub)
        errorViewStub.setOnInflateListener { _, inflated ->
            inflated.onClick {
                refreshLoading()
                onRefreshListener()
            }
        }
    }

    abstract fun setupRecyclerView()

    // 加载下页数据，重写此方法，加载更多
    abstract fun onLoadingListener()

    // 第一次加载，在这里重写
    abstract fun onRefreshListener()

    // 刷新失败
    fun refreshFailed() {}

    // 当前数据集大小
    abstract fun dataSetSize(): Int

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            onVisible()
        } else {
            onInvisible()
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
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

    // 懒加载
    private fun lazyLoad() {
        // The call from onViewCreated loads only if a visibility callback already marked the
        // fragment visible; otherwise the load waits for onVisible.
        if (!isPrepared() || !isFragmentVisible) {
            return
        }
        if (forceLoad || isFirstLoad) {
            forceLoad = false
            isFirstLoad = false
            page = DEFALULT_FIRST_PAGE
            refreshLoading()
            RenmeVikApp.mHandler.postDelayed(Runnable { onRefreshListener() }, 200)
        }
    }

    private fun isPrepared() = isPrepared

    private fun onInvisible() {
        isFragmentVisible = false
    }

    // 显示错误状态
    override fun showError(msg: String) {
        // Ends the refresh or load-more animation as failed before choosing how to show the error.
        refreshLayout.refreshSuccess(page, false)
        // With no rows there is nothing to keep on screen, so the error view replaces the list;
        // otherwise the rows stay and only a toast appears.
        if (dataSetSize() == 0) {
            refreshError()
        } else {
            super.showError(msg)
        }
    }

    // 显示网络错误的状态
    override fun showNetworkError() {
        super.showNetworkError()
        refreshLayout.refreshSuccess(page, false)
        // As in showError, the error view replaces the loading view when there are no rows.
        if (dataSetSize() == 0) {
            refreshError()
        }
    }

    // 回到第一个位置
    fun scrollToTop() {
        if (this.recyclerView.adapter != null) {
            // An empty adapter returns early; a null adapter still scrolls.
            if (this.recyclerView.adapter!!.itemCount == 0)
                return
        }
        this.recyclerView.smoothScrollToPosition(0)
    }

    // 刷新成功
    fun showSuccess(data: List<*>) {
        refreshContent()
        refreshLayout.refreshSuccess(page, true)
        // A short page means the end: with pageSize 10, a page of 7 rows disables load-more, and
        // if the whole data set is still empty the empty view is shown.
        if (data.isEmpty() || data.size < pageSize) {
            refreshLayout.finishLoadMoreWithNoMoreData()
            if (dataSetSize() == 0) {
                refreshEmpty()
            }
        }
        // Keeps page naming the next page to fetch: 1 becomes 2 after the first success.
        page++
    }

    // 切换到加载状态
    fun refreshLoading() {
        // Once inflated, a stub leaves its parent and no longer reports the visibility of its layout.
        if (loadingViewStub.parent == null || loadingViewStub.visibility != View.VISIBLE) showView(loadingViewStub)
    }

    // 切换到失败状态
    private fun refreshError() {
        if (errorViewStub.parent == null || errorViewStub.visibility != View.VISIBLE) showView(errorViewStub)
    }

    // 切换到空数据状态
    private fun refreshEmpty() {
        if (emptyViewStub.parent == null || emptyViewStub.visibility != View.VISIBLE) showView(emptyViewStub)
    }

    // 切换到内容状态
    fun refreshContent() {
        showView(refreshLayout)
    }

    /**
     * Setting a stub visible inflates it; afterwards the stub forwards visibility changes to the
     * inflated layout, so the same list keeps switching states.
     */
    private fun showView(view: View) {
        for (item in convertView) {
            if (item == view) {
                item.visibility = View.VISIBLE
            } else {
                item.visibility = View.GONE
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops lazyLoad from starting a load while no view exists.
        isPrepared = false
    }
}
