/*
 * Holds a token's text, which toString returns unchanged, and a mutable index that starts at 0.
 */
package com.bytedance.ruleengine.token;

import kotlin.Metadata;

@Metadata
public final class RuleToken {

    public RuleToken(String str) {
        this.text = str;
    }

    public String text;

    public int index;

    @Override
    public String toString() {
        return this.text;
    }

}
