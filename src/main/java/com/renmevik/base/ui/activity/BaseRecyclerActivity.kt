/*
 * Base activity for a paged, pull-to-refresh list that shows exactly one of four views: the list,
 * or a loading, error or empty stub. onCreate finds the views and wires the refresh and load-more
 * gestures to subclass hooks. It then lets the subclass set up the list, and 200 ms later a posted
 * runnable shows the loading stub and starts the first refresh. Subclass requests report back
 * through showSuccess, showError or showNetworkError. These end the refresh and choose the view by
 * dataSetSize. page starts at 1, resets on refresh and advances after each success.
 */
package com.renmevik.base.ui.activity

import android.os.Bundle
import android.view.View
import android.view.ViewStub
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renmevik.base.R
import com.renmevik.base.common.RenmeVikApp
import com.renmevik.base.event.NetworkChangeEvent
import com.renmevik.base.ext.onClick
import com.renmevik.base.presenter.BasePresenter
import com.renmevik.base.widgets.BaseSmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import javax.inject.Inject

/**
 * Activity基类 <br></br>
 */
abstract class BaseRecyclerActivity<T: BasePresenter<*>> : BaseMvpActivity<T>() {
    // 每页数量
    protected var pageSize: Int = 10

    @Inject
    lateinit var entity: NetworkChangeEvent

    lateinit var recyclerView: RecyclerView
    lateinit var refreshLayout: BaseSmartRefreshLayout
    lateinit var loadingViewStub: ViewStub
    lateinit var errorViewStub: ViewStub
    lateinit var emptyViewStub: ViewStub

    /**
     * 第一页的页码
     */
    protected val DEFALULT_FIRST_PAGE: Int = 1
    // 当前加载页index
    private var index = 1
    // 当前需要加载第几页
    var page: Int
        get() = index
        set(value) {
            index = value
        }

    /**
     * Holds the four views that showView switches between, so that exactly one of them is visible
     * at a time.
     */
    private val convertView: ArrayList<View> = arrayListOf()

    /**
     * Kept so onDestroy can cancel the first load if the activity closes within 200 ms.
     */
    private var firstLoadRunnable: Runnable? = null

    /** 初始化RecyclerView */
    abstract fun setupRecyclerView()

    /** 下拉刷新监听*/
    abstract fun onRefreshListener()

    /** 上拉加载更多 */
    abstract fun onLoadingListener()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initView assigns the lateinit views, so it must run before setupRecyclerView, or the
        // subclass would touch uninitialized properties.
        initView()
        setupRecyclerView()
    }

    fun initView() {
        recyclerView = findViewById(R.id.recyclerView)
        refreshLayout = findViewById(R.id.refreshLayout)
        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager = LinearLayoutManager(this)
        refreshLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(it: RefreshLayout) {
                // The page is reset before the subclass request, so a refresh always asks for the
                // first page.
                page = DEFALULT_FIRST_PAGE
                onRefreshListener()
            }
        })
        refreshLayout.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(it: RefreshLayout) {
                // The page is not changed here; load-more uses the page that showSuccess already
                // advanced.
                onLoadingListener()
            }
        })
        loadingViewStub = findViewById(R.id.loadingViewStub)
        errorViewStub = findViewById(R.id.errorViewStub)
        emptyViewStub = findViewById(R.id.emptyViewStub)
        convertView.add(recyclerView)
        convertView.add(loadingViewStub)
        convertView.add(errorViewStub)
        convertView.add(emptyViewStub)
        // 加载失败的点击事件
        errorViewStub.setOnInflateListener { _, inflated ->
            inflated.onClick {
                refreshLoading()
                onRefreshListener()
            }
        }
        // 延迟显示加载页并开始首次加载
        val runnable = Runnable {
            refreshLoading()
            onRefreshListener()
        }
        firstLoadRunnable = runnable
        // The same Handler also runs the delayed hide in refreshContent.
        RenmeVikApp.mHandler.postDelayed(runnable, 200L)
    }

    override fun showLoading() {
        dialogUtils?.showLoading()
    }

    override fun showError(msg: String) {
        // The current page and a false result go to the refresh layout before the view is chosen.
        refreshLayout.refreshSuccess(page, false)
        if (dataSetSize() == 0) {
            // 没有数据显示重试按钮
            refreshError()
        } else {
            // 显示错误消息
            super.showError(msg)
        }
    }

    /**
     * 请求失败时调用
     */
    fun refreshFailed() {
    }

    override fun showNetworkError() {
        super.showNetworkError()
        refreshLayout.refreshSuccess(page, false)
        // As in showError, the retry page replaces the loading page when the list holds nothing.
        if (dataSetSize() == 0) {
            refreshError()
        }
    }

    abstract fun dataSetSize(): Int

    fun scrollToTop() {
        // 列表没有数据时不滚动，否则滚动到顶部
        if (recyclerView.adapter?.itemCount != 0) {
            recyclerView.smoothScrollToPosition(0)
        }
    }

    /**
     * 请求成功时调用
     */
    fun showSuccess(data: List<*>) {
        refreshLayout.refreshSuccess(page, true)
        // 如果数据项小于pageSize，则显示"(没有更多数据了)提示"
        if (data.isEmpty() || data.size < pageSize) {
            refreshLayout.finishLoadMoreWithNoMoreData()
        }
        // dataSetSize is the subclass's whole data set, not this response; a page of 0 items on a
        // list of 20 keeps the content shown.
        if (dataSetSize() == 0) {
            // 没有数据显示空白页
            refreshEmpty()
        } else {
            // 显示RecyclerView
            refreshContent()
        }
        // 每请求一页自动加一页
        page++
    }

    /**
     * Shows the loading stub only when it is not already showing, so repeated calls do not re-run
     * showView.
     */
    private fun refreshLoading() {
        // Once inflated, a stub leaves its parent and no longer reports the visibility of its layout.
        if (loadingViewStub.parent == null || loadingViewStub.visibility != View.VISIBLE) {
            showView(loadingViewStub)
        }
    }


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
        // Empty and error hide at once, but loading hides 200 ms later. This runnable is not kept,
        // so onDestroy cannot cancel it.
        emptyViewStub.visibility = View.GONE
        errorViewStub.visibility = View.GONE
        val runnable = Runnable {
            loadingViewStub.visibility = View.GONE
        }
        RenmeVikApp.mHandler.postDelayed(runnable, 200L)
        recyclerView.visibility = View.VISIBLE
    }

    /**
     * 显示
     * @param view 需要现实的View
     */
    private fun showView(view: View) {
        // Making a ViewStub VISIBLE inflates it; afterwards, setting the stub's visibility applies
        // to its inflated layout.
        convertView.forEach {
            if (it == view)
                it.visibility = View.VISIBLE
            else
                it.visibility = View.GONE
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // 停止刷新动作
        refreshLayout.finishAllRefresh()
        // Removes the pending first load so it cannot run after the activity is destroyed.
        firstLoadRunnable?.let { RenmeVikApp.mHandler.removeCallbacks(it) }
    }
}
