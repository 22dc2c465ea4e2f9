/*
 * Builds a three-column province, city and district picker from an XML asset and keeps the columns
 * in step. The constructor inflates the layout, finds the three child pickers and sets their
 * listeners, parses the asset into a province list and two maps keyed by name, then fills the
 * columns for the first province and its first city. Picking a province refills cities and
 * districts; picking a city refills districts; each pick updates a name read through the current
 * getters. setDate moves the columns to given names, level by level.
 */
package com.renmevik.citypick

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.renmevik.citypick.bean.DistrictBean
import com.renmevik.citypick.bean.ProvinceBean
import com.renmevik.citypick.city.CityPick
import com.renmevik.citypick.city.DistrictPick
import com.renmevik.citypick.city.ProvincePick
import com.renmevik.citypick.utils.XmlParserHandler
import com.renmevik.datepicker.R
import javax.xml.parsers.SAXParserFactory

class CityPicker @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    private var citySelectedListener: OnCitySelectedListener? = null

    private lateinit var mProvincePicker:ProvincePick
    private lateinit var mCityPicker:CityPick
    private lateinit var mDistrictPick:DistrictPick
    //省份数据
    protected var mProvinceDatas: MutableList<String>? = null

    //key - 省 value - 市s
    protected var mCitisDatasMap: MutableMap<String, List<String>> = HashMap()
    //key - 市 values - 区s
    protected var mDistrictDatasMap: MutableMap<String, List<String>> = HashMap()

    //当前省的名称
    private var mCurrentProviceName: String = ""
    //当前市的名称
    private var mCurrentCityName: String = ""
    //当前区的名称
    private var mCurrentDistrictName: String = ""

    //获得当前省
    val currentProvince get() = mCurrentProviceName
    //获得当前市
    val currentCity get() = mCurrentCityName

    //获得当前区
    val currentDistrict get() = mCurrentDistrictName

    init {

        //初始化
        LayoutInflater.from(context).inflate(R.layout.layout_city, this)

        // initChild must run first: it assigns the lateinit pickers that the update calls below
        // use, and it sets the listeners before any data is pushed.
        initChild()
        initProvinceDatas()
        mProvincePicker.updateProvince(mProvinceDatas)

        // The lookup keys are the default names chosen while parsing; with an empty asset they
        // stay empty, and the map returns null.
        mCityPicker.updateCity(mCitisDatasMap[mCurrentProviceName])
        mDistrictPick.updateDistrict(mDistrictDatasMap[mCurrentCityName])


    }

    private fun initChild(){
        mProvincePicker = findViewById(R.id.provincePick)
        mCityPicker = findViewById(R.id.cityPick)
        mDistrictPick = findViewById(R.id.districtPick)

        mProvincePicker.setOnProvinceSelectedListener{
            mCurrentProviceName = it
            mCityPicker.updateCity(mCitisDatasMap[it])
            // Districts are refilled from the first city of the new province, since the city
            // column has just been reset to that list.
            mDistrictPick.updateDistrict(mDistrictDatasMap[mCitisDatasMap[it]!![0]])
        }

        mCityPicker.setOnCitySelectedListener {
            mCurrentCityName = it
            mDistrictPick.updateDistrict(mDistrictDatasMap[it])
        }

        mDistrictPick.setOnDistrictSelectedListener {
            mCurrentDistrictName = it
        }
    }

    /**
     * 解析省市区的XML数据
     */
    private fun initProvinceDatas() {
        val asset = context.assets
        val input = asset.open("province_data.xml")
        // 创建一个解析xml的工厂对象
        val spf = SAXParserFactory.newInstance()
        // 解析xml
        val parser = spf.newSAXParser()
        val handler = XmlParserHandler()
        // Parsing is synchronous, so handler.dataList is complete when it is read below.
        parser.parse(input, handler)
        input.close()
        // 获取解析出来的数据
        val provinceList: List<ProvinceBean> = handler.dataList
        // 初始化默认选中的省、市、区
        if (provinceList != null && !provinceList.isEmpty()) {
            // The defaults are the first province, its first city and that city's first district.
            mCurrentProviceName = provinceList[0].name
            val cityList = provinceList[0].cityList
            if (cityList != null && !cityList.isEmpty()) {
                mCurrentCityName = cityList[0].name
                val districtList = cityList[0].districtList
                mCurrentDistrictName = districtList[0].name
            }
        }
        mProvinceDatas = ArrayList()

        for (i in 0 until provinceList.size) {
            // 遍历所有省的数据
            mProvinceDatas!!.add(provinceList[i].name)
            val cityList = provinceList[i].cityList
            var cityNames = ArrayList<String>()
            for (j in cityList!!.indices) {
                // 遍历省下面的所有市的数据
                cityNames.add(cityList[j].name)
                var distrinctArray = cityList[j].districtList
                // District lists are keyed by city name alone, so a later city with the same name
                // in another province replaces the earlier list.
                var distrinctNameArray = ArrayList<String>()
                var district: DistrictBean
                for (k in distrinctArray!!.indices) {
                    // 遍历市下面所有区/县的数据
                    district = distrinctArray[k]
                    distrinctNameArray.add(district.name)
                }
                // 市-区/县的数据，保存到mDistrictDatasMap
                mDistrictDatasMap.put(cityNames[j], distrinctNameArray)
            }
            // 省-市的数据，保存到mCitisDatasMap
            mCitisDatasMap.put(provinceList[i].name, cityNames)
        }

    }

    fun setDate(mSelectedProvince:String, mSelectedCity:String, mSelectedDistrict:String, b:Boolean){
        // The checks run in order and return at the first name not found, leaving earlier columns
        // moved; for example, a known province with an unknown city moves only the province
        // column.
        if (!mProvinceDatas!!.contains(mSelectedProvince)){
            return
        }
        var index = mProvinceDatas!!.indexOf(mSelectedProvince)
        mProvincePicker.setSelectedProvince(index)


        if (!mCitisDatasMap[mSelectedProvince]!!.contains(mSelectedCity)){
            return
        }
        index = mCitisDatasMap[mSelectedProvince]!!.indexOf(mSelectedCity)
        mCityPicker.setSelectedCity(index)

        // The district list is looked up by the city name passed in, not by the stored current
        // city.
        if (!mDistrictDatasMap[mSelectedCity]!!.contains(mSelectedDistrict)){
            return
        }
        index = mDistrictDatasMap[mSelectedCity]!!.indexOf(mSelectedDistrict)

        mDistrictPick.setSelectedDistrict(index)


    }



    /**
     * A callback for the three names chosen together: province, city and district.
     */
    interface OnCitySelectedListener {
        fun onCitySelected(province: String, city: String, district: String)
    }

}
