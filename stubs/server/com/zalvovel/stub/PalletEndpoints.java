// Server replacement for the app's WMS server (used by the tests and the start command): the endpoints of
// pallets and cycle count. Data: stubs/data/pallet.json, with the warehouses' locations and the product
// statuses of stubs/data/putaway.json. A pallet manifest waits in the confirm list until it is confirmed at a
// location of its warehouse; boxes go on it until then. A cycle count stays open until each of its lines has
// a counted quantity and it is finished; a count that differs from the system's quantity needs a reason.
package com.zalvovel.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

import static com.zalvovel.stub.Rows.contains;
import static com.zalvovel.stub.Rows.lower;
import static com.zalvovel.stub.Rows.num;
import static com.zalvovel.stub.Rows.number;
import static com.zalvovel.stub.Rows.objects;
import static com.zalvovel.stub.Rows.page;
import static com.zalvovel.stub.Rows.sorted;

final class PalletEndpoints {

    private PalletEndpoints() {
    }

    static void register(WmsServer s) {
        WarehouseData d = s.data;

        // ---- pallet confirm ----
        s.route("Pallet/GetPalletConfirmList", c -> {
            String keyword = c.param("Keyword");
            long warehouse = c.requireLong("WarehouseID");
            List<JsonObject> all = select(d, "palletManifests",
                    p -> num(p, "WarehouseID") == warehouse && !p.get("IsConfirmed").getAsBoolean());
            int count = all.size();
            all.removeIf(p -> !contains(p, keyword, "PalletBarcode", "CustomerName", "LocationCode"));
            JsonObject result = list(c, all);
            result.addProperty("DataCountWithoutSearch", count);
            c.json(result);
        });
        s.route("Pallet/ConfirmPallet", c -> {
            JsonObject pallet = openPallet(d, c);
            String location = c.require("LocationCode").trim();
            if (location(d, (long) num(pallet, "WarehouseID"), location) == null) {
                throw new Call.BadInput("Location " + location + " is not in this warehouse");
            }
            pallet.addProperty("LocationCode", location);
            pallet.addProperty("IsConfirmed", true);
            pallet.addProperty("PalletStatusTitle", "Confirmed");
            c.ok(null, "Pallet " + str(pallet, "PalletBarcode") + " confirmed at " + location);
        });
        // With a product: that many more boxes of it on the pallet. Without: the pallet's box count.
        s.route("Pallet/PalletManifestBox", c -> {
            JsonObject pallet = openPallet(d, c);
            double quantity = number(c, "Quantity");
            if (quantity <= 0) throw new Call.BadInput("Quantity must be more than zero");
            String product = c.param("ProductBarcode");
            if (product == null || product.isBlank()) {
                pallet.addProperty("BoxQuantity", quantity);
                c.ok(null, "Pallet " + str(pallet, "PalletBarcode") + " has " + fmt(quantity) + " boxes");
                return;
            }
            JsonObject line = first(d, "palletManifestProducts", p -> num(p, "PalletManifestID") == num(pallet, "PalletManifestID")
                    && (product.trim().equalsIgnoreCase(str(p, "Barcode")) || product.trim().equalsIgnoreCase(str(p, "ProductCode"))));
            if (line == null) throw new Call.BadInput("Product " + product.trim() + " is not on this pallet's manifest");
            line.addProperty("Quantity", num(line, "Quantity") + quantity);
            pallet.addProperty("BoxQuantity", num(pallet, "BoxQuantity") + quantity);
            c.ok(null, fmt(quantity) + " box of " + str(line, "ProductName") + " added");
        });
        s.route("Pallet/GetPalletManifestProducts", c -> {
            String keyword = c.param("Keyword");
            long pallet = c.requireLong("PalletManifestID");
            c.json(list(c, select(d, "palletManifestProducts", p -> num(p, "PalletManifestID") == pallet
                    && contains(p, keyword, "ProductName", "ProductCode", "Barcode"))));
        });

        // ---- pallet inventory ----
        s.route("Pallet/GetPalletInventoryList", c -> {
            String keyword = c.param("Keyword");
            long warehouse = c.requireLong("WarehouseID");
            c.json(list(c, select(d, "palletInventories", p -> num(p, "WarehouseID") == warehouse
                    && contains(p, keyword, "PalletTypeTitle", "PalletStatusTitle"))));
        });
        s.route("Pallet/GetPalletInventoryHistory", c -> {
            String keyword = c.param("Keyword");
            long warehouse = c.requireLong("WarehouseID");
            long type = c.requireLong("PalletTypeID"), status = c.requireLong("PalletStatusID");
            c.json(list(c, select(d, "palletInventoryHistories", p -> num(p, "WarehouseID") == warehouse
                    && num(p, "PalletTypeID") == type && num(p, "PalletStatusID") == status
                    && contains(p, keyword, "OperationName", "ReferenceNumber", "ShippingNumber"))));
        });

        // ---- cycle count ----
        s.route("CycleCount/GetCycleCountList", c -> {
            String keyword = c.param("Keyword");
            long warehouse = c.requireLong("WarehouseID");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject cycle : select(d, "cycleCounts", x -> num(x, "WarehouseID") == warehouse
                    && !"Finished".equals(str(x, "StatusTitle")) && contains(x, keyword, "ReferenceNumber"))) {
                List<JsonObject> lines = lines(d, (long) num(cycle, "CycleCountID"));
                JsonObject row = cycle.deepCopy();
                row.addProperty("LineCount", lines.size());
                row.addProperty("CountedLineCount", lines.stream().filter(PalletEndpoints::counted).count());
                rows.add(row);
            }
            c.json(list(c, rows));
        });
        s.route("CycleCount/GetCycleCountDetails", c -> {
            String keyword = c.param("Keyword");
            long cycle = c.requireLong("CycleCountID");
            List<JsonObject> rows = lines(d, cycle);
            rows.removeIf(x -> !contains(x, keyword, "LocationCode", "ProductCode", "ProductName", "Barcode"));
            c.json(list(c, rows));
        });
        s.route("CycleCount/AddCycleCountDetail", c -> {
            JsonObject cycle = openCycle(d, c.requireLong("CycleCountID"));
            String location = c.require("LocationCode").trim();
            if (location(d, (long) num(cycle, "WarehouseID"), location) == null) {
                throw new Call.BadInput("Location " + location + " is not in this warehouse");
            }
            String code = c.require("ProductCode").trim();
            JsonObject product = first(d, "cycleCountProducts",
                    p -> code.equalsIgnoreCase(str(p, "ProductCode")) || code.equalsIgnoreCase(str(p, "Barcode")));
            if (product == null) throw new Call.BadInput("Product " + code + " was not found");
            String batch = c.param("BatchNumber") == null ? "" : c.param("BatchNumber").trim();
            for (JsonObject line : lines(d, (long) num(cycle, "CycleCountID"))) {
                if (location.equalsIgnoreCase(str(line, "LocationCode")) && str(product, "ProductCode").equals(str(line, "ProductCode"))
                        && batch.equalsIgnoreCase(Objects.toString(str(line, "BatchNumber"), ""))) {
                    throw new Call.BadInput("This line is already on the count");
                }
            }
            double counted = number(c, "QuantityCounted");
            if (counted < 0) throw new Call.BadInput("QuantityCounted must not be negative");
            JsonArray all = d.list("cycleCountDetails");
            JsonObject line = new JsonObject();
            line.addProperty("CycleCountDetailID", nextId(all, "CycleCountDetailID"));
            line.addProperty("CycleCountID", num(cycle, "CycleCountID"));
            line.addProperty("LocationCode", location);
            line.addProperty("ProductCode", str(product, "ProductCode"));
            line.addProperty("ProductName", str(product, "ProductName"));
            line.addProperty("Barcode", str(product, "Barcode"));
            line.addProperty("BatchNumber", batch);
            line.addProperty("ExpireDate", c.param("ExpireDate"));
            line.addProperty("Quantity", 0);
            line.addProperty("Justification", "Found during the count");
            count(d, line, counted, c.param("QuiddityTypeID"));
            all.add(line);
            c.ok(null, str(product, "ProductName") + " added at " + location);
        });
        s.route("CycleCount/UpdateCycleCountQuantity", c -> {
            long id = c.requireLong("CycleCountDetailID");
            JsonObject line = first(d, "cycleCountDetails", x -> num(x, "CycleCountDetailID") == id);
            if (line == null) throw new Call.BadInput("The line was not found");
            openCycle(d, (long) num(line, "CycleCountID"));
            double counted = number(c, "QuantityCounted");
            if (counted < 0) throw new Call.BadInput("QuantityCounted must not be negative");
            String justification = c.param("Justification") == null ? "" : c.param("Justification").trim();
            if (counted != num(line, "Quantity") && justification.isEmpty()) {
                throw new Call.BadInput("The count differs from the system quantity " + fmt(num(line, "Quantity")) + ": give a justification");
            }
            String expire = c.param("ExpireDate");
            if (expire != null && !expire.isBlank()) line.addProperty("ExpireDate", expire);
            line.addProperty("Justification", justification);
            count(d, line, counted, c.param("QuiddityTypeID"));
            c.ok(null, "Counted " + fmt(counted) + " of " + str(line, "ProductName"));
        });
        s.route("CycleCount/FinishCycleCount", c -> {
            JsonObject cycle = openCycle(d, c.requireLong("CycleCountID"));
            long left = lines(d, (long) num(cycle, "CycleCountID")).stream().filter(x -> !counted(x)).count();
            if (left > 0) throw new Call.BadInput(left + " lines are not counted yet");
            cycle.addProperty("StatusTitle", "Finished");
            c.ok(null, "Cycle count " + str(cycle, "ReferenceNumber") + " finished");
        });
        s.route("ProductLot/GetProductStatusList", c -> {
            JsonObject result = new JsonObject();
            result.add("rows", d.list("productStatuses"));
            c.json(result);
        });
    }

    // ---- helpers ----

    private static List<JsonObject> select(WarehouseData d, String section, Predicate<JsonObject> keep) {
        List<JsonObject> rows = objects(d.list(section));
        rows.removeIf(keep.negate());
        return rows;
    }

    private static JsonObject first(WarehouseData d, String section, Predicate<JsonObject> match) {
        return select(d, section, match).stream().findFirst().orElse(null);
    }

    /** The sorted page the request asks for (Page from 1, Rows per page, Sort and Order). */
    private static JsonObject list(Call c, List<JsonObject> rows) throws Exception {
        return page(sorted(rows, c.param("Sort"), c.param("Order")), c.intParam("Page", 1), c.intParam("Rows", 10));
    }

    private static JsonObject openPallet(WarehouseData d, Call c) throws Exception {
        String barcode = c.require("PalletBarcode").trim();
        JsonObject pallet = first(d, "palletManifests", p -> barcode.equalsIgnoreCase(str(p, "PalletBarcode")));
        if (pallet == null) throw new Call.BadInput("Pallet " + barcode + " was not found");
        if (pallet.get("IsConfirmed").getAsBoolean()) throw new Call.BadInput("Pallet " + barcode + " is already confirmed");
        return pallet;
    }

    private static JsonObject location(WarehouseData d, long warehouse, String code) {
        return first(d, "warehouseLocations", l -> num(l, "WarehouseID") == warehouse && code.equalsIgnoreCase(str(l, "LocationCode")));
    }

    private static JsonObject openCycle(WarehouseData d, long id) {
        JsonObject cycle = first(d, "cycleCounts", x -> num(x, "CycleCountID") == id);
        if (cycle == null) throw new Call.BadInput("The cycle count was not found");
        if ("Finished".equals(str(cycle, "StatusTitle"))) throw new Call.BadInput("The cycle count is already finished");
        return cycle;
    }

    private static List<JsonObject> lines(WarehouseData d, long cycle) {
        return select(d, "cycleCountDetails", x -> num(x, "CycleCountID") == cycle);
    }

    private static boolean counted(JsonObject line) {
        return line.has("QuantityCounted") && !line.get("QuantityCounted").isJsonNull();
    }

    /** Keeps the counted quantity and, when one is given, the product status with its title. */
    private static void count(WarehouseData d, JsonObject line, double counted, String statusId) {
        line.addProperty("QuantityCounted", counted);
        if (statusId == null || statusId.isBlank()) return;
        JsonObject status = first(d, "productStatuses", x -> lower(statusId).equals(str(x, "QuiddityTypeID")));
        if (status == null) throw new Call.BadInput("The product status was not found");
        line.add("QuiddityTypeID", status.get("QuiddityTypeID"));
        line.add("QuiddityTypeTitle", status.get("QuiddityTypeTitle"));
    }

    private static long nextId(JsonArray rows, String key) {
        long max = 0;
        for (JsonObject row : objects(rows)) max = Math.max(max, (long) num(row, key));
        return max + 1;
    }

    private static String str(JsonObject row, String key) {
        return WarehouseData.str(row, key);
    }

    private static String fmt(double value) {
        return value == Math.rint(value) ? String.valueOf((long) value) : String.valueOf(value);
    }
}
