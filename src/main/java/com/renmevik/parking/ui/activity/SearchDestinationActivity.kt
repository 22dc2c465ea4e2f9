/*
 * Lets the user pick a destination, either from up to three saved addresses, from AMap keyword
 * search results, or from a map picker screen. Typing drives searches through one reused PoiSearch
 * whose async callback fills the result list, while clearing the box brings back the history list.
 * Every pick path ends the same way: the address is stored through QueryAddressDao, sent on the
 * bus as a QueryPlaceEvent tagged with the model passed in by the caller, and the screen finishes.
 * The activity is registered on the bus in initEvent and unregistered in onDestroy.
 */
package com.renmevik.parking.ui.activity

import android.annotation.TargetApi
import android.app.Activity
import android.app.ActivityOptions
import android.content.Intent
import android.os.Bundle
import android.transition.Transition
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.amap.api.services.core.PoiItem
import com.amap.api.services.poisearch.PoiResult
import com.amap.api.services.poisearch.PoiSearch
import com.renmevik.base.common.RenmeVikApp
import com.renmevik.base.ext.onClick
import com.renmevik.base.ext.registerInBus
import com.renmevik.base.ui.activity.BaseActivity
import com.renmevik.base.utils.AndroidVersion
import com.renmevik.base.utils.DateUtils
import com.renmevik.base.utils.TransitionUtils
import com.renmevik.base.widgets.MySearchView
import com.renmevik.parking.R
import com.renmevik.parking.db.DBQueryAddressBean
import com.renmevik.parking.db.dao.QueryAddressDao
import com.renmevik.parking.event.ChoicePointEvent
import com.renmevik.parking.event.QueryPlaceEvent
import com.renmevik.parking.ui.adapter.QueryResultAdapter
import com.renmevik.parking.ui.adapter.SearchHistoryAdapter
import com.renmevik.rxbus.Bus

import kotlinx.android.synthetic.main.activity_search_destination.*

import org.jetbrains.anko.startActivity

class SearchDestinationActivity : BaseActivity(),PoiSearch.OnPoiSearchListener {
    /**
     * Read from the POINT_TYPE extra, defaulting to 1, and copied unchanged into every
     * QueryPlaceEvent so the receiver can tell which point was chosen.
     */
    private var model = 1
    private val poiItems = ArrayList<PoiItem>()
    private val mData =  ArrayList<DBQueryAddressBean>()
    private var poiSearch: PoiSearch? = null
    private lateinit var queryResult:QueryResultAdapter
    private lateinit var historyAdapter:SearchHistoryAdapter
    /**
     * True while the box is empty. onPoiSearched drops results while it is true, so a search
     * answered after the text was cleared cannot bring the result list back over the history.
     */
    private var searchNoTitle = true
    override fun setLayoutId(): Int = R.layout.activity_search_destination

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initData()
        initEvent()
        // On API 22 and above, focus and the keyboard wait until the shared-element enter
        // transition ends, otherwise they happen at once.
        if (AndroidVersion.hasLollipopMR1()) {
            setupTransition()
        } else {
            searchView.requestFocus()
            showSoftKeyboard(searchView.getSearchContent())
        }
        initQueryAdapter()
    }

    private fun initData() {
        model = intent.getIntExtra(POINT_TYPE, 1)
        getDataForDb()
    }

    @TargetApi(22)
    private fun setupTransition() {
        window.enterTransition.addListener(object : TransitionUtils.TransitionListenerAdapter() {
            override fun onTransitionEnd(transition: Transition) {
               searchView.requestFocus()
                showSoftKeyboard(searchView.getSearchContent())
                // The listener removes itself so focus is only requested once, on the first enter
                // transition.
                window.enterTransition.removeListener(this)
            }
        })
    }

    private fun initEvent() {
        searchView.setOnQueryTextListener(object : MySearchView.QueryTextListener {
            override fun onQueryTextChange(newText: String): Boolean {
                // Reset on every change and cleared only for non-empty text. Submit does not touch
                // this flag.
                searchNoTitle = true
                if (newText!= null && newText.length > 0) {

                    searchNoTitle = false
                    doSearchQuery(newText.toString())

                } else {
                    clearResults()

                }
                return false
            }

            override fun onQueryTextSubmit(query: String): Boolean {
                if (query != null && query.length > 0) {
                    doSearchQuery(query)
                }
                return false

            }

        })
        iconBack.onClick {
           if (AndroidVersion.hasLollipop()) finishAfterTransition() else finish()
        }

        tvRouteLine.onClick {
            AMapChoicePointActivity.actionStart(this@SearchDestinationActivity,model)
        }

        // Picks from the map screen come back as ChoicePointEvent; coordinates are stored as
        // strings with the current time, as in the result-list click handler.
        Bus.bus.ofType(ChoicePointEvent::class.java).subscribe {
            val poiId = it.poiItem.poiId
            val title = it.poiItem.title
            val snippet = it.poiItem.snippet
            val latitude = it.poiItem.latLonPoint.latitude.toString()
            val longitude = it.poiItem.latLonPoint.longitude.toString()

            val point = DBQueryAddressBean(poiId,title,snippet,latitude,longitude, DateUtils.getCurTime())
            QueryAddressDao.getInstance().saveOrUpdate(point)
            Bus.send(QueryPlaceEvent(model,point))
            finish()
        }.registerInBus(this)
    }

    private fun getDataForDb() {
        mData.clear()
        // Loads at most three saved addresses into mData and hands them to the history adapter
        // from the callback.
        QueryAddressDao.getInstance().findAllByLimit(3) {
            mData.addAll(it)
            historyAdapter.setData(mData)
        }
    }

    /**
     * Builds a query for the first page of up to ten results, limited to the city of the app's
     * current location when one is known.
     */
    private fun doSearchQuery(keywords:String) {
        var location = RenmeVikApp.instance.getLocation()
        var query = PoiSearch.Query(keywords,"",location?.city)
        // keyWord表示搜索字符串，
        // CITYCODE表示POI搜索区域的编码，是城市的中文或者拼音
        query.pageSize = 10 // 设置每页最多返回多少条poiitem

        query.pageNum = 1 // 设置查第一页
        // A single PoiSearch is created on first use and only its query is swapped afterwards, so
        // all searches report to the same listener.
        if (poiSearch == null) {
            poiSearch = PoiSearch(this, query)
            poiSearch!!.setOnPoiSearchListener(this)
        } else {
            poiSearch!!.query = query
        }

        poiSearch!!.searchPOIAsyn()
        // The spinner shows only when results are hidden, for example the first search after the
        // box was cleared. Later keystrokes keep the current list visible until the new answer
        // arrives.
        if (searchResultLayout.visibility == View.INVISIBLE) {
            loading()
            resetResult()
        }
    }

    private fun resetResult() {
        // Hides both lists while the spinner runs.
        searchResultLayout.visibility = View.INVISIBLE
        historyLayout.visibility = View.INVISIBLE
    }

    private fun clearResults() {
        searchResultLayout.visibility = View.INVISIBLE
        historyLayout.visibility = View.VISIBLE
        hideLoading()
    }

    private fun showPoiLayout() {
        searchResultLayout.visibility = View.VISIBLE
        historyLayout.visibility = View.INVISIBLE
    }

    private fun loading() {
        progressBar.visibility = View.VISIBLE
    }

    private fun hideLoading() {
        progressBar.visibility = View.INVISIBLE
    }

    override fun onPoiItemSearched(p0: PoiItem?, p1: Int) {

    }

    override fun onPoiSearched(poiResult: PoiResult?, error:Int) {
        // The list is emptied before checking the answer, so a failed search still shows the
        // result layout, now empty.
        poiItems.clear()
        hideLoading()
        if (!searchNoTitle) {
            // 1000 is the AMap success code
            if (error == 1000 && null != poiResult && poiResult?.query != null) {
                poiItems.addAll(poiResult.pois)
            }
            showPoiLayout()
            queryResult.setData(poiItems)
        }
    }

    private fun initQueryAdapter() {
        historyAdapter = SearchHistoryAdapter(this)
        mHistoryRecycle.layoutManager = LinearLayoutManager(this)
        mHistoryRecycle.adapter = historyAdapter

        queryResult = QueryResultAdapter(this)
        mQueryRecycle.layoutManager = LinearLayoutManager(this)
        mQueryRecycle.adapter = queryResult
        // A chosen result is saved with save, while a history pick uses saveOrUpdate. Both send
        // the same event shape and close the screen.
        queryResult.setOnItemClickListener{ poiItem, pos ->
            QueryAddressDao.getInstance().save(poiItem)
            Bus.send(QueryPlaceEvent(model,DBQueryAddressBean(poiItem.poiId,poiItem.title,poiItem
                    .snippet,poiItem.latLonPoint.latitude.toString(),poiItem
                    .latLonPoint.longitude.toString(),DateUtils.getCurTime())))
            finish()
        }
        historyAdapter.setOnItemClickListener{dbQueryAddressBean, i ->
            QueryAddressDao.getInstance().saveOrUpdate(dbQueryAddressBean)
            Bus.send(QueryPlaceEvent(model,dbQueryAddressBean))
            finish()
        }
    }

    companion object {
        private const val POINT_TYPE = "pointType"

        /**
         * Callers pass the view that should morph into the search box. The "pointType" key matches
         * POINT_TYPE.
         */
        fun actionStart(activity: Activity,view: View,model: Int) {
            // The scene transition uses the name from transition_search_back and is only used on
            // API 22 and above. Older versions start the activity plainly.
            if (AndroidVersion.hasLollipopMR1()) {
                val intent = Intent(activity, SearchDestinationActivity::class.java)
                val transitionActivityOptions = ActivityOptions.makeSceneTransitionAnimation(
                    activity, view, activity.getString(R.string.transition_search_back))
                intent.putExtra("pointType",model)
                activity.startActivity(intent, transitionActivityOptions.toBundle())
            } else {
                activity.startActivity<SearchDestinationActivity>("pointType" to model)
            }

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (poiSearch != null) {
            poiSearch = null
        }

        // Pairs with registerInBus in initEvent so the ChoicePointEvent subscription stops with
        // the activity.
        Bus.unregister(this)
    }
}
