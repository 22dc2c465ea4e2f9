// Stand-in for the AMap search SDK's GeocodeQuery: a place name (and city) to find coordinates for.
package com.amap.api.services.geocoder;

public class GeocodeQuery {
    private String locationName;
    private String city;

    public GeocodeQuery(String locationName, String city) {
        this.locationName = locationName;
        this.city = city;
    }

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
