/*
 * Holds one location fix: coordinates, accuracy, altitude, timestamp, place fields, type, isp and
 * POI lists, with chained setters for some of them. toString always prints the numeric fields and
 * the flag, prints place fields only when they are non-empty, and turns locationType into a short
 * name through locationTypeName.
 */
package com.bytedance.location.sdk.client;

import android.text.TextUtils;

import com.bytedance.bdlocation.netwok.model.LocationResult;
import com.bytedance.location.sdk.data.net.entity.Poi2;

import java.util.List;

public class LocationData {

  /**
   * 纬度
   */
  public double latitude;
  /**
   * 经度
   */
  public double longitude;
  /**
   * 精度
   */
  public double accuracy;
  /**
   * 海拔
   */
  public double altitude;
  /**
   * 海拔误差
   */
  public double altitudeAccuracy;
  /**
   * 获取到位置信息的时间
   */
  public long timestamp;
  /**
   * 大洲
   */
  public String continent;
  /**
   * 国家名称
   */
  public String country;
  /**
   * 国家码
   */
  public String countryCode;
  /**
   * 行政区域
   */
  public List<String> subdivisions;
  /**
   * 所在城市
   */
  public String city;
  /**
   * 城市编码
   */
  public String cityCode;
  /**
   * 行政区号
   */
  public String district;
  /**
   * 街道信息
   */
  public String street;
  /**
   * 地址信息
   */
  public String address;


  /**
   * 定位类型
   */
  public int locationType;

  /**
   * isp
   */
  public String isp;

  /**
   * 是否是敏感地区
   */
  public boolean disputed;

  /**
   * 内部标记，不参与序列化
   */
  public transient boolean transientFlag;

  /**
   * Set through setSourceTag, but never printed by toString.
   */
  public String sourceTag;
  public List<Poi2> poiEntities;
  /**
   * Only poiEntities is printed by toString; this list has no setter and is not printed.
   */
  public List<Poi2> poiEntityList;
  /**
   * Printed by toString through its own toString when it is non-null.
   */
  public LocationResult locationResult;


  @Override
  public String toString() {
    // The prefix text is ByteLocation, not the class name.
    final StringBuilder sb = new StringBuilder("ByteLocation{");
    sb.append("lat=").append(latitude);
    sb.append(", lon=").append(longitude);
    sb.append(", accuracy=").append(accuracy);
    sb.append(", altitude=").append(altitude);
    sb.append(", altitudeAccuracy=").append(altitudeAccuracy);
    sb.append(", timestamp=").append(timestamp);
    // The type is printed as a name through locationTypeName, not as the raw number.
    sb.append(", locationType=").append(locationTypeName());
    sb.append(", isp=").append(isp);
    sb.append(", isDisputed=").append(disputed);
    // TextUtils.isEmpty skips both null and "", so with country null and city "Paris", only the
    // city appears.
    if (!TextUtils.isEmpty(continent)) {
      sb.append(", continent='").append(continent).append('\'');
    }
    if (!TextUtils.isEmpty(country)) {
      sb.append(", country='").append(country).append('\'');
    }
    if (!TextUtils.isEmpty(countryCode)) {
      sb.append(", countryCode='").append(countryCode).append('\'');
    }
    // Lists are skipped when null or empty; otherwise each is printed with its own toString.
    if (subdivisions != null && !subdivisions.isEmpty()) {
      sb.append(", subdivisions='").append(subdivisions).append('\'');
    }
    if (!TextUtils.isEmpty(city)) {
      sb.append(", city='").append(city).append('\'');
    }
    if (!TextUtils.isEmpty(cityCode)) {
      sb.append(", cityCode='").append(cityCode).append('\'');
    }
    if (!TextUtils.isEmpty(district)) {
      sb.append(", district='").append(district).append('\'');
    }
    if (!TextUtils.isEmpty(street)) {
      sb.append(", street='").append(street).append('\'');
    }
    if (!TextUtils.isEmpty(address)) {
      sb.append(", address='").append(address).append('\'');
    }
    if (poiEntities != null && !poiEntities.isEmpty()) {
      sb.append(", PoiEntities=").append(poiEntities).append('\'');
    }
    if (locationResult != null) {
      sb.append(", mLocationResult=").append(locationResult).append('\'');
    }
    sb.append('}');
    return sb.toString();
  }

  /**
   * 定位类型名称
   */
  private String locationTypeName() {
    // Known codes map to names: 10 to gps, 1 to wifi, 2 to cell, 5 to mcc and 6 to ip; any other
    // code, such as 3, prints as its decimal text "3".
    switch (locationType) {
      case 10:
        return "gps";
      case 1:
        return "wifi";
      case 2:
        return "cell";
      case 5:
        return "mcc";
      case 6:
        return "ip";
      default:
        return "" + locationType;
    }

  }

  /**
   * Setters return this for chaining; locationType, isp, disputed, the POI lists and
   * locationResult have no setter and are set through their public fields.
   */
  public LocationData setLatitude(double latitude) {
    this.latitude = latitude;
    return this;
  }

  public LocationData setLongitude(double longitude) {
    this.longitude = longitude;
    return this;
  }

  public LocationData setAccuracy(double accuracy) {
    this.accuracy = accuracy;
    return this;
  }

  public LocationData setAltitude(double altitude) {
    this.altitude = altitude;
    return this;
  }

  public LocationData setAltitudeAccuracy(double altitudeAccuracy) {
    this.altitudeAccuracy = altitudeAccuracy;
    return this;
  }

  public LocationData setCityCode(String cityCode) {
    this.cityCode = cityCode;
    return this;
  }

  public LocationData setDistrict(String district) {
    this.district = district;
    return this;
  }

  public LocationData setStreet(String street) {
    this.street = street;
    return this;
  }

  public LocationData setAddress(String address) {
    this.address = address;
    return this;
  }

  public LocationData setTimestamp(long timestamp) {
    this.timestamp = timestamp;
    return this;
  }

  public LocationData setContinent(String continent) {
    this.continent = continent;
    return this;
  }

  public LocationData setCountry(String country) {
    this.country = country;
    return this;
  }

  public LocationData setCountryCode(String countryCode) {
    this.countryCode = countryCode;
    return this;
  }

  public LocationData setCity(String city) {
    this.city = city;
    return this;
  }

  public LocationData setSourceTag(String sourceTag) {
    this.sourceTag = sourceTag;
    return this;
  }

  /**
   * Stores the list reference as given, so a caller that changes the list afterwards changes this
   * object too.
   */
  public LocationData setSubdivisions(List<String> subdivisions) {
    this.subdivisions = subdivisions;
    return this;
  }

}
