/*
 * Source of media categories and of the folders for one CategoryType, each delivered as an RxJava
 * Observable of lists.
 */
package com.bytedance.creativex.mediaimport.repository.api;

import io.reactivex.Observable;

import com.bytedance.creativex.mediaimport.repository.api.LocalMediaCategory.CategoryType;

import java.util.List;

public interface MediaRepository {
    Observable<List<CategoryBase>> getCategories();

    Observable<List<FolderItem>> getFolders(CategoryType categoryType);
}
