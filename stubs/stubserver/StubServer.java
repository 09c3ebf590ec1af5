/*
 * Answers database paths from one file read at start, ignoring query parameters such as orderBy or
 * auth that the database's REST form honours, and never streams changes.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Stand-in for the app's server and for the Firebase Realtime Database behind its
 * notifications, neither of which can be had here: an HTTP server on this machine's loopback
 * that computes its answers from data.json in its folder, where "${server}" stands for its own
 * base URL.
 * <pre>
 * GET /home               one Home: the slides, the LATEST newest Yojna and news, the ads
 * GET /yojna, /ads, /news their lists, Yojna and news newest (highest id) first
 * GET /news/related?id=N  the news other than N, newest first
 * GET /db/PATH.json       the "database" tree at PATH, as the database's REST form gives it
 * GET /img/NAME           an image file of the folder img
 * </pre>
 * Run: java -cp CLASSES:GSON stubserver.StubServer [port [folder]]; it prints its base URL.
 */
public class StubServer {

    static final int LATEST = 6;

    private final HttpServer server;
    private final Path folder;
    private final JsonObject data;

    public StubServer(int port, Path folder) throws IOException {
        this.folder = folder;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        String json = new String(Files.readAllBytes(folder.resolve("data.json")), StandardCharsets.UTF_8);
        data = new JsonParser().parse(json.replace("${server}", url())).getAsJsonObject();
        server.createContext("/", this::handle);
        server.start();
    }

    public String url() {
        return "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        JsonElement answer = null;
        byte[] body = null;
        if (path.startsWith("/img/") && Files.isRegularFile(folder.resolve(path.substring(1)))) {
            body = Files.readAllBytes(folder.resolve(path.substring(1)));
        } else if (path.startsWith("/db/") && path.endsWith(".json")) {
            answer = data.get("database");
            for (String key : path.substring(4, path.length() - 5).split("/")) {
                answer = answer != null && answer.isJsonObject() ? answer.getAsJsonObject().get(key) : null;
            }
            answer = answer == null ? JsonNull.INSTANCE : answer;
        } else if (path.equals("/home")) {
            JsonObject home = new JsonObject();
            home.add("sliderList", data.get("slider"));
            home.add("yojnaList", newest("yojna", LATEST, -1));
            home.add("adsList", data.get("ads"));
            home.add("newsList", newest("news", LATEST, -1));
            answer = new JsonArray();
            answer.getAsJsonArray().add(home);
        } else if (path.equals("/yojna") || path.equals("/news")) {
            answer = newest(path.substring(1), Integer.MAX_VALUE, -1);
        } else if (path.equals("/ads")) {
            answer = data.get("ads");
        } else if (path.equals("/news/related")) {
            String query = String.valueOf(exchange.getRequestURI().getQuery());
            answer = newest("news", Integer.MAX_VALUE, Integer.parseInt(query.replaceAll("(^|.*&)id=(-?\\d+).*", "$2")));
        }
        if (answer != null) {
            body = answer.toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        }
        exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            if (body != null) {
                out.write(body);
            }
        }
    }

    /**
     * The items of the list name, highest id first, without the one whose id is except, at most
     * limit of them.
     */
    private JsonArray newest(String name, int limit, int except) {
        List<JsonElement> items = new ArrayList<>();
        data.getAsJsonArray(name).forEach(items::add);
        items.removeIf(item -> item.getAsJsonObject().get("id").getAsInt() == except);
        items.sort(Comparator.comparingInt((JsonElement item) -> item.getAsJsonObject().get("id").getAsInt()).reversed());
        JsonArray answer = new JsonArray();
        items.stream().limit(limit).forEach(answer::add);
        return answer;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        Path folder = Paths.get(args.length > 1 ? args[1] : "stubs/stubserver");
        System.out.println(new StubServer(port, folder).url());
    }
}
