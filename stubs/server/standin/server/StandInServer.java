/*
 * Stand-in for the app's server and its storage service, for running and testing the app here.
 * It listens on a loopback port and is reached as the JVM's HTTP proxy (see useAsProxy), so it
 * sees the app's own URLs: the API (any host, paths index/...), the STS endpoints
 * (.../aliyun/aliyun_sts.php), the H5 pages (h5/...) and the object storage (PUT keeps an object,
 * GET serves it back). Verification codes are "sent by SMS": printed to the log, see lastCode.
 * HTTPS reaches the same handler: the JVM's https proxy is a CONNECT port that tunnels to an HTTPS
 * port, whose certificate (made at start with the JDK's keytool, for oss.appserver.example and its
 * subdomains) is the JVM's trust store.
 */
package standin.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Routes requests in handle by path: index/ calls become a Req built from the query and a form or
 * multipart body, and answer wraps the result of Api.call as code "0" with msg and data, or a
 * Refusal as its code and message with null data; other exceptions end as a 500. The STS path gets
 * fresh random credentials, a GET under h5/ reads the loaded data's pages unless an object is
 * stored there, and otherwise PUT, GET and HEAD use the objects and objectTypes maps that
 * putObject fills. The three listeners share one cached pool, which stop shuts down last.
 */
public final class StandInServer {

    /** One request: its host, path (no leading slashes), parameters and uploaded files. */
    static final class Req {
        String host, path;
        final Map<String, String> params = new HashMap<>();
        final Map<String, String> fileNames = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();

        String s(String key) {
            String v = params.get(key);
            return v == null || "null".equals(v) ? "" : v.trim();
        }

        int i(String key, int def) {
            try {
                return Integer.parseInt(s(key));
            } catch (NumberFormatException e) {
                return def;
            }
        }
    }

    /** A refusal in the app's envelope: code "101", "404", "1001", "1", ... */
    static final class Refusal extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final String code;

        Refusal(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private static final String STORE_PASSWORD = "standin";

    private final HttpServer http;
    private final HttpsServer https;
    private final ServerSocket connect;
    private final Set<Socket> tunnels = ConcurrentHashMap.newKeySet();
    private final File keyStore;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final Api api;
    private final Map<String, byte[]> objects = new ConcurrentHashMap<>();
    private final Map<String, String> objectTypes = new ConcurrentHashMap<>();

    private StandInServer(int port) throws Exception {
        File file = new File(System.getProperty("standin.data", "stubs/server/data.json"));
        Store store = new Store(file);
        api = new Api(store, this);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(pool);
        http.start();
        keyStore = makeKeyStore();
        https = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(sslContext(keyStore)));
        https.createContext("/", this::handle);
        https.setExecutor(pool);
        https.start();
        connect = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        pool.execute(this::acceptTunnels);
    }

    /** A throwaway key pair and certificate for the storage hosts, made by the JDK's keytool. */
    private static File makeKeyStore() throws Exception {
        File file = File.createTempFile("standin", ".p12");
        file.delete();
        file.deleteOnExit();
        Process p = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/keytool").getPath(),
                "-genkeypair", "-storetype", "PKCS12", "-keyalg", "EC", "-alias", "standin", "-validity", "7",
                "-dname", "CN=oss.appserver.example",
                "-ext", "SAN=dns:oss.appserver.example,dns:*.oss.appserver.example",
                "-keystore", file.getPath(), "-storepass", STORE_PASSWORD).inheritIO().start();
        if (p.waitFor() != 0) throw new IOException("keytool failed: " + p.exitValue());
        return file;
    }

    private static SSLContext sslContext(File file) throws Exception {
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(file)) {
            store.load(in, STORE_PASSWORD.toCharArray());
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(store, STORE_PASSWORD.toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keys.getKeyManagers(), null, null);
        return ssl;
    }

    /** The https proxy: answers each CONNECT and then pipes the connection to the HTTPS port. */
    private void acceptTunnels() {
        while (!connect.isClosed()) {
            try {
                Socket client = connect.accept();
                pool.execute(() -> tunnel(client));
            } catch (IOException e) {
                return;
            }
        }
    }

    private void tunnel(Socket client) {
        try (Socket c = client; Socket server = new Socket(InetAddress.getLoopbackAddress(), https.getAddress().getPort())) {
            tunnels.add(c);
            InputStream in = c.getInputStream();
            for (int last = 0, b; last != 0x0d0a0d0a; last = (last << 8) | b) {
                if ((b = in.read()) < 0) return;
            }
            c.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
            pool.execute(() -> pipe(server, c));
            pipe(c, server);
        } catch (IOException ignored) {
            // the client or the HTTPS port closed the connection
        } finally {
            tunnels.remove(client);
        }
    }

    private static void pipe(Socket from, Socket to) {
        try {
            InputStream in = from.getInputStream();
            OutputStream out = to.getOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
                out.flush();
            }
            to.shutdownOutput();
        } catch (IOException ignored) {
            // the other side closed first
        }
    }

    public static StandInServer start(int port) throws Exception {
        return new StandInServer(port);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        https.stop(0);
        try {
            connect.close();
            for (Socket t : tunnels) t.close();
        } catch (IOException ignored) {
            // already closed
        }
        pool.shutdownNow();
    }

    /**
     * Points the JVM's HTTP and HTTPS proxies at this server and trusts its certificate, so the app's URLs
     * reach it as they are.
     */
    public void useAsProxy() {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port()));
        System.setProperty("http.nonProxyHosts", "");
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(connect.getLocalPort()));
        System.setProperty("javax.net.ssl.trustStore", keyStore.getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", STORE_PASSWORD);
    }

    /** The last verification code "sent by SMS" to a phone, or null. */
    public String lastCode(String phone) {
        return api.lastCode(phone);
    }

    /** The push device id last registered for the user of a phone, or null. */
    public String equipmentId(String phone) {
        return api.equipmentId(phone);
    }

    /**
     * The payment provider's notice that an order was paid: marks it paid and credits its goods (trial cards,
     * VIP). The billing stand-ins never send it (they answer unpaid); only a test's own call does.
     */
    public void paid(String orderNum) {
        api.paid(orderNum);
    }

    /** How long the PKs started from now on last (24 hours unless a test shortens it). */
    public void setPkDuration(long millis) {
        api.pkMillis = millis;
    }

    public static void main(String[] args) throws Exception {
        StandInServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("[standin] listening on 127.0.0.1:" + s.port());
    }

    /** Keeps an object in the storage and returns its URL on the given host. */
    String putObject(String host, String key, byte[] data, String type) {
        objects.put(key, data);
        objectTypes.put(key, type == null ? "application/octet-stream" : type);
        return "http://" + host + "/" + key;
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            URI uri = ex.getRequestURI();
            String host = uri.getHost() != null ? uri.getHost() : String.valueOf(ex.getRequestHeaders().getFirst("Host"));
            String path = uri.getPath() == null ? "" : uri.getPath().replaceFirst("^/+", "");
            String method = ex.getRequestMethod();
            byte[] body = read(ex.getRequestBody());
            String lower = path.toLowerCase();
            if (lower.startsWith("index/")) {
                Req q = new Req();
                q.host = host;
                q.path = lower.substring("index/".length()).replaceAll("/+", "/");
                parseQuery(uri.getRawQuery(), q.params);
                String type = ex.getRequestHeaders().getFirst("Content-Type");
                if (type != null && type.toLowerCase().startsWith("multipart/")) {
                    parseMultipart(body, type, q);
                } else if (body.length > 0) {
                    parseQuery(new String(body, StandardCharsets.UTF_8), q.params);
                }
                System.out.println("[standin] " + method + " " + host + "/" + path + " " + masked(q.params));
                send(ex, 200, "application/json;charset=utf-8", answer(q).getBytes(StandardCharsets.UTF_8));
            } else if (lower.endsWith("aliyun/aliyun_sts.php")) {
                send(ex, 200, "application/json;charset=utf-8", GSON.toJson(sts()).getBytes(StandardCharsets.UTF_8));
            } else if (lower.startsWith("h5/") && "GET".equals(method) && !objects.containsKey(path)) {
                JsonElement page = api.store.data.getAsJsonObject("pages").get(path.substring(3));
                if (page == null) send(ex, 404, "text/plain", "Not Found".getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, "text/html;charset=utf-8", page.getAsString().getBytes(StandardCharsets.UTF_8));
            } else if ("PUT".equals(method)) {
                putObject(host, path, body, ex.getRequestHeaders().getFirst("Content-Type"));
                ex.getResponseHeaders().set("ETag", "\"" + md5(body) + "\"");
                ex.getResponseHeaders().set("x-oss-request-id", UUID.randomUUID().toString());
                send(ex, 200, "text/plain", new byte[0]);
            } else if (objects.containsKey(path) && ("GET".equals(method) || "HEAD".equals(method))) {
                send(ex, 200, objectTypes.get(path), "HEAD".equals(method) ? new byte[0] : objects.get(path));
            } else {
                send(ex, 404, "text/plain", "Not Found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", "Internal Server Error".getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private String answer(Req q) throws Exception {
        Map<String, Object> env = new LinkedHashMap<>();
        try {
            Object[] r = api.call(q);
            env.put("code", "0");
            env.put("msg", r[0]);
            env.put("data", r[1]);
        } catch (Refusal r) {
            env.put("code", r.code);
            env.put("msg", r.getMessage());
            env.put("data", null);
        }
        return GSON.toJson(env);
    }

    /** Temporary credentials as the STS endpoint hands them out (both the app's and the SDK's reading). */
    private Map<String, Object> sts() {
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("AccessKeyId", "STS." + UUID.randomUUID().toString().replace("-", "").substring(0, 20));
        c.put("AccessKeySecret", UUID.randomUUID().toString().replace("-", ""));
        c.put("SecurityToken", UUID.randomUUID().toString() + UUID.randomUUID());
        c.put("Expiration", new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'")
                .format(new java.util.Date(System.currentTimeMillis() + 3600_000L)));
        Map<String, Object> role = new LinkedHashMap<>();
        role.put("AssumedRoleId", "standin:app");
        role.put("Arn", "acs:ram::standin:role/app/app");
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("AssumedRoleUser", role);
        data.put("Credentials", c);
        Map<String, Object> out = new LinkedHashMap<>(c);
        out.put("StatusCode", 200);
        out.put("code", 0);
        out.put("data", data);
        return out;
    }

    private static Map<String, String> masked(Map<String, String> p) {
        Map<String, String> m = new LinkedHashMap<>(p);
        for (String k : new String[]{"token", "password", "newpwd", "old_pwd", "new_pwd", "rest_new_pwd"}) {
            if (m.containsKey(k)) m.put(k, "***");
        }
        return m;
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void parseQuery(String raw, Map<String, String> into) throws IOException {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static final Pattern NAME = Pattern.compile("(?:^|[;\\s])name=\"([^\"]*)\"");
    private static final Pattern FILE = Pattern.compile("filename=\"([^\"]*)\"");

    private static void parseMultipart(byte[] body, String type, Req q) {
        Matcher bm = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
        if (!bm.find()) return;
        byte[] delim = ("--" + bm.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length + 2;
            int next = indexOf(body, delim, start);
            int head = indexOf(body, blank, start);
            if (next < 0 || head < 0 || head > next) break;
            String headers = new String(body, start, head - start, StandardCharsets.UTF_8);
            byte[] value = Arrays.copyOfRange(body, head + 4, Math.max(head + 4, next - 2));
            Matcher n = NAME.matcher(headers), f = FILE.matcher(headers);
            if (n.find()) {
                if (f.find()) {
                    q.files.put(n.group(1), value);
                    q.fileNames.put(n.group(1), f.group(1));
                } else {
                    q.params.put(n.group(1), new String(value, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = Math.max(0, from); i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static String md5(byte[] data) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(data)) sb.append(String.format("%02X", b));
        return sb.toString();
    }
}
