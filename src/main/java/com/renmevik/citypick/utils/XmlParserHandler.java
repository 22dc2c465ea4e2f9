/*
 * Builds a list of provinces, each holding cities that hold districts, from SAX parse events.
 * startElement creates a fresh bean whenever a province, city or district tag opens, and
 * endElement attaches that bean to its parent when the tag closes. The three current-bean fields
 * carry state between callbacks, so the nesting of the XML decides which parent each child joins.
 * The caller runs a SAX parser with this handler, then reads getDataList.
 */
package com.renmevik.citypick.utils;

import com.renmevik.citypick.bean.CityBean;
import com.renmevik.citypick.bean.DistrictBean;
import com.renmevik.citypick.bean.ProvinceBean;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class XmlParserHandler extends DefaultHandler {

    /**
     * Entries accumulate across parses if one handler is reused.
     */
    private List<ProvinceBean> provinceList = new ArrayList<ProvinceBean>();
    ProvinceBean provinceModel = new ProvinceBean();
    CityBean cityModel = new CityBean();
    DistrictBean districtModel = new DistrictBean();

    public XmlParserHandler() {
    }

    public List<ProvinceBean> getDataList() {
        return provinceList;
    }

    @Override
    public void startDocument() throws SAXException {
    }

    /**
     * Text content is ignored; all data comes from attributes.
     */
    @Override
    public void characters(char[] ch, int start, int length)
            throws SAXException {
    }

    @Override
    public void startElement(String uri, String localName, String qName,
                             Attributes attributes) throws SAXException {

        if (qName.equals("province")) {
            provinceModel = new ProvinceBean();
            // Attributes are read by position, so the name must be the first attribute and, for
            // districts, the zipcode the second.
            provinceModel.setName(attributes.getValue(0));
            provinceModel.setCityList(new ArrayList<CityBean>());
        } else if (qName.equals("city")) {
            cityModel = new CityBean();
            cityModel.setName(attributes.getValue(0));
            cityModel.setDistrictList(new ArrayList<DistrictBean>());
        } else if (qName.equals("district")) {
            districtModel = new DistrictBean();
            districtModel.setName(attributes.getValue(0));
            districtModel.setZipcode(attributes.getValue(1));
        }
    }

    @Override
    public void endElement(String uri, String localName, String qName)
            throws SAXException {

        if (qName.equals("district")) {
            cityModel.getDistrictList().add(districtModel);
        } else if (qName.equals("city")) {
            provinceModel.getCityList().add(cityModel);
        } else if (qName.equals("province")) {
            provinceList.add(provinceModel);
        }
    }
}
