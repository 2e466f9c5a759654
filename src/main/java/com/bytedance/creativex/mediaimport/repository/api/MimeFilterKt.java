/*
 * Turns Criteria into one Selection2 that matches any of their mime types. Each criteria becomes
 * an EQUAL condition on the "mime_type" column, and the conditions are chained with OR.
 */
package com.bytedance.creativex.mediaimport.repository.api;

import com.bytedance.creativex.mediaimport.repository.api.Selection2.Operator;

import java.util.List;

public final class MimeFilterKt {
    // ORs together one mime type condition per criteria; null when there are none
    public static final Selection2 combineMimeTypes(Iterable<? extends Criteria> iterable) {
        Selection2 selection = null;
        for (Criteria criteria : iterable) {
            // On the first pass selection is null, so a new leaf is started. After that each
            // criteria wraps the tree so far as the left operand, so [a, b, c] gives or(or(a, b),
            // c).
            selection = selection != null ? combineFilter(selection, criteria) : null;
            if (selection == null) {
                selection = MimeFilterKt.mimeTypeFilter$default(criteria.getMimeType(), null, 2, null);
            }
        }
        return selection;
    }

    // The selection that lists media of any of the criteria's mime types
    public static final Selection2 toSelection(List<Criteria> criteria) {
        return combineMimeTypes(criteria);
    }

    public static Selection2 mimeTypeFilter$default(String str, Operator operator, int i, Object obj) {
        // Bit 2 marks the operator as omitted and sets it to EQUAL; the callers here pass null
        // with mask 2.
        if ((i & 2) != 0) {
            operator = Operator.EQUAL;
        }
        return MimeFilterKt.mimeTypeFilter(str, operator);
    }

    public static final Selection2 mimeTypeFilter(String str, Operator operator) {
        return FilterFactoryKt.keyValueCondition("mime_type", str, operator);
    }

    public static final Selection2 combineFilter(Selection2 selection, Criteria criteria) {
        return FilterFactoryKt.or(selection, MimeFilterKt.mimeTypeFilter$default(criteria.getMimeType(), null, 2, null));
    }
}
