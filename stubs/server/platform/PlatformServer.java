package platform;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Stand-in for the game's platform server, on 127.0.0.1 with its accounts in memory. It answers
 * the login SDK's form POSTs ("ac" = action code) on /api, and on /pay it is a billing stand-in
 * that answers unpaid (1008) unless a test's own call sets it to record payments.
 * Run: java stubs/server/platform/PlatformServer.java [port]
 */
public class PlatformServer {

	public static final int PORT = 18080;
	static final String VISITOR_NAME = "游客登陆";

	private static class Account {
		String uname, pwd, uid, signUp;
	}

	private final HttpServer server;
	private final Map<String, Account> byName = new HashMap<>();
	private final Map<String, Account> byUid = new HashMap<>();
	private final Map<String, Account> byDevice = new HashMap<>();
	private final Set<String> orders = new HashSet<>();
	private int nextUid = 1000;
	private boolean recordPayments;

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : PORT;
		start(port);
		System.out.println("platform server stand-in on 127.0.0.1:" + port);
	}

	public static PlatformServer start(int port) throws IOException {
		return new PlatformServer(port);
	}

	private PlatformServer(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/api", this::handle);
		server.createContext("/pay", this::handle);
		server.start();
	}

	public void stop() {
		server.stop(0);
	}

	/** Billing: only a test's own call makes payments count. */
	public synchronized void setRecordPayments(boolean recordPayments) {
		this.recordPayments = recordPayments;
	}

	private void handle(HttpExchange exchange) throws IOException {
		Map<String, String> p = parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
		String body;
		synchronized (this) {
			body = exchange.getRequestURI().getPath().startsWith("/pay") ? pay(p) : answer(p);
		}
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		exchange.sendResponseHeaders(200, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}

	private String answer(Map<String, String> p) {
		String uname = p.getOrDefault("uname", "");
		String upwd = p.getOrDefault("upwd", "");
		switch (p.getOrDefault("ac", "")) {
		case "1": // register
			if (uname.isEmpty() || upwd.isEmpty()) {
				return reply(1004, "empty name or password", null);
			}
			if (byName.containsKey(uname)) {
				return reply(1008, "name taken", null);
			}
			return reply(1000, "registered", user(create(uname, upwd)));
		case "4": // login
			if (uname.isEmpty()) {
				return reply(4003, "empty name", null);
			}
			Account account = byName.get(uname);
			if (account == null || !account.pwd.equals(upwd)) {
				return reply(4004, "wrong name or password", null);
			}
			return reply(4000, "logged in", user(account));
		case "8": // visitor, one account per device
			return reply(1000, "guest logged in", user(device("visitor:" + p.getOrDefault("umacid", ""), VISITOR_NAME)));
		case "9": // third party, one account per type and id
			String logtype = p.getOrDefault("logtype", "");
			String faid = p.getOrDefault("faid", "");
			return reply(1000, "logged in", user(device(logtype + ":" + faid, "user_" + faid)));
		case "11": // second login
			account = byUid.get(p.getOrDefault("uid", ""));
			return account == null ? reply(4004, "unknown uid", null) : reply(4000, "logged in", user(account));
		case "5": // enter game
			if (!byUid.containsKey(p.getOrDefault("uid", ""))) {
				return reply(5003, "unknown uid", null);
			}
			if (toInt(p.get("sid")) <= 0) {
				return reply(5004, "bad server id", null);
			}
			return reply(5000, "entered", "{\"showHide\":true}");
		default:
			return reply(9999, "unknown action", null);
		}
	}

	private String pay(Map<String, String> p) {
		if (!recordPayments) {
			return reply(1008, "unpaid", null);
		}
		if (!byUid.containsKey(p.getOrDefault("uid", ""))) {
			return reply(1004, "unknown uid", null);
		}
		if (!orders.add(p.getOrDefault("uoid", ""))) {
			return reply(1006, "order already logged", null);
		}
		return reply(1000, "recorded", null);
	}

	private Account device(String key, String uname) {
		Account account = byDevice.get(key);
		if (account == null) {
			account = create(uname, "");
			byDevice.put(key, account);
		}
		return account;
	}

	private Account create(String uname, String pwd) {
		Account account = new Account();
		account.uname = uname;
		account.pwd = pwd;
		account.uid = String.valueOf(nextUid++);
		account.signUp = UUID.randomUUID().toString().replace("-", "");
		if (!uname.equals(VISITOR_NAME)) {
			byName.put(uname, account);
		}
		byUid.put(account.uid, account);
		return account;
	}

	private static String user(Account account) {
		return "{\"uname\":" + quote(account.uname) + ",\"uid\":" + quote(account.uid)
				+ ",\"sign_up\":" + quote(account.signUp) + "}";
	}

	private static String reply(int code, String msg, String data) {
		return "{\"s\":" + code + ",\"m\":" + quote(msg) + (data == null ? "" : ",\"d\":" + data) + "}";
	}

	private static String quote(String s) {
		return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
	}

	private static int toInt(String s) {
		try {
			return Integer.parseInt(s);
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	private static Map<String, String> parse(String form) {
		Map<String, String> params = new HashMap<>();
		for (String pair : form.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
						URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
			}
		}
		return params;
	}
}
