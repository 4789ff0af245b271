/*
 * Stand-in for the app's REST backend, which can't be had: a small server on the JDK's HttpServer
 * that does the backend's work on the data in stubs/server/data.json (read at start, kept in memory).
 * Port: system property stub.port (default 8080); data file: stub.data.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class StubServer {

    private static final String API = "/api/";
    private static final String IMAGES = "/images/";

    private final HttpServer server;
    private final JsonObject data;
    /** token -> user of the login that issued it */
    private final Map<String, JsonObject> sessions = new HashMap<>();
    /** the ratings received, as sent */
    private final JsonArray ratings = new JsonArray();
    private final byte[] placeholder;

    public static void main(String[] args) throws IOException {
        StubServer stub = start(Integer.getInteger("stub.port", 8080));
        System.out.println("Stand-in server on http://127.0.0.1:" + stub.port() + API);
    }

    public static StubServer start(int port) throws IOException {
        return new StubServer(port);
    }

    private StubServer(int port) throws IOException {
        String file = System.getProperty("stub.data", "stubs/server/data.json");
        data = JsonParser.parseString(Files.readString(Paths.get(file))).getAsJsonObject();
        placeholder = placeholderPng();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext(API, this::handleApi);
        server.createContext(IMAGES, exchange -> send(exchange, 200, "image/png", placeholder));
        DirectionsHandler.register(server);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public JsonArray ratings() {
        return ratings;
    }

    public void stop() {
        server.stop(0);
    }

    private void handleApi(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().substring(API.length());
            String route = exchange.getRequestMethod() + " " + path;
            if (route.equals("POST login")) {
                login(exchange);
                return;
            }
            JsonObject user = authorizedUser(exchange);
            if (user == null) {
                reply(exchange, 401, envelope(0, "No autorizado"));
                return;
            }
            if (route.equals("GET stations")) {
                JsonObject all = new JsonObject();
                all.add("radio", data.get("radio"));
                all.add("radioStations", data.get("radioStations"));
                all.add("gasStation", stations(exchange, user, null));
                reply(exchange, 200, withData(all));
            } else if (route.equals("GET stations/near")) {
                String query = exchange.getRequestURI().getRawQuery();
                String[] latLng = URLDecoder.decode(query == null ? "" : query.replaceFirst("^coordinates=", ""),
                        StandardCharsets.UTF_8).split(",");
                if (latLng.length != 2) {
                    reply(exchange, 422, envelope(0, "Coordenadas no válidas"));
                    return;
                }
                JsonArray one = new JsonArray();
                JsonObject coordinate = new JsonObject();
                coordinate.addProperty("latitude", Double.parseDouble(latLng[0].trim()));
                coordinate.addProperty("longitude", Double.parseDouble(latLng[1].trim()));
                one.add(coordinate);
                reply(exchange, 200, withData(stations(exchange, user, one)));
            } else if (route.equals("POST stations/near")) {
                JsonArray coordinates = body(exchange).getAsJsonArray("coordinates");
                reply(exchange, 200, withData(stations(exchange, user, coordinates)));
            } else if (route.equals("GET gasolines")) {
                reply(exchange, 200, withData(data.get("gasolines")));
            } else if (route.equals("POST preference")) {
                JsonObject raw = body(exchange);
                JsonObject gasoline = gasoline(raw.get("gasoline_id").getAsString());
                if (gasoline == null) {
                    reply(exchange, 200, envelope(0, "Combustible no registrado"));
                    return;
                }
                user.add("preference", raw.get("preference"));
                user.addProperty("gasoline", gasoline.get("cod_prod").getAsString());
                user.addProperty("flagactive", 1);
                reply(exchange, 200, envelope(1, "Preferencia guardada"));
            } else if (route.equals("GET favorites")) {
                JsonArray favorites = new JsonArray();
                for (JsonElement station : stations(exchange, user, null)) {
                    if (station.getAsJsonObject().get("favorite").getAsInt() == 1) {
                        favorites.add(station);
                    }
                }
                reply(exchange, 200, withData(favorites));
            } else if (route.equals("POST favorites")) {
                JsonPrimitive id = new JsonPrimitive(Integer.parseInt(body(exchange).get("season_id").getAsString()));
                if (station(id.getAsInt()) == null) {
                    reply(exchange, 200, envelope(0, "Estación no registrada"));
                    return;
                }
                JsonArray favorites = user.getAsJsonArray("favorites");
                if (!favorites.contains(id)) {
                    favorites.add(id);
                }
                reply(exchange, 200, envelope(1, "Favorito agregado"));
            } else if (exchange.getRequestMethod().equals("DELETE") && path.startsWith("favorites/")) {
                JsonPrimitive id = new JsonPrimitive(Integer.parseInt(path.substring("favorites/".length())));
                if (!user.getAsJsonArray("favorites").remove(id)) {
                    reply(exchange, 200, envelope(0, "No es favorito"));
                    return;
                }
                reply(exchange, 200, envelope(1, "Favorito eliminado"));
            } else if (route.equals("GET balance")) {
                reply(exchange, 200, withData(user.get("balance")));
            } else if (route.equals("GET reasons")) {
                reply(exchange, 200, withData(data.get("reasons")));
            } else if (route.equals("POST rate")) {
                JsonObject raw = body(exchange);
                if (station(raw.get("eess_id").getAsInt()) == null || reason(raw.get("star_id").getAsInt()) == null) {
                    reply(exchange, 200, envelope(0, "Estación o calificación no registrada"));
                    return;
                }
                ratings.add(raw);
                reply(exchange, 200, envelope(1, "Gracias por su calificación"));
            } else {
                reply(exchange, 404, envelope(0, "No existe"));
            }
        } catch (RuntimeException e) {
            reply(exchange, 422, envelope(0, "Solicitud no válida"));
        }
    }

    private void login(HttpExchange exchange) throws IOException {
        String card = body(exchange).get("card").getAsString();
        if (!card.matches("\\d{6}")) {
            reply(exchange, 422, envelope(0, "El número de tarjeta debe tener 6 dígitos"));
            return;
        }
        for (JsonElement element : data.getAsJsonArray("users")) {
            JsonObject user = element.getAsJsonObject();
            if (user.get("card").getAsString().equals(card)) {
                String token = UUID.randomUUID().toString();
                sessions.put(token, user);
                JsonObject userOut = new JsonObject();
                for (String key : new String[]{"id", "card", "fullname", "plate", "company", "preference",
                        "flagactive", "phone_gasonet"}) {
                    userOut.add(key, user.get(key));
                }
                JsonElement gasoline = user.get("gasoline");
                userOut.add("gasoline", gasoline.isJsonNull() ? gasoline : gasoline(gasoline.getAsString()));
                exchange.getResponseHeaders().set("_token", token);
                JsonObject body = envelope(1, "Bienvenido");
                body.add("data", userOut);
                reply(exchange, 200, body);
                return;
            }
        }
        reply(exchange, 200, envelope(0, "La tarjeta no está registrada"));
    }

    /** The user of "Authorization: Bearer <token>", or null. */
    private JsonObject authorizedUser(HttpExchange exchange) {
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        if (authorization == null || !authorization.startsWith("Bearer ")) {
            return null;
        }
        return sessions.get(authorization.substring("Bearer ".length()));
    }

    /**
     * The stations as the app reads them, with the user's favourite flag and their image on this
     * server. With coordinates, only those within the radio (km) of one of them, with the nearest
     * distance in km.
     */
    private JsonArray stations(HttpExchange exchange, JsonObject user, JsonArray coordinates) {
        double radio = data.get("radio").getAsDouble();
        JsonArray result = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("stations")) {
            JsonObject station = element.getAsJsonObject().deepCopy();
            if (coordinates != null) {
                double nearest = Double.MAX_VALUE;
                for (JsonElement coordinate : coordinates) {
                    JsonObject c = coordinate.getAsJsonObject();
                    nearest = Math.min(nearest, distanceKm(c.get("latitude").getAsDouble(), c.get("longitude").getAsDouble(),
                            station.get("latitud").getAsDouble(), station.get("longitud").getAsDouble()));
                }
                if (nearest > radio) {
                    continue;
                }
                station.addProperty("distance", Math.round(nearest * 100) / 100.0);
            }
            JsonArray products = new JsonArray();
            for (JsonElement code : station.getAsJsonArray("products")) {
                products.add(gasoline(code.getAsString()));
            }
            station.add("products", products);
            station.addProperty("favorite", user.getAsJsonArray("favorites").contains(station.get("cod_eess")) ? 1 : 0);
            station.addProperty("imagen_eess", "http://" + exchange.getRequestHeaders().getFirst("Host") + IMAGES
                    + station.get("cod_eess").getAsInt() + ".png");
            result.add(station);
        }
        return result;
    }

    private static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        return DirectionsHandler.haversine(lat1, lng1, lat2, lng2) / 1000;
    }

    private JsonObject gasoline(String code) {
        return find("gasolines", "cod_prod", code);
    }

    private JsonObject station(int id) {
        return find("stations", "cod_eess", String.valueOf(id));
    }

    private JsonObject reason(int star) {
        return find("reasons", "id", String.valueOf(star));
    }

    private JsonObject find(String list, String key, String value) {
        for (JsonElement element : data.getAsJsonArray(list)) {
            if (element.getAsJsonObject().get(key).getAsString().equalsIgnoreCase(value)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject body(HttpExchange exchange) throws IOException {
        try (Reader reader = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    private static JsonObject envelope(int state, String msg) {
        JsonObject body = new JsonObject();
        body.addProperty("state", state);
        body.addProperty("msg", msg);
        return body;
    }

    private static JsonObject withData(JsonElement value) {
        JsonObject body = envelope(1, "OK");
        body.add("data", value);
        return body;
    }

    private static void reply(HttpExchange exchange, int code, JsonObject body) throws IOException {
        send(exchange, code, "application/json; charset=utf-8",
                new Gson().toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange exchange, int code, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** A plain blue square: the station image. */
    private static byte[] placeholderPng() throws IOException {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 64; y++) {
                image.setRGB(x, y, 0x1565C0);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
