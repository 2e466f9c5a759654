// Stand-in for the app's sign-in, API and IM servers, which can't be had: one HTTPS server on this
// machine (port 443 unless -Dserver.port says otherwise) that answers the requests of the three from
// the state it keeps. Its certificate is made at each start for the hosts in stubs/server/hosts and
// written to target/server/trust.p12, which the app's run trusts through the JVM's trust-store
// settings; the app's run resolves those hosts to this machine with -Djdk.net.hosts.file.
package server;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import okhttp3.HttpUrl;
import okhttp3.Protocol;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.tls.HeldCertificate;

public final class Servers {
    public static final String TRUST_STORE = "target/server/trust.p12";
    public static final String TRUST_STORE_PASSWORD = "changeit";
    public static final Gson GSON = new Gson();

    public final Accounts accounts = new Accounts();
    private final Map<String, Handler> routes = new LinkedHashMap<>();
    private final MockWebServer http = new MockWebServer();

    /** Answers the requests of one path. */
    public interface Handler {
        MockResponse handle(Call call) throws Exception;
    }

    /** One request: its host, path, query and form parameters, body and signed-in user (by X-Tt-Token). */
    public static final class Call {
        public final RecordedRequest request;
        public final String host;
        public final String path;
        public final Map<String, String> params = new LinkedHashMap<>();
        public final byte[] body;
        public final Accounts.User user;

        Call(RecordedRequest request, Accounts accounts) {
            this.request = request;
            HttpUrl url = request.getRequestUrl();
            String hostHeader = request.getHeader("Host");
            this.host = hostHeader == null ? url.host() : hostHeader.replaceFirst(":\\d+$", "");
            this.path = url.encodedPath();
            for (String name : url.queryParameterNames()) {
                params.put(name, url.queryParameter(name));
            }
            this.body = request.getBody().readByteArray();
            String type = request.getHeader("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
                    int eq = pair.indexOf('=');
                    if (eq > 0) {
                        params.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
                    }
                }
            }
            String token = request.getHeader("X-Tt-Token");
            this.user = accounts.byToken(token != null ? token : params.get("x-tt-token"));
        }

        public String param(String name) {
            return params.get(name);
        }

        public long longParam(String name, long fallback) {
            try {
                return Long.parseLong(params.get(name));
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        private static String decode(String text) {
            try {
                return URLDecoder.decode(text, "UTF-8");
            } catch (IOException | IllegalArgumentException e) {
                return text;
            }
        }
    }

    /**
     * Starts the servers: `mvn -q exec:java -Dexec.mainClass=server.Servers` (README); they stop when
     * their standard input ends (a test's process that started them is gone).
     */
    public static void main(String[] args) throws Exception {
        Servers servers = start(Integer.getInteger("server.port", 443));
        System.out.println("Servers up; trust store " + new File(TRUST_STORE).getAbsolutePath());
        while (System.in.read() != -1) {
        }
        servers.stop();
        System.exit(0);
    }

    /** Starts the servers on this port and writes the trust store for their certificate. */
    public static Servers start(int port) throws Exception {
        Servers servers = new Servers();
        server.passport.Passport.register(servers);
        server.api.Api.register(servers);
        server.im.Im.register(servers);
        servers.listen(port);
        return servers;
    }

    /** Answers the requests of this path; a path ending in '*' takes every path under it. */
    public void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    public void stop() throws IOException {
        http.shutdown();
    }

    /** A JSON answer of this object (Gson). */
    public static MockResponse json(Object body) {
        return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody(body instanceof String ? (String) body : GSON.toJson(body));
    }

    private void listen(int port) throws Exception {
        HeldCertificate.Builder certificate = new HeldCertificate.Builder().commonName("localhost");
        for (String line : Files.readAllLines(Paths.get("stubs/server/hosts"))) {
            if (!line.startsWith("#") && !line.trim().isEmpty()) {
                String[] names = line.trim().split("\\s+");
                for (int i = 1; i < names.length; i++) {
                    certificate.addSubjectAlternativeName(names[i]);
                }
            }
        }
        HeldCertificate held = certificate.build();
        KeyStore trust = KeyStore.getInstance("PKCS12");
        trust.load(null, null);
        trust.setCertificateEntry("servers", held.certificate());
        File file = new File(TRUST_STORE);
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            trust.store(out, TRUST_STORE_PASSWORD.toCharArray());
        }
        http.setProtocols(Collections.singletonList(Protocol.HTTP_1_1));
        http.setProtocolNegotiationEnabled(false);
        KeyStore keys = KeyStore.getInstance("PKCS12");
        keys.load(null, null);
        keys.setKeyEntry("servers", held.keyPair().getPrivate(), new char[0], new Certificate[] {held.certificate()});
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
        keyManagers.init(keys, new char[0]);
        SSLContext tls = SSLContext.getInstance("TLS", "SunJSSE");
        tls.init(keyManagers.getKeyManagers(), null, null);
        http.useHttps(tls.getSocketFactory(), false);
        http.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                Call call = new Call(request, accounts);
                Handler handler = routes.get(call.path);
                if (handler == null) {
                    String prefix = "";
                    for (Map.Entry<String, Handler> route : routes.entrySet()) {
                        String key = route.getKey();
                        if (key.endsWith("*") && call.path.startsWith(key.substring(0, key.length() - 1))
                                && key.length() > prefix.length()) {
                            prefix = key;
                            handler = route.getValue();
                        }
                    }
                }
                if (handler == null) {
                    return new MockResponse().setResponseCode(404);
                }
                try {
                    return handler.handle(call);
                } catch (Exception e) {
                    e.printStackTrace();
                    return new MockResponse().setResponseCode(500).setBody(String.valueOf(e));
                }
            }
        });
        http.start(port);
    }
}
