/*
 * Renders a RuleToken with its own toString; ParseWordsLogger passes the shared INSTANCE to
 * joinToString to print an expression's split words.
 */
package com.bytedance.d.expr;

import com.bytedance.ruleengine.token.RuleToken;

import kotlin.Metadata;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class WordStringifier extends Lambda<String> implements Function1<RuleToken, String> {
    public static final WordStringifier INSTANCE = new WordStringifier();

    public WordStringifier() {
        super(1);
    }

    public final String invoke(RuleToken it) {
        return it.toString();
    }
}
