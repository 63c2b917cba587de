/*
 * The replacement server (a stand-in for hosts that cannot be had here): the maker's API
 * (api.service.example:8787/mapi/maker), the wallpaper, icon and thumbnail hosts, the ad server
 * (sv.adapi.example:8787/mapi/advert) and the image search. It serves the catalogue in
 * catalogue.txt beside this file and computes every answer from the request: slices by idx and count,
 * filtering by category, the hidden categories, search by the words of q, zips built from each icon
 * set's lines, images painted in the catalogue's colours. Runs reach it by name through the hosts
 * file stubs/hosts; it listens on 127.0.0.1, ports 8787 and 80.
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import javax.imageio.ImageIO;

public final class ReplacementServer {
    /** The running servers live in the JVM's properties, so every class loader of a run sees the same ones. */
    private static final String RUNNING = "replacement.server.running";
    private static final String CATALOGUE = "stubs/host/server/catalogue.txt";

    private final Map<String, String> settings = new HashMap<>();
    private final List<String[]> wallpapers = new ArrayList<>();
    private final List<String[]> iconSets = new ArrayList<>();
    private final List<String[]> ads = new ArrayList<>();
    private final List<String[]> images = new ArrayList<>();

    private ReplacementServer(List<String> lines) {
        for (String line : lines) {
            if (line.isBlank() || line.startsWith("#")) continue;
            String[] words = line.trim().split("\\s+", 2);
            String rest = words.length > 1 ? words[1] : "";
            switch (words[0]) {
                case "wallpaper": wallpapers.add(rest.split("\\s+", 4)); break;
                case "iconset": iconSets.add(rest.split("\\s+", 6)); break;
                case "ad": ads.add(rest.split("\\s+", 4)); break;
                case "image": images.add(rest.split("\\s+", 3)); break;
                default: settings.put(words[0], rest);
            }
        }
    }

    /** Brings the server up on 127.0.0.1:8787 and :80, unless it is up already. */
    public static synchronized void start() throws IOException {
        start(CATALOGUE);
    }

    /** The same with another catalogue file, such as one that announces a newer app version. */
    public static synchronized void start(String cataloguePath) throws IOException {
        if (System.getProperties().get(RUNNING) != null) return;
        ReplacementServer catalogue = new ReplacementServer(Files.readAllLines(Paths.get(cataloguePath)));
        List<HttpServer> servers = new ArrayList<>();
        for (int port : new int[] {8787, 80}) {
            HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            server.createContext("/", catalogue::answer);
            server.start();
            servers.add(server);
        }
        System.getProperties().put(RUNNING, servers);
    }

    /** Takes the server down, so that the app finds its hosts unreachable. */
    public static synchronized void stop() {
        Object running = System.getProperties().remove(RUNNING);
        if (running instanceof List) {
            for (Object server : (List<?>) running) ((HttpServer) server).stop(0);
        }
    }

    private void answer(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
            String[] parts = path.substring(1).split("/");
            if (path.equals("/mapi/maker")) {
                json(exchange, maker(query));
            } else if (path.equals("/mapi/advert")) {
                json(exchange, advert());
            } else if (path.startsWith("/mapi/advert/icon/") && parts.length == 5) {
                image(exchange, colourOf(ads, parts[3], 1), parts[4].startsWith("full") ? 192 : 96, 0, "png");
            } else if (path.startsWith("/maker/wallpaper/") && parts.length == 4) {
                String id = parts[3].replaceFirst("\\.jpg$", "");
                boolean thumb = parts[2].equals("thumb");
                image(exchange, colourOf(wallpapers, id, 2), thumb ? 60 : 180, thumb ? 100 : 320, "jpg");
            } else if (path.startsWith("/maker/icon/thumb/") && parts.length == 4) {
                image(exchange, colourOf(iconSets, parts[3].replaceFirst("\\.png$", ""), 3), 96, 0, "png");
            } else if (path.startsWith("/maker/icon/data/") && parts.length == 5) {
                iconSetZip(exchange, find(iconSets, parts[4]));
            } else if (path.equals("/ajax/services/search/images")) {
                json(exchange, search(query));
            } else if (path.startsWith("/search-image/") && parts.length == 3) {
                boolean thumb = parts[2].startsWith("thumb");
                image(exchange, colourOf(images, parts[1], 1), thumb ? 90 : 270, thumb ? 160 : 480, "jpg");
            } else {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            send(exchange, 404, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private String maker(Map<String, String> query) {
        String method = query.getOrDefault("method", "");
        StringBuilder da = new StringBuilder();
        switch (method) {
            case "maker.getwallcat":
            case "maker.geticoncat": {
                String key = method.equals("maker.getwallcat") ? "hidden-wallpaper-categories" : "hidden-icon-categories";
                List<String> items = new ArrayList<>();
                for (String id : settings.getOrDefault(key, "").trim().split("\\s+")) {
                    if (!id.isEmpty()) items.add("{\"id\":" + id + "}");
                }
                da.append("\"cs\":[").append(String.join(",", items)).append("]");
                break;
            }
            case "maker.getwallslice": {
                List<String> items = new ArrayList<>();
                for (String[] w : slice(filter(wallpapers, query.get("cat")), query)) {
                    items.add("{\"id\":" + w[0] + ",\"ics\":[" + w[3] + "]}");
                }
                da.append("\"is\":[").append(String.join(",", items)).append("]");
                break;
            }
            case "maker.geticonslice": {
                List<String> items = new ArrayList<>();
                for (String[] s : slice(filter(iconSets, query.get("cat")), query)) {
                    items.add("{\"id\":" + s[0] + ",\"ca\":" + s[1] + ",\"na\":" + quote(s[5]) + ",\"st\":" + s[2] + "}");
                }
                da.append("\"is\":[").append(String.join(",", items)).append("]");
                break;
            }
            case "maker.gettags": {
                List<String> items = new ArrayList<>();
                for (String tag : settings.getOrDefault("tags", "").trim().split("\\s+")) {
                    if (!tag.isEmpty()) items.add(quote(tag));
                }
                da.append("\"tgs\":[").append(String.join(",", items)).append("]");
                break;
            }
            default:
                return "{\"ec\":1}";
        }
        return "{\"vcmhd\":" + settings.getOrDefault("version", "1").trim() + ",\"da\":{" + da + "}}";
    }

    private String advert() {
        List<String> items = new ArrayList<>();
        String base = "http://sv.adapi.example:8787/mapi/advert/icon/";
        for (String[] ad : ads) {
            String[] text = ad[3].split("\\|", 2);
            items.add("{\"appid\":" + quote(ad[0]) + ",\"title\":" + quote(text[0]) + ",\"desc\":" + quote(text[1])
                    + ",\"link\":" + quote(ad[2]) + ",\"icon\":{\"full\":" + quote(base + ad[0] + "/full.png")
                    + ",\"96x96\":" + quote(base + ad[0] + "/96x96.png") + "}}");
        }
        return "{\"ec\":0,\"showad\":" + settings.getOrDefault("showad", "1").trim() + ",\"da\":{\"cs\":["
                + String.join(",", items) + "]}}";
    }

    private String search(Map<String, String> query) {
        List<String> words = Arrays.asList(query.getOrDefault("q", "").toLowerCase(Locale.ROOT).trim().split("\\s+"));
        List<String[]> found = new ArrayList<>();
        for (String[] image : images) {
            for (String word : image[2].toLowerCase(Locale.ROOT).split("\\s+")) {
                if (words.contains(word)) {
                    found.add(image);
                    break;
                }
            }
        }
        int start = Integer.parseInt(query.getOrDefault("start", "0"));
        int size = Integer.parseInt(query.getOrDefault("rsz", "8"));
        if (start >= found.size()) {
            return "{\"responseData\":null,\"responseStatus\":400}";
        }
        List<String> items = new ArrayList<>();
        String base = "http://ajax.googleapis.com/search-image/";
        for (String[] image : found.subList(start, Math.min(found.size(), start + size))) {
            items.add("{\"imageId\":" + quote(image[0]) + ",\"content\":" + quote(image[2]) + ",\"unescapedUrl\":"
                    + quote(base + image[0] + "/full.jpg") + ",\"tbUrl\":" + quote(base + image[0] + "/thumb.jpg") + "}");
        }
        return "{\"responseData\":{\"results\":[" + String.join(",", items) + "]},\"responseStatus\":200}";
    }

    private void iconSetZip(HttpExchange exchange, String[] set) throws IOException {
        Color colour = Color.decode(set[3]);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("res\\media.xml"));
            zip.write(("<media>\n<devicetheme author=\"Replacement server\" summary=\"" + set[5]
                    + "\" Description=\"" + set[5] + "\" Scale=\"0.6\" XOffsetPCT=\"0.0\" YOffsetPCT=\"0.0\"/>\n</media>")
                    .getBytes(StandardCharsets.UTF_8));
            zip.putNextEntry(new ZipEntry("res\\drawable-hdpi\\appicon_mask.png"));
            zip.write(paint(Color.WHITE, 96, 0, "png"));
            zip.putNextEntry(new ZipEntry("res\\drawable-hdpi\\appicon_style.png"));
            zip.write(paint(colour, 96, 0, "png"));
            for (String icon : set[4].split(",")) {
                zip.putNextEntry(new ZipEntry("res\\drawable-hdpi\\" + icon + ".png"));
                zip.write(paint(colour.darker(), 96, 96, "png"));
            }
        }
        send(exchange, 200, "application/zip", bytes.toByteArray());
    }

    private static List<String[]> filter(List<String[]> rows, String category) {
        if (category == null) return rows;
        List<String[]> kept = new ArrayList<>();
        for (String[] row : rows) {
            if (row[1].equals(category)) kept.add(row);
        }
        return kept;
    }

    private static List<String[]> slice(List<String[]> rows, Map<String, String> query) {
        int from = Math.min(rows.size(), Integer.parseInt(query.getOrDefault("idx", "0")));
        int to = Math.min(rows.size(), from + Integer.parseInt(query.getOrDefault("count", "0")));
        return rows.subList(from, to);
    }

    private static String[] find(List<String[]> rows, String id) {
        for (String[] row : rows) {
            if (row[0].equals(id)) return row;
        }
        throw new IllegalArgumentException("no such id " + id);
    }

    private static String colourOf(List<String[]> rows, String id, int column) {
        return find(rows, id)[column];
    }

    /** A solid placeholder: a square (height 0: a circle on a clear ground) or a rectangle of one colour. */
    private static byte[] paint(Color colour, int width, int height, String format) throws IOException {
        boolean circle = height == 0;
        int h = circle ? width : height;
        BufferedImage image = new BufferedImage(width, h, format.equals("png") ? BufferedImage.TYPE_INT_ARGB : BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(colour);
        if (circle) g.fillOval(0, 0, width, h); else g.fillRect(0, 0, width, h);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, format, out);
        return out.toByteArray();
    }

    private void image(HttpExchange exchange, String colour, int width, int height, String format) throws IOException {
        send(exchange, 200, format.equals("png") ? "image/png" : "image/jpeg", paint(Color.decode(colour), width, height, format));
    }

    private static void json(HttpExchange exchange, String body) throws IOException {
        send(exchange, 200, "application/json; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getRequestBody().readAllBytes();
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> query = new LinkedHashMap<>();
        if (raw == null) return query;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                query.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return query;
    }

    private static String quote(String text) {
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    /** Runs the server alone until the process is ended. */
    public static void main(String[] args) throws IOException {
        start();
    }
}
