// Server replacement for the app's WMS server (used by the tests and the start command): the endpoints of
// putaway, manual putaway and transfer. Data: stubs/data/putaway.json. A put sends part of a receipt line to
// a location: the stock there grows (as sound goods) and the line's put quantity is the sum of its puts.
// A receipt is finished once each line is put away or marked done, and then leaves the lists. A status
// change moves stock to another status and, optionally, another location.
package com.zalvovel.stub;

import static com.zalvovel.stub.Rows.contains;
import static com.zalvovel.stub.Rows.lower;
import static com.zalvovel.stub.Rows.num;
import static com.zalvovel.stub.Rows.number;
import static com.zalvovel.stub.Rows.objects;
import static com.zalvovel.stub.Rows.page;
import static com.zalvovel.stub.Rows.sorted;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

final class PutawayEndpoints {

    /** The status stock takes when it is put away. */
    private static final long SOUND = 1;

    private PutawayEndpoints() {
    }

    static void register(WmsServer s) {
        WarehouseData d = s.data;

        s.route("Putaway/GetPutawayList", c -> {
            long warehouse = c.requireLong("WarehouseID");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject r : objects(d.list("putawayReceipts"))) {
                if (num(r, "WarehouseID") != warehouse || r.get("Finished").getAsBoolean()) continue;
                JsonObject row = receiptRow(d, r);
                if (contains(row, c.param("Keyword"), "ReferenceNumber", "CustomerFullName")) rows.add(row);
            }
            c.json(page(sorted(rows, c.param("Sort"), c.param("Order")), c.intParam("Page", 1), c.intParam("Rows", 10)));
        });
        s.route("Putaway/GetPutaways", c -> c.json(lines(d, c, openReceipt(d, c.requireLong("ReceivingID")), false)));
        s.route("Putaway/Put", c -> {
            JsonObject receipt = openReceipt(d, c.requireLong("ReceivingID"));
            String barcode = c.require("Barcode").trim();
            JsonObject line = null;
            for (JsonObject l : lines(d, receipt)) if (barcode.equals(WarehouseData.str(l, "Barcode"))) line = l;
            if (line == null) throw new Call.BadInput("No line of " + WarehouseData.str(receipt, "ReferenceNumber") + " has the barcode " + barcode);
            JsonObject put = put(d, receipt, line, c.require("LocationCode").trim(), number(c, "Quantity"));
            JsonObject value = new JsonObject();
            value.add("Date", put.get("Date"));
            value.add("PutawayID", put.get("PutawayID"));
            value.addProperty("Quantity", Math.round(num(put, "Quantity")));
            value.add("Time", put.get("Time"));
            c.ok(value, "Put away");
        });
        // Answers in its own shape (EntityID, IsSucceed, Message, ReturnValue = the puts undone), refusals too.
        s.route("Putaway/RemovePut", c -> {
            JsonObject result = new JsonObject();
            result.addProperty("EntityID", c.require("PutawayID"));
            try {
                JsonObject line = openLine(d, c.requireLong("PutawayID"));
                List<JsonObject> puts = puts(d, line);
                if (puts.isEmpty()) throw new Call.BadInput("Nothing of this line is put away");
                for (JsonObject put : puts) unput(d, put);
                result.addProperty("IsSucceed", true);
                result.addProperty("Message", "The puts of " + WarehouseData.str(line, "ProductName") + " are undone");
                result.addProperty("ReturnValue", puts.size());
            } catch (Call.BadInput e) {
                result.addProperty("IsSucceed", false);
                result.addProperty("Message", e.getMessage());
                result.addProperty("ReturnValue", 0);
            }
            c.json(result);
        });
        s.route("Putaway/FinishPutaway", c -> finish(d, c));

        s.route("ManualPutaway/GetManualPutaways", c ->
                c.json(lines(d, c, openReceipt(d, c.requireLong("ReceivingID")), Boolean.parseBoolean(c.param("RemainingOnly")))));
        s.route("ManualPutaway/GetManualPutawayDetails", c -> {
            JsonObject line = line(d, c.requireLong("PutawayID"));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject p : puts(d, line)) if (contains(p, c.param("Keyword"), "LocationCode")) rows.add(p);
            JsonObject result = page(sorted(rows, c.param("Sort"), c.param("Order")), c.intParam("Page", 1), c.intParam("Rows", 10));
            result.add("master", lineRow(d, line));
            c.json(result);
        });
        s.route("ManualPutaway/Scan", c -> {
            JsonObject line = openLine(d, c.requireLong("PutawayID"));
            if (line.get("Done").getAsBoolean()) throw new Call.BadInput("This line is already done");
            String barcode = c.require("Barcode").trim();
            if (!barcode.equals(WarehouseData.str(line, "Barcode"))) {
                throw new Call.BadInput("The barcode " + barcode + " is not " + WarehouseData.str(line, "ProductName"));
            }
            JsonObject receipt = d.find("putawayReceipts", "ReceivingID", WarehouseData.str(line, "ReceivingID"));
            put(d, receipt, line, c.require("LocationCode").trim(), number(c, "Quantity"));
            c.ok(null, "Put away");
        });
        s.route("ManualPutaway/Remove", c -> {
            JsonObject put = d.find("putawayPuts", "PutID", c.requireLong("PutID"));
            if (put == null) throw new Call.BadInput("The put does not exist");
            if (openLine(d, (long) num(put, "PutawayID")).get("Done").getAsBoolean()) {
                throw new Call.BadInput("This line is already done");
            }
            unput(d, put);
            c.ok(null, "Put removed");
        });
        s.route("ManualPutaway/Done", c -> {
            JsonObject line = openLine(d, c.requireLong("PutawayID"));
            if (puts(d, line).isEmpty()) throw new Call.BadInput("Nothing of this line is put away");
            line.addProperty("Done", true);
            c.ok(null, "Line done");
        });
        s.route("ManualPutaway/Finish", c -> finish(d, c));

        s.route("Transfer/GetInventoryList", c -> {
            long warehouse = c.requireLong("WarehouseID");
            String location = lower(c.param("LocationCode"));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject r : objects(d.list("inventory"))) {
                if (num(r, "WarehouseID") != warehouse || num(r, "Quantity") <= 0) continue;
                if (!lower(WarehouseData.str(r, "LocationCode")).contains(location)) continue;
                if (!contains(r, c.param("Keyword"), "ProductCode", "ProductName")) continue;
                JsonObject row = r.deepCopy();
                row.addProperty("QuiddityTypeTitle", statusTitle(d, num(r, "QuiddityTypeID")));
                rows.add(row);
            }
            c.json(page(sorted(rows, c.param("Sort"), c.param("Order")), c.intParam("Page", 1), c.intParam("Rows", 10)));
        });
        s.route("Transfer/GetTransferList", c -> {
            long warehouse = c.requireLong("WarehouseID");
            String date = c.param("Date");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject r : objects(d.list("transfers"))) {
                if (num(r, "WarehouseID") != warehouse) continue;
                if (date != null && !date.isBlank() && !date.trim().equals(WarehouseData.str(r, "Date"))) continue;
                if (!contains(r, c.param("Keyword"), "ProductCode", "ProductName", "LocationCode", "ToLocationCode", "Description")) continue;
                JsonObject row = r.deepCopy();
                row.addProperty("QuiddityTypeTitle", statusTitle(d, num(r, "QuiddityTypeID")));
                row.addProperty("ToQuiddityTypeTitle", statusTitle(d, num(r, "ToQuiddityTypeID")));
                rows.add(row);
            }
            c.json(page(sorted(rows, c.param("Sort"), c.param("Order")), c.intParam("Page", 1), c.intParam("Rows", 10)));
        });
        s.route("Transfer/GetProductStatuses", c -> c.json(page(objects(d.list("productStatuses")), 1, Integer.MAX_VALUE)));
        s.route("Transfer/GetWarehouseLocations", c -> {
            long warehouse = c.requireLong("WarehouseID");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject r : objects(d.list("warehouseLocations"))) {
                if (num(r, "WarehouseID") == warehouse && contains(r, c.param("Keyword"), "LocationCode")) rows.add(r);
            }
            c.json(page(rows, 1, Integer.MAX_VALUE));
        });
        s.route("Transfer/ChangeStatus", c -> {
            JsonObject stock = d.find("inventory", "ID", c.requireLong("ID"));
            if (stock == null || num(stock, "Quantity") <= 0) throw new Call.BadInput("The stock row does not exist");
            long status = c.requireLong("QuiddityTypeID");
            if (d.find("productStatuses", "QuiddityTypeID", status) == null) throw new Call.BadInput("Unknown product status");
            double quantity = number(c, "Quantity");
            if (quantity <= 0) throw new Call.BadInput("The quantity must be more than zero");
            if (quantity > num(stock, "Quantity")) {
                throw new Call.BadInput("Only " + plain(num(stock, "Quantity")) + " is in stock");
            }
            String from = WarehouseData.str(stock, "LocationCode");
            String wanted = c.param("ToLocationCode");
            long warehouse = (long) num(stock, "WarehouseID");
            String to = wanted == null || wanted.isBlank() ? from : location(d, warehouse, wanted.trim());
            if (to.equals(from) && status == (long) num(stock, "QuiddityTypeID")) {
                throw new Call.BadInput("The stock already has this status at this location");
            }
            stock.addProperty("Quantity", num(stock, "Quantity") - quantity);
            addStock(d, warehouse, to, stock, status, quantity);
            JsonObject transfer = new JsonObject();
            transfer.addProperty("ID", nextId(d.list("transfers"), "ID"));
            transfer.addProperty("WarehouseID", warehouse);
            transfer.add("ProductCode", stock.get("ProductCode"));
            transfer.add("ProductName", stock.get("ProductName"));
            transfer.addProperty("LocationCode", from);
            transfer.add("QuiddityTypeID", stock.get("QuiddityTypeID"));
            transfer.addProperty("ToLocationCode", to);
            transfer.addProperty("ToQuiddityTypeID", status);
            transfer.addProperty("Quantity", quantity);
            transfer.addProperty("Date", LocalDate.now().toString());
            transfer.addProperty("Description", c.param("Description"));
            d.list("transfers").add(transfer);
            c.ok(null, "The status of " + WarehouseData.str(stock, "ProductName") + " is changed");
        });
    }

    /** A page of a receipt's lines as the app lists them; remainingOnly leaves out those put away or done. */
    private static JsonObject lines(WarehouseData d, Call c, JsonObject receipt, boolean remainingOnly) throws Exception {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject l : lines(d, receipt)) {
            JsonObject row = lineRow(d, l);
            if (remainingOnly && (l.get("Done").getAsBoolean() || num(row, "PutQuantity") >= num(l, "Quantity"))) continue;
            if (contains(row, c.param("Keyword"), "ProductCode", "ProductName", "Barcode")) rows.add(row);
        }
        return page(sorted(rows, c.param("Sort"), c.param("Order")), c.intParam("Page", 1), c.intParam("Rows", 10));
    }

    /** Sends quantity of the line to the location: a new put, and as much more sound stock there. */
    private static JsonObject put(WarehouseData d, JsonObject receipt, JsonObject line, String code, double quantity) {
        long warehouse = (long) num(receipt, "WarehouseID");
        String locationCode = location(d, warehouse, code);
        double left = num(line, "Quantity") - putQuantity(d, line);
        if (quantity <= 0) throw new Call.BadInput("The quantity must be more than zero");
        if (quantity > left) throw new Call.BadInput("Only " + plain(left) + " of " + WarehouseData.str(line, "ProductName") + " is left to put away");
        JsonObject put = new JsonObject();
        put.addProperty("PutID", nextId(d.list("putawayPuts"), "PutID"));
        put.add("PutawayID", line.get("PutawayID"));
        put.addProperty("LocationCode", locationCode);
        put.addProperty("Quantity", quantity);
        put.addProperty("Date", LocalDate.now().toString());
        put.addProperty("Time", LocalTime.now().format(DateTimeFormatter.ofPattern("HH:mm")));
        d.list("putawayPuts").add(put);
        addStock(d, warehouse, locationCode, line, SOUND, quantity);
        return put;
    }

    /** Takes a put back: its stock leaves the location, which must still hold it. */
    private static void unput(WarehouseData d, JsonObject put) {
        JsonObject line = line(d, (long) num(put, "PutawayID"));
        JsonObject receipt = d.find("putawayReceipts", "ReceivingID", WarehouseData.str(line, "ReceivingID"));
        JsonObject stock = stock(d, (long) num(receipt, "WarehouseID"), WarehouseData.str(put, "LocationCode"), num(line, "ProductID"), SOUND);
        if (stock == null || num(stock, "Quantity") < num(put, "Quantity")) {
            throw new Call.BadInput("The stock put at " + WarehouseData.str(put, "LocationCode") + " has moved on");
        }
        stock.addProperty("Quantity", num(stock, "Quantity") - num(put, "Quantity"));
        d.list("putawayPuts").remove(put);
    }

    private static void finish(WarehouseData d, Call c) throws Exception {
        JsonObject receipt = openReceipt(d, c.requireLong("ReceivingID"));
        for (JsonObject l : lines(d, receipt)) {
            if (!l.get("Done").getAsBoolean() && putQuantity(d, l) < num(l, "Quantity")) {
                throw new Call.BadInput(WarehouseData.str(l, "ProductName") + " is not put away yet");
            }
        }
        receipt.addProperty("Finished", true);
        c.ok(null, WarehouseData.str(receipt, "ReferenceNumber") + " is put away");
    }

    private static JsonObject receiptRow(WarehouseData d, JsonObject r) {
        JsonObject row = r.deepCopy();
        double quantity = 0, put = 0;
        List<JsonObject> lines = lines(d, r);
        for (JsonObject l : lines) {
            quantity += num(l, "Quantity");
            put += putQuantity(d, l);
        }
        row.addProperty("ItemCount", lines.size());
        row.addProperty("Quantity", quantity);
        row.addProperty("PutQuantity", put);
        return row;
    }

    /** A line with its put quantity and the location it last went to. */
    private static JsonObject lineRow(WarehouseData d, JsonObject l) {
        JsonObject row = l.deepCopy();
        row.addProperty("IsDone", l.get("Done").getAsBoolean());
        row.addProperty("PutQuantity", putQuantity(d, l));
        List<JsonObject> puts = puts(d, l);
        row.addProperty("LocationCode", puts.isEmpty() ? null : WarehouseData.str(puts.get(puts.size() - 1), "LocationCode"));
        return row;
    }

    private static List<JsonObject> lines(WarehouseData d, JsonObject receipt) {
        List<JsonObject> lines = new ArrayList<>();
        for (JsonObject l : objects(d.list("putawayLines"))) if (num(l, "ReceivingID") == num(receipt, "ReceivingID")) lines.add(l);
        return lines;
    }

    private static List<JsonObject> puts(WarehouseData d, JsonObject line) {
        List<JsonObject> puts = new ArrayList<>();
        for (JsonObject p : objects(d.list("putawayPuts"))) if (num(p, "PutawayID") == num(line, "PutawayID")) puts.add(p);
        return puts;
    }

    private static double putQuantity(WarehouseData d, JsonObject line) {
        return puts(d, line).stream().mapToDouble(p -> num(p, "Quantity")).sum();
    }

    private static JsonObject openReceipt(WarehouseData d, long id) {
        JsonObject receipt = d.find("putawayReceipts", "ReceivingID", id);
        if (receipt == null) throw new Call.BadInput("The receipt does not exist");
        if (receipt.get("Finished").getAsBoolean()) throw new Call.BadInput(WarehouseData.str(receipt, "ReferenceNumber") + " is already put away");
        return receipt;
    }

    private static JsonObject line(WarehouseData d, long id) {
        JsonObject line = d.find("putawayLines", "PutawayID", id);
        if (line == null) throw new Call.BadInput("The line does not exist");
        return line;
    }

    /** A line of a receipt that is not finished. */
    private static JsonObject openLine(WarehouseData d, long id) {
        JsonObject line = line(d, id);
        openReceipt(d, (long) num(line, "ReceivingID"));
        return line;
    }

    /** The location's code as the warehouse spells it. */
    private static String location(WarehouseData d, long warehouse, String code) {
        for (JsonObject l : objects(d.list("warehouseLocations"))) {
            if (num(l, "WarehouseID") == warehouse && code.equalsIgnoreCase(WarehouseData.str(l, "LocationCode"))) {
                return WarehouseData.str(l, "LocationCode");
            }
        }
        throw new Call.BadInput("There is no location " + code + " in this warehouse");
    }

    private static JsonObject stock(WarehouseData d, long warehouse, String location, double productId, long status) {
        for (JsonObject r : objects(d.list("inventory"))) {
            if (num(r, "WarehouseID") == warehouse && num(r, "ProductID") == productId && num(r, "QuiddityTypeID") == status
                    && location.equalsIgnoreCase(WarehouseData.str(r, "LocationCode"))) return r;
        }
        return null;
    }

    /** More of the product (taken from a line or a stock row) at the location, in the status. */
    private static void addStock(WarehouseData d, long warehouse, String location, JsonObject product, long status, double quantity) {
        JsonObject stock = stock(d, warehouse, location, num(product, "ProductID"), status);
        if (stock == null) {
            JsonArray inventory = d.list("inventory");
            stock = new JsonObject();
            stock.addProperty("ID", nextId(inventory, "ID"));
            stock.addProperty("WarehouseID", warehouse);
            stock.addProperty("LocationCode", location);
            stock.add("ProductID", product.get("ProductID"));
            stock.add("ProductCode", product.get("ProductCode"));
            stock.add("ProductName", product.get("ProductName"));
            stock.addProperty("QuiddityTypeID", status);
            stock.addProperty("Quantity", 0);
            inventory.add(stock);
        }
        stock.addProperty("Quantity", num(stock, "Quantity") + quantity);
    }

    private static String statusTitle(WarehouseData d, double id) {
        JsonObject status = d.find("productStatuses", "QuiddityTypeID", (long) id);
        return status == null ? null : WarehouseData.str(status, "QuiddityTypeTitle");
    }

    private static String plain(double value) {
        return java.math.BigDecimal.valueOf(value).stripTrailingZeros().toPlainString();
    }

    private static long nextId(JsonArray array, String key) {
        long max = 0;
        for (JsonObject o : objects(array)) max = Math.max(max, (long) num(o, key));
        return max + 1;
    }
}
