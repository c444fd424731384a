// Stand-in for a web page's file server (the links MyWebViewFragment hands to its DownloadListener, fetched by
// app.download.job.DownloadJob): GET/HEAD /download/<name> serves stubs/server/download/<name> with
// Content-Disposition and Content-Length, from the offset of a "Range: bytes=N-" header (206); other names: 404.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.Arrays;

public final class DownloadHandler implements HttpHandler {
    private final File folder = new File(System.getProperty("user.dir"), "stubs/server/download");

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/download/".length());
        File file = new File(folder, name);
        if (name.isEmpty() || name.contains("/") || name.contains("\\") || !file.isFile()) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] bytes = Files.readAllBytes(file.toPath());
        String range = exchange.getRequestHeaders().getFirst("Range");
        int from = 0;
        if (range != null && range.matches("bytes=\\d+-")) {
            from = Math.min(bytes.length, Integer.parseInt(range.substring(6, range.length() - 1)));
        }
        byte[] body = Arrays.copyOfRange(bytes, from, bytes.length);
        exchange.getResponseHeaders().add("Content-Disposition", "attachment; filename=\"" + name + "\"");
        exchange.getResponseHeaders().add("Content-Type", "application/octet-stream");
        boolean head = "HEAD".equals(exchange.getRequestMethod());
        if (head) exchange.getResponseHeaders().add("Content-Length", String.valueOf(body.length));
        exchange.sendResponseHeaders(from > 0 ? 206 : 200, head ? -1 : body.length);
        if (!head) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }
}
