// Stand-in for the app's backend: answers every request from a JSON data file, stores uploads, records what the app sent.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

/**
 * Listens on port 8081 of this machine, over TLS only, with the key and certificate (for the host names in stubs/hosts) in
 * {@code stubs/stub-tls.p12} (system property {@code stub.tls}, password {@code stubpass}); the tests trust that file. A request's path picks the reply by its last two segments:
 * {@code /app/user/login} -> {@code <data dir>/user/login.json}, the first hit in the list of data directories
 * (system property {@code stub.data}, path-separator separated). With no file it answers success.
 * Multipart file parts are stored under {@code target/stub-uploads} and answered with their URL, served back by GET.
 * Control paths (one server per JVM, reachable from any class loader): {@code /__requests}, {@code /__reply}, {@code /__reset}, {@code /__data}.
 */
public class StubServer {
    public static final int PORT = 8081;
    /** Host name the control calls use; stubs/hosts maps it to this machine. */
    static final String BASE = "https://api.example:" + PORT;
    static final String UPLOAD_URL = "https://api.trafficartisan.example:" + PORT + "/uploads/";
    static final String OK = "{\"code\":\"00000\",\"info\":\"操作成功\"}";

    /** One request as the app sent it: the URL path and its parameters (query, form or multipart fields). */
    public static final class Req {
        public final String path;
        public final Map<String, String> params;
        Req(String path, Map<String, String> params) { this.path = path; this.params = params; }
        @Override public String toString() { return path + " " + params; }
    }

    private static final List<Req> RECORDED = new CopyOnWriteArrayList<>();
    private static final Map<String, String> REPLIES = new ConcurrentHashMap<>();
    private static final File UPLOADS = new File(System.getProperty("stub.uploads", "target/stub-uploads"));

    /**
     * Starts the server unless one with the same data directories already listens on the port (e.g. started from
     * another class loader of this JVM). Another checkout's server (another test run) is waited for, up to ten minutes.
     */
    public static synchronized boolean start() throws IOException {
        HttpsServer server = null;
        for (int tries = 0; server == null; tries++) {
            try {
                server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), PORT), 50);
            } catch (BindException inUse) {
                String theirs = null;
                try { theirs = call("/__data", null); } catch (IllegalStateException notOurs) { }
                if (String.join(File.pathSeparator, dataDirs()).equals(theirs)) return false;
                if (tries == 0) System.out.println("[stub] port " + PORT + " is held by another checkout's server (" + theirs + "); waiting");
                if (tries == 600) throw new IOException("port " + PORT + " is held by another server (" + theirs + ")", inUse);
                try { Thread.sleep(1000); } catch (InterruptedException e) { throw new IOException(e); }
            }
        }
        server.setHttpsConfigurator(new HttpsConfigurator(tls()));
        server.setExecutor(Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "stub-server"); t.setDaemon(true); return t; }));
        server.createContext("/", StubServer::handle);
        server.start();
        return true;
    }

    public static void main(String[] args) throws IOException {
        System.out.println((start() ? "stub server on port " : "stub server already running on port ") + PORT
                + ", data " + String.join(File.pathSeparator, dataDirs()));
    }

    /** Every request recorded so far by the running server (read through its control path). */
    public static List<Req> requests() {
        List<Req> list = new ArrayList<>();
        for (String line : call("/__requests", null).split("\n")) {
            if (line.isEmpty()) continue;
            int q = line.indexOf('?');
            list.add(new Req(decode(line.substring(0, q)), parseQuery(line.substring(q + 1))));
        }
        return list;
    }

    /** Parameters of the last request whose path ends with {@code pathSuffix}, or null. */
    public static Map<String, String> lastParams(String pathSuffix) {
        List<Req> all = requests();
        for (int i = all.size() - 1; i >= 0; i--) if (all.get(i).path.endsWith(pathSuffix)) return all.get(i).params;
        return null;
    }

    /**
     * Answers {@code seg/seg} (e.g. "user/login") with {@code json} until {@link #reset()}; data files are the normal way.
     * {@code "HTTP 500"} (any status) answers that status with no body.
     */
    public static void reply(String twoSegments, String json) { call("/__reply?path=" + encode(twoSegments), json); }

    /** Forgets the recorded requests and the replies set by {@link #reply}. */
    public static void reset() { call("/__reset", null); }

    private static void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath();
            Map<String, String> params = parseQuery(ex.getRequestURI().getRawQuery());
            byte[] body = readAll(ex.getRequestBody());
            if (path.startsWith("/__")) { control(ex, path, params, body); return; }
            if (path.startsWith("/uploads/")) {
                File f = new File(UPLOADS, new File(path).getName());
                if (f.isFile()) send(ex, 200, Files.readAllBytes(f.toPath()), "image/jpeg"); else send(ex, 404, new byte[0], "text/plain");
                return;
            }
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            String uploaded = null;
            if (type.startsWith("multipart/")) uploaded = parseMultipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""), params);
            else if (type.startsWith("application/x-www-form-urlencoded")) params.putAll(parseQuery(new String(body, StandardCharsets.UTF_8)));
            RECORDED.add(new Req(path, params));
            System.out.println("[stub] " + ex.getRequestMethod() + " " + path + " " + params);
            String[] segs = path.replaceAll("^/+|/+$", "").split("/+");
            String key = segs.length >= 2 ? segs[segs.length - 2] + "/" + segs[segs.length - 1] : segs[0];
            String reply = REPLIES.get(key);
            if (reply == null) reply = dataFile(key);
            if (reply != null && reply.startsWith("HTTP ")) { send(ex, Integer.parseInt(reply.substring(5)), new byte[0], "text/plain"); return; }
            if (reply == null && uploaded != null) reply = "{\"code\":\"00000\",\"error_code\":\"00000\",\"info\":\"上传成功\",\"image_url\":\"" + uploaded
                    + "\",\"user_image\":\"" + uploaded + "\"}";
            send(ex, 200, (reply == null ? OK : reply).getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
        } catch (RuntimeException | IOException e) {
            e.printStackTrace();
            send(ex, 500, String.valueOf(e).getBytes(StandardCharsets.UTF_8), "text/plain");
        }
    }

    private static void control(HttpExchange ex, String path, Map<String, String> params, byte[] body) throws IOException {
        StringBuilder out = new StringBuilder();
        if (path.equals("/__requests")) {
            for (Req r : RECORDED) {
                out.append(encode(r.path)).append('?');
                for (Map.Entry<String, String> e : r.params.entrySet()) out.append(encode(e.getKey())).append('=').append(encode(e.getValue())).append('&');
                out.append('\n');
            }
        } else if (path.equals("/__reply")) {
            REPLIES.put(params.get("path"), new String(body, StandardCharsets.UTF_8));
        } else if (path.equals("/__data")) {
            out.append(String.join(File.pathSeparator, dataDirs()));
        } else if (path.equals("/__reset")) {
            RECORDED.clear();
            REPLIES.clear();
        }
        send(ex, 200, out.toString().getBytes(StandardCharsets.UTF_8), "text/plain; charset=utf-8");
    }

    private static String dataFile(String key) throws IOException {
        for (String dir : dataDirs()) {
            File f = new File(dir, key + ".json");
            if (f.isFile()) return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
        }
        return null;
    }

    private static String[] dataDirs() {
        return System.getProperty("stub.data", "src/test/resources/data" + File.pathSeparator + "stubs/data").split(File.pathSeparator);
    }

    /** Puts the text fields into params, stores file parts and returns the URL of the last one stored (or null). */
    private static String parseMultipart(byte[] body, String boundary, Map<String, String> params) throws IOException {
        String all = new String(body, StandardCharsets.ISO_8859_1), url = null;
        for (String part : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int headEnd = part.indexOf("\r\n\r\n");
            if (headEnd < 0) continue;
            String head = part.substring(0, headEnd);
            String content = part.substring(headEnd + 4, Math.max(headEnd + 4, part.length() - 2));
            String name = attr(head, "name"), fileName = attr(head, "filename");
            if (name == null) continue;
            if (fileName == null) {
                params.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            } else {
                UPLOADS.mkdirs();
                File stored = Files.createTempFile(UPLOADS.toPath(), "up", "_" + new File(fileName).getName().replaceAll("[^A-Za-z0-9._-]", "_")).toFile();
                Files.write(stored.toPath(), content.getBytes(StandardCharsets.ISO_8859_1));
                url = UPLOAD_URL + stored.getName();
                params.put(name, url);
            }
        }
        return url;
    }

    private static String attr(String head, String name) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + name + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static Map<String, String> parseQuery(String query) {
        Map<String, String> map = new LinkedHashMap<>();
        if (query == null) return map;
        for (String pair : query.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            map.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
        return map;
    }

    private static SSLContext tls;

    /** The server's key and the trust in its own certificate, from the key store file. */
    private static synchronized SSLContext tls() throws IOException {
        if (tls != null) return tls;
        char[] pass = "stubpass".toCharArray();
        try (InputStream in = Files.newInputStream(new File(System.getProperty("stub.tls", "stubs/stub-tls.p12")).toPath())) {
            java.security.KeyStore store = java.security.KeyStore.getInstance("PKCS12");
            store.load(in, pass);
            KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keys.init(store, pass);
            TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trust.init(store);
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(keys.getKeyManagers(), trust.getTrustManagers(), null);
            return tls = context;
        } catch (java.security.GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    private static String call(String path, String body) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(BASE + path).openConnection();
            ((HttpsURLConnection) c).setSSLSocketFactory(tls().getSocketFactory());
            if (body != null) {
                c.setDoOutput(true);
                try (OutputStream o = c.getOutputStream()) { o.write(body.getBytes(StandardCharsets.UTF_8)); }
            }
            try (InputStream in = c.getInputStream()) { return new String(readAll(in), StandardCharsets.UTF_8); }
        } catch (IOException e) {
            throw new IllegalStateException("stub server not reachable at " + BASE, e);
        }
    }

    private static void send(HttpExchange ex, int status, byte[] bytes, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream o = ex.getResponseBody()) { o.write(bytes); }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static String encode(String s) {
        try { return URLEncoder.encode(s, "UTF-8"); } catch (IOException e) { throw new IllegalStateException(e); }
    }

    private static String decode(String s) {
        try { return URLDecoder.decode(s, "UTF-8"); } catch (IOException | IllegalArgumentException e) { return s; }
    }
}
