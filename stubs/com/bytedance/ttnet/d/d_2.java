// Stand-in for the maker's TTNet network SDK.
// The extra info of one request (its @ExtraInfo argument): per-request timeouts in ms, 0 for the
// client's own. Apps subclass it to carry their own request state. The stand-in's requests keep
// it for the interceptors; its connections apply none of the timeouts.
package com.bytedance.ttnet.d;

public class d_2 {
    public long timeout_connect;
    public long timeout_read;
    public long timeout_write;
}
