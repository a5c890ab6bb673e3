// Stand-in for the game's outside HTTP services (leader board, more-games feed and its images,
// analytics), which can't be had here. The game reaches it through the JVM's HTTP proxy setting
// (-Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=PORT), so the URLs in the game stay as they are.
// Start: java -cp target/classes standin.StandInServer PORT [FOLDER], FOLDER holding
// moregames.xml and the images it names (default: stubs).
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Answers requests on one handler by path: a leader board request stores its score and device
 * under its device_id, replacing that id's earlier values, and replies with XML listing every
 * stored id ranked by score, highest first. Feed and image paths are read from the folder. Any
 * other request is recorded in the page list and gets status 200 with no body.
 */
public class StandInServer {

    private final HttpServer server;
    private final File folder;
    /** Latest score and device name per device id. */
    private final Map<String, Integer> scores = new LinkedHashMap<>();
    private final Map<String, String> devices = new HashMap<>();
    private final List<String> pages = new ArrayList<>();

    public StandInServer(int port, File folder) throws IOException {
        this.folder = folder;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The requests that no other service answered, analytics page views among them. */
    public synchronized List<String> pages() {
        return new ArrayList<>(pages);
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body;
        String type = "text/xml";
        if (path.endsWith("/getLeaderboard.php")) {
            body = leaderBoard(query(exchange.getRequestURI().getRawQuery()));
        } else if (path.endsWith("/otherapps/s40.xml")) {
            body = Files.readAllBytes(new File(folder, "moregames.xml").toPath());
        } else if (path.startsWith("/otherapps/images/")) {
            body = Files.readAllBytes(new File(folder, "moregames/" + new File(path).getName()).toPath());
            type = "image/png";
        } else {
            synchronized (this) {
                pages.add(exchange.getRequestURI().toString());
            }
            System.out.println("page: " + exchange.getRequestURI());
            body = new byte[0];
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private synchronized byte[] leaderBoard(Map<String, String> query) {
        String id = query.getOrDefault("device_id", "");
        scores.put(id, Integer.parseInt(query.getOrDefault("score", "0")));
        devices.put(id, query.getOrDefault("device", ""));
        List<String> ids = new ArrayList<>(scores.keySet());
        ids.sort((a, b) -> scores.get(b) - scores.get(a));
        StringBuilder xml = new StringBuilder("<content>");
        for (int rank = 1; rank <= ids.size(); rank++) {
            String user = ids.get(rank - 1);
            xml.append("<user><device>").append(escape(devices.get(user))).append("</device><Rank>")
                    .append(rank).append("</Rank><Score>").append(scores.get(user)).append("</Score></user>");
        }
        return xml.append("</content>").toString().getBytes(StandardCharsets.UTF_8);
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> values = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    values.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
        return values;
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args[0]);
        new StandInServer(port, new File(args.length > 1 ? args[1] : "stubs"));
        System.out.println("stand-in server on 127.0.0.1:" + port);
    }
}
