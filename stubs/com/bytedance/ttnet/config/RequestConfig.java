// Stands for the per-request settings of the maker's network stack (TTNet), which a request may
// carry to it. No member of it is read on this side.
package com.bytedance.ttnet.config;

public class RequestConfig {
}
