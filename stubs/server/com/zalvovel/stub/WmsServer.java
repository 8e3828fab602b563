// The server replacement for the app's WMS server (mobile/v1/..., Cookie session, JSON bodies), used by
// the tests and the README's start command. One JDK HttpServer on 127.0.0.1 with in-memory data loaded
// from stubs/data/warehouse.json; each feature registers its endpoints from its own *Endpoints class.
package com.zalvovel.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Consumer;

public final class WmsServer {

    /** The app's Retrofit base path, below the address setting. */
    public static final String BASE = "/mobile/v1/";

    /** Each feature's endpoint class; a new feature adds one entry. */
    private static final List<Consumer<WmsServer>> FEATURES = List.of(
            AuthEndpoints::register, ReceivingEndpoints::register, PutawayEndpoints::register,
            PickingEndpoints::register, CheckingEndpoints::register, PalletEndpoints::register,
            ShippingEndpoints::register, RsEndpoints::register, ReturnEndpoints::register);

    /** One request's work; it answers through the {@link Call}'s reply methods. */
    @FunctionalInterface
    public interface Endpoint {
        void handle(Call call) throws Exception;
    }

    private record Route(Endpoint endpoint, boolean open) {
    }

    public final WarehouseData data;
    final Sessions sessions = new Sessions();
    private final Map<String, Route> routes = new HashMap<>();
    private HttpServer server;

    /** Loads the data folder (or file) named by the system property wms.data, else stubs/data. */
    public WmsServer() throws IOException {
        this(Path.of(System.getProperty("wms.data", "stubs/data")));
    }

    public WmsServer(Path dataFile) throws IOException {
        data = WarehouseData.load(dataFile);
        FEATURES.forEach(feature -> feature.accept(this));
    }

    /** A session for the user, as a login starts one (for tests that begin past the login screen): its token. */
    public String session(String username) {
        return sessions.issue(username);
    }

    /** Registers an endpoint that needs a session. The path is below mobile/v1/ unless it starts with "/". */
    public void route(String path, Endpoint endpoint) {
        add(path, endpoint, false);
    }

    /** Registers an endpoint that answers without a session (login, version info, exception log). */
    public void open(String path, Endpoint endpoint) {
        add(path, endpoint, true);
    }

    private void add(String path, Endpoint endpoint, boolean open) {
        routes.put(normalize(path.startsWith("/") ? path : BASE + path), new Route(endpoint, open));
    }

    private static String normalize(String path) {
        String lower = path.toLowerCase(Locale.ROOT);
        return lower.length() > 1 && lower.endsWith("/") ? lower.substring(0, lower.length() - 1) : lower;
    }

    /** Starts on a free loopback port and returns the address the app's server-address setting takes. */
    public synchronized String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::dispatch);
        // No executor: requests run one at a time on the server's thread, so the data needs no locks.
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    private void dispatch(HttpExchange exchange) throws IOException {
        Call call = new Call(exchange, this);
        try {
            Route route = routes.get(normalize(exchange.getRequestURI().getPath()));
            if (route == null) {
                call.status(404).fail("Not found: " + exchange.getRequestURI().getPath());
            } else if (!route.open && call.user() == null) {
                // The app takes an HTML body as a lost session, as from the real server's login page.
                call.html("<html><body><h1>Login</h1><p>The session has expired.</p></body></html>");
            } else {
                route.endpoint.handle(call);
            }
        } catch (Call.BadInput e) {
            call.fail(e.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            call.status(500).fail(String.valueOf(e.getMessage()));
        } finally {
            exchange.close();
        }
    }

    /** Runs the server as a program: prints its address and serves until killed. */
    public static void main(String[] args) throws IOException {
        WmsServer server = args.length > 0 ? new WmsServer(Path.of(args[0])) : new WmsServer();
        System.out.println(server.start());
    }
}
