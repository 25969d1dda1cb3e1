package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.FileReader;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Stand-in for the SDK's server, at the host of example/assets/adsdk_config.properties, with its
 * apps in stubs/server/apps.json. Each request's sign is checked with the key of the app (named by
 * cid on init, by the token after it); init issues the token and signs gc as verifySign checks it.
 * Accepted requests are kept in received, with their path under "path". An app with "raw" gets
 * that text as its answer.
 */
public class AdServer {
    public static final List<Map<String, String>> received = new CopyOnWriteArrayList<>();
    private static final Map<String, String> tokens = new ConcurrentHashMap<>();
    private static JSONObject apps;
    private static HttpServer server;

    public static synchronized void start() throws Exception {
        if (server == null) {
            Properties config = new Properties();
            config.load(new FileReader("example/assets/adsdk_config.properties"));
            URI host = URI.create(config.getProperty("host"));
            apps = new JSONObject(Files.readString(Paths.get("stubs/server/apps.json")));
            server = HttpServer.create(new InetSocketAddress(host.getHost(), host.getPort()), 0);
            server.createContext("/", AdServer::handle);
            server.start();
        }
    }

    private static void handle(HttpExchange exchange) throws java.io.IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] out;
        try {
            out = answer(path, new String(exchange.getRequestBody().readAllBytes(), UTF_8)).getBytes(UTF_8);
        } catch (org.json.JSONException e) {
            throw new java.io.IOException(e);
        }
        exchange.sendResponseHeaders(200, out.length);
        exchange.getResponseBody().write(out);
        exchange.close();
    }

    private static String answer(String path, String body) throws org.json.JSONException {
        int at = body.lastIndexOf("&sign=");
        String signed = at < 0 ? body : body.substring(0, at);
        Map<String, String> params = new TreeMap<>();
        for (String pair : signed.split("&")) {
            String[] kv = pair.split("=", 2);
            params.put(URLDecoder.decode(kv[0], UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], UTF_8) : "");
        }
        String appid = path.equals("/sdk/init") ? params.get("cid") : tokens.get(String.valueOf(params.get("tk")));
        JSONObject app = appid == null ? null : apps.optJSONObject(appid);
        JSONObject result = new JSONObject();
        if (app == null) {
            return result.put("r", "应用或token无效").toString();
        }
        if (at < 0 || !md5(signed + app.getString("appkey")).equals(body.substring(at + 6))) {
            return result.put("r", "签名错误").toString();
        }
        if (app.has("raw")) {
            return app.getString("raw");
        }
        if (path.equals("/sdk/init")) {
            String token = UUID.randomUUID().toString().replace("-", "");
            tokens.put(token, appid);
            result.put("tk", token).put("name", app.optString("name")).put("ol", app.optInt("ol"))
                    .put("ad", app.optJSONObject("ad")).put("re", app.optJSONObject("re"))
                    .put("uc", base64(app.optString("uc"))).put("aiu", base64(app.optString("aiu")));
            if (app.has("gc")) {
                String gameData = base64(app.getJSONObject("gc").toString());
                String signer = app.optString("gcSignedBy", appid);
                result.put("gc", md5(signer + md5(signer + gameData)) + gameData);
            }
        } else if (path.equals("/sdk/ad")) {
            if (!app.has("selfAd")) {
                return result.put("r", "暂无广告").toString();
            }
            result = new JSONObject(app.getJSONObject("selfAd").toString());
        }
        params.put("path", path);
        received.add(params);
        return result.put("r", "succ").toString();
    }

    private static String base64(String text) {
        return Base64.getEncoder().encodeToString(text.getBytes(UTF_8));
    }

    private static String md5(String text) {
        try {
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(text.getBytes(UTF_8))));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
