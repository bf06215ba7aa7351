package unnamed;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/**
 * A plain stand-in for the widget backend, which can't be had here. It serves no weather, news, sign-in or
 * payment: every request is answered 200 with {"code":200,"msg":"METHOD path?query[ body]"}, echoing what the
 * call sent, and GET /dialogwidget/data/v1/app/version with {"code":N}, N the latest version code it offers.
 * It confirms no payment.
 */
public final class WidgetBackendStub {
    private static WidgetBackendStub shared;

    private final HttpServer server;

    public WidgetBackendStub(int latestVersionCode) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String method = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getRawPath();
            String query = exchange.getRequestURI().getRawQuery();
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JsonObject reply = new JsonObject();
            if (method.equals("GET") && path.equals("/dialogwidget/data/v1/app/version")) {
                reply.addProperty("code", latestVersionCode);
            } else {
                reply.addProperty("code", 200);
                reply.addProperty("msg", method + " " + path + (query == null ? "" : "?" + query)
                        + (body.isEmpty() ? "" : " " + body));
            }
            byte[] bytes = reply.toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
    }

    /**
     * Starts one stand-in per class loader, offering the version code in the system property
     * latest.version.code (default 332), and points api.base.url at it before any service is built.
     */
    public static synchronized WidgetBackendStub shared() throws IOException {
        if (shared == null) {
            shared = new WidgetBackendStub(Integer.getInteger("latest.version.code", 332));
            System.setProperty("api.base.url", shared.url());
        }
        return shared;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }
}
