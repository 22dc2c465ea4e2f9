/*
 * Shows a searchable city list indexed by letter and reports the user's choice by broadcast before
 * closing. initData fills the current-location line, then builds the list, adapter and sort
 * helpers in setupListViews, then loads cities from CityDataManager. That order matters because
 * loadCities writes into the list and adapter created there. Search text, side-bar letters and
 * item taps all act on sortModels, the sorted list the adapter shows, or on a filtered copy of it.
 */
package com.drareNix.tingche.ui;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.drareNix.tingche.application.AppContext;
import com.drareNix.tingche.bean.CityInfoBean;
import com.drareNix.tingche.ui.base.BaseActivity;
import com.drareNix.tingche.utils.CharacterParser;
import com.drareNix.tingche.utils.CityDataManager;
import com.drareNix.tingche.utils.PinyinComparator;
import com.drareNix.tingche.utils.PinyinConverter;
import com.drareNix.tingche.utils.StringUtils;
import com.drareNix.tingche.view.widget.side.CityListAdapter;
import com.drareNix.tingche.view.widget.side.CitySortModel;
import com.drareNix.tingche.view.widget.side.SideBar;
import com.renmevik.tingche.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CityListSelectActivity extends BaseActivity {


    public static List<CityInfoBean> cityList = new ArrayList<CityInfoBean>();

    @BindView(R.id.cityInputText)
    EditText mCityTextSearch;
    @BindView(R.id.currentCityTag)
    TextView mCurrentCityTag;
    @BindView(R.id.currentCity)
    TextView mCurrentCity;
    @BindView(R.id.country_lvcountry)
    ListView sortListView;
    @BindView(R.id.dialog)
    TextView mDialog;
    @BindView(R.id.sidrbar)
    SideBar mSidrbar;
    @BindView(R.id.location)
    LinearLayout location;
    @BindView(R.id.delete)
    ImageView delete;

    @BindView(R.id.fab)
    FloatingActionButton FAB;

    public CityListAdapter adapter;

    private CharacterParser cityPinyinHelper;

    /**
     * 根据拼音来排列ListView里面的数据类
     */
    private PinyinComparator pinyinComparator;

    /**
     * 排序后的源数据集合
     */
    private List<CitySortModel> sortModels;
    /**
     * Full city records as loaded; a tap uses them to map a displayed name back to its
     * CityInfoBean.
     */
    private List<CityInfoBean> cities = new ArrayList<CityInfoBean>();

    private AMapLocation  currentLocation;
    private CityInfoBean selectedCity = new CityInfoBean();
    public PinyinConverter pinyinConverter = new PinyinConverter();

    private boolean searchActive = false;

    @Override
    protected void initData() {
        setContentLayout(R.layout.activity_city_list_select);
        showCurrentCity();
        setupListViews();
        loadCities(CityDataManager.getInstance().getCities());
    }

    /**
     * An empty prefix shows sortModels itself. Otherwise a model is kept when its name contains
     * the prefix or its pinyin starts with it; the pinyin test is case sensitive and uses the
     * prefix exactly as typed, spaces included.
     */
    private void filterCities(String prefix) {
        List<CitySortModel> filterDateList = new ArrayList<CitySortModel>();
        if (TextUtils.isEmpty(prefix)) {
            // Here the filtered list is the same object as sortModels, so the sort below reorders
            // the master list in place.
            filterDateList = sortModels;
        } else {
            filterDateList.clear();

            for (CitySortModel sortModel : sortModels) {
                String name = sortModel.getName();
                if (name.contains(prefix)) {
                    filterDateList.add(sortModel);
                    continue;
                }

                if (cityPinyinHelper.toPinyin(name).startsWith(prefix)) {
                    filterDateList.add(sortModel);
                    continue;
                }
            }
        }
        // 根据a-z进行排序
        Collections.sort(filterDateList, pinyinComparator);
        adapter.updateList(filterDateList);
    }

    private void loadCities(List<CityInfoBean> stringList) {
        this.cities = stringList;

        // A null list is still stored as cities, and the displayed list stays empty.
        if (this.cities == null)
            return;

        int size = stringList.size();
        String[] cities = new String[size];
        for (int i = 0; i < size; i++) {
            cities[i] = stringList.get(i).getName();
        }

        // Models are appended to the list the adapter already holds and then sorted, so
        // notifyDataSetChanged is enough to redraw.
        sortModels.addAll(buildSortModels(stringList));

        // 根据a-z进行排序源数据
        Collections.sort(sortModels, pinyinComparator);
        adapter.notifyDataSetChanged();
    }

    /**
     * Turns records into sort models keyed by the first letter of the pinyin of each name's first
     * character. Null records, empty names and names whose first character yields no pinyin are
     * left out.
     */
    private List<CitySortModel> buildSortModels(List<CityInfoBean> list) {
        List<CitySortModel> result = new ArrayList<CitySortModel>();

        for (int i = 0; i < list.size(); i++) {
            CityInfoBean item = list.get(i);
            if (item == null)
                continue;

            CitySortModel sortModel = new CitySortModel();
            String cityName = item.getName();
            if (!TextUtils.isEmpty(cityName) && cityName.length() > 0) {
                // 汉字转换成拼音
                String pinyin = pinyinConverter.convert(cityName.substring(0, 1));
                if (!TextUtils.isEmpty(pinyin)) {
                    sortModel.setName(cityName);

                    // 正则表达式，判断首字母是否是英文字母
                    String sortString = pinyin.substring(0, 1).toUpperCase();
                    // For example, pinyin beginning with s gives S; a first letter outside A to Z
                    // after uppercasing puts the city under #.
                    if (sortString.matches("[A-Z]")) {
                        sortModel.setSortLetters(sortString.toUpperCase());
                    } else {
                        sortModel.setSortLetters("#");
                    }
                    result.add(sortModel);
                } else {
                    Log.d("citypicker_log", "null,cityName:-> " + cityName + "       pinyin:-> " + pinyin);
                }
            }
        }
        return result;
    }

    private void showCurrentCity() {
        // The location comes from the application object and may be null; in that case this screen
        // can't return the current location.
        currentLocation = AppContext.getInstance().getCurrentLocation();

        showNavigationBar(false);
        navigationBar.setTitle(getString(R.string.select_city));
        if (currentLocation == null) {
            mCurrentCity.setText("获取定位信息失败");
        } else {
            mCurrentCity.setText(currentLocation.getCity());
        }
    }

    private void setupListViews() {
        sortModels = new ArrayList<CitySortModel>();
        adapter = new CityListAdapter(this, sortModels);
        sortListView.setAdapter(adapter);

        cityPinyinHelper = CharacterParser.getInstance();
        pinyinComparator = new PinyinComparator();

        mSidrbar.setTextView(mDialog);

        // 设置右侧触摸监听
        mSidrbar.setOnTouchingLetterChangedListener(new SideBar.OnLetterChangedListener() {

            @Override
            public void onLetterChanged(String s) {
                // 该字母首次出现的位置
                int position = adapter.getPositionForSection(s.charAt(0));
                // -1 means no entry starts with that letter, so the list is not moved.
                if (position != -1) {
                    sortListView.setSelection(position);
                }
            }
        });

        sortListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // 这里要利用adapter.getItem(position)来获取当前position所对应的对象
                String cityName = ((CitySortModel) adapter.getItem(position)).getName();
                // The position is in the adapter's current, possibly filtered list, so the name is
                // looked up again in the full cities list to get the record that is broadcast.
                selectedCity = CityInfoBean.findCity(cities, cityName);
                org.notify.center.core.sender.BroadcastSender.getInstance().send("com.cb.notification.SELECT_CITY_SUCCESS", selectedCity);
                finish();
            }
        });

        mCityTextSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Text made only of whitespace hides the delete icon but is still passed to the
                // filter as typed.
                if (StringUtils.isBlank(s.toString())) {
                    delete.setVisibility(View.GONE);

                } else {
                    delete.setVisibility(View.VISIBLE);
                }

                filterCities(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick({R.id.delete,R.id.location,R.id.fab })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.location:
                // Without a location fix the tap is ignored and the screen stays open.
                if(currentLocation != null){
                    org.notify.center.core.sender.BroadcastSender.getInstance().send("com.cb.notification.SELECT_LOCATION_ADDRESS");
                    finish();
                }
                break;
            case R.id.delete:
                // Clearing the text fires the watcher, which hides this icon and restores the full
                // list.
                mCityTextSearch.setText("");
                break;
            case R.id.fab:
                // Scrolls back to the first item below any header.
                sortListView.setSelectionAfterHeaderView();
                break;
            default:
                break;
        }
    }
}
