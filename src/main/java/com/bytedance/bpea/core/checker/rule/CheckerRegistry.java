/*
 * Turns a rule string into a Checker. The JSON "type" field selects a class from typeMap, and a
 * new instance of it is configured through parseParams. The result is cached under the exact rule
 * string, so {"type":"invalid"} yields an InvalidChecker, and repeating that identical string
 * returns the same object.
 */
package com.bytedance.bpea.core.checker.rule;

import java.util.LinkedHashMap;
import java.util.Map;

import com.bytedance.bpea.core.rule.lookup.RuleFinder;

import kotlin.Metadata;

import org.json.JSONObject;

@Metadata
public final class CheckerRegistry implements RuleFinder {

  public static final CheckerRegistry INSTANCE = new CheckerRegistry();

  public static final Map<String, Class<? extends AbstractChecker>> typeMap =
      new LinkedHashMap<>();

  public static final Map<String, Checker> instanceCache = new LinkedHashMap<>();

  static {
    typeMap.put(CheckerType.CONFIG.getValue(), ConfigChecker.class);
    typeMap.put(CheckerType.PLACEHOLDER.getValue(), PlaceholderChecker.class);
    typeMap.put(CheckerType.INVALID.getValue(), InvalidChecker.class);
    typeMap.put(CheckerType.ENTRY_VERIFY.getValue(), EntryVerifyChecker.class);
  }

  @Override
  public Checker findRule(String ruleString) {
    try {
      Checker checker = instanceCache.get(ruleString);
      if (checker != null) {
        return checker;
      }
      JSONObject jsonObject = new JSONObject(ruleString);
      String type = jsonObject.getString("type");
      Class<? extends AbstractChecker> checkerClass = typeMap.get(type);
      AbstractChecker instance = null;
      if (checkerClass != null) {
        instance = checkerClass.newInstance();
      }
      if (instance != null) {
        instance.parseParams(jsonObject);
      }
      // A null instance for an unknown type is stored too. get returns null for it just as for a
      // miss, so such strings are parsed again on each call.
      instanceCache.put(ruleString, instance);
      return instance;
    } catch (Throwable e) {
      // Malformed JSON, a missing "type" or a failed instantiation all end here, returning null
      // with nothing cached.
      return null;
    }
  }
}
