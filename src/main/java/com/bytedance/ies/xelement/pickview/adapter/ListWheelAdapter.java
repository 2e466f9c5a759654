/*
 * Adapts a list of strings into a WheelDataSource for a wheel picker. The count is the list size,
 * and getItem returns the same text as getItemText.
 */
package com.bytedance.ies.xelement.pickview.adapter;

import java.util.List;

/**
 * Adapter for wheel items. List data.
 */
public class ListWheelAdapter implements WheelDataSource {

  // items
  public List<String> items;

  public ListWheelAdapter(List<String> items) {
    this.items = items;
  }

  @Override
  public int getItemsCount() {
    return items.size();
  }

  @Override
  public Object getItem(int index) {
    return getItemText(index);
  }


  /**
   * Any index outside the list, such as -1 or size(), gives an empty string instead of throwing.
   */
  public String getItemText(int index) {
    if (index >= 0 && index < items.size()) {
      return items.get(index);
    }
    return "";
  }

}
