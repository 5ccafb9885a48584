package frameserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

/**
 * Stand-in for the exit screen's list server, which can't be had here. On this machine's loopback
 * it answers /api/frames.php with {"api":[{"image","name","path"}, ...]} built from frames.json in
 * its folder, each image turned into a url of this server, and serves those images from images/.
 */
public class FrameServer {

    /**
     * Starts the server on a free port; the list is at the returned server's /api/frames.php.
     */
    public static HttpServer start(File folder) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        String base = "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort();
        server.createContext("/api/frames.php", exchange -> {
            try {
                JSONArray items = new JSONObject(new String(Files.readAllBytes(new File(folder, "frames.json").toPath()), "UTF-8")).getJSONArray("api");
                for (int i = 0; i < items.length(); i++) {
                    JSONObject item = items.getJSONObject(i);
                    item.put("image", base + "/images/" + item.getString("image"));
                }
                send(exchange, "application/json", new JSONObject().put("api", items).toString().getBytes("UTF-8"));
            } catch (JSONException e) {
                send(exchange, null, null);
            }
        });
        server.createContext("/images/", exchange -> {
            File image = new File(folder, "images/" + new File(exchange.getRequestURI().getPath()).getName());
            send(exchange, "image/png", image.isFile() ? Files.readAllBytes(image.toPath()) : null);
        });
        server.start();
        return server;
    }

    /**
     * Sends the body, or a 500 or 404 status when there is none.
     */
    private static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
        if (body == null) {
            exchange.sendResponseHeaders(type == null ? 500 : 404, -1);
        } else {
            exchange.getResponseHeaders().set("Content-Type", type);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }
}
