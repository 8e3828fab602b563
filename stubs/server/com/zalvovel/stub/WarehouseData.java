// In-memory warehouse data of the server replacement for the app's WMS server (used by the tests and the
// start command), read from a plain JSON file: each top-level key is a section (an array of records
// keyed as the app's models spell them). Every server instance loads its own copy, so changes stay local.
package com.zalvovel.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Stream;

public final class WarehouseData {

    public final JsonObject root;

    private WarehouseData(JsonObject root) {
        this.root = root;
    }

    /** One data file, or every *.json file of a folder (each feature keeps its sections in its own file). */
    static WarehouseData load(Path path) throws IOException {
        JsonObject root = new JsonObject();
        List<Path> files;
        try (Stream<Path> list = Files.isDirectory(path) ? Files.list(path) : Stream.of(path)) {
            files = list.filter(f -> f.toString().endsWith(".json")).sorted().toList();
        }
        for (Path file : files) {
            JsonParser.parseString(Files.readString(file, StandardCharsets.UTF_8)).getAsJsonObject().entrySet()
                    .forEach(e -> root.add(e.getKey(), e.getValue()));
        }
        return new WarehouseData(root);
    }

    /** A section's records; a section the file lacks starts empty. */
    public JsonArray list(String section) {
        if (!root.has(section)) root.add(section, new JsonArray());
        return root.getAsJsonArray(section);
    }

    /** The first record of a section whose key holds the value (compared as text, ignoring case), or null. */
    public JsonObject find(String section, String key, Object value) {
        for (JsonElement row : list(section)) {
            if (String.valueOf(value).equalsIgnoreCase(str(row.getAsJsonObject(), key))) return row.getAsJsonObject();
        }
        return null;
    }

    /** The user of that name, ignoring case, or null. */
    public JsonObject user(String username) {
        return find("users", "Username", username);
    }

    /** The warehouse with that Id, or null. */
    public JsonObject warehouse(long id) {
        return find("warehouses", "Id", id);
    }

    /** A record's value as text (numbers without a fraction read as integers), or null. */
    public static String str(JsonObject row, String key) {
        JsonElement value = row.get(key);
        if (value == null || value.isJsonNull()) return null;
        if (!value.isJsonPrimitive()) return value.toString();
        if (value.getAsJsonPrimitive().isNumber() && value.getAsDouble() == Math.rint(value.getAsDouble())) {
            return String.valueOf(value.getAsLong());
        }
        return value.getAsString();
    }
}
