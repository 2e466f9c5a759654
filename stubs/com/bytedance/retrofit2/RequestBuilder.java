// Stand-in for the maker's retrofit2 fork (served over TTNet).
// The request of a call while it is being built, handed to j.onAsyncPreRequest before sending.
package com.bytedance.retrofit2;

public final class RequestBuilder {
}
