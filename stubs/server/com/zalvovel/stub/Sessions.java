// Sessions of the server replacement for the app's WMS server (used by the tests and the start command):
// login issues a cookie token; the app sends it back verbatim as its Cookie header.
package com.zalvovel.stub;

import java.security.SecureRandom;
import java.util.HexFormat;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class Sessions {

    static final String COOKIE = "WMS.Session";
    private final SecureRandom random = new SecureRandom();
    private final Map<String, String> usernames = new ConcurrentHashMap<>();

    /** A new token "WMS.Session=<hex>" for the user. */
    String issue(String username) {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        String token = COOKIE + "=" + HexFormat.of().formatHex(bytes);
        usernames.put(token, username);
        return token;
    }

    /** The user of the first known token among the headers' cookie pairs (bare values too), or null. */
    String username(String... headers) {
        String token = find(headers);
        return token == null ? null : usernames.get(token);
    }

    void end(String... headers) {
        String token = find(headers);
        if (token != null) usernames.remove(token);
    }

    private String find(String... headers) {
        for (String header : headers) {
            if (header == null) continue;
            for (String part : header.split(";")) {
                String token = part.trim();
                if (!token.contains("=")) token = COOKIE + "=" + token;
                if (usernames.containsKey(token)) return token;
            }
        }
        return null;
    }
}
