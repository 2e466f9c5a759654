/*
 * Plain mutable record for one entry of a POI picker list; the constructors set only the view type
 * and optionally the PoiStruct, leaving every other field at its Java default.
 */
package com.ss.android.ugc.sicily.publish.poi;

import com.ss.android.ugc.sicily.gateway.sicily.PoiStruct;

import java.util.Map;

public class PoiSelection {
  // 选择的地点视图类型
  public int type;
  // 基础地点类型
  public PoiStruct poi;
  // poi显示信息
  public com.ss.android.ugc.sicily.publishapi.poi.PoiListInfo poiInfo;
  // 地点名称
  public String poiName;
  // 地点id
  public String poiId;
  // 地址
  public String address;
  // 其他扩展信息
  public Map<String, String> extras;
  // 地点列表中被选择的状态
  public boolean selected;
  public int source;

  public PoiSelection(int type) {
    this.type = type;
  }

  public PoiSelection(int type, PoiStruct poi) {
    this.type = type;
    this.poi = poi;
  }
}
