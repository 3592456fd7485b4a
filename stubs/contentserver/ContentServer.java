// Stand-in for the content server whose URLs the app's JSON names: serves the files of one
// folder over HTTP on 127.0.0.1, with "Range: bytes=N-" support so downloads can resume.
package contentserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ContentServer implements HttpHandler {

	private final File root;
	private final HttpServer server;
	private final ExecutorService executor = Executors.newFixedThreadPool(8);

	private ContentServer(File folder, int port) throws IOException {
		root = folder.getCanonicalFile();
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", this);
		server.setExecutor(executor);
	}

	/**
	 * Starts serving the folder's files on 127.0.0.1 at the port.
	 */
	public static ContentServer start(File folder, int port) throws IOException {
		ContentServer contentServer = new ContentServer(folder, port);
		contentServer.server.start();
		return contentServer;
	}

	public void stop() {
		server.stop(0);
		executor.shutdownNow();
	}

	/**
	 * Answers GET and HEAD with the file at the request path; 404 when there is none.
	 */
	@Override
	public void handle(HttpExchange exchange) throws IOException {
		try {
			boolean head = exchange.getRequestMethod().equals("HEAD");
			File file = new File(root, exchange.getRequestURI().getPath()).getCanonicalFile();
			if (!(head || exchange.getRequestMethod().equals("GET"))
					|| !file.getPath().startsWith(root.getPath() + File.separator) || !file.isFile()) {
				send(exchange, 404, 0, true);
				return;
			}
			long length = file.length();
			long start = 0;
			int code = 200;
			String range = exchange.getRequestHeaders().getFirst("Range");
			// Only the open-ended "bytes=N-" form is honoured in this stub, so a closed range such
			// as "bytes=0-99" or a suffix range such as "bytes=-500" gets the whole file with 200,
			// whereas an HTTP server that supports byte ranges answers 206 with just the bytes
			// asked for.
			if (range != null && range.startsWith("bytes=") && range.endsWith("-")) {
				start = Long.parseLong(range.substring(6, range.length() - 1).trim());
				if (start >= length) {
					exchange.getResponseHeaders().set("Content-Range", "bytes */" + length);
					send(exchange, 416, 0, true);
					return;
				}
				code = 206;
				exchange.getResponseHeaders().set("Content-Range",
						"bytes " + start + "-" + (length - 1) + "/" + length);
			}
			exchange.getResponseHeaders().set("Content-Type", contentType(file.getName()));
			send(exchange, code, length - start, head);
			if (!head && length > start) {
				try (FileInputStream in = new FileInputStream(file);
						OutputStream out = exchange.getResponseBody()) {
					in.getChannel().position(start);
					in.transferTo(out);
				}
			}
		} finally {
			exchange.close();
		}
	}

	private static void send(HttpExchange exchange, int code, long length, boolean noBody)
			throws IOException {
		exchange.getResponseHeaders().set("Content-Length", Long.toString(length));
		exchange.sendResponseHeaders(code, noBody || length == 0 ? -1 : length);
	}

	private static String contentType(String name) {
		String lower = name.toLowerCase();
		if (lower.endsWith(".json")) {
			return "application/json";
		} else if (lower.endsWith(".png")) {
			return "image/png";
		} else if (lower.endsWith(".jpg")) {
			return "image/jpeg";
		} else if (lower.endsWith(".mp3")) {
			return "audio/mpeg";
		} else if (lower.endsWith(".mp4")) {
			return "video/mp4";
		}
		return "application/octet-stream";
	}

	/**
	 * Serves args[0] (default stubs/content) on port args[1] (default 18080) until killed.
	 */
	public static void main(String[] args) throws IOException {
		File folder = new File(args.length > 0 ? args[0] : "stubs/content");
		int port = args.length > 1 ? Integer.parseInt(args[1]) : 18080;
		start(folder, port);
		System.out.println("Serving " + folder + " on http://127.0.0.1:" + port + "/");
	}
}
