/*
 * Closed set of five actions on a media category (refresh, select, deselect, open and close), each
 * carrying the CategoryType it targets in a public final field.
 */
package com.bytedance.creativex.mediaimport.view.internal;

import com.bytedance.creativex.mediaimport.repository.api.LocalMediaCategory.CategoryType;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public abstract class CategoryAction {

    /**
     * None of the five subclasses override equals. Two actions on the same category are equal only
     * if they are the same object, so match on the type and the category field instead.
     */
    @Metadata
    public static final class Refresh extends CategoryAction {
        public final CategoryType category;

        public Refresh(CategoryType category) {
            super(null);
            this.category = category;
        }
    }

    @Metadata
    public static final class Select extends CategoryAction {
        public final CategoryType category;

        public Select(CategoryType category) {
            super(null);
            this.category = category;
        }
    }

    @Metadata
    public static final class Deselect extends CategoryAction {
        public final CategoryType category;

        public Deselect(CategoryType category) {
            super(null);
            this.category = category;
        }
    }

    @Metadata
    public static final class Open extends CategoryAction {
        public final CategoryType category;

        public Open(CategoryType category) {
            super(null);
            this.category = category;
        }
    }

    @Metadata
    public static final class Close extends CategoryAction {
        public final CategoryType category;

        public Close(CategoryType category) {
            super(null);
            this.category = category;
        }
    }

    /**
     * The marker is ignored. Each subclass passes null to reach the no-argument constructor.
     */
    public CategoryAction(DefaultConstructorMarker marker) {
        this();
    }

    public CategoryAction() {
    }
}
