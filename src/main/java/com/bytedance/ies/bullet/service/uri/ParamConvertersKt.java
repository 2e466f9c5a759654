/*
 * Registers conversions between typed parameter values and a map whose values are strings. For
 * each accessor from ParamTypes or UriTypeTokens, a two-argument function passed to setter reads
 * the entry under the parameter's key and parses it. It returns null when the entry is missing or
 * not a String. A three-argument function passed to mapper writes the value back into the map and
 * returns that map. URI authority and path types ignore the key and share the reserved entries
 * "__AUTHORITY__" and "__PATH__", which several of these functions read and rewrite in turn.
 */
package com.bytedance.ies.bullet.service.uri;

import android.net.Uri;

import com.bytedance.ies.bullet.service.params.ParamAccessor;
import com.bytedance.ies.bullet.service.params.ParamTypes;

import java.io.File;
import java.util.List;
import java.util.Map;

import kotlin.Metadata;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.TypeIntrinsics;
import kotlin.text.StringsKt;

@Metadata
public final class ParamConvertersKt {
    /**
     * Each block gives one accessor its Map read function first and its Map write function second.
     * Every write function casts the incoming map to a mutable map and puts into it, so the map
     * passed in must accept modification.
     */
    public static final void registerConverters() {
        ParamAccessor booleanAccessor = ParamTypes.instance.getBooleanType();

        // Only the exact text "1" reads as true; "0", "true" or any other string reads as false,
        // while a missing or non-String entry gives null rather than false.
        final class BooleanGetter extends Lambda<Boolean> implements Function2<Map<?, ?>, String, Boolean> {
            BooleanGetter() {
                super(2);
            }

            @Override
            public Boolean invoke(Map<?, ?> map, String key) {
                Object obj = map.get(key);
                if (!(obj instanceof String)) {
                    obj = null;
                }
                String value = (String) obj;
                if (value != null) {
                    return Boolean.valueOf(Intrinsics.areEqual((Object) value, (Object) "1"));
                }
                return null;
            }
        }
        booleanAccessor.setter(Map.class, new BooleanGetter());

        // Encodes the value as "1" or "0", the form BooleanGetter reads back; the Boolean is
        // unboxed, so it must not be null.
        final class BooleanSetter extends Lambda<Map<?, ?>> implements Function3<Map<?, ?>, String, Boolean, Map<?, ?>> {
            BooleanSetter() {
                super(3);
            }

            @Override
            public Map<?, ?> invoke(Map<?, ?> map, String key, Boolean bool) {
                Map result = TypeIntrinsics.asMutableMap(map);
                result.put(key, bool.booleanValue() ? "1" : "0");
                return result;
            }
        }

        booleanAccessor.mapper(Map.class, new BooleanSetter());

        ParamAccessor intAccessor = ParamTypes.instance.getIntType();

        // toIntOrNull turns malformed or out-of-range text into null instead of throwing: "42"
        // gives 42, while "4.2" and "3000000000" give null.
        final class IntGetter extends Lambda<Integer> implements Function2<Map<?, ?>, String, Integer> {
            IntGetter() {
                super(2);
            }

            @Override
            public Integer invoke(Map<?, ?> map, String key) {
                Object obj = map.get(key);
                if (!(obj instanceof String)) {
                    obj = null;
                }
                String value = (String) obj;
                if (value != null) {
                    return StringsKt.toIntOrNull(value);
                }
                return null;
            }
        }
        intAccessor.setter(Map.class, new IntGetter());

        // Accepts any Number and narrows it with intValue, so 3.9 is written as "3" and the long
        // 3000000000 wraps to "-1294967296".
        final class IntSetter extends Lambda<Map<?, ?>> implements Function3<Map<?, ?>, String, Number, Map<?, ?>> {
            IntSetter() {
                super(3);
            }

            @Override
            public Map<?, ?> invoke(Map<?, ?> map, String key, Number num) {
                Map result = TypeIntrinsics.asMutableMap(map);
                String text = String.valueOf(num.intValue());
                if (text != null) {
                    result.put(key, text);
                }
                return result;
            }
        }

        intAccessor.mapper(Map.class, new IntSetter());

        ParamAccessor longAccessor = ParamTypes.instance.getLongType();

        // Parses the same way as IntGetter but over the long range, so "3000000000" succeeds here
        // though it fails as an int.
        final class LongGetter extends Lambda<Long> implements Function2<Map<?, ?>, String, Long> {
            LongGetter() {
                super(2);
            }

            @Override
            public Long invoke(Map<?, ?> map, String key) {
                Object obj = map.get(key);
                if (!(obj instanceof String)) {
                    obj = null;
                }
                String value = (String) obj;
                if (value != null) {
                    return StringsKt.toLongOrNull(value);
                }
                return null;
            }
        }
        longAccessor.setter(Map.class, new LongGetter());

        // longValue drops any fraction, so 2.7 is written as "2".
        final class LongSetter extends Lambda<Map<?, ?>> implements Function3<Map<?, ?>, String, Number, Map<?, ?>> {
            LongSetter() {
                super(3);
            }

            @Override
            public Map<?, ?> invoke(Map<?, ?> map, String key, Number num) {
                Map result = TypeIntrinsics.asMutableMap(map);
                String text = String.valueOf(num.longValue());
                if (text != null) {
                    result.put(key, text);
                }
                return result;
            }
        }

        longAccessor.mapper(Map.class, new LongSetter());

        ParamAccessor floatAccessor = ParamTypes.instance.getFloatType();

        // toFloatOrNull returns null for text that is not a floating-point number, so "abc" reads
        // as null while "1e3" reads as 1000.0.
        final class FloatGetter extends Lambda<Float> implements Function2<Map<?, ?>, String, Float> {
            FloatGetter() {
                super(2);
            }

            @Override
            public Float invoke(Map<?, ?> map, String key) {
                Object obj = map.get(key);
                if (!(obj instanceof String)) {
                    obj = null;
                }
                String value = (String) obj;
                if (value != null) {
                    return StringsKt.toFloatOrNull(value);
                }
                return null;
            }
        }
        floatAccessor.setter(Map.class, new FloatGetter());

        // Writes the Float's own string form, so the integer 1 becomes "1.0" and the double 0.1
        // becomes "0.1" after narrowing to float.
        final class FloatSetter extends Lambda<Map<?, ?>> implements Function3<Map<?, ?>, String, Number, Map<?, ?>> {
            FloatSetter() {
                super(3);
            }

            @Override
            public Map<?, ?> invoke(Map<?, ?> map, String key, Number num) {
                Map result = TypeIntrinsics.asMutableMap(map);
                String text = String.valueOf(num.floatValue());
                if (text != null) {
                    result.put(key, text);
                }
                return result;
            }
        }

        floatAccessor.mapper(Map.class, new FloatSetter());

        ParamAccessor doubleAccessor = ParamTypes.instance.getDoubleType();

        // Same contract as FloatGetter but with double precision, so "0.1" keeps more significant
        // digits than the float reading does.
        final class DoubleGetter extends Lambda<Double> implements Function2<Map<?, ?>, String, Double> {
            DoubleGetter() {
                super(2);
            }

            @Override
            public Double invoke(Map<?, ?> map, String key) {
                Object obj = map.get(key);
                if (!(obj instanceof String)) {
                    obj = null;
                }
                String value = (String) obj;
                if (value != null) {
                    return StringsKt.toDoubleOrNull(value);
                }
                return null;
            }
        }
        doubleAccessor.setter(Map.class, new DoubleGetter());

        // Writes the Double.toString form, so 1 becomes "1.0" and 1e20 becomes "1.0E20".
        final class DoubleSetter extends Lambda<Map<?, ?>> implements Function3<Map<?, ?>, String, Number, Map<?, ?>> {
            DoubleSetter() {
                super(3);
            }

            @Override
            public Map<?, ?> invoke(Map<?, ?> map, String key, Number num) {
                Map result = TypeIntrinsics.asMutableMap(map);
                String text = String.valueOf(num.doubleValue());
                if (text != null) {
                    result.put(key, text);
                }
                return result;
            }
        }

        doubleAccessor.mapper(Map.class, new DoubleSetter());

        ParamAccessor stringAccessor = ParamTypes.instance.getStringType();

        // Returns the entry only when it is a String; any other stored type reads as null.
        final class StringGetter extends Lambda<String> implements Function2<Map<?, ?>, String, String> {
            StringGetter() {
                super(2);
            }

            @Override
            public String invoke(Map<?, ?> map, String key) {
                Object obj = map.get(key);
                if (!(obj instanceof String)) {
                    obj = null;
                }
                return (String) obj;
            }
        }
        stringAccessor.setter(Map.class, new StringGetter());

        // Stores the value as it is, without converting it to text, so a non-String value would
        // read back as null through StringGetter. A null value leaves any existing entry
        // untouched.
        final class ObjectSetter extends Lambda<Map<?, ?>> implements Function3<Map<?, ?>, String, Object, Map<?, ?>> {
            ObjectSetter() {
                super(3);
            }

            @Override
            public Map<?, ?> invoke(Map<?, ?> map, String key, Object obj) {
                Map result = TypeIntrinsics.asMutableMap(map);
                if (obj != null) {
                    result.put(key, obj);
                }
                return result;
            }
        }

        stringAccessor.mapper(Map.class, new ObjectSetter());

        ParamAccessor listAccessor = ParamTypes.instance.getListType();

        // Splits on every comma with no trimming and no limit, keeping empty pieces: "a,,b" gives
        // ["a", "", "b"] and "" gives [""].
        final class ListGetter extends Lambda<List<? extends String>> implements Function2<Map<?, ?>, String, List<? extends String>> {
            ListGetter() {
                super(2);
            }

            @Override
            public List<? extends String> invoke(Map<?, ?> map, String key) {
                Object obj = map.get(key);
                if (!(obj instanceof String)) {
                    obj = null;
                }
                String value = (String) obj;
                if (value != null) {
                    return StringsKt.split(value, new String[]{","}, false, 0);
                }
                return null;
            }
        }
        listAccessor.setter(Map.class, new ListGetter());

        // Joins all elements with commas, with no prefix, suffix or truncation. An element that
        // itself holds a comma comes back as two items: ["a,b"] is written as "a,b" and read as
        // ["a", "b"].
        final class ListSetter extends Lambda<Map<?, ?>> implements Function3<Map<?, ?>, String, List<? extends String>, Map<?, ?>> {
            ListSetter() {
                super(3);
            }

            @Override
            public Map<?, ?> invoke(Map<?, ?> map, String key, List<? extends String> list) {
                Map result = TypeIntrinsics.asMutableMap(map);
                String joined = CollectionsKt.joinToString(list, ",", "", "", -1, "...", null);
                if (joined != null) {
                    result.put(key, joined);
                }
                return result;
            }
        }

        listAccessor.mapper(Map.class, new ListSetter());

        ParamAccessor uriAccessor = UriTypeTokens.INSTANCE.getUriType();

        // Uri.parse does not validate its input, so any stored string yields a Uri object.
        final class UriGetter extends Lambda<Uri> implements Function2<Map<?, ?>, String, Uri> {
            UriGetter() {
                super(2);
            }

            @Override
            public Uri invoke(Map<?, ?> map, String key) {
                Object obj = map.get(key);
                if (!(obj instanceof String)) {
                    obj = null;
                }
                String value = (String) obj;
                if (value != null) {
                    return Uri.parse(value);
                }
                return null;
            }
        }
        uriAccessor.setter(Map.class, new UriGetter());

        // String.valueOf turns a null value into the text "null", so unlike ObjectSetter, a null
        // here still overwrites the entry.
        final class ToStringSetter extends Lambda<Map<?, ?>> implements Function3<Map<?, ?>, String, Object, Map<?, ?>> {
            ToStringSetter() {
                super(3);
            }

            @Override
            public Map<?, ?> invoke(Map<?, ?> map, String key, Object obj) {
                Map result = TypeIntrinsics.asMutableMap(map);
                String text = String.valueOf(obj);
                if (text != null) {
                    result.put(key, text);
                }
                return result;
            }
        }

        uriAccessor.mapper(Map.class, new ToStringSetter());

        // Authority and path live under reserved keys, whatever key the parameter has.
        ParamAccessor authorityAccessor = UriTypeTokens.INSTANCE.getAuthorityType();

        // The key argument is not consulted; this returns null when no String is stored under
        // "__AUTHORITY__".
        final class AuthorityGetter extends Lambda<String> implements Function2<Map<?, ?>, String, String> {
            AuthorityGetter() {
                super(2);
            }

            @Override
            public String invoke(Map<?, ?> map, String key) {
                Object obj = map.get("__AUTHORITY__");
                if (!(obj instanceof String)) {
                    obj = null;
                }
                return (String) obj;
            }
        }
        authorityAccessor.setter(Map.class, new AuthorityGetter());

        // Stores the value without converting it and skips null, so an earlier authority stays in
        // place.
        final class AuthoritySetter extends Lambda<Map<?, ?>> implements Function3<Map<?, ?>, String, Object, Map<?, ?>> {
            AuthoritySetter() {
                super(3);
            }

            @Override
            public Map<?, ?> invoke(Map<?, ?> map, String key, Object authority) {
                Map result = TypeIntrinsics.asMutableMap(map);
                if (authority != null) {
                    result.put("__AUTHORITY__", authority);
                }
                return result;
            }
        }

        authorityAccessor.mapper(Map.class, new AuthoritySetter());

        ParamAccessor pathAccessor = UriTypeTokens.INSTANCE.getPathType();

        // Reads the same "__PATH__" entry that PathSetter, PathSegmentsSetter, AppendPath and
        // PrependPath write.
        final class PathGetter extends Lambda<String> implements Function2<Map<?, ?>, String, String> {
            PathGetter() {
                super(2);
            }

            @Override
            public String invoke(Map<?, ?> map, String key) {
                Object obj = map.get("__PATH__");
                if (!(obj instanceof String)) {
                    obj = null;
                }
                return (String) obj;
            }
        }
        pathAccessor.setter(Map.class, new PathGetter());

        // Stores the path unconverted. AppendPath, PrependPath and the path getters only recognise
        // a String here, so a value of another type is treated as no path.
        final class PathSetter extends Lambda<Map<?, ?>> implements Function3<Map<?, ?>, String, Object, Map<?, ?>> {
            PathSetter() {
                super(3);
            }

            @Override
            public Map<?, ?> invoke(Map<?, ?> map, String key, Object path) {
                Map result = TypeIntrinsics.asMutableMap(map);
                if (path != null) {
                    result.put("__PATH__", path);
                }
                return result;
            }
        }

        pathAccessor.mapper(Map.class, new PathSetter());

        ParamAccessor pathSegmentsAccessor = UriTypeTokens.INSTANCE.getPathSegmentsType();

        // Splits on File.separator, so a leading separator produces an empty first segment: with
        // "/" as the separator, "/a/b" gives ["", "a", "b"].
        final class PathSegmentsGetter extends Lambda<List<? extends String>> implements Function2<Map<?, ?>, String, List<? extends String>> {
            PathSegmentsGetter() {
                super(2);
            }

            @Override
            public List<? extends String> invoke(Map<?, ?> map, String key) {
                Object obj = map.get("__PATH__");
                if (!(obj instanceof String)) {
                    obj = null;
                }
                String path = (String) obj;
                if (path != null) {
                    return StringsKt.split(path, new String[]{File.separator}, false, 0);
                }
                return null;
            }
        }
        pathSegmentsAccessor.setter(Map.class, new PathSegmentsGetter());

        // Joins with File.separator and adds no leading separator, so ["a", "b"] becomes "a/b"
        // while ["", "a", "b"] restores "/a/b".
        final class PathSegmentsSetter extends Lambda<Map<?, ?>> implements Function3<Map<?, ?>, String, List<? extends String>, Map<?, ?>> {
            PathSegmentsSetter() {
                super(3);
            }

            @Override
            public Map<?, ?> invoke(Map<?, ?> map, String key, List<? extends String> list) {
                Map result = TypeIntrinsics.asMutableMap(map);
                String joined = CollectionsKt.joinToString(list, File.separator, "", "", -1, "...", null);
                if (joined != null) {
                    result.put("__PATH__", joined);
                }
                return result;
            }
        }

        pathSegmentsAccessor.mapper(Map.class, new PathSegmentsSetter());

        // The joined-path and last-segment types use shared singleton functions rather than local
        // classes, and both of their writers rebuild "__PATH__" instead of writing under the
        // parameter's key.
        UriTypeTokens.INSTANCE.getJoinedPathType().setter((Class) Map.class, FirstPathSegment2.INSTANCE);

        // Writing a joined path puts the value in front of the stored path.
        UriTypeTokens.INSTANCE.getJoinedPathType().mapper((Class) Map.class, PrependPath.INSTANCE);

        UriTypeTokens.INSTANCE.getLastPathSegmentType().setter((Class) Map.class, LastPathSegment2.INSTANCE);

        // Writing a last segment appends it after the stored path.
        UriTypeTokens.INSTANCE.getLastPathSegmentType().mapper((Class) Map.class, AppendPath.INSTANCE);
    }
}
