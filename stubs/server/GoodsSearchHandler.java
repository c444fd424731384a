// Stand-in for the goods search API (GET /{platform}/item_search/?key=…&secret=…&q=…, called by
// app.search.GoodsSearchRepository): answers {"items":{"item":[GoodItem…]}} with the goods of that platform in
// goods.json (beside this file) whose title contains q (all of them for an empty q). Each item's pic_url is
// goods.png on this server and its detail_url a placeholder product page. Key and secret are not checked.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Map;

public final class GoodsSearchHandler implements HttpHandler {
    private static final Path DIR = Paths.get("stubs", "server");
    private final JsonObject goods;

    private GoodsSearchHandler() throws IOException {
        goods = new Gson().fromJson(Files.readString(DIR.resolve("goods.json")), JsonObject.class);
    }

    /** One context per platform of goods.json, and goods.png. */
    public static void register(HttpServer server) throws IOException {
        GoodsSearchHandler handler = new GoodsSearchHandler();
        for (Map.Entry<String, JsonElement> platform : handler.goods.entrySet()) {
            server.createContext("/" + platform.getKey() + "/item_search/", handler);
        }
        server.createContext("/goods.png", handler);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body;
        String type = "application/json; charset=utf-8";
        if (path.equals("/goods.png")) {
            body = Files.readAllBytes(DIR.resolve("goods.png"));
            type = "image/png";
        } else {
            String platform = path.split("/")[1];
            String q = "";
            String query = exchange.getRequestURI().getRawQuery();
            for (String pair : query == null ? new String[0] : query.split("&")) {
                if (pair.startsWith("q=")) {
                    q = URLDecoder.decode(pair.substring(2), StandardCharsets.UTF_8).trim();
                }
            }
            String host = "http://" + exchange.getRequestHeaders().getFirst("Host");
            JsonArray found = new JsonArray();
            for (JsonElement e : goods.getAsJsonArray(platform)) {
                JsonObject item = e.getAsJsonObject().deepCopy();
                if (item.get("title").getAsString().toLowerCase().contains(q.toLowerCase())) {
                    item.addProperty("pic_url", host + "/goods.png");
                    item.addProperty("detail_url", "https://item.example/" + platform + "/" + item.get("num_iid").getAsLong());
                    found.add(item);
                }
            }
            JsonObject items = new JsonObject();
            items.add("item", found);
            JsonObject response = new JsonObject();
            response.add("items", items);
            body = response.toString().getBytes(StandardCharsets.UTF_8);
        }
        StandInServer.send(exchange, type, body);
    }
}
