/*
 * Captures what Gson writes as an in-memory tree of Map and List values instead of JSON text. Each
 * begin call creates a container, attaches it to the current parent through addValue and pushes it
 * on stack. name stores pendingName, and the next value goes into the top map under that name, is
 * appended to the top list, or becomes rootValue when nothing is open. The end calls check the
 * container kind before popping, and getResultList returns the root when it is a list.
 */
package com.ss.android.ugc.aweme.utils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * gson 解析
 * 将字符串转化成一个Map和List组合的一个结构
 */

public class ObjectJsonWriter extends JsonWriter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The parent JsonWriter requires a Writer, but this class never produces text. Any write,
     * flush or close that reaches this sink through an inherited method throws AssertionError, so
     * the call fails at once instead of being lost.
     */
    public static final Writer sink = new Writer() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void write(char[] cbuf, int off, int len) {
            if (!PatchProxy.proxy(new Object[]{cbuf, new Integer(off), new Integer(len)}, this, changeQuickRedirect, false, 40450).isSupported) {
                throw new AssertionError();
            }
        }

        @Override
        public void flush() {
            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40449).isSupported) {
                throw new AssertionError();
            }
        }

        @Override
        public void close() {
            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40451).isSupported) {
                throw new AssertionError();
            }
        }
    };
    /**
     * Set by a value written while no container is open; a later top-level value replaces it.
     */
    public Object rootValue = null;
    /**
     * A non-null value means the next call must write a value, so name, endObject and endArray all
     * reject the call while it is set.
     */
    public String pendingName;
    /**
     * The open containers, innermost last. The root container stays at index 0 until its end call.
     */
    public final List<Object> stack = new ArrayList();

    private boolean isListValue(Object value) {
        return value instanceof List;
    }

    private boolean isMapValue(Object value) {
        return value instanceof Map;
    }

    public ObjectJsonWriter() {
        super(sink);
    }

    @Override
    public JsonWriter beginArray() throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40468);
        if (result.isSupported) {
            return (JsonWriter) result.result;
        }
        // addValue runs before the push so the new list is stored in its parent, or as rootValue,
        // while the parent is still on top. Pushing first would make the list add itself to
        // itself.
        List<Object> array = createList();
        addValue(array);
        this.stack.add(array);
        return this;
    }

    @Override
    public void close() throws IOException {
        // Only checks that every container was ended, so closing after beginObject without
        // endObject throws IOException. Nothing is released and the captured tree is kept.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40469).isSupported && !this.stack.isEmpty()) {
            throw new IOException("Incomplete document");
        }
    }

    @Override
    public JsonWriter endArray() throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40461);
        if (result.isSupported) {
            return (JsonWriter) result.result;
        } else if (this.stack.isEmpty() || this.pendingName != null) {
            throw new IllegalStateException();
        } else if (isListValue(peekStack())) {
            this.stack.remove(this.stack.size() - 1);
            return this;
        } else {
            throw new IllegalStateException();
        }
    }

    @Override
    public JsonWriter endObject() throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40458);
        if (result.isSupported) {
            return (JsonWriter) result.result;
        } else if (this.stack.isEmpty() || this.pendingName != null) {
            throw new IllegalStateException();
        } else if (isMapValue(peekStack())) {
            this.stack.remove(this.stack.size() - 1);
            return this;
        } else {
            throw new IllegalStateException();
        }
    }

    @Override
    public JsonWriter name(String name) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{name}, this, changeQuickRedirect, false, 40467);
        if (result.isSupported) {
            return (JsonWriter) result.result;
        } else if (this.stack.isEmpty() || this.pendingName != null) {
            throw new IllegalStateException();
        } else if (isMapValue(peekStack())) {
            this.pendingName = name;
            return this;
        } else {
            throw new IllegalStateException();
        }
    }

    /**
     * Overridden as a no-op so JsonWriter's own flush, which flushes the underlying writer, never
     * reaches the throwing sink.
     */
    @Override
    public void flush() throws IOException {
    }

    @Override
    public JsonWriter nullValue() throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40456);
        if (result.isSupported) {
            return (JsonWriter) result.result;
        }
        // The null goes through addValue like any other value. Arrays keep it, but an object
        // member is dropped unless serialize-nulls is on.
        addValue(null);
        return this;
    }

    @Override
    public JsonWriter value(boolean val) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Byte.valueOf(val ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 40457);
        if (result.isSupported) {
            return (JsonWriter) result.result;
        }
        addValue(Boolean.valueOf(val));
        return this;
    }

    @Override
    public JsonWriter value(Boolean val) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{val}, this, changeQuickRedirect, false, 40452);
        if (result.isSupported) {
            return (JsonWriter) result.result;
        } else if (val == null) {
            return nullValue();
        } else {
            addValue(val);
            return this;
        }
    }

    @Override
    public JsonWriter value(double val) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Double(val)}, this, changeQuickRedirect, false, 40466);
        if (result.isSupported) {
            return (JsonWriter) result.result;
        } else if (isLenient() || (!Double.isNaN(val) && !Double.isInfinite(val))) {
            addValue(Double.valueOf(val));
            return this;
        } else {
            throw new IllegalArgumentException("JSON forbids NaN and infinities: " + val);
        }
    }

    @Override
    public JsonWriter value(long val) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(val)}, this, changeQuickRedirect, false, 40465);
        if (result.isSupported) {
            return (JsonWriter) result.result;
        }
        addValue(Long.valueOf(val));
        return this;
    }

    @Override
    public JsonWriter value(Number value) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 40459);
        if (result.isSupported) {
            return (JsonWriter) result.result;
        } else if (value == null) {
            return nullValue();
        } else {
            if (!isLenient()) {
                double d = value.doubleValue();
                if (Double.isNaN(d) || Double.isInfinite(d)) {
                    throw new IllegalArgumentException("JSON forbids NaN and infinities: " + value);
                }
            }
            addValue(value);
            return this;
        }
    }

    @Override
    public JsonWriter value(String value) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 40463);
        if (result.isSupported) {
            return (JsonWriter) result.result;
        } else if (value == null) {
            return nullValue();
        } else {
            addValue(value);
            return this;
        }
    }

    /**
     * With a pending name the value goes into the top map; with nothing open it becomes rootValue;
     * otherwise it is appended to the top list, and a value with no name while a map is on top
     * throws. A null member is skipped unless getSerializeNulls() is true, but the pending name is
     * cleared either way. Writing an existing key again replaces the earlier value.
     */
    private void addValue(Object newValue) {
        if (PatchProxy.proxy(new Object[]{newValue}, this, changeQuickRedirect, false, 40454).isSupported) {
            return;
        }
        if (newValue instanceof Number) {
            newValue = toMinimalNumber((Number) newValue);
        }
        if (this.pendingName != null) {
            if (newValue != null || getSerializeNulls()) {
                Object topOfStack = peekStack();
                if (isMapValue(topOfStack)) {
                    ((Map) topOfStack).put(this.pendingName, newValue);
                } else {
                    throw new IllegalStateException();
                }
            }
            this.pendingName = null;
        } else if (this.stack.isEmpty()) {
            this.rootValue = newValue;
        } else {
            Object topOfStack2 = peekStack();
            if (isListValue(topOfStack2)) {
                ((List) topOfStack2).add(newValue);
                return;
            }
            throw new IllegalStateException();
        }
    }

    /**
     * Returns the first of Integer, Long, Float and Double whose text equals number.toString().
     * Long 5000000000 has intValue 705032704, whose text differs, so it becomes a Long. Double 3.0
     * prints "3.0", which fails the int and long text "3" but matches the float text, so it
     * becomes a Float; Double 0.1 also becomes a Float, because 0.1f prints "0.1". BigDecimal 1.50
     * prints "1.50", which none of the four reproduce, so the result is null and the value is
     * stored as null.
     */
    private Object toMinimalNumber(Number number) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{number}, this, changeQuickRedirect, false, 40464);
        if (result.isSupported) {
            return result.result;
        }
        String sValue = number.toString();
        if (sValue.equals(String.valueOf(number.intValue()))) {
            return Integer.valueOf(number.intValue());
        }
        if (sValue.equals(String.valueOf(number.longValue()))) {
            return Long.valueOf(number.longValue());
        }
        if (sValue.equals(String.valueOf(number.floatValue()))) {
            return Float.valueOf(number.floatValue());
        }
        if (sValue.equals(String.valueOf(number.doubleValue()))) {
            return Double.valueOf(number.doubleValue());
        }
        return null;
    }

    private List<Object> createList() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40455);
        if (result.isSupported) {
            return (List) result.result;
        }
        return new LinkedList();
    }

    /**
     * HashMap keeps no member order, so the key order of the map can differ from the order in
     * which members were written.
     */
    private Map<String, Object> createMap() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40460);
        if (result.isSupported) {
            return (Map) result.result;
        }
        return new HashMap();
    }

    /**
     * An empty stack would throw IndexOutOfBoundsException here. Every caller first checks that
     * the stack is not empty or that a name is pending, and a name can only be pending while a map
     * is open.
     */
    private Object peekStack() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40453);
        if (result.isSupported) {
            return result.result;
        }
        return this.stack.get(this.stack.size() - 1);
    }

    @Override
    public JsonWriter beginObject() throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40462);
        if (result.isSupported) {
            return (JsonWriter) result.result;
        }
        // Uses the same attach-then-push order as beginArray, so the map is stored in its parent
        // before names are written to it.
        Map<String, Object> map = createMap();
        addValue(map);
        this.stack.add(map);
        return this;
    }

    /**
     * Returns the root only when it is a list. An object root, a scalar root or an empty document
     * gives null. The list returned is the one this writer built, so later writes still change it.
     */
    public List getResultList() {
        return this.rootValue instanceof List ? (List) this.rootValue : null;
    }
}
