/*
 * Read-only queries a resolver runs against one configured rule source.
 */
package com.bytedance.bpea.core.rule.lookup;

import com.bytedance.bpea.basics.Cert;

import kotlin.Metadata;

import org.json.JSONArray;

@Metadata
public interface LookupSource {
    JSONArray findArray(String str);

    String findByCert(Cert cert);

    String findString(String str);
}
