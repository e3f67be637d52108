// Stand-in for the fusion server (a game's server), which can't be had: a small HTTP server that
// answers /login, /pay/notify and /bi with JSON, as the SDK's client
// com.welbelix.fusionsdk.net.FusionServerClient expects. Tests and the example game start it on
// the port of mk_server_url.
package fusionserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class FusionServer {
    private final HttpServer server;
    private final Set<String> knownUids = ConcurrentHashMap.newKeySet();
    /** The BI events received, in order. */
    public final List<String> biEvents = new CopyOnWriteArrayList<>();

    public FusionServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/login", exchange -> answer(exchange, () -> login(read(exchange))));
        server.createContext("/pay/notify", exchange -> answer(exchange, () -> payNotify(read(exchange))));
        server.createContext("/bi", exchange -> answer(exchange, () -> bi(read(exchange))));
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private JSONObject login(JSONObject request) throws Exception {
        JSONObject account = request.optJSONObject("account");
        String userId = account == null ? "" : account.optString("userId", account.optString("accountID"));
        if (userId.isEmpty()) {
            return failure(1, "account has no user id");
        }
        String uid = request.optString("channel") + "_" + userId;
        JSONObject data = new JSONObject();
        data.put("uid", uid);
        data.put("token", UUID.randomUUID().toString());
        data.put("is_new", knownUids.add(uid));
        return new JSONObject().put("code", 0).put("data", data);
    }

    private JSONObject payNotify(JSONObject request) throws Exception {
        JSONObject order = request.optJSONObject("order");
        if (order == null || order.optString("us_bill_no").isEmpty()) {
            return failure(1, "order has no us_bill_no");
        }
        return new JSONObject().put("code", 0).put("data", new JSONObject().put("us_bill_no", order.optString("us_bill_no")));
    }

    private JSONObject bi(JSONObject request) throws Exception {
        biEvents.add(request.optString("event"));
        System.out.println("fusion server: bi event " + request.optString("event"));
        return new JSONObject().put("code", 0).put("data", new JSONObject());
    }

    private static JSONObject failure(int code, String msg) throws Exception {
        return new JSONObject().put("code", code).put("msg", msg);
    }

    private static JSONObject read(HttpExchange exchange) throws Exception {
        return new JSONObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
    }

    private interface Reply {
        JSONObject get() throws Exception;
    }

    private static void answer(HttpExchange exchange, Reply reply) throws IOException {
        byte[] body;
        int status = 200;
        try {
            body = reply.get().toString().getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            body = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
            status = 500;
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
