// Stand-in for the app's posts server: serves a folder over HTTP on a free port of 127.0.0.1.
// "/posts?key=..." answers the folder's posts.json only with the right key; in every JSON file that it
// serves, "{server}" stands for this server's address.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class PostsServer {
    private final HttpServer http;

    public PostsServer(File folder, String key) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            String query = "&" + exchange.getRequestURI().getQuery() + "&";
            File file = new File(folder, path.equals("/posts") ? "posts.json" : path);
            if (path.equals("/posts") && !query.contains("&key=" + key + "&")) {
                send(exchange, 403, "Wrong key".getBytes(StandardCharsets.UTF_8));
            } else if (!file.isFile()) {
                send(exchange, 404, "Not found".getBytes(StandardCharsets.UTF_8));
            } else if (file.getName().endsWith(".json")) {
                String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
                send(exchange, 200, text.replace("{server}", a()).getBytes(StandardCharsets.UTF_8));
            } else {
                send(exchange, 200, Files.readAllBytes(file.toPath()));
            }
        });
        http.start();
    }

    /** This server's address, as http://127.0.0.1:port. */
    public String a() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void b() {
        http.stop(0);
    }

    private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
