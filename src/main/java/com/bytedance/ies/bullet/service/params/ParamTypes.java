/*
 * Provides one shared accessor for each basic value type: boolean, double, float, int, long,
 * string and string list. Each accessor is a ClassKeyedRegistry built around a class key. The
 * static initializer then calls three converter and adapter registration functions. Because these
 * calls run during class initialization, the first use of ParamTypes, for example through
 * instance, triggers them.
 */
package com.bytedance.ies.bullet.service.params;

import com.bytedance.ies.bullet.service.uri.BundleAdaptersKt;
import com.bytedance.ies.bullet.service.uri.ParamConvertersKt;
import com.bytedance.ies.bullet.service.uri.UriConvertersKt;

import java.util.List;

import kotlin.Metadata;

/**
 * Implementations of basic type of {@link ParamAccessor}
 */
@Metadata
public final class ParamTypes {

    /**
     * The primitive class object Boolean.TYPE is passed as the key here, not Boolean.class; the
     * other number types do the same.
     */
    public static final ParamAccessor<Boolean> booleanType = new ClassKeyedRegistry<>(Boolean.TYPE);

    public static final ParamAccessor<Double> doubleType = new ClassKeyedRegistry<>(Double.TYPE);

    public static final ParamAccessor<Float> floatType = new ClassKeyedRegistry<>(Float.TYPE);

    public static final ParamAccessor<Integer> intType = new ClassKeyedRegistry<>(Integer.TYPE);

    public static final ParamAccessor<List<String>> listType;

    public static final ParamAccessor<Long> longType = new ClassKeyedRegistry<>(Long.TYPE);

    public static final ParamAccessor<String> stringType;

    public static final ParamTypes instance = new ParamTypes();

    public final ParamAccessor<Boolean> getBooleanType() {
        return booleanType;
    }

    public final ParamAccessor<Double> getDoubleType() {
        return doubleType;
    }

    public final ParamAccessor<Float> getFloatType() {
        return floatType;
    }

    public final ParamAccessor<Integer> getIntType() {
        return intType;
    }

    public final ParamAccessor<Long> getLongType() {
        return longType;
    }

    public final ParamAccessor<String> getStringType() {
        return stringType;
    }

    public final ParamAccessor<List<String>> getListType() {
        return listType;
    }

    static {
        // stringType and listType are assigned here, after instance, but before the registration
        // calls. As a result, every accessor field is non-null by the time those calls run.
        stringType = new ClassKeyedRegistry<>(String.class);
        listType = new ClassKeyedRegistry<>(List.class);
        UriConvertersKt.registerConverters();
        ParamConvertersKt.registerConverters();
        BundleAdaptersKt.registerBundleAdapters();
    }
}
