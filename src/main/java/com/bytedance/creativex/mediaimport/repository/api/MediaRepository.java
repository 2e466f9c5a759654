package com.bytedance.creativex.mediaimport.repository.api;

import c.a.m_2;

import com.bytedance.creativex.mediaimport.repository.api.LocalMediaCategory.CategoryType;

import java.util.List;

/**
 * Supplies the category list and, for a given category type, the folder list.
 */
public interface MediaRepository {
    m_2<List<CategoryBase>> getCategories();

    m_2<List<FolderItem>> getFolders(CategoryType categoryType);
}
