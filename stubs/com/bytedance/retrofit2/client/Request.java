// Stand-in for the maker's retrofit2 fork (served over TTNet).
// An outgoing request as the interceptors see it; newBuilder() gives a copy to change.
package com.bytedance.retrofit2.client;

import com.bytedance.retrofit2.mime.TypedOutput;

import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Request {
    private final String method;
    private final String url;
    private final List<Header> headers;
    private final TypedOutput body;
    private final int maxLength;
    private final boolean addCommonParams;
    private final Object extraInfo;
    private Map<Class<?>, Object> tags = Collections.emptyMap();

    public Request(String method, String url, List<Header> headers, TypedOutput body, int maxLength,
                   boolean addCommonParams, Object extraInfo) {
        this.method = method;
        this.url = url;
        this.headers = headers == null ? Collections.<Header>emptyList()
                : Collections.unmodifiableList(new ArrayList<>(headers));
        this.body = body;
        this.maxLength = maxLength;
        this.addCommonParams = addCommonParams;
        this.extraInfo = extraInfo;
    }

    public String getMethod() {
        return method;
    }

    public String getUrl() {
        return url;
    }

    /**
     * The path and query of the URL, or the whole URL when it does not parse.
     */
    public String getPath() {
        try {
            URI uri = new URI(url);
            String path = uri.getRawPath();
            return uri.getRawQuery() == null ? path : path + "?" + uri.getRawQuery();
        } catch (Exception e) {
            return url;
        }
    }

    public List<Header> getHeaders() {
        return headers;
    }

    /**
     * The values of every header of this name, compared ignoring case.
     */
    public List<Header> headers(String name) {
        List<Header> found = new ArrayList<>();
        for (Header header : headers) {
            if (name.equalsIgnoreCase(header.a)) {
                found.add(header);
            }
        }
        return found;
    }

    public TypedOutput getBody() {
        return body;
    }

    public int getMaxLength() {
        return maxLength;
    }

    public boolean isAddCommonParam() {
        return addCommonParams;
    }

    /**
     * The @ExtraInfo argument of the service method, or null.
     */
    public Object getExtraInfo() {
        return extraInfo;
    }

    /**
     * The tag of this type that the builder attached, or null.
     */
    public <T> T tag(Class<? extends T> type) {
        return type.cast(tags.get(type));
    }

    public a_2 newBuilder() {
        return new a_2(this);
    }

    /**
     * Builder: a(headers) and a(url) replace those parts, a() builds.
     */
    public static final class a_2 {
        private final Request from;
        private String url;
        private List<Header> headers;
        private String method;
        private TypedOutput body;
        private final Map<Class<?>, Object> tags;

        a_2(Request from) {
            this.from = from;
            this.url = from.url;
            this.headers = from.headers;
            this.method = from.method;
            this.body = from.body;
            this.tags = new LinkedHashMap<>(from.tags);
        }

        /** Attaches tag under its type; a null tag removes the one of that type. */
        public <T> a_2 a(Class<? super T> type, T tag) {
            if (tag == null) {
                tags.remove(type);
            } else {
                tags.put(type, type.cast(tag));
            }
            return this;
        }

        /** Sets the method and the body together. */
        public a_2 a(String method, TypedOutput body) {
            this.method = method;
            this.body = body;
            return this;
        }

        public a_2 a(List<Header> headers) {
            this.headers = headers;
            return this;
        }

        public a_2 a(String url) {
            this.url = url;
            return this;
        }

        public Request a() {
            Request request = new Request(method, url, headers, body, from.maxLength, from.addCommonParams,
                    from.extraInfo);
            request.tags = tags.isEmpty() ? Collections.<Class<?>, Object>emptyMap()
                    : Collections.unmodifiableMap(new LinkedHashMap<>(tags));
            return request;
        }
    }
}
