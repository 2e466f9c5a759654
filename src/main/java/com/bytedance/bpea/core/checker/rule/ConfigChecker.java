/*
 * Checker whose result comes from configuration: it keeps the rule's nested "params" object and
 * turns it into options on every check, ignoring the request.
 */
package com.bytedance.bpea.core.checker.rule;

import com.bytedance.bpea.basics.Options2;
import com.bytedance.bpea.basics.Request2;
import com.bytedance.bpea.core.json.OptionsFactory;

import kotlin.Metadata;

import org.json.JSONObject;

@Metadata
public final class ConfigChecker extends AbstractChecker {

  public ConfigChecker() {
    super(CheckerType.CONFIG);
  }

  /**
   * Holds only the nested object, while the inherited params field still holds the whole rule.
   */
  public JSONObject params;

  @Override
  public void handleParams(JSONObject params) {
    this.params = params;
  }

  @Override
  public Options2 check(Request2 request) {
    return OptionsFactory.companion.build(this.params);
  }
}
