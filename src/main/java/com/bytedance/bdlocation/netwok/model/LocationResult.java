package com.bytedance.bdlocation.netwok.model;

/**
 * The places a location resolves to: its subdivisions (province first), city and district.
 */
public class LocationResult {
    public PlaceInfo[] subdivisions;
    public PlaceInfo city;
    public PlaceInfo district;
    public PlaceInfo continent;
    public PlaceInfo country;
    public Place place;
    public String isp;
    public boolean isDisputed;
    public String timestamp;
}
