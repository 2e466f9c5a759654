package com.ralvotix.proxyserver.net;

/**
 * One request header that a download sends with each of its requests.
 */
public final class Connection {
    public final String name;
    public final String value;

    public Connection(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
