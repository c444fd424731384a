// Stand-in for a web host that a page links a file from (the browser's downloads): GET or HEAD /download/<name>
// answers with Content-Disposition naming <name> and a body of ?size= bytes (default 65536), sent in 8 KiB pieces
// with ?pauseMs= between them (default 0) so that a download can be watched and cancelled; a "Range: bytes=N-"
// request gets the rest from byte N (206).
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

final class FileDownloadHandler implements HttpHandler {
    @Override
    public void handle(HttpExchange exchange) {
        // Each file is sent on its own thread, so a slow download holds up no other request.
        new Thread(() -> {
            try {
                serve(exchange);
            } catch (IOException | RuntimeException e) {
                exchange.close();
            }
        }).start();
    }

    private static void serve(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/download/".length());
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) query.put(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        long size = Long.parseLong(query.getOrDefault("size", "65536"));
        long pause = Long.parseLong(query.getOrDefault("pauseMs", "0"));
        long from = 0;
        String range = exchange.getRequestHeaders().getFirst("Range");
        // Only the open-ended form bytes=N- is read; a bytes=N-M or suffix range, which HTTP
        // servers may serve in part, gets the whole body with 200 here.
        if (range != null && range.startsWith("bytes=") && range.endsWith("-")) {
            from = Math.min(size, Long.parseLong(range.substring(6, range.length() - 1)));
        }
        exchange.getResponseHeaders().add("Content-Type", "application/octet-stream");
        exchange.getResponseHeaders().add("Content-Disposition", "attachment; filename=\"" + name + "\"");
        if ("HEAD".equals(exchange.getRequestMethod())) {
            exchange.getResponseHeaders().add("Content-Length", String.valueOf(size));
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
            return;
        }
        exchange.sendResponseHeaders(from > 0 ? 206 : 200, size - from == 0 ? -1 : size - from);
        try (OutputStream out = exchange.getResponseBody()) {
            byte[] piece = new byte[8192];
            for (long at = from; at < size; ) {
                int n = (int) Math.min(piece.length, size - at);
                for (int i = 0; i < n; i++) piece[i] = (byte) ((at + i) % 251);
                out.write(piece, 0, n);
                out.flush();
                at += n;
                if (pause > 0 && at < size) Thread.sleep(pause);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } catch (IOException e) {
            // The client went away (a cancelled download).
        }
    }
}
