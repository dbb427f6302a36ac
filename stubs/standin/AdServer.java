package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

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

import javax.net.ssl.SSLContext;

/**
 * Stand-in for the ad service at serve.caltetor.com, which can't be had: a small HTTPS server on
 * 127.0.0.1 (stubs/hosts points the host name here) with the JVM's default SSL context, whose key
 * store the build makes (target/standin.p12). GET /v1/request answers the way the HTML ad
 * client (com.caltetor.client.android.html.CaltetorView) reads it: the next question page of an app
 * id it serves; else JSON: response_type 4 for an app id it does not serve, 3 when the app has no
 * question left, response_code 2 with content.message for a malformed request.
 * For the native poll banners (com.caltetor.client.android.view.CaltetorView) it answers JSON:
 * type=impression gets the four kinds of banner in turn (response_type 1), type=interaction counts
 * an answer and gets the share of the answers counted so far for that ad unit (response_type 2).
 * samples() is the server the start command runs for the sample activities' app ids; tests start
 * and stop their own.
 */
public class AdServer {

	private static final int PORT = 443;

	private HttpsServer server;
	private Map<String, Deque<String>> questions = new HashMap<String, Deque<String>>();

	/**
	 * The native banners: kind code (0 promo, 2 rating, 1 feedback, 5 choice), ad unit, title and
	 * the kind's other strings, each name then its value.
	 */
	private static final String[][] BANNERS = {
			{ "0", "promo-1", "Memory Trainer", "subtitle", "Train your memory every day" },
			{ "2", "rating-1", "How good is your memory?" },
			{ "1", "feedback-1", "How hard was your last workout?", "left", "Easy", "right", "Hard" },
			{ "5", "choice-1", "When do you train?", "left", "Morning", "right", "Evening" } };
	private static final String PROMO_LINK = "http://www.example.com/";
	private int nextBanner;
	// Per ad unit: the sum of the answers' values and their count.
	private Map<String, int[]> answers = new HashMap<String, int[]>();

	public AdServer() throws IOException {
		server = HttpsServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
		try {
			server.setHttpsConfigurator(new HttpsConfigurator(SSLContext.getDefault()));
		} catch (Exception e) {
			throw new IOException(e);
		}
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
		if ("impression".equals(query.get("type"))) {
			answer(exchange, "application/json", impression());
			return;
		}
		if ("interaction".equals(query.get("type"))) {
			answer(exchange, "application/json", interaction(query.get("unit"), query.get("value")));
			return;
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

	private synchronized String impression() {
		String[] banner = BANNERS[nextBanner++ % BANNERS.length];
		StringBuilder content = new StringBuilder("{\"kind\":" + banner[0] + ",\"unit\":\"" + banner[1]
				+ "\",\"title\":\"" + banner[2] + "\"");
		for (int i = 3; i < banner.length; i += 2) {
			content.append(",\"" + banner[i] + "\":\"" + banner[i + 1] + "\"");
		}
		return "{\"response_code\":1,\"response_type\":1,\"content\":" + content + "}}";
	}

	/**
	 * Counts an answer (a value of 0 to 100) and returns the mean of the unit's answers so far: for a
	 * choice (0 left, 100 right) the share of answers for the right option. A promo's answer also
	 * gets its link as message.
	 */
	private synchronized String interaction(String unit, String value) {
		int answer;
		try {
			answer = Integer.parseInt(value);
		} catch (NumberFormatException e) {
			answer = -1;
		}
		String kind = null;
		for (String[] banner : BANNERS) {
			if (banner[1].equals(unit)) {
				kind = banner[0];
			}
		}
		if (kind == null || answer < 0 || answer > 100) {
			return "{\"response_code\":2,\"response_type\":5,"
					+ "\"content\":{\"message\":\"an interaction needs a served unit and a value of 0 to 100\"}}";
		}
		int[] counted = answers.computeIfAbsent(unit, u -> new int[2]);
		counted[0] += answer;
		counted[1]++;
		return "{\"response_code\":1,\"response_type\":2,\"content\":{\"score\":" + (double) counted[0] / counted[1]
				+ ("0".equals(kind) ? ",\"message\":\"" + PROMO_LINK + "\"" : "") + "}}";
	}

	private static void answer(HttpExchange exchange, String contentType, String body) throws IOException {
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", contentType);
		exchange.sendResponseHeaders(200, bytes.length);
		OutputStream out = exchange.getResponseBody();
		out.write(bytes);
		out.close();
	}

	/**
	 * The server that the start command runs: it serves the sample activities' app ids.
	 */
	public static AdServer samples() throws IOException {
		AdServer server = new AdServer();
		server.serve("YOUR_CALTETOR_APP_ID",
				"<html><body><p>Which do you remember better: names or numbers?</p><a href=\"http://www.example.com/\">Find out more</a></body></html>",
				"<html><body><p>How many phone numbers do you know by heart?</p><a href=\"http://www.example.com/\">Find out more</a></body></html>");
		server.serve("YOUR_APP_ID",
				"<html><body><p>Do you write a to-do list every day?</p><a href=\"http://www.example.com/\">Find out more</a></body></html>");
		return server;
	}
}
