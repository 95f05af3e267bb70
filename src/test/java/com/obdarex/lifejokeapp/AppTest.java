/*
 * Sets up each test with background tasks run inline and a loopback HttpServer on a free port,
 * installed as the http proxy. Plain-HTTP requests from the app then reach the server whatever
 * host they name. Every request is logged with its apikey header and answered from the answers map
 * using the status field. The server is stopped after the test. Static helpers drive the main
 * looper, switch the network, start the main page, read list rows and build JSON bodies.
 */
package com.obdarex.lifejokeapp;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.obdarex.lifejokeapp.activity.MainTabActivity;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.StringJoiner;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Base of the app's tests: background tasks run as soon as they start, and a web server inside the
 * test answers as the HTTP proxy for the APIs' hosts, from the answers each test gives it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

	/** Request path, or path?query, to its JSON answer; anything else is 404. */
	protected final Map<String, String> answers = new ConcurrentHashMap<String, String>();
	/**
	 * Every request URI in arrival order. The server's threads write it while the test thread
	 * reads, hence a copy-on-write list.
	 */
	protected final List<URI> requests = new CopyOnWriteArrayList<URI>();
	/**
	 * The apikey header of each request, in step with requests; String.valueOf stores "null" when
	 * the header is absent.
	 */
	protected final List<String> apikeys = new CopyOnWriteArrayList<String>();
	/**
	 * Status sent with a found answer; a missing answer always gets 404.
	 */
	protected int status = 200;
	private HttpServer server;
	/**
	 * Static, so setNetwork(true) can put back the info that the last setNetwork(false) removed.
	 */
	private static NetworkInfo network;

	@Before
	public void startServer() throws IOException {
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		// Port 0 lets the system choose a free port; backlog 0 takes the system default.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", this::answer);
		server.start();
		// These properties route plain-http URLs only.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
	}

	@After
	public void stopServer() {
		server.stop(0);
	}

	private void answer(HttpExchange exchange) throws IOException {
		URI uri = exchange.getRequestURI();
		requests.add(uri);
		apikeys.add(String.valueOf(exchange.getRequestHeaders().getFirst("apikey")));
		// An exact path?query match wins, then the path alone. A request without a query looks up
		// "path?null" first and so falls back to the path.
		String body = answers.get(uri.getPath() + "?" + uri.getQuery());
		if (body == null) {
			body = answers.get(uri.getPath());
		}
		byte[] bytes = body == null ? new byte[0] : body.getBytes(StandardCharsets.UTF_8);
		// A length of -1 tells HttpServer there is no body, which is the case for 404.
		exchange.sendResponseHeaders(body == null ? 404 : status, bytes.length == 0 ? -1 : bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}

	/**
	 * Runs every task due now on the main looper, without moving the clock.
	 */
	protected static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	protected static void setNetwork(boolean connected) {
		ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (!connected) {
			network = manager.getActiveNetworkInfo();
		}
		shadowOf(manager).setActiveNetworkInfo(connected ? network : null);
	}

	protected static MainTabActivity startMain() {
		MainTabActivity activity = Robolectric.buildActivity(MainTabActivity.class).setup().get();
		idle();
		return activity;
	}

	/** The page that the app started last, or null. */
	protected static Intent nextStarted() {
		// Each call removes the intent it returns.
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	/** The text of the view with that id in each data row of the list, in order. */
	protected static List<String> rows(ListView list, int textId) {
		List<String> texts = new ArrayList<String>();
		ListAdapter adapter = list.getAdapter();
		// Adapter positions of headers and footers are skipped, so rows start at the first data
		// row.
		for (int i = list.getHeaderViewsCount(); adapter != null && i < adapter.getCount() - list.getFooterViewsCount(); i++) {
			texts.add(((TextView) adapter.getView(i, null, list).findViewById(textId)).getText().toString());
		}
		return texts;
	}

	/** The texts "prefix from" .. "prefix to". */
	protected static List<String> numbered(String prefix, int from, int to) {
		List<String> texts = new ArrayList<String>();
		for (int i = from; i <= to; i++) {
			texts.add(prefix + i);
		}
		return texts;
	}

	/** A JSON array of the items from..to, each the format with its number for %1$d. */
	protected static String items(String format, int from, int to) {
		StringJoiner items = new StringJoiner(",", "[", "]");
		for (int i = from; i <= to; i++) {
			items.add(String.format(format, i));
		}
		return items.toString();
	}

	protected static String articles(int from, int to) {
		return "{\"newslist\":" + items("{\"title\":\"Article %1$d\",\"description\":\"About %1$d\","
				+ "\"url\":\"http://example.com/%1$d\",\"picUrl\":\"http://example.com/%1$d.png\","
				+ "\"ctime\":\"day %1$d\"}", from, to) + "}";
	}
}
