/*
 * Reloads on request and publishes the list of CategoryBase groups as LiveData.
 */
package com.bytedance.creativex.mediaimport.view.internal;

import androidx.lifecycle.LiveData;

import com.bytedance.creativex.mediaimport.repository.api.CategoryBase;

import java.util.List;

public interface PreviewDataSource {
  void reload();

  LiveData<List<CategoryBase>> getGroups();
}
