// Stand-in for the app's API server (not served here): HTTPS on 127.0.0.1:443 with the JDK's HttpsServer, answering every
// endpoint with the app's {code, msg, data} envelope around the work of Store, and serving the images its data points at.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class StubServer {
    /** What line detection (E00) answers: every later request goes here. */
    public static final String DOMAIN = "https://api1.example";
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    public final Store store;
    private final HttpsServer http;

    private StubServer(Store store, HttpsServer http) {
        this.store = store;
        this.http = http;
    }

    /** Reads the seed (stubserver.seed) and the key store (stubserver.keystore) and listens on 127.0.0.1 (stubserver.port). */
    public static StubServer start() throws Exception {
        Store store = new Store(Path.of(System.getProperty("stubserver.seed", "stubs/server/seed.json")));
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(Path.of(System.getProperty("stubserver.keystore", "target/test-net/server.p12")))) {
            ks.load(in, "changeit".toCharArray());
        }
        // The JVM's default TLS provider: under Robolectric that is Conscrypt, and SunJSSE's server side fails there.
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, "changeit".toCharArray());
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), null, null);
        HttpsServer http = HttpsServer.create(new InetSocketAddress("127.0.0.1", Integer.getInteger("stubserver.port", 443)), 0);
        http.setHttpsConfigurator(new HttpsConfigurator(ctx));
        StubServer server = new StubServer(store, http);
        http.createContext("/", server::handle);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "server-stand-in");
            t.setDaemon(true);
            return t;
        }));
        http.start();
        return server;
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws Exception {
        start();
        System.out.println("server stand-in listening on 127.0.0.1:" + Integer.getInteger("stubserver.port", 443));
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            byte[] out;
            String type = "image/png";
            if (path.startsWith("/static/")) {
                out = Png.square(path);
            } else if (path.startsWith("/uploads/")) {
                synchronized (store) {
                    out = store.uploads.get(path.substring("/uploads/".length()));
                }
            } else {
                out = GSON.toJson(answer(ex, path)).getBytes(StandardCharsets.UTF_8);
                type = "application/json; charset=utf-8";
            }
            if (out == null) {
                ex.sendResponseHeaders(404, -1);
                return;
            }
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(200, out.length);
            ex.getResponseBody().write(out);
        } finally {
            ex.close();
        }
    }

    /** The envelope: code 200 with the data, or the Fail's code and message (HTTP 200 either way). */
    private Map<String, Object> answer(HttpExchange ex, String path) throws IOException {
        JsonObject p = new JsonObject();
        Map<String, byte[]> files = new HashMap<>();
        form(p, ex.getRequestURI().getRawQuery());
        byte[] body = ex.getRequestBody().readAllBytes();
        String contentType = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)").matcher(contentType);
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (contentType.startsWith("multipart/") && boundary.find()) multipart(p, files, body, boundary.group(1));
        else if (text.startsWith("{")) for (Map.Entry<String, JsonElement> e : JsonParser.parseString(text).getAsJsonObject().entrySet()) p.add(e.getKey(), e.getValue());
        else form(p, text);
        String auth = String.valueOf(ex.getRequestHeaders().getFirst("Authorization"));
        String token = auth.startsWith("Bearer ") ? auth.substring(7).trim() : "";
        Map<String, Object> env = new LinkedHashMap<>();
        try {
            Object data;
            synchronized (store) {
                store.lang = String.valueOf(ex.getRequestHeaders().getFirst("lang"));
                data = store.call(path, p, files, token);
            }
            env.put("code", 200);
            env.put("msg", "success");
            env.put("data", data);
            // E00 is read with and without the envelope: the domain stands at the top level too.
            if (path.equals("/api/line_detection")) env.put("domain", DOMAIN);
        } catch (Store.Fail f) {
            env.put("code", f.code);
            env.put("msg", f.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            env.put("code", 500);
            env.put("msg", String.valueOf(e));
        }
        return env;
    }

    private static void form(JsonObject p, String s) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) p.addProperty(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    /** multipart/form-data: file parts go to files (and their file name to p), the other parts to p. */
    private static void multipart(JsonObject p, Map<String, byte[]> files, byte[] body, String boundary) {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split(Pattern.quote("--" + boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) continue;
            String headers = part.substring(0, head), content = part.substring(head + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            Matcher name = Pattern.compile("(?<!file)name=\"([^\"]*)\"").matcher(headers), file = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            if (!name.find()) continue;
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (file.find()) {
                files.put(name.group(1), bytes);
                p.addProperty(name.group(1), file.group(1));
            } else {
                p.addProperty(name.group(1), new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }
}
