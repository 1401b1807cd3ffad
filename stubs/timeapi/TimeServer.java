package timeapi;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Clock;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;

/**
 * Stand-in for the world-time web service: a small HTTP server on this machine that answers
 * GET /api/timezone/{area}/{city} with the current time in that zone, read from a clock (this
 * machine's by default): {"timezone", "datetime" (ISO-8601 with offset), "day_of_year"}. Point the
 * app at it with the setting -Dtime.api.host=http://127.0.0.1:{port}.
 */
public final class TimeServer {

    private final HttpServer server;
    private final Clock clock;

    private TimeServer(HttpServer server, Clock clock) {
        this.server = server;
        this.clock = clock;
    }

    /** Starts a server on a free port of this machine. */
    public static TimeServer start(Clock clock) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        TimeServer timeServer = new TimeServer(http, clock);
        http.createContext("/api/timezone/", timeServer::answer);
        http.start();
        return timeServer;
    }

    /** The address to give the app as time.api.host. */
    public String host() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        String zone = exchange.getRequestURI().getPath().substring("/api/timezone/".length());
        int status;
        String body;
        try {
            ZonedDateTime now = ZonedDateTime.now(clock.withZone(ZoneId.of(zone)));
            status = 200;
            // Only three fields are sent, while the world-time service's JSON also carries others
            // such as utc_offset, unixtime and day_of_week.
            body = "{\"timezone\":\"" + zone + "\",\"datetime\":\"" + now.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)
                    + "\",\"day_of_year\":" + now.getDayOfYear() + "}";
        } catch (RuntimeException unknownZone) {
            status = 404;
            body = "{\"error\":\"unknown location\"}";
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
