/*
 * Checker that accepts every request: it ignores both its parameters and the request, and returns
 * default options from OptionsFactory on each check.
 */
package com.bytedance.bpea.core.checker.rule;

import com.bytedance.bpea.basics.Options2;
import com.bytedance.bpea.basics.Request2;
import com.bytedance.bpea.core.json.OptionsFactory;

import kotlin.Metadata;

import org.json.JSONObject;

@Metadata
public final class PlaceholderChecker extends AbstractChecker {

    public PlaceholderChecker() {
        super(CheckerType.PLACEHOLDER);
    }


    @Override
    public Options2 check(Request2 request) {
        return OptionsFactory.companion.build();
    }

    @Override
    public void handleParams(JSONObject params) {
    }
}
