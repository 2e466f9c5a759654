package com.ss.android.ugc.aweme.net.interceptor;

import com.ss.android.ugc.aweme.net.model.InterceptAction;
import com.ss.android.ugc.aweme.net.model.InterceptContext;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The network policies: each registered policy sees a request before it goes out and its response
 * after, in order of registration, until one sets an action other than CONTINUE.
 */
public final class PolicyCenter {
    public static final PolicyCenter INSTANCE = new PolicyCenter();

    /** A rule applied to the requests and responses of the app's calls. */
    public interface Policy {
        InterceptContext onRequest(InterceptContext context);

        InterceptContext onResponse(InterceptContext context);
    }

    private final List<Policy> policies = new CopyOnWriteArrayList<>();

    private PolicyCenter() {
    }

    public void register(Policy policy) {
        if (policy != null && !policies.contains(policy)) {
            policies.add(policy);
        }
    }

    public InterceptContext onRequest(InterceptContext context) {
        for (Policy policy : policies) {
            context = policy.onRequest(context);
            if (context.action != InterceptAction.CONTINUE) {
                break;
            }
        }
        return context;
    }

    public InterceptContext onResponse(InterceptContext context) {
        for (Policy policy : policies) {
            context = policy.onResponse(context);
            if (context.action != InterceptAction.CONTINUE) {
                break;
            }
        }
        return context;
    }
}
