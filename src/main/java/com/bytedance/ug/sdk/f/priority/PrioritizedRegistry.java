/*
 * Keeps one shared list of Prioritized items sorted from highest to lowest priority. register
 * validates an item, then appends it and re-sorts the whole list under LOCK with PRIORITY_ORDER.
 */
package com.bytedance.ug.sdk.f.priority;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * <p>
 * 注册{@link Prioritized}并按优先级排序的{@link PrioritizedRegistry}类
 */
public final class PrioritizedRegistry {

    /**
     * 实现了{@link Prioritized}优先级规则的定义，按优先级从高到低排序
     */
    public static final Comparator<Prioritized> PRIORITY_ORDER = new Comparator<Prioritized>() {
        @Override
        public int compare(Prioritized p1, Prioritized p2) {
            return comparePriority(p1, p2);
        }

        public int comparePriority(Prioritized p1, Prioritized p2) {
            int priority1 = 0;
            int priority2 = 0;
            if (p1 != null) {
                priority1 = p1.getPriority();
            }
            if (p2 != null) {
                priority2 = p2.getPriority();
            }
            // Sorts in descending order: p1=300 and p2=700 give 400, so p2 sorts first. A null
            // counts as 0, and the accepted [100,1000] range keeps the difference from
            // overflowing.
            return priority2 - priority1;
        }
    };


    public static final List<Prioritized> ITEMS = new ArrayList<Prioritized>();

    public static final Object LOCK = new Object();

    /**
     * 注册实现{@link Prioritized}接口的Object
     *
     * @param item 注册对象
     */
    public static boolean register(Prioritized item) {
        if (item == null) {
            return false;
        }
        int priority = item.getPriority();
        // Both bounds are inclusive, so 100 and 1000 are accepted; a rejected item returns false
        // and is never added.
        if (priority < 100 || priority > 1000) {
            return false;
        }
        synchronized (LOCK) {
            // Collections.sort is stable, so items with equal priority keep their registration
            // order.
            ITEMS.add(item);
            //每次进行优先级的重排
            Collections.sort(ITEMS, PRIORITY_ORDER);
        }
        return true;
    }

}
