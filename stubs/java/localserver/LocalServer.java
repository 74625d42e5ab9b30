// Stand-in for the app's remote servers: the recitation catalogue with its audio and images, the
// nearby-mosque config, and the Google Places / Foursquare nearby searches. One plain Java HTTP
// server on 127.0.0.1:8089 (the port the url_* string resources name) answers from the files in
// stubs/server; the searches answer from stubs/server/mosques.tsv (latitude, longitude, name):
// the mosques within the asked radius (50 km when none is asked), nearest first.
package localserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class LocalServer {
    public static final int PORT = 8089;
    private static final File DATA = new File("stubs/server");
    // Kept in the system properties, which every Robolectric sandbox of this JVM shares.
    private static final String ANSWER = "localserver.answer:";
    private static HttpServer server;

    private LocalServer() {
    }

    /** Starts the server once; a server of this JVM already on the port is kept. */
    public static synchronized void start() throws IOException {
        if (server != null) return;
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        } catch (BindException alreadyRunning) {
            return;
        }
        server.createContext("/", LocalServer::handle);
        server.start();
    }

    /** Makes path answer code and body instead of its file or search (a test's own setting); null body undoes it. */
    public static void answer(String path, int code, String body) {
        if (body == null) System.clearProperty(ANSWER + path);
        else System.setProperty(ANSWER + path, code + " " + body);
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String answer = System.getProperty(ANSWER + path);
        String type = "application/json; charset=utf-8";
        int code = 200;
        byte[] body;
        if (answer != null) {
            code = Integer.parseInt(answer.substring(0, answer.indexOf(' ')));
            body = answer.substring(answer.indexOf(' ') + 1).getBytes(StandardCharsets.UTF_8);
        } else if (path.endsWith("/nearbysearch/json") || path.endsWith("/venues/search/")) {
            body = search(path.endsWith("/json"), exchange.getRequestURI().getRawQuery()).getBytes(StandardCharsets.UTF_8);
        } else if (new File(DATA, path).isFile() && !path.contains("..")) {
            body = Files.readAllBytes(new File(DATA, path).toPath());
            if (path.endsWith(".mp3")) type = "audio/mpeg";
            if (path.endsWith(".png")) type = "image/png";
        } else {
            code = 404;
            body = new byte[0];
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The Google Places reply (status, results) or the Foursquare one (meta.code, response.venues). */
    private static String search(boolean google, String rawQuery) throws IOException {
        Map<String, String> query = new HashMap<>();
        for (String pair : (rawQuery == null ? "" : rawQuery).split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) query.put(kv[0], URLDecoder.decode(kv[1], "UTF-8"));
        }
        String[] at = String.valueOf(query.get(google ? "location" : "ll")).split(",");
        double lat = Double.parseDouble(at[0]), lng = Double.parseDouble(at[1]);
        double radius = query.containsKey("radius") ? Double.parseDouble(query.get("radius")) : 50000;
        List<String[]> found = new ArrayList<>();
        for (String line : Files.readAllLines(new File(DATA, "mosques.tsv").toPath(), StandardCharsets.UTF_8)) {
            String[] mosque = line.split("\t");
            if (mosque.length == 3 && meters(lat, lng, mosque) <= radius) found.add(mosque);
        }
        found.sort(Comparator.comparingDouble(mosque -> meters(lat, lng, mosque)));
        List<String> places = new ArrayList<>();
        for (String[] mosque : found) {
            String location = String.format(Locale.US, "{\"lat\":%s,\"lng\":%s}", mosque[0], mosque[1]);
            String name = "\"" + mosque[2].replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
            places.add(google ? "{\"name\":" + name + ",\"geometry\":{\"location\":" + location + "}}"
                    : "{\"name\":" + name + ",\"location\":" + location + "}");
        }
        String list = "[" + String.join(",", places) + "]";
        return google ? "{\"status\":\"" + (found.isEmpty() ? "ZERO_RESULTS" : "OK") + "\",\"results\":" + list + "}"
                : "{\"meta\":{\"code\":200},\"response\":{\"venues\":" + list + "}}";
    }

    private static double meters(double lat, double lng, String[] mosque) {
        double lat2 = Double.parseDouble(mosque[0]), lng2 = Double.parseDouble(mosque[1]);
        double a = Math.pow(Math.sin(Math.toRadians(lat2 - lat) / 2), 2) + Math.cos(Math.toRadians(lat))
                * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(Math.toRadians(lng2 - lng) / 2), 2);
        return 6371000 * 2 * Math.asin(Math.sqrt(a));
    }
}
