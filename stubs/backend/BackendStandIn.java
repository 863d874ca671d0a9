/*
 * Stand-in for the app's PHP backend, which can't be had here: a small HTTP server that answers
 * the app's eight endpoints (login, registro, listadevideos, img, pregunta, puntos, verifica,
 * puntajecategoria) for whatever *.example host a request names, and serves the book thumbnails.
 * Videos, questions and books come from the seed data file stubs/seed.json; users and points live
 * in memory. start() points the JVM's standard proxy settings at it, so the app keeps its URLs.
 */
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BackendStandIn {

    private final File dir;
    private final JSONObject seed;
    private final JSONArray users;
    private final Map<String, Integer> points = new HashMap<>();
    private final HttpServer server;

    private BackendStandIn(File dir) throws IOException, JSONException {
        this.dir = dir;
        seed = new JSONObject(new String(Files.readAllBytes(new File(dir, "seed.json").toPath()), StandardCharsets.UTF_8));
        users = seed.getJSONArray("usuarios");
        for (int i = 0; i < users.length(); i++) {
            users.getJSONObject(i).put("idmsql", String.valueOf(i + 1));
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
    }

    /** Starts the stand-in on a free loopback port, with its data from the folder given. */
    public static BackendStandIn start(File dir) throws IOException, JSONException {
        BackendStandIn backend = new BackendStandIn(dir);
        backend.server.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(backend.server.getAddress().getPort()));
        return backend;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
        try {
            if (path.startsWith("/libros/")) {
                File image = new File(dir, path.substring(1));
                if (image.isFile()) {
                    send(exchange, "image/png", Files.readAllBytes(image.toPath()));
                } else {
                    exchange.sendResponseHeaders(404, -1);
                }
                return;
            }
            JSONObject answer = answer(path, query);
            if (answer == null) {
                exchange.sendResponseHeaders(404, -1);
            } else {
                send(exchange, "application/json", answer.toString().getBytes(StandardCharsets.UTF_8));
            }
        } catch (JSONException | NumberFormatException e) {
            exchange.sendResponseHeaders(500, -1);
        } finally {
            exchange.close();
        }
    }

    private JSONObject answer(String path, Map<String, String> query) throws JSONException {
        switch (path) {
            case "/login.php":
                JSONObject user = findUser(query.get("usuario"));
                if (user == null || !user.getString("clave").equals(query.get("clave"))) {
                    return new JSONObject().put("success", "0");
                }
                return new JSONObject().put("success", "1").put("codigo", user.getString("codigo"))
                        .put("nombre", user.getString("nombre")).put("idmsql", user.getString("idmsql"))
                        .put("edad", user.getString("edad"));
            case "/registro.php":
                if (findUser(query.get("codigo")) != null) {
                    return new JSONObject().put("success", "0");
                }
                JSONObject registered = new JSONObject(query);
                registered.put("idmsql", String.valueOf(users.length() + 1));
                users.put(registered);
                return new JSONObject().put("success", "1");
            case "/listadevideos.php":
                JSONArray videos = seed.getJSONObject("videos").optJSONArray(String.valueOf(query.get("categoria")));
                return new JSONObject().put("img", videos == null ? new JSONArray() : videos);
            case "/img.php":
                return new JSONObject().put("img", seed.getJSONArray("libros"));
            case "/pregunta.php":
                JSONArray questions = seed.getJSONObject("preguntas").optJSONArray(String.valueOf(query.get("idvideo")));
                int number = Integer.parseInt(query.get("npregunta"));
                if (questions == null || number < 1 || number > questions.length()) {
                    return new JSONObject().put("success", "0");
                }
                return new JSONObject(questions.getJSONObject(number - 1).toString()).put("success", "1");
            case "/puntos.php":
                String key = query.get("iduser") + "/" + query.get("idcate");
                points.put(key, pointsOf(key) + Integer.parseInt(query.get("puntaje")));
                return new JSONObject().put("success", "1");
            case "/verifica.php":
                return new JSONObject().put("success", "1").put("puntaje", pointsOf(query.get("iduser") + "/" + query.get("idcate")));
            case "/puntajecategoria.php":
                return new JSONObject().put("success", "1").put("puntaje", pointsOf(query.get("iduser") + "/" + query.get("idcategoria")));
            default:
                return null;
        }
    }

    /** The user whose codigo or correo is the one given, or null. */
    private JSONObject findUser(String name) throws JSONException {
        for (int i = 0; i < users.length(); i++) {
            JSONObject user = users.getJSONObject(i);
            if (user.getString("codigo").equals(name) || user.optString("correo").equals(name)) {
                return user;
            }
        }
        return null;
    }

    private int pointsOf(String key) {
        Integer total = points.get(key);
        return total == null ? 0 : total;
    }

    private static Map<String, String> parseQuery(String rawQuery) throws IOException {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int equals = pair.indexOf('=');
                String name = equals < 0 ? pair : pair.substring(0, equals);
                String value = equals < 0 ? "" : pair.substring(equals + 1);
                query.put(URLDecoder.decode(name, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            }
        }
        return query;
    }

    private static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
