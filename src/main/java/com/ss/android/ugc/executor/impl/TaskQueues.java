/*
 * Keeps one queue of Task2 per priority except IMMEDIATELY, each ordered by the task's getDelay()
 * ascending. New tasks first land in a pending LinkedBlockingQueue. They are merged into a sorted
 * ArrayList only when the queue is iterated or a task is removed, with a binary search choosing
 * each slot. Readers and removers lock the SortedQueue itself, so the merge and the scan or
 * removal run under one monitor, while addTask takes no lock. A task is ready when its
 * getThreadCount() is above zero, and findReadyTask returns the first such task in delay order.
 */
package com.ss.android.ugc.executor.impl;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.executor.Task2;
import com.ss.android.ugc.executor.TaskPriority;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.LinkedBlockingQueue;

public final class TaskQueues {

    public static ChangeQuickRedirect changeQuickRedirect;

    public static final Comparator<Task2<?>> comparator = new Comparator<Task2<?>>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public int compare(Task2<?> o1, Task2<?> o2) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{o1, o2}, this, changeQuickRedirect, false, 45090);
            if (result.isSupported) {
                return (Integer) result.result;
            }
            // Tasks with equal delays compare as 0, which findInsertIndex turns into first-in,
            // first-out order among them.
            return Integer.compare(o1.getDelay(), o2.getDelay());
        }
    };

    public final LoopLock lock;

    public final EnumMap<TaskPriority, SortedQueue<Task2<?>>> queues;

    public TaskQueues(LoopLock lock) {
        this.lock = lock;
        queues = new EnumMap<>(TaskPriority.class);
        for (TaskPriority type : TaskPriority.values()) {
            if (type == TaskPriority.IMMEDIATELY) {
                continue;
            }
            // No queue exists for IMMEDIATELY, so addTask, findReadyTask or removeTask called with
            // that priority fail in Objects.requireNonNull.
            queues.put(type, new SortedQueue<>(comparator));
        }
    }

    public Task2<?> findReadyTask(TaskPriority type) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{type}, this, changeQuickRedirect, false, 45098);
        if (result.isSupported) {
            return (Task2<?>) result.result;
        }
        SortedQueue<Task2<?>> queue = queues.get(type);
        synchronized (Objects.requireNonNull(queue)) {
            // Iterating drains pending tasks into the sorted list first, so a task added just
            // before this call is already considered.
            for (Task2<?> task : queue) {
                // Tasks reporting a zero or negative thread count are skipped, so a later task
                // with a longer delay can be returned instead.
                if (task != null && task.getThreadCount() > 0) {
                    return task;
                }
            }
        }
        return null;
    }

    public void addTask(TaskPriority type, Task2<?> task) {
        if (PatchProxy.proxy(new Object[]{type, task}, this, changeQuickRedirect, false, 45100).isSupported) {
            return;
        }
        // Not synchronized on the queue, because offer only appends to the thread-safe pending
        // queue; a null task is dropped and offer returns false.
        Objects.requireNonNull(queues.get(type)).offer(task);
    }

    public Task2<?> removeTask(TaskPriority type, Task2<?> task) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{type, task}, this, changeQuickRedirect, false, 45099);
        if (result.isSupported) {
            return (Task2<?>) result.result;
        }
        if (task == null) {
            return null;
        }

        SortedQueue<Task2<?>> queue = queues.get(type);
        synchronized (Objects.requireNonNull(queue)) {
            // Returns the task only if this call removed it, so when two callers race for one
            // task, exactly one gets it back and the other gets null.
            if (queue.remove(task)) {
                return task;
            }
        }
        return null;
    }

    // ---------------------------------------- SortedQueue ----------------------------------------

    public static class SortedQueue<T> implements Iterable<T> {

        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Sorted by the comparator; created on the first drain, so it stays null until the first
         * iterator() or remove() call.
         */
        public ArrayList<T> items;

        public final Comparator<T> comparator;

        /**
         * Holds offered items until the next drain; offer touches nothing else.
         */
        public final LinkedBlockingQueue<T> pending;

        public SortedQueue(Comparator<T> comparator) {
            this.comparator = comparator;
            pending = new LinkedBlockingQueue<>();
        }

        public boolean offer(T item) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 45093);
            if (result.isSupported) {
                return (Boolean) result.result;
            }
            if (item == null) {
                return false;
            }
            pending.offer(item);
            return true;
        }

        public boolean remove(T item) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 45094);
            if (result.isSupported) {
                return (Boolean) result.result;
            }
            drainPending();
            // Drained first so a task still in pending can be removed; ArrayList.remove matches by
            // equals and drops only the first match.
            return items.remove(item);
        }

        @Override
        public Iterator<T> iterator() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45097);
            if (result.isSupported) {
                return (Iterator<T>) result.result;
            }
            drainPending();
            return new SortedQueueIterator();
        }

        private void drainPending() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45095).isSupported) {
                return;
            }
            if (items == null) {
                items = new ArrayList<>();
            }
            T item;
            while ((item = pending.poll()) != null) {
                // An empty list is special-cased because findInsertIndex reads
                // items.get(rightIndex) and would fail with rightIndex -1.
                if (items.size() == 0) {
                    items.add(item);
                } else {
                    int position = findInsertIndex(0, items.size() - 1, item);
                    items.add(position, item);
                }
            }
        }

        /**
         * 左闭右闭区间
         */
        private int findInsertIndex(int leftIndex, int rightIndex, T item) {
            PatchProxyResult result = PatchProxy.proxy(
                    new Object[]{new Integer(leftIndex), new Integer(rightIndex), item},
                    this, changeQuickRedirect, false, 45096);
            if (result.isSupported) {
                return (Integer) result.result;
            }
            // Recursion happens only when middle > left, so each half keeps at least one index and
            // the range never becomes empty.
            int middleIndex = leftIndex + (rightIndex - leftIndex) / 2;
            if (middleIndex > leftIndex) {
                // 2 个以上元素
                if (comparator.compare(item, items.get(middleIndex)) < 0) {
                    return findInsertIndex(leftIndex, middleIndex - 1, item);
                } else {
                    return findInsertIndex(middleIndex + 1, rightIndex, item);
                }
            } else {
                // 只剩下一个或两个元素，找到目标位置
                if (comparator.compare(item, items.get(rightIndex)) < 0) {
                    if (leftIndex >= rightIndex) {
                        return rightIndex;
                    }
                    if (comparator.compare(item, items.get(leftIndex)) < 0) {
                        return leftIndex;
                    } else {
                        return leftIndex + 1;
                    }
                } else {
                    return rightIndex + 1;
                }
            }
        }

        /**
         * Reads items live by index and never throws: next() past the end returns null instead of
         * raising NoSuchElementException, and changes to the list during iteration go undetected.
         */
        public class SortedQueueIterator implements Iterator<T> {

            public static ChangeQuickRedirect changeQuickRedirect;

            public int index = 0;

            private SortedQueueIterator() {
            }

            @Override
            public boolean hasNext() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45091);
                if (result.isSupported) {
                    return (Boolean) result.result;
                }
                return index < items.size();
            }

            @Override
            public T next() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45092);
                if (result.isSupported) {
                    return (T) result.result;
                }
                if (index < items.size()) {
                    T item = items.get(index);
                    index++;
                    return item;
                }
                return null;
            }
        }
    }
}
