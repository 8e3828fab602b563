// Server replacement for the app's WMS server (used by the tests and the start command): list helpers the
// feature endpoints share (a page of rows, sorting by a key, keyword match, numbers of a record).
package com.zalvovel.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

final class Rows {

    private Rows() {
    }

    /** A list page: {"rows": [...], "total": n}, pages counted from 1. */
    static JsonObject page(List<JsonObject> rows, int page, int size) {
        JsonArray slice = new JsonArray();
        long from = Math.max(0, (long) (page - 1) * size);
        for (long i = from; i < Math.min(rows.size(), from + size); i++) slice.add(rows.get((int) i));
        JsonObject result = new JsonObject();
        result.add("rows", slice);
        result.addProperty("total", rows.size());
        return result;
    }

    /** Sorted by a key of the rows (numbers as numbers, else text ignoring case); an unknown key keeps the order. */
    static List<JsonObject> sorted(List<JsonObject> rows, String key, String order) {
        if (key == null || key.isBlank() || rows.stream().noneMatch(r -> r.has(key))) return rows;
        Comparator<JsonObject> byKey = Comparator.comparing((JsonObject r) -> {
            JsonElement v = r.get(key);
            return v == null || v.isJsonNull() ? "" : v.getAsJsonPrimitive().isNumber()
                    ? String.format(Locale.ROOT, "%020.4f", v.getAsDouble()) : v.getAsString().toLowerCase(Locale.ROOT);
        });
        rows.sort("desc".equalsIgnoreCase(order) ? byKey.reversed() : byKey);
        return rows;
    }

    /** Whether one of the keys' values holds the keyword (ignoring case); an empty keyword matches all. */
    static boolean contains(JsonObject row, String keyword, String... keys) {
        String wanted = lower(keyword);
        if (wanted.isEmpty()) return true;
        for (String key : keys) if (lower(WarehouseData.str(row, key)).contains(wanted)) return true;
        return false;
    }

    static List<JsonObject> objects(JsonArray array) {
        List<JsonObject> list = new ArrayList<>();
        array.forEach(e -> list.add(e.getAsJsonObject()));
        return list;
    }

    static double num(JsonObject row, String key) {
        JsonElement v = row == null ? null : row.get(key);
        return v == null || v.isJsonNull() ? 0 : v.getAsDouble();
    }

    /** A required parameter as a number; anything else is bad input. */
    static double number(Call c, String name) throws Exception {
        try {
            return Double.parseDouble(c.require(name).trim());
        } catch (NumberFormatException e) {
            throw new Call.BadInput(name + " must be a number");
        }
    }

    static String lower(String value) {
        return value == null ? "" : value.trim().toLowerCase(Locale.ROOT);
    }
}
