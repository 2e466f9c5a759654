package com.ss.android.ugc.aweme.playerkit.configpickerimpl.data;

import java.util.List;
import java.util.Map;

/**
 * One config's conditions: for each portrait key, the values (or a range) it applies to, split
 * between the device's portraits and the server's.
 */
public class ConditionConfig {
    public Map<String, List<String>> clientConditions;
    public Map<String, List<String>> serverConditions;
}
