/*
 * Shows a full-screen city picker dialog. It lists a located-city row, a history row, a hot-cities
 * row and then an alphabetical list of cities parsed from a bundled JSON string. Callers configure
 * it through the setters before it is shown. onViewCreated then fixes the location state, builds
 * the list through RViewHelper and fills it from local data, while the server list is fetched and
 * only stored in preferences. A picked city is saved to history and passed to the OnPickListener
 * before the dialog closes.
 */
package com.renmevik.tingche.subjoin.city

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.reflect.TypeToken
import com.renmevik.base.ext.convert
import com.renmevik.base.ext.executeNoCompose
import com.renmevik.base.ext.getStringExt
import com.renmevik.base.rx.BaseObserver
import com.renmevik.base.utils.AppPrefsUtils
import com.renmevik.base.utils.GsonUtils
import com.renmevik.base.utils.StatusBarUtils
import com.renmevik.baseAdapter.RViewHelper
import com.renmevik.baseAdapter.base.RViewAdapter
import com.renmevik.baseAdapter.listener.RViewCreate
import com.renmevik.tingche.subjoin.R
import com.renmevik.tingche.subjoin.city.adapter.CityPickAdapter
import com.renmevik.tingche.subjoin.city.bean.City
import com.renmevik.tingche.subjoin.city.bean.HistoryCity
import com.renmevik.tingche.subjoin.city.bean.HotCity
import com.renmevik.tingche.subjoin.city.bean.LocatedCity
import com.renmevik.tingche.subjoin.city.decoration.SectionItemDecoration
import com.renmevik.tingche.subjoin.city.inter.InnerListener
import com.renmevik.tingche.subjoin.city.inter.OnPickListener
import com.renmevik.tingche.subjoin.city.manager.HistoryCityDao
import com.renmevik.tingche.subjoin.data.repository.SubjoinRepository
import com.gyf.immersionbar.ImmersionBar
import kotlinx.android.synthetic.main.fragment_picker_dialog.*
import org.json.JSONObject

/**
 * Acts as both the RViewCreate source that RViewHelper builds the list from and the InnerListener
 * that CityPickAdapter calls back on row clicks and locate requests.
 */
class CityPickDialogFragment : DialogFragment(), RViewCreate<City>, InnerListener<City> {
    /**
     * Holds 123 or 132, chosen once in onViewCreated and handed to the adapter in initLayout;
     * later location changes go through locationChanged instead.
     */
    private var locateState = 0
    /**
     * Assigned only in createRecycleViewAdapter, so any use before that runs, including
     * locationChanged on an unshown dialog, throws UninitializedPropertyAccessException.
     */
    private lateinit var adapter:CityPickAdapter

    companion object {
        private const val ENABLE_ANIM = "cp_enable_anim"

        /**
         * Stores the flag in the arguments Bundle under ENABLE_ANIM so it survives fragment
         * recreation.
         */
        fun newInstance(enable: Boolean): CityPickDialogFragment {
            val cityPickerDialogFragment = CityPickDialogFragment()
            val args = Bundle()
            args.putBoolean(ENABLE_ANIM, enable)
            cityPickerDialogFragment.arguments = args
            return cityPickerDialogFragment
        }
    }

    private var mOnPickListener: OnPickListener? = null
    /**
     * Read only in onActivityCreated, so setAnimationStyle must be called before that point to
     * have an effect.
     */
    private var mAnimStyle: Int = 0
    private var mHotCities: MutableList<HotCity> = mutableListOf()
    private var mHistoryCities: MutableList<HistoryCity> = mutableListOf()
    /**
     * The single backing list shared by the adapter (via setData) and SectionItemDecoration;
     * initLayout mutates it in place and then notifies.
     */
    private var mCities: MutableList<City> = mutableListOf()
    private var mLocatedCity: LocatedCity? = null
    private var rViewHelper: RViewHelper<City>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Style 0 is DialogFragment.STYLE_NORMAL, so the look comes from the given theme alone.
        setStyle(0, R.style.DefaultCityPickerTheme)
    }

    private fun initImmersionBar() {
        ImmersionBar.with(this).statusBarColor(com.renmevik.base.R.color.colorPrimary).fitsSystemWindows(true)
                .statusBarDarkFont(false).init();
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.let {

            it.window?.let {
                it.attributes?.let {
                    it.windowAnimations = mAnimStyle
                }
            }
        }
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        initImmersionBar()
        return inflater.inflate(R.layout.fragment_picker_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 123: locating, 132: located
        if (mLocatedCity==null){
            // A placeholder is needed because initLayout force-unwraps mLocatedCity at position 0;
            // a city passed in through setLocatedCity skips this and marks the state as located.
            mLocatedCity= LocatedCity(context!!.getStringExt(R.string.loading_location),"未知","0")
            locateState=123
        }else{
            locateState=132
        }
        // Must run before initData, since initData reaches initLayout, which calls adapter methods
        // and rViewHelper.
        initView()
        initData()
    }
    private fun initView() {
        headerBar.setTitleText(context!!.getStringExt(R.string.choice_city_title))
        // The next statements use adapter, so building the helper has to have created it through
        // createRecycleViewAdapter by then.
        rViewHelper = RViewHelper.Builder(this).build()
        recyclerView.addItemDecoration(SectionItemDecoration(context!!,mCities),0)
        mSlideIndexBar.setNavigationBarHeight(StatusBarUtils.getStatusBarHeight(context!!))
        // Jumping to a letter delegates to the adapter; the index is force-unwrapped, so a null
        // index from the bar would crash.
        mSlideIndexBar.setOverlayTextView(mOverlay).setOnIndexChangedListener { index, _ -> adapter.scrollToSection(index!!) }
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // The location row is refreshed only once scrolling stops, not on every frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE)adapter.refreshLocationItem()
            }

        })
        headerBar.setBackClickListener { dismiss() }
        // The adapter needs the concrete LinearLayoutManager to scroll to sections; the cast fails
        // if the layout sets another manager type.
        adapter.setLayoutManager(recyclerView.layoutManager as LinearLayoutManager)
    }

    private fun initData() {
        // Each stored record becomes a HistoryCity with an empty second field, keeping only its
        // city name and code.
        HistoryCityDao.getInstance().findAll{
            if (it.isNotEmpty()){
                it.forEach {bean->
                    mHistoryCities.add(HistoryCity(bean.city, "", bean.code))
                }
            }
        }
        // Defaults apply only when setHotCities did not supply a non-empty list before the view
        // was created.
        if (mHotCities.isEmpty()) {
            mHotCities.add(HotCity("北京", "北京", "101010100"))
            mHotCities.add(HotCity("长春", "吉林", "101060101"))
            mHotCities.add(HotCity("拉萨", "拉萨", "101140101"))
            mHotCities.add(HotCity("太原", "山西", "101100101"))
            mHotCities.add(HotCity("杭州", "浙江", "101210101"))
            mHotCities.add(HotCity("成都", "四川", "101270101"))
        }

        // The guard keeps a recreated view from adding the header rows and cities a second time,
        // and from repeating the request.
        if (mCities.isEmpty()) {
            val json = "{\"resultcode\":1,\"message\":\"success\",\"dataList\":[{\"city\":\"襄阳市\",\"pinyin\":null,\"firstLetter\":null},{\"city\":\"阿克苏地区\",\"pinyin\":\"akesudiqu\",\"firstLetter\":\"A\"},{\"city\":\"安康市\",\"pinyin\":\"ankangshi\",\"firstLetter\":\"A\"},{\"city\":\"宝鸡市\",\"pinyin\":\"baojishi\",\"firstLetter\":\"B\"},{\"city\":\"北京市\",\"pinyin\":\"beijingshi\",\"firstLetter\":\"B\"},{\"city\":\"长春市\",\"pinyin\":\"changchunshi\",\"firstLetter\":\"C\"},{\"city\":\"常德市\",\"pinyin\":\"changdeshi\",\"firstLetter\":\"C\"},{\"city\":\"长沙市\",\"pinyin\":\"changshashi\",\"firstLetter\":\"C\"},{\"city\":\"成都市\",\"pinyin\":\"chengdoushi\",\"firstLetter\":\"C\"},{\"city\":\"重庆市\",\"pinyin\":\"chongqingshi\",\"firstLetter\":\"C\"},{\"city\":\"大连市\",\"pinyin\":\"dalianshi\",\"firstLetter\":\"D\"},{\"city\":\"阜阳市\",\"pinyin\":\"fuyangshi\",\"firstLetter\":\"F\"},{\"city\":\"福州市\",\"pinyin\":\"fuzhoushi\",\"firstLetter\":\"F\"},{\"city\":\"赣州市\",\"pinyin\":\"ganzhoushi\",\"firstLetter\":\"G\"},{\"city\":\"广州市\",\"pinyin\":\"guangzhoushi\",\"firstLetter\":\"G\"},{\"city\":\"贵阳市\",\"pinyin\":\"guiyangshi\",\"firstLetter\":\"G\"},{\"city\":\"哈尔滨市\",\"pinyin\":\"haerbinshi\",\"firstLetter\":\"H\"},{\"city\":\"邯郸市\",\"pinyin\":\"handanshi\",\"firstLetter\":\"H\"},{\"city\":\"杭州市\",\"pinyin\":\"hangzhoushi\",\"firstLetter\":\"H\"},{\"city\":\"汉中市\",\"pinyin\":\"hanzhongshi\",\"firstLetter\":\"H\"},{\"city\":\"合肥市\",\"pinyin\":\"hefeishi\",\"firstLetter\":\"H\"},{\"city\":\"吉林市\",\"pinyin\":\"jilinshi\",\"firstLetter\":\"J\"},{\"city\":\"济南市\",\"pinyin\":\"jinanshi\",\"firstLetter\":\"J\"},{\"city\":\"景德镇市\",\"pinyin\":\"jingdezhenshi\",\"firstLetter\":\"J\"},{\"city\":\"兰州市\",\"pinyin\":\"lanzhoushi\",\"firstLetter\":\"L\"},{\"city\":\"拉萨市\",\"pinyin\":\"lasashi\",\"firstLetter\":\"L\"},{\"city\":\"连云港市\",\"pinyin\":\"lianyungangshi\",\"firstLetter\":\"L\"},{\"city\":\"洛阳市\",\"pinyin\":\"luoyangshi\",\"firstLetter\":\"L\"},{\"city\":\"马鞍山市\",\"pinyin\":\"maanshan\",\"firstLetter\":\"M\"},{\"city\":\"绵阳市\",\"pinyin\":\"mianyangshi\",\"firstLetter\":\"M\"},{\"city\":\"南昌市\",\"pinyin\":\"nanchangshi\",\"firstLetter\":\"N\"},{\"city\":\"南京市\",\"pinyin\":\"nanjingshi\",\"firstLetter\":\"N\"},{\"city\":\"南平市\",\"pinyin\":\"nanpingshi\",\"firstLetter\":\"N\"},{\"city\":\"青岛市\",\"pinyin\":\"qingdanshi\",\"firstLetter\":\"Q\"},{\"city\":\"三门峡市\",\"pinyin\":\"sanmenxiashi\",\"firstLetter\":\"S\"},{\"city\":\"三亚市\",\"pinyin\":\"sanyashi\",\"firstLetter\":\"S\"},{\"city\":\"商洛市\",\"pinyin\":\"shangluoshi\",\"firstLetter\":\"S\"},{\"city\":\"汕头市\",\"pinyin\":\"shantoushi\",\"firstLetter\":\"S\"},{\"city\":\"沈阳市\",\"pinyin\":\"shenyangshi\",\"firstLetter\":\"S\"},{\"city\":\"石家庄市\",\"pinyin\":\"shijiazhuangshi\",\"firstLetter\":\"S\"},{\"city\":\"十堰市\",\"pinyin\":\"shiyanshi\",\"firstLetter\":\"S\"},{\"city\":\"宿迁市\",\"pinyin\":\"suqianshi\",\"firstLetter\":\"S\"},{\"city\":\"泰安市\",\"pinyin\":\"taianshi\",\"firstLetter\":\"T\"},{\"city\":\"太原市\",\"pinyin\":\"taiyuanshi\",\"firstLetter\":\"T\"},{\"city\":\"铜川市\",\"pinyin\":\"tongchuanshi\",\"firstLetter\":\"T\"},{\"city\":\"渭南市\",\"pinyin\":\"weinanshi\",\"firstLetter\":\"W\"},{\"city\":\"武汉市\",\"pinyin\":\"wuhanshi\",\"firstLetter\":\"W\"},{\"city\":\"乌鲁木齐市\",\"pinyin\":\"wulumuqishi\",\"firstLetter\":\"W\"},{\"city\":\"无锡市\",\"pinyin\":\"wuxishi\",\"firstLetter\":\"W\"},{\"city\":\"厦门市\",\"pinyin\":\"xiamenshi\",\"firstLetter\":\"X\"},{\"city\":\"西安市\",\"pinyin\":\"xianshi\",\"firstLetter\":\"X\"},{\"city\":\"咸阳市\",\"pinyin\":\"xianyangshi\",\"firstLetter\":\"X\"},{\"city\":\"徐州市\",\"pinyin\":\"xuzhoushi\",\"firstLetter\":\"X\"},{\"city\":\"延安市\",\"pinyin\":\"yananshi\",\"firstLetter\":\"Y\"},{\"city\":\"烟台市\",\"pinyin\":\"yantaishi\",\"firstLetter\":\"Y\"},{\"city\":\"榆林市\",\"pinyin\":\"yulinshi\",\"firstLetter\":\"Y\"},{\"city\":\"张家界市\",\"pinyin\":\"zhangjiajieshi\",\"firstLetter\":\"Z\"},{\"city\":\"郑州市\",\"pinyin\":\"zhengzhoushi\",\"firstLetter\":\"Z\"},{\"city\":\"遵义市\",\"pinyin\":\"zunyishi\",\"firstLetter\":\"Z\"}]}"
            initCityList(json)//本地解析
            // The fetched list does not update this screen; the dialog always shows the bundled
            // cities.
            requestService()
        }

    }

    private fun initCityList(response: String) {
        // Repeats the empty check so that the three header rows are inserted only once.
        if (mCities.isEmpty()){
            val json =GsonUtils.getInstance()
            // JSONObject and getJSONArray throw JSONException if the text is malformed or has no
            // dataList key, and nothing here catches it.
            val jsonObject = JSONObject(response)
            val jsonArray = jsonObject.getJSONArray("dataList")
            val listType = object : TypeToken<List<City>>() {}.type
            val fromJson = json.gson.fromJson<List<City>>(jsonArray.toString(), listType)
            // An empty dataList leaves the list completely blank, including the location, history
            // and hot rows.
            if (fromJson.isNotEmpty()){
                initLayout(fromJson)
            }
        }
    }

    private fun initLayout(cities: List<City>) {
        // Cities are appended first and the three fixed rows are inserted in front. With N parsed
        // cities the list holds N+3 items, and parsed city i lands at position i+3.
        mCities.addAll(cities)
        mCities.add(0, mLocatedCity!!)
        mCities.add(1, HistoryCity("历史记录", "未知", "0"))
        mCities.add(2, HotCity("热门城市", "未知", "0"))
        adapter.setHistoryData(mHistoryCities)
        adapter.setHotData(mHotCities)
        // Must precede notifyDataSetChanged so the first bind of row 0 already shows the right
        // state.
        adapter.setLocationState(locateState)
        rViewHelper?.notifyDataSetChanged(mCities)
    }
    private fun requestService(){
        SubjoinRepository().getCityList()
                .convert()
                .executeNoCompose(object :BaseObserver<String>(null){
                    override fun onNext(t: String) {
                        // The raw response string is written to preferences under a key of its own and nothing else.
                        AppPrefsUtils.getAppPrefsUtils().putString("sp_city_list",t)
                    }
                })

    }

    fun setAnimationStyle(res: Int) {
        // Negative ids are ignored, leaving the previous style (0 by default).
        if (res >= 0)
            this.mAnimStyle = res
    }

    fun setHotCities(data: MutableList<HotCity>?) {
        // A null or empty list is ignored so the defaults in initData still apply.
        if (data != null && !data.isEmpty()) {
            mHotCities = data
        }
    }

    /**
     * Only takes effect if called before onViewCreated; afterwards use locationChanged.
     */
    fun setLocatedCity(locatedCity: LocatedCity?) {
        mLocatedCity = locatedCity
    }

    fun setOnPickListener(listener: OnPickListener?) {
        this.mOnPickListener = listener
    }

    /**
     * Pushes a new location and state straight to the adapter, bypassing locateState.
     */
    fun locationChanged(location: LocatedCity, state: Int) {
        adapter.updateLocateState(location, state)
    }

    /**
     * Throws if the fragment is not attached, because context is force-unwrapped.
     */
    override fun context(): Context = context!!

    override fun createRecyclerView(): RecyclerView =recyclerView

    override fun createRecycleViewAdapter(): RViewAdapter<City> {
        adapter= CityPickAdapter()
        adapter.setInnerListener(this@CityPickDialogFragment)
        // Passes the shared mCities list, which initLayout fills later.
        adapter.setData(mCities)
        return adapter

    }

    /**
     * The whole city list is loaded at once, so the helper gets no load-more paging.
     */
    override fun isSupportPaging(): Boolean =false

    /**
     * The pick is written to history before the listener runs and before the dialog is dismissed,
     * so the next opening lists it under history.
     */
    override fun dimiss(position: Int, data: City) {
        HistoryCityDao.getInstance().save(data)
        mOnPickListener?.onPick(position,data)
        dismiss()
    }

    override fun locate() {
        // With no listener set, a locate request is silently dropped.
        mOnPickListener?.onLocate()
    }
}
