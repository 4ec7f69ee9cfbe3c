// Stand-in for the app's config/policy server: answers api/queryConfigByKey, api/getPolicyInfo and policy pages on 127.0.0.1.
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;

public class ConfigServer {
    private static final String NOT_FOUND = "{\"code\":404,\"msg\":\"not found\"}";
    private static final Properties answers = new Properties();

    public static void main(String[] args) throws IOException {
        if (args.length < 1) {
            System.err.println("usage: java ConfigServer.java <port> [dataFile]");
            System.exit(2);
        }
        Path data = Path.of(args.length > 1 ? args[1] : "stubs/server/answers.properties");
        try (Reader reader = Files.newBufferedReader(data, StandardCharsets.UTF_8)) {
            answers.load(reader);
        }
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), Integer.parseInt(args[0])), 0);
        server.createContext("/", ConfigServer::handle);
        server.start();
        System.out.println("ConfigServer on http://127.0.0.1:" + server.getAddress().getPort() + "/ answers from " + data);
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        Map<String, String> form = "POST".equals(method)
                ? parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)) : Map.of();
        String type = "application/json; charset=utf-8";
        String key = null;
        if ("POST".equals(method) && path.endsWith("/api/queryConfigByKey")) {
            key = "queryConfigByKey." + form.getOrDefault("key", "");
        } else if ("POST".equals(method) && path.endsWith("/api/getPolicyInfo")) {
            key = "getPolicyInfo." + form.getOrDefault("umengid", "") + "." + form.getOrDefault("channelId", "");
        } else if ("GET".equals(method)) {
            for (String name : answers.stringPropertyNames()) {
                if (name.startsWith("html.") && path.endsWith("/" + name.substring(5))) {
                    key = name;
                    type = "text/html; charset=utf-8";
                }
            }
        }
        String body = key == null ? null : answers.getProperty(key);
        int status = key == null ? 404 : 200;
        System.out.println(method + " " + path + " " + form + " -> " + status + " " + (body == null ? "not found" : key));
        if (body == null) {
            body = NOT_FOUND;
            type = "application/json; charset=utf-8";
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> parse(String body) {
        Map<String, String> form = new LinkedHashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            form.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return form;
    }
}
