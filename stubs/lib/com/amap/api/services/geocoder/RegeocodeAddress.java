// Stand-in for the AMap search SDK's RegeocodeAddress: the address of a point, split into province, city, district and road.
package com.amap.api.services.geocoder;

import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegeocodeAddress {
    /** The street at the start of the rest of an address, without the house number. */
    private static final Pattern ROAD = Pattern.compile("^(.+?(?:大街|街|路|道|巷|胡同|里))");

    private final String formatAddress;
    private final String province;
    private final String city;
    private final String district;
    private final String adCode;
    private final List<RegeocodeRoad> roads = new ArrayList<>();
    private final List<AoiItem> aois = new ArrayList<>();
    private final List<PoiItem> pois = new ArrayList<>();

    /** An address with its parts; the road is taken from what follows province, city and district. */
    RegeocodeAddress(String formatAddress, String province, String city, String district, String adCode, float roadDistance) {
        this.formatAddress = formatAddress;
        this.province = province == null ? "" : province;
        // A municipality (北京市, 上海市, ...) is its own province; its city is left empty.
        this.city = city == null || city.equals(this.province) ? "" : city;
        this.district = district == null ? "" : district;
        this.adCode = adCode;
        String rest = formatAddress == null ? "" : formatAddress;
        for (String part : new String[]{this.province, this.city, this.district}) {
            if (!part.isEmpty() && rest.startsWith(part)) rest = rest.substring(part.length());
        }
        if (this.province.isEmpty() && this.city.isEmpty() && this.district.isEmpty()) return;
        Matcher r = ROAD.matcher(rest);
        String road = r.find() ? r.group(1) : rest;
        if (!road.isEmpty()) roads.add(new RegeocodeRoad(road, roadDistance));
    }

    void addAoi(AoiItem aoi) {
        aois.add(aoi);
    }

    void addPoi(PoiItem poi) {
        pois.add(poi);
    }

    public String getFormatAddress() {
        return formatAddress;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getAdCode() {
        return adCode;
    }

    public List<RegeocodeRoad> getRoads() {
        return roads;
    }

    public List<AoiItem> getAois() {
        return aois;
    }

    public List<PoiItem> getPois() {
        return pois;
    }

    @Override
    public String toString() {
        return formatAddress;
    }
}
