// Stand-in for the maker's retrofit2 fork (served over TTNet).
// Retrofit: a(service) builds a service interface. Each method call becomes a Call whose request
// goes through the interceptors (in list order) and then the client; the response body is read
// by the first converter factory that takes the body type (TypedInput and String are read
// directly), and the method's return value is made by the first call adapter factory that takes
// the return type, or is the Call itself when none does.
package com.bytedance.retrofit2;

import com.bytedance.retrofit2.client.Client;
import com.bytedance.retrofit2.client.Header;
import com.bytedance.retrofit2.client.Request;
import com.bytedance.retrofit2.client.Response;
import com.bytedance.retrofit2.http.AddCommonParam;
import com.bytedance.retrofit2.http.Body;
import com.bytedance.retrofit2.http.ExtraInfo;
import com.bytedance.retrofit2.http.Field;
import com.bytedance.retrofit2.http.FieldMap;
import com.bytedance.retrofit2.http.FormUrlEncoded;
import com.bytedance.retrofit2.http.GET;
import com.bytedance.retrofit2.http.HeaderList;
import com.bytedance.retrofit2.http.HeaderMap;
import com.bytedance.retrofit2.http.Headers;
import com.bytedance.retrofit2.http.MaxLength;
import com.bytedance.retrofit2.http.Multipart;
import com.bytedance.retrofit2.http.POST;
import com.bytedance.retrofit2.http.Part;
import com.bytedance.retrofit2.http.PartMap;
import com.bytedance.retrofit2.http.Query;
import com.bytedance.retrofit2.http.QueryMap;
import com.bytedance.retrofit2.http.Url;
import com.bytedance.retrofit2.intercept.Interceptor;
import com.bytedance.retrofit2.mime.TypedByteArray;
import com.bytedance.retrofit2.mime.TypedInput;
import com.bytedance.retrofit2.mime.TypedOutput;
import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import okhttp3.HttpUrl;

public final class p {
    private static final Executor BACKGROUND = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "retrofit-call");
        thread.setDaemon(true);
        return thread;
    });
    private static final Gson GSON = new Gson();

    private final HttpUrl baseUrl;
    private final Client client;
    private final List<Interceptor> interceptors;
    private final List<e.a_2> converterFactories;
    private final List<c_2.a_2> callAdapterFactories;
    private final Map<Method, ServiceMethod> serviceMethods = new ConcurrentHashMap<>();

    public p(String baseUrl, Client client, List<Interceptor> interceptors,
             List<e.a_2> converterFactories, List<c_2.a_2> callAdapterFactories) {
        // The base URL is kept however HttpUrl.get parses it; Retrofit's builder instead rejects a
        // base URL whose path does not end in '/'.
        this.baseUrl = HttpUrl.get(baseUrl);
        this.client = client;
        this.interceptors = copy(interceptors);
        this.converterFactories = copy(converterFactories);
        this.callAdapterFactories = copy(callAdapterFactories);
    }

    private static <E> List<E> copy(List<E> list) {
        return list == null ? Collections.<E>emptyList() : Collections.unmodifiableList(new ArrayList<>(list));
    }

    /**
     * Builder: the converter factories, call adapter factories and interceptors in the order
     * added, the client and the base URL; a() builds.
     */
    public static final class a_2 {
        private final List<e.a_2> converterFactories = new ArrayList<>();
        private final List<c_2.a_2> callAdapterFactories = new ArrayList<>();
        private final List<Interceptor> interceptors = new ArrayList<>();
        private Client client;
        private String baseUrl;

        public a_2 a(e.a_2 factory) {
            converterFactories.add(factory);
            return this;
        }

        public a_2 a(c_2.a_2 factory) {
            callAdapterFactories.add(factory);
            return this;
        }

        public a_2 a(Interceptor interceptor) {
            interceptors.add(interceptor);
            return this;
        }

        public a_2 a(Client client) {
            this.client = client;
            return this;
        }

        public a_2 a(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public p a() {
            if (baseUrl == null) {
                throw new IllegalStateException("Base URL required.");
            }
            if (client == null) {
                throw new IllegalStateException("Client required.");
            }
            return new p(baseUrl, client, interceptors, converterFactories, callAdapterFactories);
        }
    }

    public String getBaseUrl() {
        return baseUrl.toString();
    }

    @SuppressWarnings("unchecked")
    public <T> T a(final Class<T> service) {
        if (!service.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        }
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service},
                (proxy, method, args) -> {
                    if (method.getDeclaringClass() == Object.class) {
                        switch (method.getName()) {
                            case "equals":
                                return proxy == args[0];
                            case "hashCode":
                                return System.identityHashCode(proxy);
                            default:
                                return service.getName() + "@" + Integer.toHexString(System.identityHashCode(proxy));
                        }
                    }
                    ServiceMethod serviceMethod = serviceMethod(method);
                    return serviceMethod.adapter.a(new HttpCall<>(this, serviceMethod, args));
                });
    }

    private ServiceMethod serviceMethod(Method method) {
        ServiceMethod serviceMethod = serviceMethods.get(method);
        if (serviceMethod == null) {
            serviceMethod = new ServiceMethod(this, method);
            serviceMethods.put(method, serviceMethod);
        }
        return serviceMethod;
    }

    @SuppressWarnings("unchecked")
    static <E extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws E {
        throw (E) throwable;
    }

    /**
     * Parameter values as text: enums with a getValue() give that value, other enums their name,
     * strings, numbers and booleans their text, and other objects their JSON.
     */
    static String text(Object value) {
        // Retrofit turns values into text through a converter factory's string converter and
        // otherwise uses toString(). This stub ignores the factories and uses getValue(), the enum
        // name or Gson, so other objects come out as JSON rather than toString().
        if (value instanceof String) {
            return (String) value;
        }
        if (value instanceof Enum) {
            try {
                return String.valueOf(value.getClass().getMethod("getValue").invoke(value));
            } catch (ReflectiveOperationException e) {
                return ((Enum<?>) value).name();
            }
        }
        if (value instanceof Number || value instanceof Boolean || value instanceof Character) {
            return String.valueOf(value);
        }
        return GSON.toJson(value);
    }

    static final class ServiceMethod {
        final Method method;
        final String httpMethod;
        final String relativeUrl;
        final boolean formEncoded;
        final boolean multipart;
        final List<Header> fixedHeaders = new ArrayList<>();
        final Annotation[][] parameterAnnotations;
        final e<Object, TypedOutput>[] bodyConverters;
        final c_2<Object> adapter;
        final Type responseType;
        final e<TypedInput, ?> responseConverter;

        @SuppressWarnings("unchecked")
        ServiceMethod(p retrofit, Method method) {
            this.method = method;
            String httpMethod = null;
            String relativeUrl = "";
            boolean formEncoded = false;
            boolean multipart = false;
            for (Annotation annotation : method.getAnnotations()) {
                // When a method carries both @GET and @POST, the one met later in getAnnotations()
                // wins here; Retrofit rejects a second HTTP method annotation.
                if (annotation instanceof GET) {
                    httpMethod = "GET";
                    relativeUrl = ((GET) annotation).value();
                } else if (annotation instanceof POST) {
                    httpMethod = "POST";
                    relativeUrl = ((POST) annotation).value();
                } else if (annotation instanceof FormUrlEncoded) {
                    formEncoded = true;
                } else if (annotation instanceof Multipart) {
                    multipart = true;
                } else if (annotation instanceof Headers) {
                    for (String header : ((Headers) annotation).value()) {
                        int colon = header.indexOf(':');
                        if (colon <= 0) {
                            throw new IllegalArgumentException("@Headers value must be in the form \"Name: Value\": " + header);
                        }
                        fixedHeaders.add(new Header(header.substring(0, colon).trim(), header.substring(colon + 1).trim()));
                    }
                }
            }
            if (httpMethod == null) {
                throw new IllegalArgumentException("HTTP method annotation is required on " + method);
            }
            this.httpMethod = httpMethod;
            this.relativeUrl = relativeUrl;
            this.formEncoded = formEncoded;
            this.multipart = multipart;
            this.parameterAnnotations = method.getParameterAnnotations();
            Type[] parameterTypes = method.getGenericParameterTypes();
            this.bodyConverters = new e[parameterTypes.length];
            for (int i = 0; i < parameterTypes.length; i++) {
                for (Annotation annotation : parameterAnnotations[i]) {
                    // @Body is accepted here on GET and beside form or multipart encoding, where
                    // the built body replaces it; Retrofit rejects @Body in all of these cases.
                    if (annotation instanceof Body && !TypedOutput.class.isAssignableFrom(c_2.a_2.rawType(parameterTypes[i]))) {
                        bodyConverters[i] = (e<Object, TypedOutput>) requestConverter(retrofit, parameterTypes[i], parameterAnnotations[i]);
                    }
                }
            }

            Type returnType = method.getGenericReturnType();
            c_2<Object> adapter = null;
            for (c_2.a_2 factory : retrofit.callAdapterFactories) {
                adapter = (c_2<Object>) factory.a(returnType, method.getAnnotations(), retrofit);
                if (adapter != null) {
                    break;
                }
            }
            if (adapter == null) {
                if (c_2.a_2.rawType(returnType) != Call.class || !(returnType instanceof ParameterizedType)) {
                    throw new IllegalArgumentException("Could not locate call adapter for " + returnType + " of " + method);
                }
                final Type bodyType = c_2.a_2.a(0, (ParameterizedType) returnType);
                adapter = new c_2<Object>() {
                    @Override
                    public Type a() {
                        return bodyType;
                    }

                    @Override
                    public <R> Object a(Call<R> call) {
                        return call;
                    }
                };
            }
            this.adapter = adapter;
            this.responseType = adapter.a();
            Class<?> rawResponseType = c_2.a_2.rawType(responseType);
            if (rawResponseType == TypedInput.class || rawResponseType == String.class || rawResponseType == Void.class) {
                this.responseConverter = null;
            } else {
                e<TypedInput, ?> converter = null;
                for (e.a_2 factory : retrofit.converterFactories) {
                    converter = factory.a(responseType, method.getAnnotations(), retrofit);
                    if (converter != null) {
                        break;
                    }
                }
                if (converter == null) {
                    throw new IllegalArgumentException("Could not locate response converter for " + responseType + " of " + method);
                }
                this.responseConverter = converter;
            }
        }

        private e<?, TypedOutput> requestConverter(p retrofit, Type type, Annotation[] annotations) {
            for (e.a_2 factory : retrofit.converterFactories) {
                e<?, TypedOutput> converter = factory.a(type, annotations, method.getAnnotations(), retrofit);
                if (converter != null) {
                    return converter;
                }
            }
            throw new IllegalArgumentException("Could not locate request converter for " + type + " of " + method);
        }

        Request toRequest(HttpUrl baseUrl, Object[] args) throws IOException {
            String url = relativeUrl;
            List<String[]> queries = new ArrayList<>();
            List<String[]> fields = new ArrayList<>();
            List<Header> headers = new ArrayList<>(fixedHeaders);
            List<Object[]> parts = new ArrayList<>();
            Object extraInfo = null;
            TypedOutput body = null;
            int maxLength = -1;
            boolean addCommonParams = true;
            for (int i = 0; i < parameterAnnotations.length; i++) {
                Object value = args[i];
                // Unannotated parameters are skipped, @Field values without @FormUrlEncoded are
                // dropped, and so are @Part values without @Multipart; Retrofit rejects each case
                // when it parses the method.
                for (Annotation annotation : parameterAnnotations[i]) {
                    if (annotation instanceof Url) {
                        // A null @Url value keeps the annotation's path, and @Url may be combined
                        // with a non-empty @GET or @POST path; Retrofit throws on a null @Url and
                        // rejects that combination.
                        url = value == null ? url : String.valueOf(value);
                    } else if (annotation instanceof Query) {
                        addAll(queries, ((Query) annotation).value(), value, ((Query) annotation).encoded());
                    } else if (annotation instanceof QueryMap) {
                        addMap(queries, (Map<?, ?>) value, ((QueryMap) annotation).encoded());
                    } else if (annotation instanceof Field) {
                        addAll(fields, ((Field) annotation).value(), value, ((Field) annotation).encoded());
                    } else if (annotation instanceof FieldMap) {
                        addMap(fields, (Map<?, ?>) value, ((FieldMap) annotation).encoded());
                    } else if (annotation instanceof com.bytedance.retrofit2.http.Header) {
                        if (value != null) {
                            headers.add(new Header(((com.bytedance.retrofit2.http.Header) annotation).value(), text(value)));
                        }
                    } else if (annotation instanceof HeaderList) {
                        if (value != null) {
                            for (Object header : (List<?>) value) {
                                headers.add((Header) header);
                            }
                        }
                    } else if (annotation instanceof HeaderMap) {
                        // A null header map and null entry values are skipped here, as are null
                        // entry values in @QueryMap, @FieldMap and @PartMap maps; Retrofit throws
                        // for all of these.
                        if (value != null) {
                            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                                if (entry.getValue() != null) {
                                    headers.add(new Header(String.valueOf(entry.getKey()), text(entry.getValue())));
                                }
                            }
                        }
                    } else if (annotation instanceof Body) {
                        if (value == null) {
                            throw new IllegalArgumentException("Body parameter value must not be null.");
                        }
                        body = bodyConverters[i] == null ? (TypedOutput) value : bodyConverters[i].b(value);
                    } else if (annotation instanceof MaxLength) {
                        maxLength = ((Number) value).intValue();
                    } else if (annotation instanceof AddCommonParam) {
                        addCommonParams = (Boolean) value;
                    } else if (annotation instanceof ExtraInfo) {
                        extraInfo = value;
                    } else if (annotation instanceof Part) {
                        if (value != null) {
                            parts.add(new Object[]{((Part) annotation).value(), value});
                        }
                    } else if (annotation instanceof PartMap) {
                        if (value == null) {
                            throw new IllegalArgumentException("Part map was null.");
                        }
                        for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                            if (entry.getValue() != null) {
                                parts.add(new Object[]{String.valueOf(entry.getKey()), entry.getValue()});
                            }
                        }
                    }
                }
            }
            HttpUrl resolved = url.isEmpty() ? baseUrl : baseUrl.resolve(url);
            if (resolved == null) {
                throw new IllegalArgumentException("Malformed URL. Base: " + baseUrl + ", Relative: " + url);
            }
            HttpUrl.Builder urlBuilder = resolved.newBuilder();
            for (String[] query : queries) {
                if (query[2] != null) {
                    urlBuilder.addEncodedQueryParameter(query[0], query[1]);
                } else {
                    urlBuilder.addQueryParameter(query[0], query[1]);
                }
            }
            if (formEncoded) {
                StringBuilder form = new StringBuilder();
                for (String[] field : fields) {
                    if (form.length() > 0) {
                        form.append('&');
                    }
                    form.append(field[2] != null ? field[0] : URLEncoder.encode(field[0], "UTF-8"));
                    form.append('=');
                    form.append(field[2] != null ? field[1] : URLEncoder.encode(field[1], "UTF-8"));
                }
                body = new TypedByteArray("application/x-www-form-urlencoded; charset=UTF-8",
                        form.toString().getBytes(StandardCharsets.UTF_8));
            }
            if (multipart) {
                body = multipartBody(parts);
            }
            return new Request(httpMethod, urlBuilder.build().toString(), headers, body, maxLength, addCommonParams,
                    extraInfo);
        }

        /**
         * A multipart/form-data body: TypedOutput parts go as they are, with their file name and
         * MIME type; other values go as UTF-8 text.
         */
        private static TypedOutput multipartBody(List<Object[]> parts) throws IOException {
            // The whole body, files included, is built in memory, and each part gets only
            // Content-Disposition and Content-Type; Retrofit streams parts and adds
            // Content-Transfer-Encoding. With no parts the body is only the closing boundary,
            // where Retrofit rejects a multipart method with no @Part.
            String boundary = UUID.randomUUID().toString();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            for (Object[] part : parts) {
                TypedOutput value = part[1] instanceof TypedOutput ? (TypedOutput) part[1]
                        : new TypedByteArray("text/plain; charset=UTF-8", text(part[1]).getBytes(StandardCharsets.UTF_8));
                StringBuilder head = new StringBuilder("--").append(boundary).append("\r\n")
                        .append("Content-Disposition: form-data; name=\"").append(part[0]).append('"');
                if (value.fileName() != null) {
                    head.append("; filename=\"").append(value.fileName()).append('"');
                }
                head.append("\r\nContent-Type: ").append(value.mimeType()).append("\r\n\r\n");
                out.write(head.toString().getBytes(StandardCharsets.UTF_8));
                value.writeTo(out);
                out.write("\r\n".getBytes(StandardCharsets.UTF_8));
            }
            out.write(("--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
            return new TypedByteArray("multipart/form-data; boundary=" + boundary, out.toByteArray());
        }

        private static void addAll(List<String[]> pairs, String name, Object value, boolean encoded) {
            if (value == null) {
                return;
            }
            // Only an Iterable is spread into one pair per element; an array goes through text()
            // as a single JSON value, whereas Retrofit also spreads arrays.
            if (value instanceof Iterable) {
                for (Object element : (Iterable<?>) value) {
                    addAll(pairs, name, element, encoded);
                }
                return;
            }
            pairs.add(new String[]{name, text(value), encoded ? "" : null});
        }

        private static void addMap(List<String[]> pairs, Map<?, ?> map, boolean encoded) {
            if (map == null) {
                throw new IllegalArgumentException("Map parameter value must not be null.");
            }
            for (Map.Entry<?, ?> entry : map.entrySet()) {
                addAll(pairs, String.valueOf(entry.getKey()), entry.getValue(), encoded);
            }
        }

        Object convert(TypedInput body) throws IOException {
            if (body == null) {
                return null;
            }
            Class<?> rawResponseType = c_2.a_2.rawType(responseType);
            if (rawResponseType == TypedInput.class) {
                return body;
            }
            if (rawResponseType == Void.class) {
                return null;
            }
            if (rawResponseType == String.class) {
                Charset charset = StandardCharsets.UTF_8;
                String mimeType = body.mimeType();
                if (mimeType != null) {
                    for (String part : mimeType.split(";")) {
                        part = part.trim();
                        if (part.regionMatches(true, 0, "charset=", 0, 8)) {
                            charset = Charset.forName(part.substring(8).replace("\"", ""));
                        }
                    }
                }
                try (InputStream in = body.in()) {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                    }
                    return new String(out.toByteArray(), charset);
                }
            }
            return responseConverter.b(body);
        }
    }

    static final class HttpCall<T> implements Call<T> {
        private final p retrofit;
        private final ServiceMethod serviceMethod;
        private final Object[] args;
        private boolean executed;
        private volatile boolean canceled;
        private Client.ClientCall clientCall;

        HttpCall(p retrofit, ServiceMethod serviceMethod, Object[] args) {
            this.retrofit = retrofit;
            this.serviceMethod = serviceMethod;
            this.args = args == null ? new Object[0] : args;
        }

        @Override
        @SuppressWarnings("unchecked")
        public t<T> execute() {
            synchronized (this) {
                if (executed) {
                    throw new IllegalStateException("Already executed.");
                }
                executed = true;
            }
            try {
                Request request = serviceMethod.toRequest(retrofit.baseUrl, args);
                return (t<T>) new Chain(0, request).a(request);
            } catch (Throwable e) {
                throw sneakyThrow(e);
            }
        }

        @Override
        public void enqueue(final d_2<T> callback) {
            // The already-executed check runs here on the background thread, so a second enqueue
            // reaches onFailure; Retrofit throws it from enqueue itself. Every callback also runs
            // on this daemon thread, while Retrofit on Android delivers onResponse and onFailure
            // on the main thread by default.
            BACKGROUND.execute(() -> {
                t<T> response;
                try {
                    if (callback instanceof j) {
                        ((j<T>) callback).onAsyncPreRequest(new RequestBuilder());
                    }
                    response = execute();
                } catch (Throwable e) {
                    callback.onFailure(this, e);
                    return;
                }
                if (callback instanceof j) {
                    ((j<T>) callback).onAsyncResponse(this, response);
                }
                callback.onResponse(this, response);
            });
        }

        @Override
        public synchronized boolean isExecuted() {
            return executed;
        }

        @Override
        public void cancel() {
            Client.ClientCall call;
            synchronized (this) {
                canceled = true;
                call = clientCall;
            }
            if (call != null) {
                call.cancel();
            }
        }

        @Override
        public boolean isCanceled() {
            return canceled;
        }

        @Override
        public Call<T> clone() {
            return new HttpCall<>(retrofit, serviceMethod, args);
        }

        private t<Object> send(Request request) throws IOException {
            Client.ClientCall call = retrofit.client.newCall(request);
            synchronized (this) {
                clientCall = call;
            }
            if (canceled) {
                call.cancel();
            }
            Response raw = call.execute();
            // The body is converted whatever the status code; Retrofit converts only 2xx bodies,
            // keeps other bodies as an error body, and gives a null body for 204 and 205.
            return new t<>(raw, serviceMethod.convert(raw.e));
        }

        final class Chain implements Interceptor.a_3 {
            private final int index;
            private final Request request;

            Chain(int index, Request request) {
                this.index = index;
                this.request = request;
            }

            @Override
            public Request a() {
                return request;
            }

            @Override
            public t a(Request next) throws IOException, InterruptedException {
                if (canceled) {
                    throw new IOException("Canceled");
                }
                if (index >= retrofit.interceptors.size()) {
                    return send(next);
                }
                try {
                    return retrofit.interceptors.get(index).intercept(new Chain(index + 1, next));
                } catch (IOException | InterruptedException | RuntimeException | Error e) {
                    throw e;
                } catch (Exception e) {
                    throw sneakyThrow(e);
                }
            }
        }
    }
}
