// Stand-in for the movie service behind the app's URLs (www.movie-api.example and
// api.movies.example), which cannot be reached here. A small HTTP server on 127.0.0.1 over the
// movies in movies.json and the images in img/ beside it; the app reaches it through the
// http.proxyHost / http.proxyPort settings, so a request line carries the full URL.
package movieservice;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Predicate;

public class MovieService {

    private static final File DIR = new File("stubs/movieservice");

    private final JsonArray movies;
    private final HttpServer server;

    public MovieService() throws IOException {
        movies = JsonParser.parseString(new String(Files.readAllBytes(new File(DIR, "movies.json").toPath()),
                StandardCharsets.UTF_8)).getAsJsonArray();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** Sends the app's plain-HTTP requests to this server from now on. */
    public MovieService useAsProxy() {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port()));
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            query.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
        }
        switch (path) {
            case "/api/movie/categorymovie":
                String category = query.getOrDefault("category", "");
                page(exchange, query, m -> m.getAsJsonArray("category").contains(new Gson().toJsonTree(category)));
                break;
            case "/api/search/recommendmovie":
                page(exchange, query, m -> m.get("recommend").getAsBoolean());
                break;
            case "/api/search/searchmovie":
                String keyword = query.getOrDefault("keyword", "");
                page(exchange, query, m -> !keyword.isEmpty() && m.get("title").getAsString().contains(keyword));
                break;
            case "/api/movie/info":
                JsonObject body = JsonParser.parseReader(new InputStreamReader(exchange.getRequestBody(),
                        StandardCharsets.UTF_8)).getAsJsonObject();
                info(exchange, body.has("id") && !body.get("id").isJsonNull() ? body.get("id").getAsString() : "");
                break;
            default:
                File image = new File(DIR, path.replaceFirst("^/", ""));
                if (path.startsWith("/img/") && image.isFile() && !path.contains("..")) {
                    send(exchange, 200, "image/png", Files.readAllBytes(image.toPath()));
                } else {
                    send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                }
        }
    }

    /** The movies that match, limit to a page, page counted from 1. */
    private void page(HttpExchange exchange, Map<String, String> query, Predicate<JsonObject> match) throws IOException {
        int limit = Integer.parseInt(query.getOrDefault("limit", "20"));
        int skip = (Integer.parseInt(query.getOrDefault("page", "1")) - 1) * limit;
        JsonArray list = new JsonArray();
        for (JsonElement element : movies) {
            JsonObject movie = element.getAsJsonObject();
            if (match.test(movie) && skip-- <= 0 && list.size() < limit) {
                list.add(movie);
            }
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        answer(exchange, 1, "ok", data);
    }

    private void info(HttpExchange exchange, String id) throws IOException {
        for (JsonElement element : movies) {
            JsonObject movie = element.getAsJsonObject();
            if (movie.get("id").getAsString().equals(id)) {
                JsonObject data = new JsonObject();
                data.add("top_image", movie.get("top_image"));
                data.add("movie_content", movie.get("movie_content"));
                answer(exchange, 1, "ok", data);
                return;
            }
        }
        answer(exchange, 0, "no such movie", null);
    }

    private void answer(HttpExchange exchange, int code, String msg, JsonObject data) throws IOException {
        JsonObject result = new JsonObject();
        result.addProperty("code", code);
        result.addProperty("msg", msg);
        result.add("data", data);
        send(exchange, 200, "application/json; charset=utf-8", result.toString().getBytes(StandardCharsets.UTF_8));
    }

    private void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
