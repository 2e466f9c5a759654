package com.bytedance.bpea.entry.common;

import com.bytedance.bpea.basics.BpeaException;
import com.bytedance.bpea.basics.Cert;
import com.bytedance.bpea.basics.Options2;
import com.bytedance.bpea.basics.Request2;
import com.bytedance.bpea.core.checker.rule.Checker;
import com.bytedance.bpea.core.json.OptionsFactory;
import com.bytedance.bpea.core.result.RuleResult;
import com.bytedance.bpea.core.rule.CheckResult;
import com.bytedance.bpea.core.rule.ListenerDispatcher;
import com.bytedance.bpea.core.rule.RejectReason;
import com.bytedance.bpea.core.rule.RuleRegistry;
import com.bytedance.bpea.core.rule.StrictModeChecker;
import com.bytedance.bpea.core.rule.lookup.RuleConfigParser;

import java.util.List;

/**
 * The gate of every guarded entry: checks the caller's cert against strict mode and the rules the
 * config gives for it, and returns the options of the last rule. A missing cert, a cert with no
 * rule and a refused rule are put to RuleRegistry, whose ERROR turns them into a BpeaException;
 * otherwise the call passes with default options. Listeners hear the start and the outcome.
 */
public final class CertVerifier {
    public static final CertVerifier INSTANCE = new CertVerifier();

    private CertVerifier() {
    }

    public Options2 verify(Cert cert, String[] tags, String entryToken) throws BpeaException {
        return verify(cert, tags, entryToken, null);
    }

    public Options2 verify(Cert cert, String[] tags, String entryToken, String page) throws BpeaException {
        Request2 request = new Request2();
        request.entryToken = entryToken;
        request.tags = tags;
        if (page != null) {
            request.extras.put("methodName", page);
        }
        ListenerDispatcher.INSTANCE.onStart(request);
        try {
            Options2 options = check(cert, request);
            ListenerDispatcher.INSTANCE.onComplete(request, true, options, null);
            return options;
        } catch (BpeaException e) {
            ListenerDispatcher.INSTANCE.onComplete(request, false, null, e);
            throw e;
        }
    }

    private Options2 check(Cert cert, Request2 request) throws BpeaException {
        StrictModeChecker.INSTANCE.check(cert, request);
        String token = cert != null ? cert.certToken() : null;
        if (token == null || token.length() == 0) {
            reject(cert, request, RejectReason.EMPTY_CERT, new BpeaException(-1001, "empty cert"));
            return OptionsFactory.companion.build();
        }
        RuleResult<List<Checker>> rules = RuleConfigParser.INSTANCE.checkCertToken(cert);
        if (rules.code != 0 || rules.result == null) {
            reject(cert, request, RejectReason.NO_MATCHED_LIMIT, new BpeaException(rules.code, "no matched limit"));
            return OptionsFactory.companion.build();
        }
        Options2 options = OptionsFactory.companion.build();
        for (Checker checker : rules.result) {
            try {
                options = checker.check(request);
            } catch (BpeaException e) {
                reject(cert, request, RejectReason.RULER_FORBIDDEN, e);
            }
        }
        return options;
    }

    private void reject(Cert cert, Request2 request, RejectReason reason, BpeaException error) throws BpeaException {
        if (RuleRegistry.INSTANCE.evaluate(cert, request, reason) == CheckResult.ERROR) {
            throw error;
        }
    }
}
