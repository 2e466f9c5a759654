// Stand-in for the maker's AB client SDK: the host's HTTP GET, returning the body or null.
package com.bytedance.abclient;

public interface HttpFetcher {
    String doGet(String url);
}
