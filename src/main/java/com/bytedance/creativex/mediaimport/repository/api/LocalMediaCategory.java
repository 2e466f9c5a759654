/*
 * Local-media category that pairs a CategoryType with a display name, compared by value on both
 * fields. CategoryFactory, exposed as Companion, either returns bare types or builds categories.
 * Its $default variants load a localized label from resources when the name is left out, which
 * needs the context from ToolsContextProvider to be available. CategoryType is what getItemsByType
 * uses to pick a FolderItem list and what a MediaViewHost uses to pick its item source.
 */
package com.bytedance.creativex.mediaimport.repository.api;

import com.bytedance.creativex.mediaimport.R;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class LocalMediaCategory extends CategoryBase {
    /**
     * Shared factory instance; it has no state, so the one instance serves all callers.
     */
    public static final CategoryFactory Companion = new CategoryFactory(null);
    public final String name;
    public final CategoryType type;

    public static final class CategoryFactory {
        public CategoryFactory() {
        }

        public final CategoryType all() {
            return CategoryType.ALL;
        }

        public final CategoryType video() {
            return CategoryType.VIDEO;
        }

        public final CategoryType image() {
            return CategoryType.IMAGE;
        }

        public final LocalMediaCategory ofAll(String str) {
            return new LocalMediaCategory(CategoryType.ALL, str);
        }

        public final LocalMediaCategory ofVideo(String str) {
            return new LocalMediaCategory(CategoryType.VIDEO, str);
        }

        public final LocalMediaCategory ofImage(String str) {
            return new LocalMediaCategory(CategoryType.IMAGE, str);
        }

        public CategoryFactory(DefaultConstructorMarker marker) {
            this();
        }

        // Without a name the localized default label is used
        public static LocalMediaCategory ofAll$default(CategoryFactory categoryFactory, String str, int i, Object obj) {
            // When bit 1 of the mask is set, str is ignored. For example, ofAll$default(f, null,
            // 1, null) gives an ALL category named with the string from
            // R.string.media_category_all.
            if ((i & 1) != 0) {
                str = AppHolder.getResources().getString(R.string.media_category_all);
            }
            return categoryFactory.ofAll(str);
        }

        public static LocalMediaCategory ofVideo$default(CategoryFactory categoryFactory, String str, int i, Object obj) {
            if ((i & 1) != 0) {
                str = AppHolder.getResources().getString(R.string.media_category_video);
            }
            return categoryFactory.ofVideo(str);
        }

        public static LocalMediaCategory ofImage$default(CategoryFactory categoryFactory, String str, int i, Object obj) {
            if ((i & 1) != 0) {
                str = AppHolder.getResources().getString(R.string.media_category_image);
            }
            return categoryFactory.ofImage(str);
        }
    }

    public enum CategoryType {
        ALL,
        VIDEO,
        IMAGE
    }

    @Override
    public String getName() {
        return this.name;
    }

    public LocalMediaCategory(CategoryType categoryType, String str) {
        // super(null) selects CategoryBase's marker constructor, which only runs the no-argument
        // one.
        super(null);
        this.type = categoryType;
        this.name = str;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof LocalMediaCategory) {
                LocalMediaCategory localMediaCategory = (LocalMediaCategory) obj;
                // Both the type and the name must match, so a VIDEO and an IMAGE category with the
                // same name are not equal.
                if (Intrinsics.areEqual(this.type, localMediaCategory.type) && Intrinsics.areEqual(getName(), localMediaCategory.getName())) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        CategoryType categoryType = this.type;
        int i = 0;
        // The hash is the type's hash * 31 + the name's hash, with each null counting as 0,
        // consistent with equals.
        int hashCode = (categoryType != null ? categoryType.hashCode() : 0) * 31;
        String name = getName();
        if (name != null) {
            i = name.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("LocalMediaCategory(type=");
        stringBuilder.append(this.type);
        stringBuilder.append(", name=");
        stringBuilder.append(getName());
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
