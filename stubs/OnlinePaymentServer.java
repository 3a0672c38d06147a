/*
 * Stand-in for the company's OnlinePayment endpoint, which can't be reached here: a small working
 * replacement on 127.0.0.1. It knows its users (username:pin) from its start, checks each report of a
 * UPI payment and credits the user's balance once per txnid. It speaks plain http: the app's https URL
 * stays as written, and ActivityAddFundOnlineTest hands the app's connections to it.
 *
 * Run alone: java stubs/OnlinePaymentServer.java PORT username:pin ...
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class OnlinePaymentServer {
	private final HttpServer server;
	private final Map<String, String> pins = new HashMap<>();
	private final Map<String, Long> balances = new HashMap<>();
	private final Map<String, String> remarks = new HashMap<>();

	public OnlinePaymentServer(int port, String... users) throws IOException {
		for (String user : users) {
			String[] parts = user.split(":", 2);
			pins.put(parts[0], parts[1]);
			balances.put(parts[0], 0L);
		}
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/appapi_new/OnlinePayment", this::handle);
		server.start();
	}

	public int port() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	public synchronized long balance(String username) {
		return balances.get(username);
	}

	/** The remark stored with a credited txnid, or null. */
	public synchronized String remark(String txnid) {
		return remarks.get(txnid);
	}

	private void handle(HttpExchange exchange) throws IOException {
		Map<String, String> query = new HashMap<>();
		String raw = exchange.getRequestURI().getRawQuery();
		if (raw != null) {
			for (String pair : raw.split("&")) {
				String[] kv = pair.split("=", 2);
				query.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
						kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
			}
		}
		byte[] body = pay(query.get("username"), query.get("pwd"), query.get("amount"), query.get("txnid"),
				query.get("remark")).getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json");
		exchange.sendResponseHeaders(200, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	private synchronized String pay(String username, String pwd, String amount, String txnid, String remark) {
		if (username == null || pwd == null || !pwd.equals(pins.get(username))) {
			return refuse("Invalid username or pin");
		}
		if (amount == null || !amount.matches("[0-9]{1,12}") || Long.parseLong(amount) == 0) {
			return refuse("Invalid amount");
		}
		if (txnid == null || txnid.isEmpty()) {
			return refuse("Missing transaction id");
		}
		if (remarks.containsKey(txnid)) {
			return refuse("Transaction " + txnid + " already credited");
		}
		long balance = balances.get(username) + Long.parseLong(amount);
		balances.put(username, balance);
		remarks.put(txnid, remark == null ? "" : remark);
		return "{\"status\":\"1\",\"message\":\"" + amount + " added, balance " + balance + "\"}";
	}

	private static String refuse(String reason) {
		return "{\"status\":\"2\",\"message\":\"" + reason.replace("\\", "\\\\").replace("\"", "\\\"") + "\"}";
	}

	public static void main(String[] args) throws IOException {
		String[] users = new String[args.length - 1];
		System.arraycopy(args, 1, users, 0, users.length);
		OnlinePaymentServer server = new OnlinePaymentServer(Integer.parseInt(args[0]), users);
		System.out.println("OnlinePayment stand-in on 127.0.0.1:" + server.port());
	}
}
