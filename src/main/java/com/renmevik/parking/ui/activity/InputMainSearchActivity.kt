/*
 * Runs a parking search screen that works in two stages: typing runs an AMap keyword POI search in
 * the current city, and choosing a POI or submitting the query asks the presenter for parks near a
 * location. Park results fill a list that loads more pages. When the query is empty, the screen
 * shows up to four saved history entries instead. Three panes (history, POI list, park results)
 * are switched by resetResult, clearResults, showPoiLayout and showContentLayout. The
 * searchNoTitle flag lets late callbacks be ignored once the box is cleared, and initView must run
 * before any search callback, because it wires the views and adapters.
 */
package com.renmevik.parking.ui.activity

import android.app.Activity
import android.app.ActivityOptions
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.transition.Transition
import android.transition.TransitionInflater
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar

import androidx.annotation.TransitionRes
import androidx.recyclerview.widget.LinearLayoutManager

import com.amap.api.maps.model.LatLng
import com.amap.api.services.core.PoiItem
import com.amap.api.services.poisearch.PoiResult
import com.amap.api.services.poisearch.PoiSearch
import com.renmevik.base.common.RenmeVikApp
import com.renmevik.base.entity.BaseEntity
import com.renmevik.base.ext.onClick
import com.renmevik.base.ui.activity.BaseVBMvpActivity
import com.renmevik.base.utils.AndroidVersion
import com.renmevik.base.utils.TransitionUtils
import com.renmevik.base.widgets.MySearchView
import com.renmevik.parking.R
import com.renmevik.parking.databinding.ActivityInputMainSearchBinding
import com.renmevik.parking.db.DbMapPark
import com.renmevik.parking.db.dao.SearchDataDao
import com.renmevik.parking.injection.component.DaggerParkingComponent
import com.renmevik.parking.injection.module.ParkModule
import com.renmevik.parking.model.MapPark
import com.renmevik.parking.model.ParkDetailBean
import com.renmevik.parking.presenter.InputMainSearchPresenter
import com.renmevik.parking.presenter.view.InputMainSearchView
import com.renmevik.parking.ui.adapter.InputSearchAdapter
import com.renmevik.parking.ui.adapter.ParkingHistoryAdapter
import com.renmevik.parking.ui.adapter.PoiSearchAdapter
import com.renmevik.parking.utils.amap.AMapUtil

import javax.inject.Inject

import org.jetbrains.anko.find
import org.jetbrains.anko.startActivity

/**
 * 搜索
 */
class InputMainSearchActivity : BaseVBMvpActivity<ActivityInputMainSearchBinding, InputMainSearchPresenter>(),
        InputMainSearchView, PoiSearch.OnPoiSearchListener {
    companion object {
        /**
         * On Lollipop MR1 and later the screen opens with a shared-element animation, pairing the
         * given view with the transition name from resources. Older versions get a plain start.
         */
        fun actionStart(activity: Activity, view: View) {
            if (AndroidVersion.hasLollipopMR1()) {
                val options = ActivityOptions.makeSceneTransitionAnimation(activity, view, activity.getString(R.string.transition_search_back))
                activity.startActivity(Intent(activity, InputMainSearchActivity::class.java), options.toBundle())
            } else {
                activity.startActivity<InputMainSearchActivity>()
            }
        }
    }

    override fun bindViewLayout(inflater: LayoutInflater, savedInstanceState: Bundle?): ActivityInputMainSearchBinding {
        return ActivityInputMainSearchBinding.inflate(inflater)
    }

    @Inject
    lateinit var adapter: InputSearchAdapter

    /**
     * Holds the park results shared by the first page and every later page; the adapter is always
     * given this same list.
     */
    private var mapParks = ArrayList<MapPark>()
    /**
     * True while the search box is empty; it starts true so responses that come before any typing
     * are ignored.
     */
    private var searchNoTitle = true

    private var page = 1
    private var limit = 10
    private var searchContent = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When state is restored, or on older versions, there is no enter transition to wait for,
        // so the views are set up at once. Otherwise setup is deferred until the transition ends.
        if (AndroidVersion.hasLollipopMR1() && savedInstanceState == null) {
            setupTransitions()
        } else {
            initView()
        }
    }

    private fun setupTransitions() {
        window.enterTransition.addListener(
                object : TransitionUtils.TransitionListenerAdapter() {
                    override fun onTransitionEnd(transition: Transition) {
                        // The listener removes itself first, so initView runs once even if the
                        // transition is reused.
                        window.enterTransition.removeListener(this)
                        initView()
                    }
                })
    }

    private fun initView() {
        progressBar = find<ProgressBar>(R.id.progressBar)
        progressBar?.visibility = View.GONE

        setupSearchView()

        setupRecyclerView()

        initHistoryView()

        initPoiLayout()

        initEvent()

        showSoftKeyboard(binding!!.searchView.getSearchContent())
    }

    override fun onStart() {
        super.onStart()
        // History is reloaded every time the screen becomes visible, so parks saved by clicks
        // appear after returning from the detail screen.
        showHistoryList()
    }

    private var historyAdapter: ParkingHistoryAdapter? = null
    /**
     * One list instance is handed to the adapter; setupHistoryList refills it in place rather than
     * replacing it.
     */
    private val mHistoryData: MutableList<DbMapPark> by lazy { ArrayList<DbMapPark>() }

    private fun initHistoryView() {
        binding!!.historyRecycler.layoutManager = LinearLayoutManager(this)
        historyAdapter = ParkingHistoryAdapter(this)
        binding!!.historyRecycler.adapter = historyAdapter
        historyAdapter!!.setData(mHistoryData)
        historyAdapter!!.setOnItemClickListener { t, _ ->
            ParkingContentActivity.actionStart(this, t.parkid)
            // History clicks use saveOrUpdate, while result clicks and detail loads use save.
            SearchDataDao.getInstance().saveOrUpdate(t)
        }
    }

    /**
     * Location sent with park searches: the picked POI's point, or the current location on submit.
     * Load-more reuses it.
     */
    private var dzLatLng: LatLng? = null

    private fun initPoiLayout() {
        binding!!.flPoiSearchLayout.visibility = View.INVISIBLE
        binding!!.poiSearchRecycler.layoutManager = LinearLayoutManager(this)
        binding!!.poiSearchRecycler.setHasFixedSize(true)
        binding!!.poiSearchRecycler.adapter = poiSearchAdapter
        poiSearchAdapter.setOnItemClickListener { t, _ ->
            dzLatLng = AMapUtil.getInstance().convertToLatLng(t.latLonPoint)
            getRefreshServiceData()
        }
    }

    private fun getRefreshServiceData() {
        // A fresh search restarts at page 1 and hides every pane until showSearchList shows the
        // results.
        page = 1
        loading()
        resetResult()
        mPresenter.requestSearchList(searchContent, dzLatLng, page, limit)
    }

    private fun initEvent() {
        binding!!.iconBack.onClick { finish() }
    }

    private fun showHistoryList() {
        // Asks for at most four entries; an empty answer leaves the previously shown list
        // unchanged.
        SearchDataDao.getInstance().findByLimit(4) {
            if (it.isNotEmpty()) {
                setupHistoryList(it)
            }
        }
    }

    private fun setupHistoryList(titles: List<DbMapPark>) {
        mHistoryData.clear()
        mHistoryData.addAll(titles)
        historyAdapter?.setData(mHistoryData)
    }

    override fun initInjectComponent() {
        DaggerParkingComponent.builder().activityComponent(activityComponent)
                .parkModule(ParkModule())
                .build().inject(this)
        mPresenter.attachView(this)
    }

    private var progressBar: ProgressBar? = null

    /**
     * 初始化搜索
     */
    private fun setupSearchView() {
        binding!!.searchView.setOnQueryTextListener(object : MySearchView.QueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                page = 1
                query?.let {
                    loading()
                    // Submit searches with the current location and a fixed page 1 of 10. The query
                    // and location are kept in searchContent and dzLatLng for load more.
                    searchContent = it
                    dzLatLng = RenmeVikApp.instance.currentLat
                    // Submitting requests page 1 of 10 near the current location, and the result
                    // arrives in showSearchList.
                    mPresenter.requestSearchList(it, dzLatLng, 1, 10)
                }
                return true
            }

            override fun onQueryTextChange(newText: String): Boolean {
                page = 1
                // The flag is cleared on any change and set back only for empty text, so responses
                // to a query that was since erased are dropped by onPoiSearched and
                // showSearchList.
                searchNoTitle = false
                if (TextUtils.isEmpty(newText)) {
                    // Clearing the box empties the park results and shows history again.
                    clearResults()
                    searchNoTitle = true
                } else {
                    searchContent = newText!!
                    doSearchQuery(searchContent)
                }
                return true
            }
        })
    }

    private var poiSearch: PoiSearch? = null

    private fun doSearchQuery(keywords: String) {
        // The POI search is limited to the city of the last known location, with no type filter,
        // returning the first 10 results.
        val location = RenmeVikApp.instance.getLocation()
        val query = PoiSearch.Query(keywords, "", location?.getCity())
        query.pageSize = 10
        query.pageNum = 1
        // A single PoiSearch is kept and given each new query, so its listener is registered only
        // once.
        if (poiSearch == null) {
            poiSearch = PoiSearch(this, query)
            poiSearch!!.setOnPoiSearchListener(this)
        } else {
            poiSearch!!.query = query
        }
        poiSearch!!.searchPOIAsyn()
        loading()
        // All panes stay hidden until onPoiSearched reveals the POI list.
        resetResult()
    }

    private val poiItems: MutableList<PoiItem> by lazy { ArrayList<PoiItem>() }

    override fun onPoiSearched(result: PoiResult?, rCode: Int) {
        hideLoading()
        // The list is emptied first, so a failed search or one whose text was cleared shows no
        // POIs. Example: type "a", erase it before the reply; searchNoTitle is true, the POI pane
        // stays hidden and the adapter gets an empty list.
        poiItems.clear()
        if (!searchNoTitle) {
            // 1000: search succeeded
            if (rCode == 1000 && result != null) {
                if (result.query != null) {
                    poiItems.addAll(result.pois)
                }
            }
            showPoiLayout()
        }
        poiSearchAdapter.setData(poiItems)
    }

    override fun onPoiItemSearched(poiItem: PoiItem?, rCode: Int) {

    }

    @Inject
    lateinit var poiSearchAdapter: PoiSearchAdapter

    /**
     * 初始化列表
     */
    private fun setupRecyclerView() {
        val manager = LinearLayoutManager(this)
        binding!!.recyclerView.layoutManager = manager
        binding!!.recyclerView.adapter = adapter
        adapter.setOnItemClickListener { t, _ ->
            ParkingContentActivity.actionStart(this, t.parkid)
            SearchDataDao.getInstance().save(t)
        }
        adapter.setData(mapParks)
        //refreshLayout
        binding!!.refreshLayout.setEnableRefresh(false)
        // Each load-more asks for the next page with the same text and location, and
        // showSearchMore appends the reply.
        binding!!.refreshLayout.setOnLoadMoreListener {
            page += 1
            mPresenter.requestSearchMore(searchContent, dzLatLng, page, limit)
        }
    }

    override fun showParkingDetail(park: ParkDetailBean) {
        // Opening the detail screen is delayed by 300 ms on the shared app handler, while the park
        // is saved to history at once.
        RenmeVikApp.mHandler.postDelayed({
            startActivity<ParkingContentActivity>("parkId" to park.parkid)
        }, 300)
        SearchDataDao.getInstance().save(park)
    }

    override fun showSearchList(parks: BaseEntity<MapPark>) {
        hideLoading()
        if (searchNoTitle) {
            // The loading indicator is hidden first, so a dropped reply does not leave the spinner
            // running.
            return
        }
        parks.content?.let {
            mapParks.clear()
            mapParks.addAll(it)
            adapter.setData(mapParks)
            showContentLayout()
        }
    }

    override fun showSearchMore(parks: BaseEntity<MapPark>) {
        // Reports the current page to the refresh layout before adding the new rows.
        binding!!.refreshLayout.refreshSuccess(page, true)
        parks.content?.let {
            // A page shorter than the limit means the server has no more rows. Example: page 2
            // returns 7 of 10, so load-more is switched off.
            if (it.isEmpty() || it.size < limit) {
                binding!!.refreshLayout.finishLoadMoreWithNoMoreData()
            }
            mapParks.addAll(it)
        }
        adapter.setData(mapParks)
    }

    private fun runAutoTransition() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) return
    }

    private val transitions = SparseArray<Transition>()
    private fun getTransition(@TransitionRes transitionId: Int): Transition {
        // Inflated transitions are cached by resource id, so each id is inflated only once per
        // activity.
        var transition: Transition? = transitions.get(transitionId)
        if (transition == null) {
            transition = TransitionInflater.from(this).inflateTransition(transitionId)
            transitions.put(transitionId, transition)
        }
        return transition!!
    }

    private fun clearResults() {
        // Unlike resetResult, which hides everything while a request runs, this also empties the
        // results and shows history.
        mapParks.clear()
        adapter.setData(mapParks)
        binding!!.contentFragment.setVisibility(View.INVISIBLE)
        binding!!.flPoiSearchLayout.visibility = View.INVISIBLE
        binding!!.historyFragment.visibility = View.VISIBLE
    }

    private fun resetResult() {
        binding!!.contentFragment.setVisibility(View.INVISIBLE)
        binding!!.flPoiSearchLayout.visibility = View.INVISIBLE
        binding!!.historyFragment.visibility = View.INVISIBLE
    }

    private fun showPoiLayout() {
        binding!!.contentFragment.setVisibility(View.INVISIBLE)
        binding!!.flPoiSearchLayout.visibility = View.VISIBLE
        binding!!.historyFragment.visibility = View.INVISIBLE
    }

    private fun showContentLayout() {
        binding!!.contentFragment.setVisibility(View.VISIBLE)
        binding!!.flPoiSearchLayout.visibility = View.INVISIBLE
        binding!!.historyFragment.visibility = View.INVISIBLE
    }

    fun loading() {
        progressBar?.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        super.hideLoading()
        progressBar?.visibility = View.GONE
    }

    override fun onDestroy() {
        super.onDestroy()
        if (poiSearch != null) {
            // Drops the search reference when the screen is destroyed.
            poiSearch = null
        }
    }
}
