// One request to the server replacement for the app's WMS server (used by the tests and the start
// command): reads query, JSON, form and multipart input, the session user, and writes the replies.
package com.zalvovel.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Call {

    /** Thrown by an endpoint for bad input; the client gets the error shape with this message. */
    public static final class BadInput extends RuntimeException {
        public BadInput(String message) {
            super(message);
        }
    }

    /** One multipart part; an upload keeps its file in memory. */
    public record Part(String name, String fileName, String contentType, byte[] bytes) {
        public String text() {
            return new String(bytes, StandardCharsets.UTF_8);
        }
    }

    public static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final Pattern BOUNDARY = Pattern.compile("boundary=\"?([^\";]+)\"?");
    private static final Pattern DISPOSITION = Pattern.compile("(name|filename)=\"([^\"]*)\"");

    private final HttpExchange exchange;
    public final WmsServer server;
    private int status = 200;
    private boolean sent;
    private byte[] body;
    private Map<String, String> query;
    private Map<String, String> form;
    private final List<Part> files = new ArrayList<>();

    Call(HttpExchange exchange, WmsServer server) {
        this.exchange = exchange;
        this.server = server;
    }

    public String method() {
        return exchange.getRequestMethod();
    }

    public String header(String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    // ---- input ----

    /** Query parameters, names matched ignoring case. */
    public Map<String, String> query() {
        if (query == null) query = decode(exchange.getRequestURI().getRawQuery());
        return query;
    }

    public byte[] body() throws IOException {
        if (body == null) body = exchange.getRequestBody().readAllBytes();
        return body;
    }

    /** The body as a JSON object; anything else is bad input. */
    public JsonObject json() throws IOException {
        try {
            return JsonParser.parseString(new String(body(), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new BadInput("The request body is not a JSON object");
        }
    }

    /** The body as a JSON array (lists the app posts whole). */
    public JsonArray jsonArray() throws IOException {
        try {
            return JsonParser.parseString(new String(body(), StandardCharsets.UTF_8)).getAsJsonArray();
        } catch (RuntimeException e) {
            throw new BadInput("The request body is not a JSON array");
        }
    }

    /** Url-encoded or multipart fields (not files), names matched ignoring case. */
    public Map<String, String> form() throws IOException {
        if (form != null) return form;
        String type = String.valueOf(header("Content-Type"));
        if (type.startsWith("multipart/")) {
            form = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
            Matcher m = BOUNDARY.matcher(type);
            if (m.find()) parseMultipart(m.group(1));
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            form = decode(new String(body(), StandardCharsets.UTF_8));
        } else {
            form = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        }
        return form;
    }

    /** The uploaded files of a multipart body. */
    public List<Part> files() throws IOException {
        form();
        return files;
    }

    /** A parameter from the query, the form, or a top-level JSON value, in that order; null if absent. */
    public String param(String name) throws IOException {
        String value = query().get(name);
        if (value == null) value = form().get(name);
        if (value == null && String.valueOf(header("Content-Type")).startsWith("application/json")
                && body().length > 0 && body()[0] == '{') {
            for (Map.Entry<String, JsonElement> e : json().entrySet()) {
                if (e.getKey().equalsIgnoreCase(name) && e.getValue().isJsonPrimitive()) value = e.getValue().getAsString();
            }
        }
        return value;
    }

    /** A parameter that must be present and not blank. */
    public String require(String name) throws IOException {
        String value = param(name);
        if (value == null || value.isBlank()) throw new BadInput(name + " is required");
        return value;
    }

    public long requireLong(String name) throws IOException {
        try {
            return Long.parseLong(require(name).trim());
        } catch (NumberFormatException e) {
            throw new BadInput(name + " must be a number");
        }
    }

    public int intParam(String name, int fallback) throws IOException {
        String value = param(name);
        try {
            return value == null || value.isBlank() ? fallback : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            throw new BadInput(name + " must be a number");
        }
    }

    private static Map<String, String> decode(String raw) {
        Map<String, String> map = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        if (raw == null || raw.isEmpty()) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            map.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return map;
    }

    private void parseMultipart(String boundary) throws IOException {
        byte[] bytes = body();
        // ISO-8859-1 maps each byte to one char, so string indexes are byte offsets.
        String text = new String(bytes, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + boundary;
        int start = text.indexOf(delimiter);
        while (start >= 0) {
            int headersStart = start + delimiter.length() + 2;
            int next = text.indexOf("\r\n" + delimiter, headersStart);
            int headersEnd = text.indexOf("\r\n\r\n", headersStart);
            if (next < 0 || headersEnd < 0 || headersEnd > next) break;
            String name = null, fileName = null, contentType = null;
            for (String line : text.substring(headersStart, headersEnd).split("\r\n")) {
                String lower = line.toLowerCase(Locale.ROOT);
                if (lower.startsWith("content-type:")) contentType = line.substring(13).trim();
                if (lower.startsWith("content-disposition:")) {
                    Matcher m = DISPOSITION.matcher(line);
                    while (m.find()) {
                        if (m.group(1).equals("name")) name = m.group(2); else fileName = m.group(2);
                    }
                }
            }
            byte[] content = Arrays.copyOfRange(bytes, headersEnd + 4, next);
            if (fileName != null) files.add(new Part(name, fileName, contentType, content));
            else if (name != null) form.put(name, new String(content, StandardCharsets.UTF_8));
            start = next + 2;
        }
    }

    // ---- session ----

    /** The signed-in user's record from the data file, or null without a valid session. */
    public JsonObject user() {
        String username = server.sessions.username(header("Cookie"), header("Authorization"));
        return username == null ? null : server.data.user(username);
    }

    /**
     * Checks the password and, when it matches, starts a session: the token goes out as Set-Cookie and
     * is returned, for the login endpoint to hand back in whatever form the app stores as its token.
     * Returns null (and starts nothing) for an unknown user or a wrong password.
     */
    public String login(String username, String password) {
        JsonObject user = server.data.user(username);
        if (user == null || password == null || !password.equals(WarehouseData.str(user, "Password"))) return null;
        String token = server.sessions.issue(WarehouseData.str(user, "Username"));
        exchange.getResponseHeaders().add("Set-Cookie", token + "; Path=/; HttpOnly");
        return token;
    }

    /** Ends the session this request carries (logout, password change). */
    public void logout() {
        server.sessions.end(header("Cookie"), header("Authorization"));
    }

    // ---- replies ----

    public Call status(int code) {
        status = code;
        return this;
    }

    /** The app's result shape with IsSucceed true, as SwitchWarehouseModel reads it. */
    public void ok(Object returnValue, String... messages) throws IOException {
        reply(true, returnValue, messages);
    }

    /** The app's error shape: IsSucceed false and the messages. */
    public void fail(String... messages) throws IOException {
        reply(false, null, messages);
    }

    private void reply(boolean succeed, Object returnValue, String... messages) throws IOException {
        JsonObject result = new JsonObject();
        result.addProperty("IsSucceed", succeed);
        result.add("Messages", GSON.toJsonTree(messages));
        result.add("ReturnValue", GSON.toJsonTree(returnValue));
        json(result);
    }

    /** Any object as a JSON body (e.g. a list page {"rows": [...], "total": n}). */
    public void json(Object body) throws IOException {
        send("application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    public void html(String page) throws IOException {
        send("text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    public void send(String contentType, byte[] bytes) throws IOException {
        if (sent) return;
        sent = true;
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        exchange.getResponseBody().write(bytes);
    }
}
