/*
 * Config item wrapping a mutable list of untyped items, created empty so the field starts
 * non-null.
 */
package com.ss.android.ugc.sicily.publishapi.model.config;

import com.ss.android.ugc.sicily.publishapi.model.ConfigItem2;

import java.util.ArrayList;

import kotlin.Metadata;

@Metadata
public final class ObjectList implements ConfigItem2 {
    public ArrayList<Object> items = new ArrayList<>();
}
