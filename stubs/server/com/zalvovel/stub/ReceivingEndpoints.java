// Server replacement for the app's WMS server (used by the tests and the start command): the endpoints of
// receiving (counting). Data: stubs/data/receiving.json. A count is a record whose Parts say how much of it
// goes to each worker task (one part for a receipt line's count, several when a sender's product is
// counted across its tasks); a task's counted quantity is the sum of its parts. A finished task (Done)
// leaves every list.
package com.zalvovel.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

final class ReceivingEndpoints {

    private static final int PAGE = 10;

    private ReceivingEndpoints() {
    }

    static void register(WmsServer s) {
        WarehouseData d = s.data;
        list(s, "Receiving/GetReceivingList", c -> {
            long warehouse = c.requireLong("WarehouseID");
            String keyword = lower(c.param("Keyword"));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject r : objects(d.list("receivings"))) {
                if (num(r, "WarehouseID") != warehouse || openTasks(d, r).isEmpty()) continue;
                JsonObject row = receivingRow(d, r);
                if (contains(row, keyword, "ReferenceNumber", "CustomerFullName")) rows.add(row);
            }
            c.json(page(sorted(rows, c.param("SortBy"), c.param("Order")), c.intParam("Page", 1), c.intParam("Size", PAGE)));
        });
        list(s, "Receiving/GetReceivingByPartner", c -> {
            long warehouse = c.requireLong("WarehouseID");
            String keyword = lower(c.param("Keyword"));
            Map<Long, JsonObject> byPartner = new LinkedHashMap<>();
            for (JsonObject r : objects(d.list("receivings"))) {
                if (num(r, "WarehouseID") != warehouse || openTasks(d, r).isEmpty()) continue;
                JsonObject partner = d.find("partners", "PartnerID", (long) num(r, "PartnerID"));
                if (!contains(partner, keyword, "PartnerName", "PartnerCode")) continue;
                JsonObject row = byPartner.computeIfAbsent((long) num(r, "PartnerID"), id -> {
                    JsonObject o = new JsonObject();
                    o.add("ReceivingID", r.get("ReceivingID"));
                    o.addProperty("CustomerFullName", WarehouseData.str(partner, "PartnerName"));
                    o.addProperty("PartnerCode", WarehouseData.str(partner, "PartnerCode"));
                    o.addProperty("PartnerName", WarehouseData.str(partner, "PartnerName"));
                    o.addProperty("PartnerID", id);
                    o.addProperty("Total", 0.0);
                    o.addProperty("Count", 0.0);
                    o.add("ReceivingIDs", new JsonArray());
                    return o;
                });
                JsonObject receipt = receivingRow(d, r);
                row.addProperty("Total", num(row, "Total") + num(receipt, "Total"));
                row.addProperty("Count", num(row, "Count") + num(receipt, "Count"));
                row.getAsJsonArray("ReceivingIDs").add(r.get("ReceivingID"));
            }
            c.json(page(sorted(new ArrayList<>(byPartner.values()), c.param("Sort"), c.param("Order")), c.intParam("Page", 1), PAGE));
        });
        list(s, "Receiving/GetReceivingDetails", c -> {
            JsonObject receiving = d.find("receivings", "ReceivingID", c.requireLong("ReceivingID"));
            if (receiving == null) throw new Call.BadInput("The receipt does not exist");
            String keyword = lower(c.param("CatchNo"));
            List<JsonObject> open = openTasks(d, receiving);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject t : open) {
                if (contains(t, keyword, "ProductCode", "ProductName", "Barcode")) rows.add(taskRow(d, t));
            }
            JsonObject result = page(sorted(rows, c.param("Col"), c.param("Sort")), c.intParam("Page", 1), c.intParam("Per", PAGE));
            result.add("receiving", receivingRow(d, receiving));
            result.addProperty("DataCountWithoutSearch", open.size());
            c.json(result);
        });
        s.route("Receiving/ReceivingWorkerTaskDone", c -> {
            JsonObject task = openTask(d, c.requireLong("ReceivingWorkerTaskID"));
            if (counted(d, task) == null) throw new Call.BadInput("Nothing has been counted for this line yet");
            task.addProperty("Done", true);
            c.ok(null, "Counting finished");
        });
        list(s, "Receiving/ReceivingDetailCountGetItems", c -> {
            JsonObject task = openTask(d, c.requireLong("ReceivingWorkerTaskID"));
            JsonObject result = counts(d, List.of(task), c.intParam("Page", 1));
            result.add("Task", taskRow(d, task));
            JsonObject pcb = new JsonObject();
            pcb.addProperty("QuantityInPacket", num(task, "QuantityInPacket"));
            pcb.addProperty("UsePcb", task.get("UsePcb").getAsBoolean());
            result.add("PCB", pcb);
            c.json(result);
        });
        s.route("Receiving/ReceivingWorkerTaskCountInsert", c -> {
            JsonObject task = openTask(d, c.requireLong("ReceivingWorkerTaskID"));
            double quantity = quantity(c), pcb = pcb(c);
            if (!task.get("UsePcb").getAsBoolean() && pcb != num(task, "QuantityInPacket")) {
                throw new Call.BadInput("The pcb of " + WarehouseData.str(task, "ProductName") + " is "
                        + WarehouseData.str(task, "QuantityInPacket"));
            }
            if (!task.get("IsWeight").getAsBoolean() && quantity % pcb != 0) {
                throw new Call.BadInput("The quantity must be a multiple of the pcb");
            }
            String reason = c.param("FailureReasonID");
            if (reason != null && d.find("failureReasons", "FailureReasonID", reason) == null) {
                throw new Call.BadInput("Unknown failure reason");
            }
            JsonObject count = newCount(d, c, quantity, pcb, true);
            count.addProperty("FailureReasonID", reason == null ? null : Long.valueOf(reason));
            addPart(count, task, quantity);
            c.ok(null, "Item added");
        });
        s.route("Receiving/ReceivingWorkerTaskCountDelete", c -> {
            JsonObject count = d.find("receivingCounts", "ReceivingWorkerTaskCountID", c.require("ReceivingWorkerTaskCountID").trim());
            if (count == null) throw new Call.BadInput("The count does not exist");
            if (count.get("IsOrder").getAsBoolean() != Boolean.parseBoolean(c.param("IsOrder"))) {
                throw new Call.BadInput(count.get("IsOrder").getAsBoolean()
                        ? "This count belongs to a receipt line" : "This count belongs to a sender's product");
            }
            for (JsonElement part : count.getAsJsonArray("Parts")) {
                openTask(d, num(part.getAsJsonObject(), "ReceivingWorkerTaskID"));
            }
            d.list("receivingCounts").remove(count);
            c.ok(null, "Count removed");
        });
        s.route("Receiving/GetFailureReasonList", c -> c.json(page(objects(d.list("failureReasons")), 1, Integer.MAX_VALUE)));
        list(s, "Receiving/GetReceivingSerials", c -> {
            long taskId = (long) num(openTask(d, c.requireLong("ReceivingWorkerTaskID")), "ReceivingWorkerTaskID");
            List<JsonObject> rows = new ArrayList<>(objects(d.list("receivingSerials")));
            rows.removeIf(r -> num(r, "ReceivingWorkerTaskID") != taskId);
            rows.sort(Comparator.comparingDouble((JsonObject r) -> num(r, "ReceivingSerialID")).reversed());
            c.json(page(rows, c.intParam("Page", 1), PAGE));
        });
        s.route("Receiving/ReceivingSerialInsert", c -> {
            JsonObject task = openTask(d, c.requireLong("ReceivingWorkerTaskID"));
            String serial = c.require("SerialNo").trim();
            if (!task.get("HasSerial").getAsBoolean()) throw new Call.BadInput("This product is not counted by serial number");
            if (d.find("receivingSerials", "SerialNo", serial) != null) {
                throw new Call.BadInput("Serial number " + serial + " has already been scanned");
            }
            List<JsonObject> scanned = serials(d, task);
            if (scanned.size() >= num(task, "Quantity")) {
                throw new Call.BadInput("All " + scanned.size() + " items of this line are already scanned");
            }
            JsonObject row = new JsonObject();
            row.addProperty("ReceivingSerialID", nextId(d.list("receivingSerials"), "ReceivingSerialID"));
            row.addProperty("ReceivingWorkerTaskID", num(task, "ReceivingWorkerTaskID"));
            row.addProperty("SerialNo", serial);
            d.list("receivingSerials").add(row);
            c.ok(null, "Serial number " + serial + " added");
        });
        s.route("Receiving/ReceivingSerialDelete", c -> {
            JsonObject row = d.find("receivingSerials", "ReceivingSerialID", c.requireLong("ReceivingSerialID"));
            if (row == null) throw new Call.BadInput("The serial number does not exist");
            openTask(d, num(row, "ReceivingWorkerTaskID"));
            d.list("receivingSerials").remove(row);
            c.ok(null, "Serial number removed");
        });
        s.route("Receiving/ReceivingSerialConfirm", c -> {
            JsonObject task = openTask(d, c.requireLong("ReceivingWorkerTaskID"));
            int scanned = serials(d, task).size();
            if (scanned == 0) throw new Call.BadInput("No serial number has been scanned");
            // The serials replace whatever was counted for the line before
            d.list("receivingCounts").asList().removeIf(e -> partOf(e.getAsJsonObject(), task) != null);
            JsonObject count = newCount(d, c, scanned, 1, true);
            addPart(count, task, scanned);
            c.ok(null, scanned + " items counted");
        });
        list(s, "Receiving/GetReceivingDetailByPartner", c -> {
            JsonObject body = c.json();
            List<Long> receipts = new ArrayList<>();
            if (body.has("ReceivingIDs")) body.getAsJsonArray("ReceivingIDs").forEach(e -> receipts.add(e.getAsLong()));
            String keyword = lower(str(body, "Keyword"));
            Map<Long, JsonObject> products = new LinkedHashMap<>();
            Set<Long> withoutSearch = new HashSet<>();
            for (JsonObject r : objects(d.list("receivings"))) {
                if (!receipts.contains((long) num(r, "ReceivingID")) || num(r, "PartnerID") != num(body, "PartnerID")) continue;
                for (JsonObject t : openTasks(d, r)) {
                    withoutSearch.add((long) num(t, "ProductID"));
                    if (!contains(t, keyword, "ProductCode", "ProductName", "Barcode")) continue;
                    JsonObject product = products.computeIfAbsent((long) num(t, "ProductID"), id -> {
                        JsonObject o = new JsonObject();
                        for (String key : List.of("ProductCode", "ProductName", "ProductID", "IsWeight")) o.add(key, t.get(key));
                        o.addProperty("SumQuantity", 0.0);
                        o.add("ReceivingWorkerTasks", new JsonArray());
                        return o;
                    });
                    product.addProperty("SumQuantity", num(product, "SumQuantity") + num(t, "Quantity"));
                    JsonObject task = new JsonObject();
                    for (String key : List.of("ReceivingWorkerTaskID", "ReceivingDetailID", "Quantity")) task.add(key, t.get(key));
                    task.addProperty("ReferenceNumber", WarehouseData.str(r, "ReferenceNumber"));
                    task.addProperty("CountQuantity", counted(d, t));
                    product.getAsJsonArray("ReceivingWorkerTasks").add(task);
                }
            }
            JsonObject result = page(sorted(new ArrayList<>(products.values()), str(body, "Sort"), str(body, "Order")),
                    body.has("Page") ? body.get("Page").getAsInt() : 1, PAGE);
            result.addProperty("DataCountWithoutSearch", withoutSearch.size());
            c.json(result);
        });
        list(s, "Receiving/ReceivingDetailCountGetItemsByPartner", c -> {
            JsonObject body = c.json();
            List<JsonObject> tasks = partnerTasks(d, body);
            JsonObject result = counts(d, tasks, body.has("Page") ? body.get("Page").getAsInt() : 1);
            JsonArray rows = new JsonArray();
            tasks.forEach(t -> rows.add(taskRow(d, t)));
            result.add("Tasks", rows);
            result.addProperty("UsePcb", tasks.stream().allMatch(t -> t.get("UsePcb").getAsBoolean()));
            c.json(result);
        });
        s.route("Receiving/ReceivingWorkerTaskCountInsertByPartner", c -> {
            List<JsonObject> tasks = partnerTasks(d, c.json());
            double quantity = quantity(c), pcb = pcb(c);
            // Each task takes what it still lacks, in order; the last one takes any surplus
            JsonObject count = newCount(d, c, quantity, pcb, false);
            double left = quantity;
            for (int i = 0; i < tasks.size(); i++) {
                JsonObject t = tasks.get(i);
                Double done = counted(d, t);
                double share = i == tasks.size() - 1 ? left
                        : Math.min(left, Math.max(0, num(t, "Quantity") - (done == null ? 0 : done)));
                if (share > 0 || (i == tasks.size() - 1 && count.getAsJsonArray("Parts").isEmpty())) addPart(count, t, share);
                left -= share;
            }
            c.ok(null, "Item added");
        });
        s.route("Receiving/ReceivingWorkerTaskByPartnerDone", c -> {
            List<JsonObject> tasks = partnerTasks(d, c.json());
            if (tasks.stream().allMatch(t -> counted(d, t) == null)) {
                throw new Call.BadInput("Nothing has been counted for this product yet");
            }
            tasks.forEach(t -> t.addProperty("Done", true));
            c.ok(null, "Counting finished");
        });
    }

    /**
     * A list's bad input answers with status 400 and the error shape, since a 200 reply must be the
     * list itself.
     */
    private static void list(WmsServer s, String path, WmsServer.Endpoint endpoint) {
        s.route(path, c -> {
            try {
                endpoint.handle(c);
            } catch (Call.BadInput e) {
                c.status(400).fail(e.getMessage());
            }
        });
    }

    // ---- tasks and counts ----

    private static List<JsonObject> openTasks(WarehouseData d, JsonObject receiving) {
        List<JsonObject> tasks = new ArrayList<>();
        for (JsonObject t : objects(d.list("receivingTasks"))) {
            if (num(t, "ReceivingID") == num(receiving, "ReceivingID") && !t.get("Done").getAsBoolean()) tasks.add(t);
        }
        return tasks;
    }

    /** The task of that id, which must exist and not be finished. */
    private static JsonObject openTask(WarehouseData d, double id) {
        JsonObject task = d.find("receivingTasks", "ReceivingWorkerTaskID", (long) id);
        if (task == null) throw new Call.BadInput("The task does not exist");
        if (task.get("Done").getAsBoolean()) throw new Call.BadInput("The task is already finished");
        return task;
    }

    private static List<JsonObject> partnerTasks(WarehouseData d, JsonObject body) {
        List<JsonObject> tasks = new ArrayList<>();
        if (body.has("ReceivingWorkerTaskIDs")) {
            body.getAsJsonArray("ReceivingWorkerTaskIDs").forEach(e -> tasks.add(openTask(d, e.getAsLong())));
        }
        if (tasks.isEmpty()) throw new Call.BadInput("ReceivingWorkerTaskIDs is required");
        return tasks;
    }

    private static JsonObject partOf(JsonObject count, JsonObject task) {
        for (JsonObject part : objects(count.getAsJsonArray("Parts"))) {
            if (num(part, "ReceivingWorkerTaskID") == num(task, "ReceivingWorkerTaskID")) return part;
        }
        return null;
    }

    /** The task's counted quantity, or null before its first count. */
    private static Double counted(WarehouseData d, JsonObject task) {
        Double sum = null;
        for (JsonObject count : objects(d.list("receivingCounts"))) {
            JsonObject part = partOf(count, task);
            if (part != null) sum = (sum == null ? 0 : sum) + num(part, "Quantity");
        }
        return sum;
    }

    private static List<JsonObject> serials(WarehouseData d, JsonObject task) {
        List<JsonObject> rows = new ArrayList<>(objects(d.list("receivingSerials")));
        rows.removeIf(r -> num(r, "ReceivingWorkerTaskID") != num(task, "ReceivingWorkerTaskID"));
        return rows;
    }

    /** The counts touching the tasks, newest first, each with its running number and its quantity in them. */
    private static JsonObject counts(WarehouseData d, List<JsonObject> tasks, int page) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject count : objects(d.list("receivingCounts"))) {
            double quantity = 0;
            boolean touches = false;
            for (JsonObject t : tasks) {
                JsonObject part = partOf(count, t);
                if (part != null) {
                    touches = true;
                    quantity += num(part, "Quantity");
                }
            }
            if (!touches) continue;
            JsonObject row = count.deepCopy();
            row.remove("Parts");
            row.addProperty("Count", rows.size() + 1);
            row.addProperty("Quantity", quantity);
            row.addProperty("CountedQuantity", quantity);
            rows.add(0, row);
        }
        return page(rows, page, PAGE);
    }

    private static JsonObject newCount(WarehouseData d, Call c, double quantity, double pcb, boolean isOrder) throws Exception {
        String expire = c.param("ExpireDate");
        if (expire != null && !expire.isBlank() && !expire.matches("\\d{4}-\\d{2}-\\d{2}")) {
            throw new Call.BadInput("The expiry date must be given as yyyy-MM-dd");
        }
        JsonObject count = new JsonObject();
        count.addProperty("ReceivingWorkerTaskCountID", nextId(d.list("receivingCounts"), "ReceivingWorkerTaskCountID"));
        count.addProperty("Quantity", quantity);
        count.addProperty("QuantityInPacket", pcb);
        count.addProperty("LotNumber", blankToNull(c.param("LotNumber")));
        count.addProperty("ExpireDate", blankToNull(expire));
        count.addProperty("IsOrder", isOrder);
        count.add("Parts", new JsonArray());
        d.list("receivingCounts").add(count);
        return count;
    }

    private static void addPart(JsonObject count, JsonObject task, double quantity) {
        JsonObject part = new JsonObject();
        part.addProperty("ReceivingWorkerTaskID", num(task, "ReceivingWorkerTaskID"));
        part.addProperty("Quantity", quantity);
        count.getAsJsonArray("Parts").add(part);
    }

    private static double quantity(Call c) throws Exception {
        double quantity = number(c, "Quantity");
        if (quantity < 0) throw new Call.BadInput("The quantity must not be negative");
        return quantity;
    }

    private static double pcb(Call c) throws Exception {
        double pcb = number(c, "QuantityInPacket");
        if (pcb < 1) throw new Call.BadInput("The pcb must be at least 1");
        return pcb;
    }

    // ---- rows ----

    private static JsonObject receivingRow(WarehouseData d, JsonObject r) {
        JsonObject partner = d.find("partners", "PartnerID", (long) num(r, "PartnerID"));
        JsonObject row = new JsonObject();
        for (String key : List.of("ReceivingID", "ReferenceNumber", "ReceivingDate")) row.add(key, r.get(key));
        row.addProperty("CustomerFullName", WarehouseData.str(partner, "PartnerName"));
        double total = 0, count = 0;
        for (JsonObject t : objects(d.list("receivingTasks"))) {
            if (num(t, "ReceivingID") != num(r, "ReceivingID")) continue;
            total += num(t, "Quantity");
            Double done = counted(d, t);
            count += done == null ? 0 : done;
        }
        row.addProperty("Total", total);
        row.addProperty("Count", count);
        return row;
    }

    private static JsonObject taskRow(WarehouseData d, JsonObject t) {
        JsonObject r = d.find("receivings", "ReceivingID", (long) num(t, "ReceivingID"));
        JsonObject row = new JsonObject();
        for (String key : List.of("ReceivingWorkerTaskID", "ReceivingDetailID", "ProductID", "ProductCode", "ProductName",
                "Barcode", "Quantity", "UnitName", "IsWeight", "HasSerial", "QuantityInPacket")) {
            row.add(key, t.get(key));
        }
        Double counted = counted(d, t);
        row.addProperty("CountQuantity", counted);
        row.addProperty("ReceivingWorkerTaskStatusID", counted == null ? 1 : 5);
        row.addProperty("ReceivingWorkerTaskStatus", counted == null ? "New" : "Counting");
        row.add("ReferenceNumber", r.get("ReferenceNumber"));
        row.add("ReceivingDate", r.get("ReceivingDate"));
        row.addProperty("CustomerFullName", WarehouseData.str(d.find("partners", "PartnerID", (long) num(r, "PartnerID")), "PartnerName"));
        return row;
    }

    // ---- helpers ----

    /** A list page: {"rows": [...], "total": n}, pages counted from 1. */
    private static JsonObject page(List<JsonObject> rows, int page, int size) {
        JsonArray slice = new JsonArray();
        long from = Math.max(0, (long) (page - 1) * size);
        for (long i = from; i < Math.min(rows.size(), from + size); i++) slice.add(rows.get((int) i));
        JsonObject result = new JsonObject();
        result.add("rows", slice);
        result.addProperty("total", rows.size());
        return result;
    }

    /** Sorted by a key of the rows (numbers as numbers, else text ignoring case); an unknown key keeps the order. */
    private static List<JsonObject> sorted(List<JsonObject> rows, String key, String order) {
        if (key == null || key.isBlank() || rows.stream().noneMatch(r -> r.has(key))) return rows;
        Comparator<JsonObject> byKey = Comparator.comparing((JsonObject r) -> {
            JsonElement v = r.get(key);
            return v == null || v.isJsonNull() ? "" : v.getAsJsonPrimitive().isNumber()
                    ? String.format(Locale.ROOT, "%020.4f", v.getAsDouble()) : v.getAsString().toLowerCase(Locale.ROOT);
        });
        rows.sort("desc".equalsIgnoreCase(order) ? byKey.reversed() : byKey);
        return rows;
    }

    private static boolean contains(JsonObject row, String keyword, String... keys) {
        if (keyword.isEmpty()) return true;
        Predicate<String> matches = key -> lower(WarehouseData.str(row, key)).contains(keyword);
        for (String key : keys) if (matches.test(key)) return true;
        return false;
    }

    private static List<JsonObject> objects(JsonArray array) {
        List<JsonObject> list = new ArrayList<>();
        array.forEach(e -> list.add(e.getAsJsonObject()));
        return list;
    }

    private static long nextId(JsonArray array, String key) {
        long max = 0;
        for (JsonObject row : objects(array)) max = Math.max(max, (long) num(row, key));
        return max + 1;
    }

    private static double num(JsonObject row, String key) {
        JsonElement v = row == null ? null : row.get(key);
        return v == null || v.isJsonNull() ? 0 : v.getAsDouble();
    }

    private static double number(Call c, String name) throws Exception {
        try {
            return Double.parseDouble(c.require(name).trim());
        } catch (NumberFormatException e) {
            throw new Call.BadInput(name + " must be a number");
        }
    }

    private static String str(JsonObject body, String key) {
        return body.has(key) && !body.get(key).isJsonNull() ? body.get(key).getAsString() : null;
    }

    private static String lower(String value) {
        return value == null ? "" : value.trim().toLowerCase(Locale.ROOT);
    }

    private static String blankToNull(String value) {
        return value == null || value.isBlank() ? null : value.trim();
    }
}
