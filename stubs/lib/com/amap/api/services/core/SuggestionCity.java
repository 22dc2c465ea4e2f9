// Stand-in for the AMap search SDK's SuggestionCity: a city suggested when a keyword search finds nothing.
package com.amap.api.services.core;

public class SuggestionCity {
    private final String cityName;
    private final String cityCode;
    private final String adCode;
    private final int suggestionNum;

    public SuggestionCity(String cityName, String cityCode, String adCode, int suggestionNum) {
        this.cityName = cityName;
        this.cityCode = cityCode;
        this.adCode = adCode;
        this.suggestionNum = suggestionNum;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getAdCode() {
        return adCode;
    }

    public int getSuggestionNum() {
        return suggestionNum;
    }
}
