/*
 * Lets one caller fill either Android ContentValues or an insertion-ordered map through the same
 * typed put calls. The target is fixed by which constructor argument is non-null. Both fields are
 * final, so each wrapper writes to one target for its whole life.
 */
package com.ss.android.ugc.sicily.publish.draft;

import android.content.ContentValues;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.LinkedHashMap;

// Writes into the ContentValues when one is given, otherwise into the extras map.
public final class ContentValuesWrapper {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * When this is null, extras must be non-null, because each put then writes into the map.
     */
    public final ContentValues values;
    public final LinkedHashMap<String, Object> extras;
    
    public ContentValuesWrapper(ContentValues values) {
        // Leaves extras null, so this form only works with a non-null ContentValues.
        this(values, null);
    }
    
    public ContentValuesWrapper(ContentValues values, LinkedHashMap<String, Object> extras) {
        this.values = values;
        this.extras = extras;
    }
    
    /**
     * The Float, Integer and String overloads differ only in the value type. Because the types are
     * boxed, a null value can be stored under the key in either target.
     */
    public final void put(String key, Float value) {
        if (PatchProxy.proxy(new Object[]{key, value}, this, changeQuickRedirect, false, 55569).isSupported) {
            return;
        }
        ContentValues values = this.values;
        if (values == null) {
            extras.put(key, value);
        } else {
            values.put(key, value);
        }
    }
    
    public final void put(String key, Integer value) {
        if (PatchProxy.proxy(new Object[]{key, value}, this, changeQuickRedirect, false, 55571).isSupported) {
            return;
        }
        ContentValues values = this.values;
        if (values == null) {
            extras.put(key, value);
        } else {
            values.put(key, value);
        }
    }
    
    public final void put(String key, String value) {
        if (PatchProxy.proxy(new Object[]{key, value}, this, changeQuickRedirect, false, 55570).isSupported) {
            return;
        }
        ContentValues values = this.values;
        if (values == null) {
            extras.put(key, value);
        } else {
            values.put(key, value);
        }
    }
}
