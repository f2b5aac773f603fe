package standin;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the analytics servers (event upload and deferred deep link): an HTTP server on loopback that
 * records each request it receives (method, path, headers, body) and answers each path with the status and
 * body set for it (404 while none is set). The engine reaches it through its upload and deep-link URL settings.
 */
public final class MeasurementServer {
    /** One received request. */
    public static final class Request {
        public final String method;
        public final String path;
        public final Map<String, List<String>> headers;
        public final byte[] body;

        Request(String method, String path, Map<String, List<String>> headers, byte[] body) {
            this.method = method;
            this.path = path;
            this.headers = headers;
            this.body = body;
        }
    }

    private final HttpServer server;
    private final Map<String, Object[]> answers = new HashMap<>();
    public final List<Request> requests = new ArrayList<>();

    public MeasurementServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            byte[] body;
            try (InputStream in = exchange.getRequestBody()) {
                body = in.readAllBytes();
            }
            String path = exchange.getRequestURI().getPath();
            Object[] answer;
            synchronized (this) {
                requests.add(new Request(exchange.getRequestMethod(), path, new HashMap<>(exchange.getRequestHeaders()), body));
                answer = answers.getOrDefault(path, new Object[] {404, ""});
                notifyAll();
            }
            byte[] reply = ((String) answer[1]).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders((Integer) answer[0], reply.length == 0 ? -1 : reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
    }

    public String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    public synchronized void answer(String path, int status, String body) {
        answers.put(path, new Object[] {status, body});
    }

    /** Waits until count requests have arrived, at most timeoutMillis; gives how many have. */
    public synchronized int awaitRequests(int count, long timeoutMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (requests.size() < count && System.currentTimeMillis() < end) {
            wait(Math.max(1, end - System.currentTimeMillis()));
        }
        return requests.size();
    }

    public void stop() {
        server.stop(0);
    }
}
