/*
 * Collects request parameters as string key/value pairs, and each value passes through a
 * ValueProcessor before it is stored. The typed put methods turn their value into text and all go
 * through put with NON_EMPTY. putObject first serializes the object to JSON with a plain Gson.
 * NON_EMPTY turns empty text or the literal "null" into an empty string, and NON_EMPTY_NOT_ZERO
 * also clears "0". Callers read the finished map from the public params field.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_base.aweme.music.util;

import android.text.TextUtils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class ParamsBuilder {
    public static ChangeQuickRedirect quickRedirect;

    /**
     * A key stays in the map even when its value is normalized to empty. A repeat put with the
     * same key replaces the earlier value.
     */
    public Map<String, String> params = new HashMap<>();

    public static ParamsBuilder create() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, quickRedirect, true, 57452);
        if (result.isSupported) {
            return (ParamsBuilder) result.result;
        }
        return new ParamsBuilder();
    }

    public ParamsBuilder putObject(String key, Object value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{key, value}, this, quickRedirect, false, 57449);
        if (result.isSupported) {
            return (ParamsBuilder) result.result;
        }
        // A null object adds nothing at all, unlike putString(key, null), which stores an empty
        // value under the key.
        if (value != null) {
            // A new default Gson is created on each call instead of GsonUtils.gson, so the loose
            // boolean and int adapters do not apply. A String value comes back wrapped in quotes.
            putString(key, new Gson().toJson(value));
        }
        return this;
    }

    public ParamsBuilder putString(String key, String value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{key, value}, this, quickRedirect, false, 57453);
        if (result.isSupported) {
            return (ParamsBuilder) result.result;
        }
        return put(key, value, ValueProcessor.NON_EMPTY);
    }

    public ParamsBuilder putInt(String key, int value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{key, new Integer(value)}, this, quickRedirect, false, 57447);
        if (result.isSupported) {
            return (ParamsBuilder) result.result;
        }
        // Zero is stored as "0", because this uses NON_EMPTY rather than NON_EMPTY_NOT_ZERO.
        return put(key, String.valueOf(value), ValueProcessor.NON_EMPTY);
    }

    public ParamsBuilder putBoolean(String key, boolean value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{key, new Byte(value ? (byte) 1 : 0)}, this, quickRedirect, false, 57448);
        if (result.isSupported) {
            return (ParamsBuilder) result.result;
        }
        // The value is stored as "true" or "false".
        return put(key, String.valueOf(value), ValueProcessor.NON_EMPTY);
    }

    /**
     * processor must not be null, and its output, not the raw value, is what gets stored.
     */
    public ParamsBuilder put(String key, String value, ValueProcessor processor) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{key, value, processor}, this, quickRedirect, false, 57450);
        if (result.isSupported) {
            return (ParamsBuilder) result.result;
        }
        params.put(key, processor.process(value));
        return this;
    }

    /**
     * value处理，将无用的值规范化为空字符串
     */
    public interface ValueProcessor {

        String process(String value);

        ValueProcessor NON_EMPTY = new ValueProcessor() {
            public ChangeQuickRedirect quickRedirect;

            @Override
            public String process(String value) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, quickRedirect, false, 57444);
                if (result.isSupported) {
                    return (String) result.result;
                }
                // null, "" and "null" all become empty. A single space is kept, because
                // TextUtils.isEmpty only checks for null or zero length.
                return TextUtils.isEmpty(value) || "null".equals(value) ? "" : value;
            }
        };

        ValueProcessor NON_EMPTY_NOT_ZERO = new ValueProcessor() {
            public ChangeQuickRedirect quickRedirect;

            @Override
            public String process(String value) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, quickRedirect, false, 57445);
                if (result.isSupported) {
                    return (String) result.result;
                }
                // Clears exactly "0" as well; "00" and "0.0" are kept.
                return TextUtils.isEmpty(value) || "null".equals(value) || "0".equals(value) ? "" : value;
            }
        };
    }
}
