// Stand-in for the weather server (POST /api/tianqi/caiyun/integratedApi, body {"location","lat","lng"}, called by
// Fragment3HuaweiHonorVM.fetchWeather): answers {"code":100,"message":"ok","content":{"realtime":{...}}} from the
// rows of weather.tsv beside it (read from stubs/server/ under the working directory): the row of that location,
// else the row within half a degree of lat/lng, else the default row "*". A body it can't read gets code 101.
package server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

public final class WeatherHandler implements HttpHandler {

    /** The realtime block for a place, from weather.tsv. */
    public static JsonObject realtime(String location, String lat, String lng) throws IOException {
        List<String> lines = Files.readAllLines(Paths.get("stubs", "server", "weather.tsv"), StandardCharsets.UTF_8);
        String[] names = lines.get(0).split("\t");
        String[] found = null;
        String[] fallback = null;
        for (String line : lines.subList(1, lines.size())) {
            String[] row = line.split("\t", -1);
            if (row[0].equals(location)) {
                found = row;
                break;
            } else if (row[0].equals("*")) {
                fallback = row;
            } else if (found == null && near(row[1], lat) && near(row[2], lng)) {
                found = row;
            }
        }
        String[] row = found != null ? found : fallback;
        JsonObject block = new JsonObject();
        for (int i = 3; i < names.length; i++) {
            block.addProperty(names[i], row[i]);
        }
        return block;
    }

    private static boolean near(String a, String b) {
        try {
            return Math.abs(Double.parseDouble(a) - Double.parseDouble(b)) <= 0.5;
        } catch (RuntimeException e) {
            return false;
        }
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        JsonObject answer = new JsonObject();
        try {
            JsonObject ask = JsonParser.parseReader(
                    new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)).getAsJsonObject();
            JsonObject content = new JsonObject();
            content.add("realtime", realtime(text(ask, "location"), text(ask, "lat"), text(ask, "lng")));
            answer.addProperty("code", 100);
            answer.addProperty("message", "ok");
            answer.add("content", content);
        } catch (RuntimeException e) {
            answer.addProperty("code", 101);
            answer.addProperty("message", "body must be {location, lat, lng}");
        }
        StandInServer.send(exchange, "application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static String text(JsonObject ask, String name) {
        return ask.has(name) ? ask.get(name).getAsString() : "";
    }
}
