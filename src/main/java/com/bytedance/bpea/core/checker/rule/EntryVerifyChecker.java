/*
 * Checker that limits a call to listed entries. handleParams fills allowList from the rule's
 * "allowList" array, and check compares the request's identifier against that list. A match
 * returns default options and a mismatch throws. An empty list lets every request through.
 */
package com.bytedance.bpea.core.checker.rule;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.bytedance.bpea.basics.BpeaException;
import com.bytedance.bpea.basics.Options2;
import com.bytedance.bpea.basics.Request2;
import com.bytedance.bpea.core.json.OptionsFactory;

import kotlin.Metadata;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;
import org.json.JSONObject;

@Metadata
public final class EntryVerifyChecker extends AbstractChecker {

  public EntryVerifyChecker() {
    super(CheckerType.ENTRY_VERIFY);
  }

  public List<String> allowList = new ArrayList<>();

  @Override
  public void handleParams(JSONObject params) {
    if (params != null) {
      try {
        // getJSONArray throws when the key is missing or not an array; the catch then leaves
        // allowList empty, which turns the check off.
        JSONArray jsonArray = params.getJSONArray("allowList");
        if (jsonArray != null) {
          for (int i = 0; i < jsonArray.length(); i++) {
            this.allowList.add(jsonArray.optString(i));
          }
        }
      } catch (Throwable e) {
        ResultKt.createFailure(e);
      }
    }
  }

  @Override
  public Options2 check(Request2 request) throws BpeaException {
    // The "methodName" extra takes precedence over entryToken. With allowList ["a","b"] and no
    // extra, entryToken "b" passes while "c" throws -2001.
    Object pageId = request.getExtra("methodName");
    if (pageId == null) {
      pageId = request.entryToken;
    }

    // A request with no identifier at all also passes, because the comparison is skipped when
    // pageId is null.
    if (!this.allowList.isEmpty() && pageId != null) {
      boolean isAllowedEntry = false;
      Iterator iterator = this.allowList.iterator();
      while (iterator.hasNext()) {
        String item = (String) iterator.next();
        if (Intrinsics.areEqual(pageId, item)) {
          isAllowedEntry = true;
        }
      }

      if (!isAllowedEntry) {
        String message = "entryToken verify fail";
        throw new BpeaException(-2001, message);
      } else {
        return OptionsFactory.companion.build();
      }
    } else {
      return OptionsFactory.companion.build();
    }
  }
}
