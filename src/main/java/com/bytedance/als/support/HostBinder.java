package com.bytedance.als.support;

import androidx.fragment.app.FragmentActivity;

import com.bytedance.host.HostHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Lets a page register its own objects with the host of its logic container.
 */
public final class HostBinder {
    private HostBinder() {
    }

    public static void register(FragmentActivity activity, Function1<? super HostHolder, Unit> registrations) {
        registrations.invoke(LogicContainers.get(activity).hostHolder);
    }
}
