package com.bytedance.bdlocation.netwok.model;

/**
 * One administrative place of a location result.
 */
public class PlaceInfo {
    public String name;
    public String localID;
    public String code;
    public String asciName;
    public long geoNameID;
    public String metropolitanCode;
}
