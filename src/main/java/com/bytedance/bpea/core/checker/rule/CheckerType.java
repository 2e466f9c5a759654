/*
 * Rule kinds, where each value is the string a rule's "type" field must hold for CheckerRegistry
 * to pick the matching class.
 */
package com.bytedance.bpea.core.checker.rule;

import kotlin.Metadata;

@Metadata
public enum CheckerType {
  CONFIG("config"),
  PLACEHOLDER("placeholder"),
  INVALID("invalid"),
  ENTRY_VERIFY("entryVerify");

  public final String value;

  public final String getValue() {
    return this.value;
  }

  CheckerType(String value) {
    this.value = value;
  }
}
