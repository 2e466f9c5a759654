/*
 * Teaches six ParamTypes accessors (boolean, int, long, float, double and string) to read and
 * write an Android Bundle. For each accessor it builds a two-argument reader, which returns the
 * boxed value stored under a key or null when the key is absent, and passes it to setter with
 * Bundle.class. It then builds a three-argument writer, which puts the value under the key and
 * returns the same bundle, and passes it to mapper. The pairs share no state, and each call of
 * registerBundleAdapters builds new instances of all twelve.
 */
package com.bytedance.ies.bullet.service.uri;

import android.os.Bundle;

import com.bytedance.ies.bullet.service.params.ParamAccessor;
import com.bytedance.ies.bullet.service.params.ParamTypes;

import kotlin.Metadata;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

@Metadata
public final class BundleAdaptersKt {
    public static final void registerBundleAdapters() {
        ParamAccessor boolType = ParamTypes.instance.getBooleanType();
        @Metadata
        final class BooleanGetter extends Lambda implements Function2 {
            /**
             * The string is checked first because Bundle.getString returns null for a non-string
             * value, so a stored boolean falls through to getBoolean. For example, "1" gives true,
             * "true" gives false, a stored true gives true, and a stored int gives false, which is
             * getBoolean's default.
             */
            public final Boolean invoke(Bundle bundle, String key) {
                if (bundle.containsKey(key)) {
                    String string = bundle.getString(key);
                    // A string value counts as true only when it is "1"
                    if (string != null) {
                        return Intrinsics.areEqual((Object) string, (Object) "1");
                    }
                    return Boolean.valueOf(bundle.getBoolean(key));
                }
                // An absent key returns null, not false, so a missing value stays distinct from
                // false.
                return null;
            }

            BooleanGetter() {
                // This is the arity given to the Kotlin Lambda: 2 for the readers here and 3 for
                // the writers.
                super(2);
            }

            @Override
            public Object invoke(Object bundle, Object key) {
                // This bridge serves calls through the generic Function2, and a non-Bundle or
                // non-String argument throws ClassCastException.
                return invoke((Bundle) bundle, (String) key);
            }
        }
        boolType.setter(Bundle.class, new BooleanGetter());
        @Metadata
        final class BooleanSetter extends Lambda implements Function3 {
            public final Bundle invoke(Bundle bundle, String key, Object value) {
                // The value is unboxed, so it must be a non-null Boolean: null throws
                // NullPointerException and other types throw ClassCastException.
                bundle.putBoolean(key, (Boolean) value);
                // The bundle is changed in place and returned, not copied.
                return bundle;
            }

            BooleanSetter() {
                super(3);
            }

            @Override
            public Object invoke(Object bundle, Object key, Object value) {
                return invoke((Bundle) bundle, (String) key, value);
            }
        }
        boolType.mapper(Bundle.class, new BooleanSetter());
        ParamAccessor intType = ParamTypes.instance.getIntType();
        @Metadata
        final class IntGetter extends Lambda implements Function2 {
            public final Integer invoke(Bundle bundle, String key) {
                if (bundle.containsKey(key)) {
                    // getInt yields 0 when the key holds a non-int value, such as the string "5",
                    // so only stored ints come back unchanged.
                    return Integer.valueOf(bundle.getInt(key));
                }
                return null;
            }

            IntGetter() {
                super(2);
            }

            @Override
            public Object invoke(Object bundle, Object key) {
                return invoke((Bundle) bundle, (String) key);
            }
        }
        intType.setter(Bundle.class, new IntGetter());
        @Metadata
        final class IntSetter extends Lambda implements Function3 {
            public final Bundle invoke(Bundle bundle, String key, Object value) {
                // Any Number is accepted and narrowed, so a Double 2.9 is stored as 2 and a Long
                // 5000000000 as 705032704.
                bundle.putInt(key, ((Number) value).intValue());
                return bundle;
            }

            IntSetter() {
                super(3);
            }

            @Override
            public Object invoke(Object bundle, Object key, Object value) {
                return invoke((Bundle) bundle, (String) key, value);
            }
        }
        intType.mapper(Bundle.class, new IntSetter());
        ParamAccessor longType = ParamTypes.instance.getLongType();
        @Metadata
        final class LongGetter extends Lambda implements Function2 {
            public final Long invoke(Bundle bundle, String key) {
                if (bundle.containsKey(key)) {
                    // A numeric string value is parsed before falling back to the stored long
                    String string = bundle.getString(key);
                    if (string != null) {
                        // For example, "42" returns 42, while " 42" or "abc" gives null here and
                        // falls through to getLong, which yields 0 because the stored value is a
                        // string.
                        Long parsed = StringsKt.toLongOrNull(string);
                        if (parsed != null) {
                            return parsed;
                        }
                    }
                    // This line is reached for stored longs and for keys whose string is null or
                    // not numeric.
                    return Long.valueOf(bundle.getLong(key));
                }
                return null;
            }

            LongGetter() {
                super(2);
            }

            @Override
            public Object invoke(Object bundle, Object key) {
                return invoke((Bundle) bundle, (String) key);
            }
        }
        longType.setter(Bundle.class, new LongGetter());
        @Metadata
        final class LongSetter extends Lambda implements Function3 {
            public final Bundle invoke(Bundle bundle, String key, Object value) {
                // The value is narrowed through Number.longValue, so a Double 3.7 is stored as 3.
                bundle.putLong(key, ((Number) value).longValue());
                return bundle;
            }

            LongSetter() {
                super(3);
            }

            @Override
            public Object invoke(Object bundle, Object key, Object value) {
                return invoke((Bundle) bundle, (String) key, value);
            }
        }
        longType.mapper(Bundle.class, new LongSetter());
        ParamAccessor floatType = ParamTypes.instance.getFloatType();
        @Metadata
        final class FloatGetter extends Lambda implements Function2 {
            public final Float invoke(Bundle bundle, String key) {
                if (bundle.containsKey(key)) {
                    // getFloat returns 0.0 when the stored value is not a float, and unlike the
                    // long reader, no string is parsed.
                    return Float.valueOf(bundle.getFloat(key));
                }
                return null;
            }

            FloatGetter() {
                super(2);
            }

            @Override
            public Object invoke(Object bundle, Object key) {
                return invoke((Bundle) bundle, (String) key);
            }
        }
        floatType.setter(Bundle.class, new FloatGetter());
        @Metadata
        final class FloatSetter extends Lambda implements Function3 {
            public final Bundle invoke(Bundle bundle, String key, Object value) {
                // A Double is rounded to the nearest float, so digits beyond float precision are
                // lost.
                bundle.putFloat(key, ((Number) value).floatValue());
                return bundle;
            }

            FloatSetter() {
                super(3);
            }

            @Override
            public Object invoke(Object bundle, Object key, Object value) {
                return invoke((Bundle) bundle, (String) key, value);
            }
        }
        floatType.mapper(Bundle.class, new FloatSetter());
        ParamAccessor doubleType = ParamTypes.instance.getDoubleType();
        @Metadata
        final class DoubleGetter extends Lambda implements Function2 {
            public final Double invoke(Bundle bundle, String key) {
                if (bundle.containsKey(key)) {
                    // getDouble requires a stored Double, so a stored Float or a string yields 0.0
                    // rather than being converted.
                    return Double.valueOf(bundle.getDouble(key));
                }
                return null;
            }

            DoubleGetter() {
                super(2);
            }

            @Override
            public Object invoke(Object bundle, Object key) {
                return invoke((Bundle) bundle, (String) key);
            }
        }
        doubleType.setter(Bundle.class, new DoubleGetter());
        @Metadata
        final class DoubleSetter extends Lambda implements Function3 {
            public final Bundle invoke(Bundle bundle, String key, Object value) {
                // Any Number is converted with doubleValue, so an Integer 3 is stored as 3.0.
                bundle.putDouble(key, ((Number) value).doubleValue());
                return bundle;
            }

            DoubleSetter() {
                super(3);
            }

            @Override
            public Object invoke(Object bundle, Object key, Object value) {
                return invoke((Bundle) bundle, (String) key, value);
            }
        }
        doubleType.mapper(Bundle.class, new DoubleSetter());
        ParamAccessor stringType = ParamTypes.instance.getStringType();
        @Metadata
        final class StringGetter extends Lambda implements Function2 {
            public final String invoke(Bundle bundle, String key) {
                if (bundle.containsKey(key)) {
                    // Null comes back for a key mapped to null and for a key holding a non-string
                    // value, and neither case can be told apart from an absent key.
                    return bundle.getString(key);
                }
                return null;
            }

            StringGetter() {
                super(2);
            }

            @Override
            public Object invoke(Object bundle, Object key) {
                return invoke((Bundle) bundle, (String) key);
            }
        }
        stringType.setter(Bundle.class, new StringGetter());
        @Metadata
        final class StringSetter extends Lambda implements Function3 {
            public final Bundle invoke(Bundle bundle, String key, Object value) {
                // Null is allowed and stored as a null mapping, while a non-String value throws
                // ClassCastException.
                bundle.putString(key, (String) value);
                return bundle;
            }

            StringSetter() {
                super(3);
            }

            @Override
            public Object invoke(Object bundle, Object key, Object value) {
                return invoke((Bundle) bundle, (String) key, value);
            }
        }
        stringType.mapper(Bundle.class, new StringSetter());
    }
}
