package com.bytedance.bpea.basics;

import java.util.HashMap;
import java.util.Map;

/**
 * The answer of a passed check: a code, a message and the values the rule hands to the API.
 */
public class Options2 {
    public int code;
    public String message;
    public final Map<String, Object> data = new HashMap<>();
}
