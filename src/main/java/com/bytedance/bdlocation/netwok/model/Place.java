package com.bytedance.bdlocation.netwok.model;

import java.util.List;

/**
 * The finest place of a location result: its name, address parts and time zone.
 */
public class Place {
    public String name;
    public String geoNameID;
    public String adminArea;
    public List<String> areasOfInterest;
    public String featureCode;
    public String locality;
    public String postalCode;
    public String subAdminArea;
    public String subLocality;
    public String subThoroughfare;
    public String timeZone;
}
