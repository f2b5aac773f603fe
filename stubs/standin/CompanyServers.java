package standin;

import fi.iki.elonen.NanoHTTPD;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.net.BindException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the company's servers (API, region, account and order uploads, vehicle, payment, client config, static
 * and storage hosts) and for the Directions service: one HTTPS server on 127.0.0.1:443 that a test or run starts; the
 * host names reach it through the hosts file the JVM is given. It answers from each request and from the data put in
 * it: vehicles and parking spots near the request's position or inside its bounds, zones of a vehicle type, the update
 * type from the version sent against the latest and minimum versions it holds, the user's client and region (by the uk
 * header), the places whose name holds the words searched, uploads kept and served back under a URL, pictures and static files from what was put under a path, a
 * walking route between two points. Payments are never made here: charges and config get ids and config, but a
 * confirmation or recharge answers a non-zero errcode unless paid is set. Every request is recorded with its headers.
 */
public final class CompanyServers extends NanoHTTPD {
    /** One request taken: method, host, path, headers (lower-case names), fields, and the files sent by field name. */
    public static final class Request {
        public final String method, host, path;
        public final Map<String, String> headers, params;
        public final Map<String, byte[]> files;

        Request(String method, String host, String path, Map<String, String> headers, Map<String, String> params, Map<String, byte[]> files) {
            this.method = method;
            this.host = host;
            this.path = path;
            this.headers = headers;
            this.params = params;
            this.files = files;
        }
    }

    /** The app's names of the vehicle types 0 to 3. */
    static final String[] TRAFFIC_TYPES = {"bikeCycle", "motorCycle", "ekickscooter", "ebike"};
    static final double WALKING_METRES_PER_SECOND = 1.4;

    public final List<Request> requests = new CopyOnWriteArrayList<>();
    /** Vehicles: each has latitude, longitude and optionally vehicle_type. */
    public final List<JSONObject> vehicles = new CopyOnWriteArrayList<>();
    /** Parking spots and racks: latitude, longitude, optionally vehicle_type. */
    public final List<JSONObject> parking = new CopyOnWriteArrayList<>();
    /** Places for the POI search: display_name, lat, lon. */
    public final List<JSONObject> places = new CopyOnWriteArrayList<>();
    /** Zones: bounds [{lat, lng}], colours, optionally vehicle_type. */
    public final List<JSONObject> zones = new CopyOnWriteArrayList<>();
    /** The user (by uk header) → {client_id, region_id}. */
    public final Map<String, JSONObject> users = new ConcurrentHashMap<>();
    /** Client config by field name (the p of a config_by_field call) → its text. */
    public final Map<String, String> config = new ConcurrentHashMap<>();
    /** Files served by path: static config, pictures and uploads. */
    public final Map<String, byte[]> files = new ConcurrentHashMap<>();
    /** The picture (id) answered to a region request of type t. */
    public final Map<String, String> pictures = new ConcurrentHashMap<>();
    public volatile String latestVersion = "0", minimumVersion = "0";
    public volatile boolean paid;
    int serials;

    public CompanyServers() {
        super("127.0.0.1", 443);
    }

    /** Serves HTTPS on 127.0.0.1:443, waiting up to a minute while another run holds the port. */
    public CompanyServers begin() throws Exception {
        makeSecure(sslContext().getServerSocketFactory(), null);
        for (int i = 0; ; i++) {
            try {
                start(SOCKET_READ_TIMEOUT, true);
                return this;
            } catch (BindException busy) {
                if (i == 240) {
                    throw busy;
                }
                Thread.sleep(250);
            }
        }
    }

    /** JSON answers go out whole, with their length (gzip would send them in chunks of unknown length). */
    @Override
    protected boolean useGzipWhenAccepted(Response response) {
        return false;
    }

    /** A picture for region requests of type t, served as image bytes under /pictures/id. */
    public void putPicture(String t, String id, byte[] png) {
        files.put("/pictures/" + id, png);
        pictures.put(t, id);
    }

    /** The key the build made for the host names of src/test/hosts (pom.xml), whose certificate the tests' JVM trusts. */
    static SSLContext sslContext() throws Exception {
        File keyStore = new File(System.getProperty("standin.keystore"));
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(keyStore)) {
            keys.load(in, "changeit".toCharArray());
        }
        KeyManagerFactory managers = KeyManagerFactory.getInstance("SunX509");
        managers.init(keys, "changeit".toCharArray());
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(managers.getKeyManagers(), null, null);
        return context;
    }

    @Override
    public Response serve(IHTTPSession session) {
        try {
            Map<String, String> temp = new HashMap<>();
            if (session.getMethod() == Method.POST) {
                session.parseBody(temp);
            }
            Map<String, String> params = new HashMap<>(session.getParms());
            Map<String, byte[]> sent = new HashMap<>();
            temp.remove("postData");
            for (Map.Entry<String, String> part : temp.entrySet()) {
                // nanohttpd keeps an empty part under an empty path.
                byte[] content = part.getValue().isEmpty() ? new byte[0] : Files.readAllBytes(new File(part.getValue()).toPath());
                // A multipart field with a content type but no file name is a text field.
                if (params.get(part.getKey()) == null) {
                    params.put(part.getKey(), new String(content, StandardCharsets.UTF_8));
                } else {
                    // nanohttpd numbers each file part after a request's first (front_image1): the name sent has no number.
                    String name = part.getKey().replaceFirst("\\d+$", "");
                    params.put(name, params.remove(part.getKey()));
                    sent.put(name, content);
                }
            }
            String host = session.getHeaders().getOrDefault("host", "").replaceAll(":\\d+$", "");
            String path = session.getUri();
            requests.add(new Request(session.getMethod().name(), host, path, new HashMap<>(session.getHeaders()), params, sent));
            JSONObject answer = answer(host, path, params, sent, session.getHeaders().get("uk"));
            if (answer != null) {
                return newFixedLengthResponse(Response.Status.OK, "application/json", answer.toString());
            }
            byte[] file = files.get(path);
            if (file == null) {
                return newFixedLengthResponse(Response.Status.NOT_FOUND, "text/plain", "not found");
            }
            String type = path.endsWith(".js") ? "application/javascript" : path.startsWith("/pictures/") ? "image/png" : "application/octet-stream";
            return newFixedLengthResponse(Response.Status.OK, type, new ByteArrayInputStream(file), file.length);
        } catch (Exception e) {
            return newFixedLengthResponse(Response.Status.INTERNAL_ERROR, "text/plain", String.valueOf(e));
        }
    }

    /** The server's JSON answer, or null for a file path. */
    JSONObject answer(String host, String path, Map<String, String> params, Map<String, byte[]> sent, String userKey) throws JSONException {
        String t = params.getOrDefault("t", "");
        if (path.equals("/maps/api/directions/json")) {
            return route(params.get("origin"), params.get("destination")).put("status", "OK");
        } else if (path.endsWith("/region/")) {
            return region(t, params, userKey);
        } else if (path.endsWith("/account/") || path.endsWith("/order/")) {
            return upload(host, sent);
        } else if (path.endsWith("/logger/")) {
            return reply(0, "logged");
        } else if (path.endsWith("/scooter/")) {
            return route(params.get("from"), params.get("to")).put("errcode", 0);
        } else if (path.endsWith("/vehicle/") || path.endsWith("/e_kickscooter/") || path.endsWith("/ebike/")) {
            if (t.equals("fences")) {
                return reply(0, "ok").put("data", new JSONArray(ofType(zones, params.get("vehicle_type"))));
            }
            if (params.containsKey("q")) {
                // The page's POI search (its own request): the places whose name holds the words q, as JSON text.
                JSONArray found = new JSONArray();
                for (JSONObject place : places) {
                    if (place.getString("display_name").toLowerCase().contains(params.get("q").toLowerCase())) {
                        found.put(place);
                    }
                }
                return reply(0, "ok").put("data", found.toString());
            }
            if (t.equals("geonear")) {
                // The bike list sends a position; the others are told apart by their path.
                int type = path.endsWith("/e_kickscooter/") ? 2 : path.endsWith("/ebike/") ? 3 : params.containsKey("lat") ? 0 : 1;
                return reply(0, "ok").put("trafficType", TRAFFIC_TYPES[type]).put("data", near(ofType(vehicles, String.valueOf(type)), params));
            }
            return reply(0, "ok").put("data", near(ofType(parking, params.get("vehicle_type")), params));
        } else if (path.equals("/client/index.ashx") || path.equals("/client")) {
            String field = params.getOrDefault("p", "");
            return config.containsKey(field) ? reply(0, "ok").put("data", new JSONObject().put(field, config.get(field)).toString())
                    : reply(1, "no config " + field);
        } else if (path.equals("/index.ashx")) {
            if (t.contains("charge_sca")) {
                String serial;
                synchronized (this) {
                    serial = String.valueOf(100000 + ++serials);
                }
                return reply(0, "ok").put("data", new JSONObject().put("serial_no", serial)
                        .put("revice_url", "https://" + host + "/pay/" + serial).put("responseData", new JSONObject().put("id", "checkout-" + serial)));
            }
            return paid ? reply(0, "paid") : reply(1, "payment not received");
        }
        return null;
    }

    static JSONObject reply(int errcode, String message) throws JSONException {
        return new JSONObject().put("errcode", errcode).put("message", message);
    }

    JSONObject region(String t, Map<String, String> params, String userKey) throws JSONException {
        if (t.equals("version_check")) {
            String version = params.getOrDefault("app_version", "0");
            int type = older(version, minimumVersion) ? 2 : older(version, latestVersion) ? 1 : 0;
            return reply(0, "ok").put("data", new JSONObject().put("update_type", type)
                    .put("update_msg", type == 0 ? "" : "Version " + latestVersion + " is available (you have " + version + ")"));
        } else if (t.equals("get_account_client_and_region")) {
            JSONObject user = userKey == null ? null : users.get(userKey);
            return user == null ? reply(1, "unknown user") : reply(0, "ok").put("data", user);
        }
        String id = pictures.get(t);
        return id == null ? reply(1, "no picture") : reply(0, "ok").put("data",
                new JSONObject().put("picture_id", id).put("picture_url", "https://static.mobility-app.example/pictures/" + id));
    }

    /** Dotted versions compared number by number. */
    static boolean older(String version, String than) {
        String[] a = version.split("\\."), b = than.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            long x = i < a.length ? number(a[i]) : 0, y = i < b.length ? number(b[i]) : 0;
            if (x != y) {
                return x < y;
            }
        }
        return false;
    }

    /** The leading digits of a version part ("0PreRelease" is 0). */
    static long number(String part) {
        String digits = part.replaceAll("^(\\d{0,9}).*", "$1");
        return digits.isEmpty() ? 0 : Long.parseLong(digits);
    }

    JSONObject upload(String host, Map<String, byte[]> sent) throws JSONException {
        if (sent.isEmpty()) {
            return reply(1, "no file");
        }
        String url = null;
        for (Map.Entry<String, byte[]> part : sent.entrySet()) {
            String path = "/uploads/" + files.size() + "/" + part.getKey();
            files.put(path, part.getValue());
            url = "https://" + host + path;
        }
        return reply(0, "ok").put("data", url);
    }

    static List<JSONObject> ofType(List<JSONObject> items, String vehicleType) {
        List<JSONObject> found = new CopyOnWriteArrayList<>();
        for (JSONObject item : items) {
            if (vehicleType == null || !item.has("vehicle_type") || item.optString("vehicle_type").equals(vehicleType)) {
                found.add(item);
            }
        }
        return found;
    }

    /** The items within distance metres of lat/lng when a position is sent, else inside the bounds "swLat,swLng;neLat,neLng" if sent, else all. */
    static JSONArray near(List<JSONObject> items, Map<String, String> params) throws JSONException {
        JSONArray found = new JSONArray();
        for (JSONObject item : items) {
            double lat = item.getDouble("latitude"), lng = item.getDouble("longitude");
            boolean inside;
            if (params.containsKey("lat")) {
                inside = metres(Double.parseDouble(params.get("lat")), Double.parseDouble(params.get("lng")), lat, lng)
                        <= Double.parseDouble(params.get("distance"));
            } else if (params.containsKey("bounds")) {
                String[] corners = params.get("bounds").split("[,;]");
                inside = lat >= Double.parseDouble(corners[0]) && lng >= Double.parseDouble(corners[1])
                        && lat <= Double.parseDouble(corners[2]) && lng <= Double.parseDouble(corners[3]);
            } else {
                inside = true;
            }
            if (inside) {
                found.put(item);
            }
        }
        return found;
    }

    /** Great-circle distance in metres. */
    static double metres(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }

    /** A walking route of one leg between two "lat,lng" points: great-circle distance, walking time, both points as polyline. */
    static JSONObject route(String from, String to) throws JSONException {
        String[] a = from.split(","), b = to.split(",");
        double lat1 = Double.parseDouble(a[0]), lng1 = Double.parseDouble(a[1]), lat2 = Double.parseDouble(b[0]), lng2 = Double.parseDouble(b[1]);
        long distance = Math.round(metres(lat1, lng1, lat2, lng2));
        long seconds = Math.round(distance / WALKING_METRES_PER_SECOND);
        String points = encode(lat1, lng1, 0, 0) + encode(lat2, lng2, lat1, lng1);
        JSONObject leg = new JSONObject()
                .put("distance", new JSONObject().put("value", distance).put("text", distance >= 1000 ? String.format("%.1f km", distance / 1000.0) : distance + " m"))
                .put("duration", new JSONObject().put("value", seconds).put("text", Math.max(1, Math.round(seconds / 60.0)) + " mins"))
                .put("start_address", from).put("end_address", to)
                .put("start_location", new JSONObject().put("lat", lat1).put("lng", lng1))
                .put("end_location", new JSONObject().put("lat", lat2).put("lng", lng2));
        leg.put("steps", new JSONArray().put(new JSONObject(leg.toString()).put("polyline", new JSONObject().put("points", points))));
        return new JSONObject().put("routes", new JSONArray().put(new JSONObject().put("legs", new JSONArray().put(leg))
                .put("overview_polyline", new JSONObject().put("points", points))));
    }

    /** One point of an encoded polyline (five decimals, as a difference from the previous point). */
    static String encode(double lat, double lng, double previousLat, double previousLng) {
        StringBuilder out = new StringBuilder();
        for (long value : new long[] {Math.round(lat * 1e5) - Math.round(previousLat * 1e5), Math.round(lng * 1e5) - Math.round(previousLng * 1e5)}) {
            long bits = value < 0 ? ~(value << 1) : value << 1;
            while (bits >= 0x20) {
                out.append((char) ((0x20 | (bits & 0x1f)) + 63));
                bits >>= 5;
            }
            out.append((char) (bits + 63));
        }
        return out.toString();
    }
}
