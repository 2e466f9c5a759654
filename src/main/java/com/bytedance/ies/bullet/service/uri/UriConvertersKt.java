/*
 * Registers, for each param type, a reader that pulls a value out of a Uri and a writer that puts
 * a value into a Uri.Builder. Primitive, string, list and Uri types are kept as a query parameter
 * named by the key; each reader is attached with setter keyed by Uri.class and each writer with
 * mapper keyed by Uri.Builder.class. Query readers return null when UriQueries gives no value or
 * the text does not parse, and query writers append a new parameter rather than replacing one. The
 * last registrations bind five URI-part accessors from UriTypeTokens to shared reader and writer
 * singletons, all of which ignore the key.
 */
package com.bytedance.ies.bullet.service.uri;

import android.net.Uri;

import com.bytedance.ies.bullet.service.params.ParamAccessor;
import com.bytedance.ies.bullet.service.params.ParamTypes;
import com.bytedance.ies.bullet.service.schema.UriQueries;

import java.util.List;

import kotlin.Metadata;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

@Metadata
public final class UriConvertersKt {
    /**
     * Each call creates new converter objects and registers them again on the same shared
     * accessors from ParamTypes.instance and UriTypeTokens.
     */
    public static final void registerConverters() {
        ParamAccessor booleanAccessor = ParamTypes.instance.getBooleanType();
        // Reads the key's query value as a boolean where only the exact string "1" is true, so
        // "true" or "0" read as false, and a missing value gives null.
        @Metadata
        final class BooleanQueryReader extends Lambda implements Function2 {
            public final Object invoke(Uri uri, String key) {
                String value = UriQueries.getQueryParameter(uri, key);
                return (value != null) ? Boolean.valueOf(Intrinsics.areEqual((Object) value, (Object) "1")) : null;
            }

            public BooleanQueryReader() {
                // The Lambda super argument is the arity: 2 for readers, which take a Uri and a
                // key, and 3 for writers.
                super(2);
            }

            @Override
            public Object invoke(Object uri, Object key) {
                // Bridge from the untyped Function2 call; arguments of the wrong type throw
                // ClassCastException here.
                return invoke((Uri) uri, (String) key);
            }
        }

        booleanAccessor.setter(Uri.class, new BooleanQueryReader());
        // Writes true as "1" and false as "0", the form BooleanQueryReader expects; the value must
        // be a non-null Boolean because it is cast and unboxed.
        @Metadata
        final class BooleanQueryWriter extends Lambda implements Function3 {
            public final Uri.Builder invoke(Uri.Builder builder, String key, Object value) {
                // appendQueryParameter encodes the key and value and adds a new pair, so writing
                // the same key twice leaves both pairs in the URI.
                builder.appendQueryParameter(key, ((Boolean) value).booleanValue() ? "1" : "0");
                return builder;
            }

            public BooleanQueryWriter() {
                super(3);
            }

            @Override
            public Object invoke(Object builder, Object key, Object value) {
                return invoke((Uri.Builder) builder, (String) key, value);
            }
        }

        booleanAccessor.mapper(Uri.Builder.class, new BooleanQueryWriter());
        ParamAccessor intAccessor = ParamTypes.instance.getIntType();
        // Parses with toIntOrNull, so "42" gives 42, while "4.2", "abc" or a number beyond the Int
        // range gives null instead of throwing.
        @Metadata
        final class IntQueryReader extends Lambda implements Function2 {
            public final Object invoke(Uri uri, String key) {
                String value = UriQueries.getQueryParameter(uri, key);
                return (value != null) ? StringsKt.toIntOrNull(value) : null;
            }

            public IntQueryReader() {
                super(2);
            }

            @Override
            public Object invoke(Object uri, Object key) {
                return invoke((Uri) uri, (String) key);
            }
        }

        intAccessor.setter(Uri.class, new IntQueryReader());
        // Accepts any non-null Number and truncates it through intValue, so a Double 3.9 is
        // written as "3".
        @Metadata
        final class IntQueryWriter extends Lambda implements Function3 {
            public final Uri.Builder invoke(Uri.Builder builder, String key, Object value) {
                String text = String.valueOf(((Number) value).intValue());
                if (text != null) {
                    builder.appendQueryParameter(key, text);
                }
                return builder;
            }

            public IntQueryWriter() {
                super(3);
            }

            @Override
            public Object invoke(Object builder, Object key, Object value) {
                return invoke((Uri.Builder) builder, (String) key, value);
            }
        }

        intAccessor.mapper(Uri.Builder.class, new IntQueryWriter());
        ParamAccessor longAccessor = ParamTypes.instance.getLongType();
        // Same as the Int reader but uses toLongOrNull, so "9000000000" parses even though it
        // would overflow Int.
        @Metadata
        final class LongQueryReader extends Lambda implements Function2 {
            public final Object invoke(Uri uri, String key) {
                String value = UriQueries.getQueryParameter(uri, key);
                return (value != null) ? StringsKt.toLongOrNull(value) : null;
            }

            public LongQueryReader() {
                super(2);
            }

            @Override
            public Object invoke(Object uri, Object key) {
                return invoke((Uri) uri, (String) key);
            }
        }

        longAccessor.setter(Uri.class, new LongQueryReader());
        // Writes Number.longValue in decimal; a fractional number is truncated toward zero.
        @Metadata
        final class LongQueryWriter extends Lambda implements Function3 {
            public final Uri.Builder invoke(Uri.Builder builder, String key, Object value) {
                String text = String.valueOf(((Number) value).longValue());
                if (text != null) {
                    builder.appendQueryParameter(key, text);
                }
                return builder;
            }

            public LongQueryWriter() {
                super(3);
            }

            @Override
            public Object invoke(Object builder, Object key, Object value) {
                return invoke((Uri.Builder) builder, (String) key, value);
            }
        }

        longAccessor.mapper(Uri.Builder.class, new LongQueryWriter());
        ParamAccessor floatAccessor = ParamTypes.instance.getFloatType();
        // toFloatOrNull accepts forms such as "1.5" or "1e3"; text that does not parse gives null.
        @Metadata
        final class FloatQueryReader extends Lambda implements Function2 {
            public final Object invoke(Uri uri, String key) {
                String value = UriQueries.getQueryParameter(uri, key);
                return (value != null) ? StringsKt.toFloatOrNull(value) : null;
            }

            public FloatQueryReader() {
                super(2);
            }

            @Override
            public Object invoke(Object uri, Object key) {
                return invoke((Uri) uri, (String) key);
            }
        }

        floatAccessor.setter(Uri.class, new FloatQueryReader());
        // Float.toString formatting applies: 1.5f is written as "1.5" and 2f as "2.0".
        @Metadata
        final class FloatQueryWriter extends Lambda implements Function3 {
            public final Uri.Builder invoke(Uri.Builder builder, String key, Object value) {
                String text = String.valueOf(((Number) value).floatValue());
                if (text != null) {
                    builder.appendQueryParameter(key, text);
                }
                return builder;
            }

            public FloatQueryWriter() {
                super(3);
            }

            @Override
            public Object invoke(Object builder, Object key, Object value) {
                return invoke((Uri.Builder) builder, (String) key, value);
            }
        }

        floatAccessor.mapper(Uri.Builder.class, new FloatQueryWriter());
        ParamAccessor doubleAccessor = ParamTypes.instance.getDoubleType();
        @Metadata
        final class DoubleQueryReader extends Lambda implements Function2 {
            public final Object invoke(Uri uri, String key) {
                String value = UriQueries.getQueryParameter(uri, key);
                return (value != null) ? StringsKt.toDoubleOrNull(value) : null;
            }

            public DoubleQueryReader() {
                super(2);
            }

            @Override
            public Object invoke(Object uri, Object key) {
                return invoke((Uri) uri, (String) key);
            }
        }

        doubleAccessor.setter(Uri.class, new DoubleQueryReader());
        // Converts any Number with doubleValue, so an Integer 2 is written as "2.0".
        @Metadata
        final class DoubleQueryWriter extends Lambda implements Function3 {
            public final Uri.Builder invoke(Uri.Builder builder, String key, Object value) {
                String text = String.valueOf(((Number) value).doubleValue());
                if (text != null) {
                    builder.appendQueryParameter(key, text);
                }
                return builder;
            }

            public DoubleQueryWriter() {
                super(3);
            }

            @Override
            public Object invoke(Object builder, Object key, Object value) {
                return invoke((Uri.Builder) builder, (String) key, value);
            }
        }

        doubleAccessor.mapper(Uri.Builder.class, new DoubleQueryWriter());
        ParamAccessor stringAccessor = ParamTypes.instance.getStringType();
        // Returns the raw query value unchanged, or null when UriQueries gives none.
        @Metadata
        final class StringQueryReader extends Lambda implements Function2 {
            public final Object invoke(Uri uri, String key) {
                String value = UriQueries.getQueryParameter(uri, key);
                return (value != null) ? value : null;
            }

            public StringQueryReader() {
                super(2);
            }

            @Override
            public Object invoke(Object uri, Object key) {
                return invoke((Uri) uri, (String) key);
            }
        }

        stringAccessor.setter(Uri.class, new StringQueryReader());
        // Unlike the other writers it accepts null and then writes no parameter at all; a value
        // that is not a String throws on the cast.
        @Metadata
        final class StringQueryWriter extends Lambda implements Function3 {
            public final Uri.Builder invoke(Uri.Builder builder, String key, Object value) {
                String text = (String) value;
                if (text != null) {
                    builder.appendQueryParameter(key, text);
                }
                return builder;
            }

            public StringQueryWriter() {
                super(3);
            }

            @Override
            public Object invoke(Object builder, Object key, Object value) {
                return invoke((Uri.Builder) builder, (String) key, value);
            }
        }

        stringAccessor.mapper(Uri.Builder.class, new StringQueryWriter());
        ParamAccessor listAccessor = ParamTypes.instance.getListType();
        // Splits the value on every comma with no trimming and no limit, so "a, b" gives ["a", "
        // b"].
        @Metadata
        final class StringListQueryReader extends Lambda implements Function2 {
            public final Object invoke(Uri uri, String key) {
                String value = UriQueries.getQueryParameter(uri, key);
                Object obj = (value != null) ? StringsKt.split(value, new String[]{","}, false, 0) : null;
                return obj;
            }

            public StringListQueryReader() {
                super(2);
            }

            @Override
            public Object invoke(Object uri, Object key) {
                return invoke((Uri) uri, (String) key);
            }
        }

        listAccessor.setter(Uri.class, new StringListQueryReader());
        // Joins all elements with commas and no prefix, suffix or limit, so [a, b] is written as
        // "a,b"; an element that itself contains a comma reads back as separate elements.
        @Metadata
        final class StringListQueryWriter extends Lambda implements Function3 {
            public final Uri.Builder invoke(Uri.Builder builder, String key, Object value) {
                String text = CollectionsKt.joinToString((List) value, ",", "", "", -1, "...", null);
                if (text != null) {
                    builder.appendQueryParameter(key, text);
                }
                return builder;
            }

            public StringListQueryWriter() {
                super(3);
            }

            @Override
            public Object invoke(Object builder, Object key, Object value) {
                return invoke((Uri.Builder) builder, (String) key, value);
            }
        }

        listAccessor.mapper(Uri.Builder.class, new StringListQueryWriter());
        // The Uri accessor comes from UriTypeTokens rather than ParamTypes, but it is still kept
        // as a query parameter, like the primitive types.
        ParamAccessor uriAccessor = UriTypeTokens.INSTANCE.getUriType();
        // Parses the query value with Uri.parse so that the caller gets a Uri object; a missing
        // value gives null.
        @Metadata
        final class UriQueryReader extends Lambda implements Function2 {
            public final Object invoke(Uri uri, String key) {
                String value = UriQueries.getQueryParameter(uri, key);
                return (value != null) ? Uri.parse(value) : null;
            }

            public UriQueryReader() {
                super(2);
            }

            @Override
            public Object invoke(Object uri, Object key) {
                return invoke((Uri) uri, (String) key);
            }
        }

        uriAccessor.setter(Uri.class, new UriQueryReader());
        // Writes String.valueOf of the value, which for a Uri is its toString form, the text
        // UriQueryReader parses back; a null value is written as the text "null".
        @Metadata
        final class AnyQueryWriter extends Lambda implements Function3 {
            public final Uri.Builder invoke(Uri.Builder builder, String key, Object value) {
                String text = String.valueOf(value);
                if (text != null) {
                    builder.appendQueryParameter(key, text);
                }
                return builder;
            }

            public AnyQueryWriter() {
                super(3);
            }

            @Override
            public Object invoke(Object builder, Object key, Object value) {
                return invoke((Uri.Builder) builder, (String) key, value);
            }
        }

        uriAccessor.mapper(Uri.Builder.class, new AnyQueryWriter());
        // The authority pair reads the whole authority and writes by replacing it.
        UriTypeTokens.INSTANCE.getAuthorityType().setter(Uri.class, UriAuthorityReader.INSTANCE);
        UriTypeTokens.INSTANCE.getAuthorityType().mapper(Uri.Builder.class, UriAuthorityWriter.INSTANCE);
        // The path pair reads the decoded path and writes by replacing the whole path.
        UriTypeTokens.INSTANCE.getPathType().setter(Uri.class, UriPathReader.INSTANCE);
        UriTypeTokens.INSTANCE.getPathType().mapper(Uri.Builder.class, UriPathWriter.INSTANCE);
        // Segments are read as the full list but written by appending, so writing onto a builder
        // that already has a path extends that path rather than replacing it.
        UriTypeTokens.INSTANCE.getPathSegmentsType().setter(Uri.class, UriPathSegmentsReader.INSTANCE);
        UriTypeTokens.INSTANCE.getPathSegmentsType().mapper(Uri.Builder.class, UriPathSegmentsWriter.INSTANCE);
        // The joined-path reader returns only the first segment, and its writer puts the value in
        // front of the builder's existing path.
        UriTypeTokens.INSTANCE.getJoinedPathType().setter(Uri.class, UriJoinedPathReader.INSTANCE);
        UriTypeTokens.INSTANCE.getJoinedPathType().mapper(Uri.Builder.class, UriPathKeepingLastWriter.INSTANCE);
        // The last-segment reader returns the final segment and its writer appends one segment, so
        // for a plain, non-empty segment a read after a write returns the written value.
        UriTypeTokens.INSTANCE.getLastPathSegmentType().setter(Uri.class, UriLastPathSegmentReader.INSTANCE);
        UriTypeTokens.INSTANCE.getLastPathSegmentType().mapper(Uri.Builder.class, UriPathSegmentAppender.INSTANCE);
    }
}
