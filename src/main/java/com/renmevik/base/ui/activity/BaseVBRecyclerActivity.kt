/*
 * Runs a paged list inside a pull-to-refresh layout and switches between the list, loading, error
 * and empty views. On create it binds the views and lets the subclass set up the RecyclerView.
 * After 200 ms it shows the loading view and asks the subclass for the first page. A refresh
 * resets the page before the subclass loads, while load-more keeps the current page. showSuccess
 * advances the page after each result, and the error paths show the error view only when the
 * subclass holds no items.
 */
package com.renmevik.base.ui.activity

import android.os.Bundle
import android.view.View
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
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import javax.inject.Inject

abstract class BaseVBRecyclerActivity<VB : ViewBinding, T : BasePresenter<*>> :
    BaseVBMvpActivity<VB, T>() {

    protected val DEFALULT_FIRST_PAGE = 1
    lateinit var recyclerView: RecyclerView
    lateinit var refreshLayout: BaseSmartRefreshLayout
    lateinit var loadingViewStub: ViewStub
    lateinit var errorViewStub: ViewStub
    lateinit var emptyViewStub: ViewStub
    /**
     * The next page to request. It starts at the first page, a refresh resets it, and each
     * showSuccess adds one.
     */
    var page = DEFALULT_FIRST_PAGE
    /**
     * A page returning fewer items than this closes load-more.
     */
    protected var pageSize = 10

    @Inject
    lateinit var entity: NetworkChangeEvent

    // Content and state views, of which only one is shown at a time
    private val convertView = mutableListOf<View>()

    /**
     * Kept so that onDestroy can cancel the first load if the activity closes before the 200 ms
     * delay ends.
     */
    private var firstLoadRunnable: Runnable? = null

    abstract fun onRefreshListener()
    abstract fun setupRecyclerView()
    abstract fun onLoadingListener()
    /**
     * The number of items the subclass holds now; it decides between the content, empty and error
     * views.
     */
    abstract fun dataSetSize(): Int

    fun refreshFailed() {}
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        setupRecyclerView()
    }

    fun initView() {
        recyclerView = findViewById(R.id.recyclerView)
        refreshLayout = findViewById(R.id.refreshLayout)
        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager = LinearLayoutManager(this)
        refreshLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                page = DEFALULT_FIRST_PAGE
                onRefreshListener()
            }
        })
        refreshLayout.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                onLoadingListener()
            }
        })
        loadingViewStub = findViewById<ViewStub>(R.id.loadingViewStub)
        errorViewStub = findViewById<ViewStub>(R.id.errorViewStub)
        emptyViewStub = findViewById<ViewStub>(R.id.emptyViewStub)
        convertView.add(recyclerView)
        convertView.add(loadingViewStub)
        convertView.add(errorViewStub)
        convertView.add(emptyViewStub)
        // The stub inflates on its first showView, and this listener then attaches the click to
        // the inflated layout, so a tap shows the loading view and asks for data again.
        errorViewStub.setOnInflateListener { _, inflated ->
            inflated.onClick {
                refreshLoading()
                onRefreshListener()
            }
        }
        firstLoadRunnable = Runnable {
            refreshLoading()
            onRefreshListener()
        }
        RenmeVikApp.mHandler.postDelayed(firstLoadRunnable!!, 200)
    }

    override fun showError(msg: String) {
        refreshLayout.refreshSuccess(page, false)
        // The error view only replaces an empty list; with items on screen the list stays and the
        // base error handling runs instead.
        if (dataSetSize() == 0) {
            refreshError()
        } else
            super.showError(msg)
    }

    override fun showLoading() {
        dialogUtils?.showLoading()
    }

    override fun showNetworkError() {
        super.showNetworkError()
        refreshLayout.refreshSuccess(page, false)
        // As in showError, the error view replaces the loading view when nothing is listed.
        if (dataSetSize() == 0)
            refreshError()
    }

    fun scrollToTop() {
        val adapter = recyclerView.adapter
        // Scrolls when there is no adapter or the adapter has items; an adapter with no items is
        // skipped.
        if (adapter == null || adapter.itemCount != 0) {
            recyclerView.smoothScrollToPosition(0)
        }
    }

    fun showSuccess(data: List<*>) {
        refreshLayout.refreshSuccess(page, true)
        // With pageSize 10, a page of 7 items ends load-more, while a page of 10 leaves it open.
        if (data.isEmpty() || data.size < pageSize) {
            refreshLayout.finishLoadMoreWithNoMoreData()
        }
        if (dataSetSize() == 0) {
            refreshEmpty()
        } else
            refreshContent()
        // After the first load of page 1, the next load-more requests page 2.
        page++
    }

    private fun refreshLoading() {
        // Once inflated, a stub leaves its parent and no longer reports the visibility of its layout.
        if (loadingViewStub.parent == null || loadingViewStub.visibility != View.VISIBLE)
            showView(loadingViewStub)
    }

    private fun refreshError() {
        if (errorViewStub.parent == null || errorViewStub.visibility != View.VISIBLE)
            showView(errorViewStub)
    }

    private fun refreshEmpty() {
        if (emptyViewStub.parent == null || emptyViewStub.visibility != View.VISIBLE)
            showView(emptyViewStub)

    }

    fun refreshContent() {
        // The loading view is hidden 200 ms later, so it stays up briefly while the list appears.
        emptyViewStub.visibility = View.GONE
        errorViewStub.visibility = View.GONE
        RenmeVikApp.mHandler.postDelayed({
            loadingViewStub.visibility = View.GONE
        }, 200)
        recyclerView.visibility = View.VISIBLE
    }

    /**
     * Setting VISIBLE on an uninflated ViewStub inflates it, and GONE on the others hides them, so
     * exactly the given view is shown.
     */
    private fun showView(view: View) {
        convertView.forEach {
            if (it == view)
                it.visibility = View.VISIBLE
            else
                it.visibility = View.GONE
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        refreshLayout.finishAllRefresh()
        // Without this, a pending first load could run after the activity is destroyed.
        firstLoadRunnable?.let { RenmeVikApp.mHandler.removeCallbacks(it) }
    }

}
