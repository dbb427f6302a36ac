package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the ad service at serve.caltetor.com, which can't be had: a small HTTP server on
 * 127.0.0.1 (stubs/hosts points the host name here). GET /v1/request answers the way the HTML ad
 * client (com.caltetor.client.android.html.CaltetorView) reads it: the next question page of an app
 * id it serves; else JSON: response_type 4 for an app id it does not serve, 3 when the app has no
 * question left, response_code 2 with content.message for a malformed request.
 * main() serves the sample activities' app ids on port 80; tests start and stop their own.
 */
public class AdServer {

	public static final int PORT = 80;

	private HttpServer server;
	private Map<String, Deque<String>> questions = new HashMap<String, Deque<String>>();

	public AdServer() throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
		server.createContext("/v1/request", this::request);
	}

	/**
	 * Serves an app id: its question pages are handed out in turn, each once.
	 */
	public synchronized void serve(String appId, String... pages) {
		questions.computeIfAbsent(appId, id -> new ArrayDeque<String>()).addAll(Arrays.asList(pages));
	}

	public void start() {
		server.start();
	}

	public void stop() {
		server.stop(0);
	}

	private void request(HttpExchange exchange) throws IOException {
		Map<String, String> query = new HashMap<String, String>();
		String raw = exchange.getRequestURI().getRawQuery();
		for (String pair : raw == null ? new String[0] : raw.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
			}
		}
		String appId = query.get("appid");
		if (!"get".equals(query.get("type")) || appId == null || appId.isEmpty() || query.get("uid") == null) {
			answer(exchange, "application/json", "{\"response_code\":2,\"response_type\":5,"
					+ "\"content\":{\"message\":\"a request needs type=get, an appid and a uid\"}}");
			return;
		}
		String page;
		synchronized (this) {
			if (!questions.containsKey(appId)) {
				answer(exchange, "application/json", "{\"response_code\":1,\"response_type\":4}");
				return;
			}
			page = questions.get(appId).poll();
		}
		if (page == null) {
			answer(exchange, "application/json", "{\"response_code\":1,\"response_type\":3}");
		} else {
			answer(exchange, "text/html; charset=utf-8", page);
		}
	}

	private static void answer(HttpExchange exchange, String contentType, String body) throws IOException {
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", contentType);
		exchange.sendResponseHeaders(200, bytes.length);
		OutputStream out = exchange.getResponseBody();
		out.write(bytes);
		out.close();
	}

	public static void main(String[] args) throws IOException {
		AdServer server = new AdServer();
		server.serve("YOUR_CALTETOR_APP_ID",
				"<html><body><p>Which do you remember better: names or numbers?</p><a href=\"http://www.example.com/\">Find out more</a></body></html>",
				"<html><body><p>How many phone numbers do you know by heart?</p><a href=\"http://www.example.com/\">Find out more</a></body></html>");
		server.serve("YOUR_APP_ID",
				"<html><body><p>Do you write a to-do list every day?</p><a href=\"http://www.example.com/\">Find out more</a></body></html>");
		server.start();
	}
}
