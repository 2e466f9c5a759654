/*
 * Checker that refuses every request with BpeaException code -2000, so a rule of this type blocks
 * the call whatever its parameters, which it ignores.
 */
package com.bytedance.bpea.core.checker.rule;

import com.bytedance.bpea.basics.BpeaException;
import com.bytedance.bpea.basics.Options2;
import com.bytedance.bpea.basics.Request2;

import kotlin.Metadata;

import org.json.JSONObject;

@Metadata
public final class InvalidChecker extends AbstractChecker {

  public InvalidChecker() {
    super(CheckerType.INVALID);
  }

  @Override
  public Options2 check(Request2 request) throws BpeaException {
    String message = "direct downgrade";
    throw new BpeaException(-2000, message);
  }

  @Override
  public void handleParams(JSONObject params) {
  }
}
