/*
 * Turns a cert into the list of checkers it must pass by chaining lookups: cert key to limit id,
 * limit id to condition ids, each condition id to a condition string, then that string to a
 * Checker through RuleFinder. Failures come back as negative codes in RuleResult rather than as
 * exceptions. A limit id of "-1" short-circuits to a single InvalidChecker.
 */
package com.bytedance.bpea.core.rule.lookup;

import com.bytedance.bpea.basics.Cert;
import com.bytedance.bpea.core.checker.rule.Checker;
import com.bytedance.bpea.core.checker.rule.InvalidChecker;
import com.bytedance.bpea.core.result.RuleResult;

import java.util.ArrayList;
import java.util.List;

import kotlin.Metadata;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;

@Metadata
public final class RuleResolver {
    /**
     * Queried first at each step of resolveFromLookups; fallbackLookup fills in only when this
     * returns null or empty.
     */
    public final LookupSource primaryLookup;
    public final LookupSource fallbackLookup;
    public final RuleFinder ruleFinder;

    public RuleResolver(LookupSource lookupSource, LookupSource lookupSource2, RuleFinder ruleFinder) {
        this.primaryLookup = lookupSource;
        this.fallbackLookup = lookupSource2;
        this.ruleFinder = ruleFinder;
    }

    // On any failure of the combined lookup, retry with the fallback source alone
    public RuleResult<List<Checker>> resolve(Cert cert) {
        RuleResult<List<Checker>> resolveFromLookups = resolveFromLookups(cert);
        // Any non-zero code, for example -2103 for a missing condition string, triggers the
        // fallback-only pass, and that pass's result is returned as it stands, even when it fails
        // with another code.
        return resolveFromLookups.code != 0 ? resolveFromFallback(cert) : resolveFromLookups;
    }

    private final RuleResult<List<Checker>> resolveFromLookups(Cert cert) {
        try {
            String findByCert = this.primaryLookup.findByCert(cert);
            // Empty counts as missing, which matters because BaseLookup returns "" for absent
            // keys.
            if (findByCert == null || findByCert.length() == 0) {
                findByCert = this.fallbackLookup.findByCert(cert);
            }
            if (!(findByCert == null || findByCert.length() == 0)) {
                // With "-1" as the limit id no condition list is read, and the result holds one
                // InvalidChecker.
                if (Intrinsics.areEqual((Object) "-1", (Object) findByCert)) {
                    return new RuleResult<>(0, null, CollectionsKt.listOf(new InvalidChecker()), 3, null);
                }
                JSONArray findArray = this.primaryLookup.findArray(findByCert);
                // Unlike the string steps, only null triggers the fallback here; an empty array
                // yields success with an empty checker list.
                if (findArray == null) {
                    findArray = this.fallbackLookup.findArray(findByCert);
                }
                if (findArray == null) {
                    return new RuleResult<>(-2102, null, null, 6, null);
                }
                ArrayList arrayList = new ArrayList();
                int length = findArray.length();
                // Entries are resolved in array order, and the first entry that fails aborts the
                // whole list.
                for (int i = 0; i < length; i++) {
                    String optString = findArray.optString(i);
                    String findString = this.primaryLookup.findString(optString);
                    if (findString == null || findString.length() == 0) {
                        findString = this.fallbackLookup.findString(optString);
                    }
                    if (findString == null || findString.length() == 0) {
                        return new RuleResult<>(-2103, null, null, 6, null);
                    }
                    Checker findRule = this.ruleFinder.findRule(findString);
                    if (findRule == null) {
                        return new RuleResult<>(-2104, null, null, 6, null);
                    }
                    arrayList.add(findRule);
                }
                return new RuleResult<>(0, null, arrayList, 3, null);
            }
            // Reached when neither source gives a non-empty id.
            return new RuleResult<>(-2101, null, null, 6, null);
        } catch (Throwable th) {
            // Any throwable, from a lookup or the finder, becomes code -1 carrying its message.
            return new RuleResult<>(-1, th.getLocalizedMessage(), null, 4, null);
        }
    }

    /**
     * Same chain using only fallbackLookup, with the same codes: -2101 no id, -2102 no array,
     * -2103 no condition string, -2104 no checker.
     */
    private final RuleResult<List<Checker>> resolveFromFallback(Cert cert) {
        try {
            String findByCert = this.fallbackLookup.findByCert(cert);
            if (findByCert == null || findByCert.length() == 0) {
                return new RuleResult<>(-2101, null, null, 6, null);
            }
            if (Intrinsics.areEqual((Object) "-1", (Object) findByCert)) {
                return new RuleResult<>(0, null, CollectionsKt.listOf(new InvalidChecker()), 3, null);
            }
            JSONArray findArray = this.fallbackLookup.findArray(findByCert);
            if (findArray == null) {
                return new RuleResult<>(-2102, null, null, 6, null);
            }
            ArrayList arrayList = new ArrayList();
            int length = findArray.length();
            for (int i = 0; i < length; i++) {
                String optString = findArray.optString(i);
                // No second source here, so an empty string fails at once.
                String findString = this.fallbackLookup.findString(optString);
                if (findString == null || findString.length() == 0) {
                    return new RuleResult<>(-2103, null, null, 6, null);
                }
                Checker findRule = this.ruleFinder.findRule(findString);
                if (findRule == null) {
                    return new RuleResult<>(-2104, null, null, 6, null);
                }
                arrayList.add(findRule);
            }
            return new RuleResult<>(0, null, arrayList, 3, null);
        } catch (Throwable th) {
            return new RuleResult<>(-1, th.getLocalizedMessage(), null, 4, null);
        }
    }
}
