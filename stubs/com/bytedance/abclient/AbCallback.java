// Stand-in for the maker's AB client SDK: the host's hooks into the client. The host implements none.
package com.bytedance.abclient;

public interface AbCallback {
}
