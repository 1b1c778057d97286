// Stands in for the tenant API server (the maker's back end behind sorting/repository/Api.java): a small HTTP
// server on the loopback address that answers the app's 44 endpoints under /tenant/t from Store's state.
package tenant;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Replies are {"code", "msg", "data"} as the app's BaseResponse reads them: 200 success, 401 when the
 * "token" header names no signed-in employee, 500 with a message when the server refuses. Query and
 * form parameters are read alike.
 */
public class TenantServer {

    private static final String PREFIX = "/tenant/t";

    private final HttpServer http;
    private final Store store = new Store();

    private TenantServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext(PREFIX, this::handle);
        http.start();
    }

    /** Starts a server with the seeded state on the given loopback port (0: a free one). */
    public static TenantServer start(int port) {
        try {
            return new TenantServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** Restores the seeded state. */
    public void reset() {
        store.reset();
    }

    public void stop() {
        http.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        byte[] body;
        try {
            Map<String, String> params = params(exchange.getRequestURI().getRawQuery());
            params.putAll(params(new String(exchange.getRequestBody().readAllBytes(), UTF_8)));
            String route = exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath().substring(PREFIX.length()).trim();
            body = store.answer(route, params, exchange.getRequestHeaders().getFirst("token")).toString().getBytes(UTF_8);
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            body = String.valueOf(e).getBytes(UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> params(String encoded) {
        Map<String, String> params = new HashMap<>();
        for (String pair : encoded == null ? new String[0] : encoded.split("&")) {
            if (!pair.isEmpty()) {
                String[] kv = pair.split("=", 2);
                params.put(URLDecoder.decode(kv[0], UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], UTF_8) : "");
            }
        }
        return params;
    }

    /** Starts the server alone: {@code TenantServer [port]} (default 8080), on 127.0.0.1. */
    public static void main(String[] args) {
        TenantServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Tenant API stand-in listening at " + server.url() + " (tenant lanvimex, account sorter01, password 123456)");
    }
}
