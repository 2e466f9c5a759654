/*
 * Turns a Throwable's stack into text: a header "ExceptionClass: annotation" followed by one "at
 * frame" line per kept frame. Frames whose class name starts with this formatter's class name are
 * dropped, and that prefix also covers the nested lookup class. While scanning, it counts frames
 * that match the full name of an @MonitorEntry method of ApiCallMonitorImpl. That name is found
 * once by reflection through the lazy selfMethodName, and the scan aborts with
 * IllegalAccessException on the second match.
 */
package com.bytedance.timonlibrary.monitor.api.call.stack;

import com.bytedance.timonlibrary.common.TimonLog;
import com.bytedance.timonlibrary.monitor.api.call.ApiCallMonitorImpl;
import com.bytedance.timonlibrary.monitor.api.call.annotation.MonitorEntry;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.ListIterator;
import java.util.NoSuchElementException;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class StackTraceFormatter {

    public static final StackTraceFormatter instance = new StackTraceFormatter();
    /**
     * Computed on the first getSelfMethodName call and reused afterwards; NONE mode adds no
     * synchronization around that first computation.
     */
    public static final Lazy selfMethodName =
            LazyKt.lazy(LazyThreadSafetyMode.NONE, (Function0) AnnotatedMethodLookup.instance);

    /**
     * Example: a Throwable with annotation "read" and kept frames a.B.c and d.E.f yields
     * "java.lang.Throwable: read\nat a.B.c(B.java:10)\nat d.E.f(E.java:3)\n".
     */
    public final String formatStack(Throwable error, String annotation) throws IllegalAccessException {
        ArrayList<StackTraceElement> stack = new ArrayList<>();
        StackTraceElement[] elements = error.getStackTrace();

        int selfCount = 0;

        for (StackTraceElement ste : elements) {
            // Compares "class.method" text only, so overloads of the entry method all match. This
            // check runs before the filter below, so entry frames are still copied into the
            // output.
            if (Intrinsics.areEqual((Object) (ste.getClassName() + "." + ste.getMethodName()), (Object) instance.getSelfMethodName())) {
                TimonLog.INSTANCE.debug("StackTraceUtils", "getAndRemoveSelfStack: @SafeCheck:" + instance.getSelfMethodName() + " exist=" + selfCount);
                // The log shows the count before this increment. The first match passes and the
                // second throws, so a stack that passes through the entry method twice is
                // rejected.
                if (++selfCount >= 2) {
                    throw new IllegalAccessException("Over Stack Trace, force exit.");
                }
            }

            // frames of this formatter itself are left out
            CharSequence className = ste.getClassName();
            if (className != null && className.length() != 0 && !kotlin.text.StringsKt.startsWith(ste.getClassName(), instance.getClass().getName(), false)) {
                stack.add(ste);
            }
        }

        StringBuilder customMsg = new StringBuilder();
        customMsg.append(error.getClass().getName()).append(": ").append(annotation).append('\n');

        for (StackTraceElement ste : stack) {
            customMsg.append("at ").append(ste.toString()).append('\n');
        }

        return customMsg.toString();
    }

    private final String getSelfMethodName() {
        return (String) selfMethodName.getValue();
    }

    @Metadata
    public static final class AnnotatedMethodLookup extends Lambda implements Function0 {

        public static final AnnotatedMethodLookup instance = new AnnotatedMethodLookup();

        public AnnotatedMethodLookup() {
            super(0);
        }

        @Override
        public Object invoke() {
            return this.findAnnotatedMethodName();
        }

        // Full name of the last method of ApiCallMonitorImpl marked with @MonitorEntry
        public final String findAnnotatedMethodName() {
            Class clazz = ApiCallMonitorImpl.class;
            String className = ApiCallMonitorImpl.class.getName();
            Method[] methods = clazz.getDeclaredMethods();
            Collection annotatedMethods = (Collection) (new ArrayList());
            int count = methods.length;

            for (int i = 0; i < count; ++i) {
                Method method = methods[i];
                if (method.isAnnotationPresent(MonitorEntry.class)) {
                    annotatedMethods.add(method);
                }
            }

            List annotated = (List) annotatedMethods;
            // Walks from the end, so the last annotated method in getDeclaredMethods order wins,
            // and the JVM does not sort that array. With no annotated method this throws
            // NoSuchElementException, which surfaces from selfMethodName.getValue.
            ListIterator iterator = annotated.listIterator(annotated.size());
            if (!iterator.hasPrevious()) {
                throw new NoSuchElementException("List contains no element matching the predicate.");
            }
            return className + "." + ((Method) iterator.previous()).getName();
        }
    }
}
