/*
 * Loads the city list lazily. The first getCities call opens province_data.xml from the app
 * context's assets and parses it with SAX into provinces. It then flattens each province's cities
 * into name-only CityInfoBean entries and caches them in cities, which later calls return. Both
 * getInstance and getCities are synchronized, so concurrent first calls parse only once.
 */
package com.drareNix.tingche.utils;

import com.drareNix.tingche.application.AppContext;
import com.drareNix.tingche.bean.CityInfoBean;
import com.renmevik.citypick.bean.CityBean;
import com.renmevik.citypick.bean.ProvinceBean;
import com.renmevik.citypick.utils.XmlParserHandler;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.SAXParserFactory;

/**
 * Every city of the area data the app ships (assets/province_data.xml, read with the city picker's
 * parser), in file order; read once.
 */
public class CityDataManager {

    private static CityDataManager instance;
    private List<CityInfoBean> cities;

    public static synchronized CityDataManager getInstance() {
        if (instance == null) {
            instance = new CityDataManager();
        }
        return instance;
    }

    /** The cities, or null when the data cannot be read. */
    public synchronized List<CityInfoBean> getCities() {
        if (cities == null) {
            try (InputStream in = AppContext.getInstance().getContext().getAssets().open("province_data.xml")) {
                XmlParserHandler handler = new XmlParserHandler();
                SAXParserFactory.newInstance().newSAXParser().parse(in, handler);
                List<CityInfoBean> list = new ArrayList<>();
                for (ProvinceBean province : handler.getDataList()) {
                    for (CityBean city : province.getCityList()) {
                        CityInfoBean bean = new CityInfoBean();
                        bean.setName(city.getName());
                        list.add(bean);
                    }
                }
                // The list is assigned only after the whole parse succeeds, so a partly built list
                // is never cached.
                cities = list;
            } catch (Exception e) {
                // A failed read leaves cities null, so the next call tries the file again and
                // callers get null until it succeeds.
                ErrorHandler.getInstance().log("city data: " + e);
            }
        }
        return cities;
    }
}
