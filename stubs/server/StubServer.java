/*
 * Stand-in for the app's weather, today-in-history and feedback servers, which can't be had: a
 * small JDK-only HTTP server on this machine. Start it with
 *     java stubs/server/StubServer.java [port]     (default port 18080, see api_base_url)
 * GET /weather?city=NAME and GET /history?date=MMDD answer the line of data/weather.txt or
 * data/history.txt whose key (before the first tab) is the asked value, and 404 for any other;
 * a weather answer's days are dated as the real server does: day i is the day it answers plus i.
 * POST /feedback appends the email and content to target/stub-feedback.txt and refuses (400) an
 * empty content.
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.UnaryOperator;

public class StubServer {

    private static final Path DATA = Paths.get("stubs", "server", "data");
    private static final Path FEEDBACK = Paths.get("target", "stub-feedback.txt");

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/weather", exchange -> lookup(exchange, "weather.txt", "city", StubServer::dated));
        server.createContext("/history", exchange -> lookup(exchange, "history.txt", "date", line -> line));
        server.createContext("/feedback", StubServer::feedback);
        server.start();
        System.out.println("stub server on port " + port);
    }

    private static void lookup(HttpExchange exchange, String file, String param, UnaryOperator<String> body)
            throws IOException {
        String value = query(exchange.getRequestURI().getRawQuery()).get(param);
        if (value != null && !value.isEmpty()) {
            List<String> lines = Files.readAllLines(DATA.resolve(file), StandardCharsets.UTF_8);
            for (String line : lines) {
                int tab = line.indexOf('\t');
                if (tab > 0 && line.substring(0, tab).equals(value)) {
                    answer(exchange, 200, body.apply(line.substring(tab + 1)));
                    return;
                }
            }
        }
        answer(exchange, 404, "{\"error\":\"unknown " + param + "\"}");
    }

    /**
     * Adds "date" to each day of the "days" array (objects with nothing nested), from today on.
     */
    private static String dated(String json) {
        int days = json.indexOf("\"days\":[");
        StringBuilder out = new StringBuilder(json.substring(0, days));
        LocalDate day = LocalDate.now();
        for (char c : json.substring(days).toCharArray()) {
            out.append(c);
            if (c == '{') {
                out.append("\"date\":\"").append(day).append("\",");
                day = day.plusDays(1);
            }
        }
        return out.toString();
    }

    private static void feedback(HttpExchange exchange) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod())) {
            answer(exchange, 405, "{\"error\":\"POST only\"}");
            return;
        }
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, String> form = query(body);
        String content = form.getOrDefault("content", "").trim();
        if (content.isEmpty()) {
            answer(exchange, 400, "{\"error\":\"empty content\"}");
            return;
        }
        Files.createDirectories(FEEDBACK.getParent());
        String record = form.getOrDefault("email", "") + "\t" + content.replace('\n', ' ') + "\n";
        Files.write(FEEDBACK, record.getBytes(StandardCharsets.UTF_8), StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        answer(exchange, 200, "{\"code\":0}");
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null) {
            return map;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                map.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return map;
    }

    private static void answer(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
