/*
 * Deferred logging step for the word-splitting stage. It keeps the expression and its RuleToken
 * array and, when invoked, logs the hash of the expression and each word's toString on one "Parse"
 * line.
 */
package com.bytedance.d.expr;

import com.bytedance.ruleengine.token.RuleToken;
import com.bytedance.ruleengine.log.RuleEngineLogger;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class ParseWordsLogger extends Lambda<Unit> implements Function0<Unit> {
    public final String expr;
    public final RuleToken[] words;

    public final void logWords() {
        RuleEngineLogger logger = RuleEngineLogger.INSTANCE;
        // WordStringifier renders each token. With a limit of -1 every word is printed, joined by
        // ", " with no prefix or suffix.
        RuleEngineLogger.logError$default(logger, "Parse", "expr hash:" + this.expr.hashCode() + " words:" + ArraysKt.joinToString(this.words, ", ", "", "", -1, "...", WordStringifier.INSTANCE), null, 0, 12, null);
    }

    @Override
    public Unit invoke() {
        logWords();
        return Unit.INSTANCE;
    }

    public ParseWordsLogger(String expr, RuleToken[] words) {
        super(0);
        this.expr = expr;
        this.words = words;
    }
}
