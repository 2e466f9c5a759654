/*
 * Holds one paging window: its first and refresh responses and params, a before and after offset,
 * and one SubjectHolder per direction.
 */
package com.bytedance.ies.fluent.paging;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PageWindow<Response, RequestParam> {
    public Response initialResponse;

    public Response refreshResponse;

    public RequestParam initialParam;

    public RequestParam refreshParam;

    public int beforeOffset;

    public int afterOffset;

    /**
     * Both subjects are created with the window and are kept for its lifetime.
     */
    public final SubjectHolder<Response> beforeSubject = new SubjectHolder<>(null, 1, null);

    public final SubjectHolder<Response> afterSubject = new SubjectHolder<>(null, 1, null);

    public PageWindow(Response response, Response response2, RequestParam requestParam, RequestParam requestParam2, int i, int i2) {
        this.initialResponse = response;
        this.refreshResponse = response2;
        this.initialParam = requestParam;
        this.refreshParam = requestParam2;
        this.beforeOffset = i;
        this.afterOffset = i2;
    }

    // Kotlin default-argument constructor: mask bits 0x10 and 0x20 default the offsets to 0.
    public PageWindow(Object obj, Object obj2, Object obj3, Object obj4, int i, int i2, int i3, DefaultConstructorMarker marker) {
        // Example: a mask of 0x30 sets both offsets to 0 whatever i and i2 are, while 0x10 keeps
        // i2 as afterOffset.
        this((Response) obj, (Response) obj2, (RequestParam) obj3, (RequestParam) obj4, (i3 & 16) != 0 ? 0 : i, (i3 & 32) != 0 ? 0 : i2);
    }
}
