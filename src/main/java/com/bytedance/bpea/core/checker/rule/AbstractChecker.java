/*
 * Base for rule checkers. parseParams stores the whole rule JSON and passes its nested "params"
 * object to the subclass's handleParams. toString prints the class name followed by that stored
 * JSON.
 */
package com.bytedance.bpea.core.checker.rule;

import kotlin.Metadata;

import org.json.JSONObject;

@Metadata
public abstract class AbstractChecker implements Checker {
    public final CheckerType checkerType;

    public AbstractChecker(CheckerType checkerType) {
        this.checkerType = checkerType;
    }

    public JSONObject params;

    @Override
    public String toString() {
        return getClass().getSimpleName() + " " + params;
    }

    public final void parseParams(JSONObject params) {
        try {
            this.params = params;
            // Any exception thrown by handleParams is discarded, and the checker keeps whatever
            // state it had reached.
            handleParams(params.optJSONObject("params"));
        } catch (Throwable ignore) {
        }
    }

    public abstract void handleParams(JSONObject params);
}
