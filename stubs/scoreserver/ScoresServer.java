/*
 * Stand-in for the scores server, which can't be had here: a small replacement that answers
 * GET /nhl/status?team=<team> with the JSON in <dir>/<team>.json, read again on each request so
 * that editing the file changes the game, and 404 for a team it has no file for.
 *
 * Run from the project's root: java stubs/scoreserver/ScoresServer.java [port] [dir]
 * (port 5000 and dir stubs/scores by default).
 */
package scoreserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class ScoresServer {

	private final HttpServer server;

	public ScoresServer(int port, final File dir) throws IOException {
		server = HttpServer.create(new InetSocketAddress(port), 0);
		server.createContext("/nhl/status", new HttpHandler() {
			public void handle(HttpExchange exchange) throws IOException {
				String team = team(exchange.getRequestURI().getQuery());
				File file = new File(dir, team + ".json");
				int status = 200;
				byte[] body;
				if (!"GET".equals(exchange.getRequestMethod())) {
					status = 405;
					body = "GET only\n".getBytes(StandardCharsets.UTF_8);
				} else if (team.matches("[a-z]+") && file.isFile()) {
					body = Files.readAllBytes(file.toPath());
					exchange.getResponseHeaders().set("Content-Type", "application/json");
				} else {
					status = 404;
					body = ("no status for team '" + team + "'\n").getBytes(StandardCharsets.UTF_8);
				}
				exchange.sendResponseHeaders(status, body.length);
				OutputStream out = exchange.getResponseBody();
				out.write(body);
				out.close();
			}
		});
	}

	private static String team(String query) {
		if (query != null) {
			for (String pair : query.split("&")) {
				if (pair.startsWith("team=")) {
					return pair.substring(5);
				}
			}
		}
		return "";
	}

	public void start() {
		server.start();
	}

	public void stop() {
		server.stop(0);
	}

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 5000;
		File dir = new File(args.length > 1 ? args[1] : "stubs/scores");
		new ScoresServer(port, dir).start();
		System.out.println("Scores server on port " + port + ", serving " + dir.getAbsolutePath());
	}
}
