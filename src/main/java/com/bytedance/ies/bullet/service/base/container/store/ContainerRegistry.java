/*
 * Keeps one shared registry of container items in two lists: items that are also an Activity go to
 * activities, and all others go to others. addItem and removeItem sort by the same instanceof
 * check, so an item leaves the list it joined. getActivities returns them reversed, so the newest
 * comes first.
 */
package com.bytedance.ies.bullet.service.base.container.store;

import android.app.Activity;

import com.bytedance.ies.bullet.service.base.ContainerItem;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * store for holding all containers
 */
@Metadata
public final class ContainerRegistry {
    public static final Companion companion = new Companion(null);
    /**
     * SYNCHRONIZED mode runs InstanceFactory once, even when several threads call getInstance at
     * the same time.
     */
    public static final Lazy instance$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, InstanceFactory.INSTANCE);
    public final List<ContainerItem> activities = new ArrayList<>();
    public final List<ContainerItem> others = new ArrayList<>();

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public
        /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final ContainerRegistry getInstance() {
            return (ContainerRegistry) ContainerRegistry.instance$delegate.getValue();
        }
    }

    public final List<ContainerItem> getActivities() {
        return kotlin.collections.CollectionsKt.reversed((Iterable) this.activities);
    }

    public final void addItem(ContainerItem containerItem) {
        try {
            if (containerItem instanceof Activity) {
                this.activities.add(containerItem);
            } else {
                this.others.add(containerItem);
            }
        } catch (Throwable th) {
            String str = "add item failed: " + containerItem;
        }
    }

    /**
     * ArrayList.remove drops only the first equal entry, so an item added twice must be removed
     * twice.
     */
    public final void removeItem(ContainerItem containerItem) {
        try {
            if (containerItem instanceof Activity) {
                this.activities.remove(containerItem);
            } else {
                this.others.remove(containerItem);
            }
        } catch (Throwable th) {
            String str = "remove item failed: " + containerItem;
        }
    }
}
