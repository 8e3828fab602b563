// Server replacement for the app's WMS server (used by the tests and the start command): the endpoints of
// return receiving. Data: stubs/data/return.json. A return is made for a customer and an owner in a
// warehouse; its lines are products found by barcode, with a quantity (whole unless weighed), the status
// they came back in and, for products that expire, the expiry date. A return with lines cannot be deleted.
package com.zalvovel.stub;

import static com.zalvovel.stub.Rows.contains;
import static com.zalvovel.stub.Rows.num;
import static com.zalvovel.stub.Rows.number;
import static com.zalvovel.stub.Rows.objects;
import static com.zalvovel.stub.Rows.page;
import static com.zalvovel.stub.Rows.sorted;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

final class ReturnEndpoints {

    private ReturnEndpoints() {
    }

    static void register(WmsServer s) {
        WarehouseData d = s.data;

        s.route("Return/GetReturnList", c -> {
            long warehouse = c.requireLong("WarehouseID");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject r : objects(d.list("returns"))) {
                if (num(r, "WarehouseID") != warehouse) continue;
                JsonObject row = returnRow(d, r);
                if (contains(row, c.param("Keyword"), "ReceivingNumber", "PartnerName", "ReferenceNumber", "InvoiceNumber")) {
                    rows.add(row);
                }
            }
            c.json(page(sorted(rows, c.param("Sort"), c.param("Order")), c.intParam("Page", 1), c.intParam("Rows", 10)));
        });
        s.route("Return/GetCustomerList", c -> c.json(list(d, c, "returnCustomers", "PartnerName", "PartnerCode")));
        s.route("Return/GetOwnerInfoList", c -> c.json(list(d, c, "returnOwners", "OwnerName", "OwnerCode")));
        s.route("Return/AddReturn", c -> {
            if (d.warehouse(c.requireLong("WarehouseID")) == null) throw new Call.BadInput("The warehouse does not exist");
            if (d.find("returnCustomers", "PartnerID", c.requireLong("PartnerID")) == null) {
                throw new Call.BadInput("The customer does not exist");
            }
            if (d.find("returnOwners", "OwnerInfoID", c.requireLong("OwnerInfoID")) == null) {
                throw new Call.BadInput("The owner does not exist");
            }
            long id = nextId(d.list("returns"), "ReceivingID");
            String date = c.param("ReturnDate");
            JsonObject r = new JsonObject();
            r.addProperty("ReceivingID", id);
            r.addProperty("ReceivingNumber", "RET-" + id);
            r.addProperty("WarehouseID", c.requireLong("WarehouseID"));
            r.addProperty("PartnerID", c.requireLong("PartnerID"));
            r.addProperty("OwnerInfoID", c.requireLong("OwnerInfoID"));
            r.addProperty("ReferenceNumber", text(c.param("ReferenceNumber")));
            r.addProperty("InvoiceNumber", text(c.param("InvoiceNumber")));
            r.addProperty("ReturnDate", date == null || date.isBlank() ? LocalDate.now().toString() : date.trim());
            d.list("returns").add(r);
            c.ok(id, "Return RET-" + id + " created");
        });
        s.route("Return/DeleteReturn", c -> {
            JsonObject r = find(d, c.requireLong("ReceivingID"));
            if (!lines(d, r).isEmpty()) throw new Call.BadInput("Delete the lines of " + WarehouseData.str(r, "ReceivingNumber") + " first");
            d.list("returns").remove(r);
            c.ok(null, "Return " + WarehouseData.str(r, "ReceivingNumber") + " deleted");
        });

        s.route("Return/GetReturnDetailList", c -> {
            JsonObject r = find(d, c.requireLong("ReceivingID"));
            List<JsonObject> rows = new ArrayList<>();
            double sum = 0;
            for (JsonObject l : lines(d, r)) {
                JsonObject row = lineRow(d, l);
                sum += num(l, "Quantity");
                if (contains(row, c.param("Keyword"), "ProductName", "ProductCode", "ProductBarcodeNumber")) rows.add(row);
            }
            JsonObject result = page(sorted(rows, c.param("Sort"), c.param("Order")), c.intParam("Page", 1), c.intParam("Rows", 10));
            result.addProperty("SumQuantity", sum);
            c.json(result);
        });
        s.route("Return/GetProductStatusList", c -> c.json(d.list("returnProductStatuses")));
        s.route("Return/GetProductList", c -> {
            JsonArray products = new JsonArray();
            String barcode = c.require("Barcode").trim();
            for (JsonObject p : objects(d.list("returnProducts"))) {
                if (barcode.equals(WarehouseData.str(p, "Barcode"))) products.add(p);
            }
            JsonObject result = new JsonObject();
            result.add("products", products);
            c.json(result);
        });
        s.route("Return/AddReturnDetail", c -> {
            JsonObject r = find(d, c.requireLong("ReceivingID"));
            JsonObject product = product(d, c.require("Barcode").trim(), c.param("ProductID"));
            if (d.find("returnProductStatuses", "QuiddityTypeID", c.requireLong("QuiddityTypeID")) == null) {
                throw new Call.BadInput("The product status does not exist");
            }
            double quantity = number(c, "Quantity");
            if (quantity <= 0) throw new Call.BadInput("The quantity must be more than zero");
            if (!product.get("IsWeight").getAsBoolean() && quantity != Math.rint(quantity)) {
                throw new Call.BadInput(WarehouseData.str(product, "ProductName") + " is counted in whole units");
            }
            String expire = text(c.param("ExpireDate"));
            if (product.get("Expired").getAsBoolean() && expire.isEmpty()) {
                throw new Call.BadInput("The expiry date of " + WarehouseData.str(product, "ProductName") + " is required");
            }
            JsonObject line = new JsonObject();
            line.addProperty("ReceivingDetailID", nextId(d.list("returnLines"), "ReceivingDetailID"));
            line.add("ReceivingID", r.get("ReceivingID"));
            line.add("ProductID", product.get("ProductID"));
            line.addProperty("QuiddityTypeID", c.requireLong("QuiddityTypeID"));
            line.addProperty("Quantity", quantity);
            line.addProperty("ExpireDate", expire);
            line.addProperty("BatchNumber", text(c.param("BatchNumber")));
            d.list("returnLines").add(line);
            c.ok(null, WarehouseData.str(product, "ProductName") + " added");
        });
        s.route("Return/DeleteReturnDetail", c -> {
            JsonObject line = d.find("returnLines", "ReceivingDetailID", c.requireLong("ReceivingDetailID"));
            if (line == null) throw new Call.BadInput("The line does not exist");
            d.list("returnLines").remove(line);
            c.ok(null, "Line deleted");
        });
    }

    /** A page of a picking list (customers, owners) whose name or code holds the keyword. */
    private static JsonObject list(WarehouseData d, Call c, String section, String... keys) throws Exception {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject r : objects(d.list(section))) if (contains(r, c.param("Keyword"), keys)) rows.add(r);
        return page(rows, c.intParam("Page", 1), c.intParam("Rows", 10));
    }

    private static JsonObject find(WarehouseData d, long id) {
        JsonObject r = d.find("returns", "ReceivingID", id);
        if (r == null) throw new Call.BadInput("The return does not exist");
        return r;
    }

    private static List<JsonObject> lines(WarehouseData d, JsonObject r) {
        List<JsonObject> lines = new ArrayList<>();
        for (JsonObject l : objects(d.list("returnLines"))) if (num(l, "ReceivingID") == num(r, "ReceivingID")) lines.add(l);
        return lines;
    }

    /** The product of the barcode; where several share it, the one of ProductID. */
    private static JsonObject product(WarehouseData d, String barcode, String productId) {
        for (JsonObject p : objects(d.list("returnProducts"))) {
            if (!barcode.equals(WarehouseData.str(p, "Barcode"))) continue;
            if (productId == null || productId.isBlank() || productId.trim().equals(WarehouseData.str(p, "ProductID"))) return p;
        }
        throw new Call.BadInput("No product has the barcode " + barcode);
    }

    private static JsonObject returnRow(WarehouseData d, JsonObject r) {
        JsonObject row = r.deepCopy();
        JsonObject customer = d.find("returnCustomers", "PartnerID", WarehouseData.str(r, "PartnerID"));
        JsonObject owner = d.find("returnOwners", "OwnerInfoID", WarehouseData.str(r, "OwnerInfoID"));
        row.addProperty("PartnerName", customer == null ? null : WarehouseData.str(customer, "PartnerName"));
        row.addProperty("OwnerName", owner == null ? null : WarehouseData.str(owner, "OwnerName"));
        row.addProperty("SumQuantity", lines(d, r).stream().mapToDouble(l -> num(l, "Quantity")).sum());
        return row;
    }

    private static JsonObject lineRow(WarehouseData d, JsonObject l) {
        JsonObject product = d.find("returnProducts", "ProductID", WarehouseData.str(l, "ProductID"));
        JsonObject status = d.find("returnProductStatuses", "QuiddityTypeID", WarehouseData.str(l, "QuiddityTypeID"));
        JsonObject row = new JsonObject();
        row.add("ReceivingDetailID", l.get("ReceivingDetailID"));
        row.add("ProductName", product.get("ProductName"));
        row.add("ProductCode", product.get("ProductCode"));
        row.add("ProductBarcodeNumber", product.get("Barcode"));
        row.add("QuiddityTypeTitle", status == null ? null : status.get("QuiddityTypeTitle"));
        row.add("Quantity", l.get("Quantity"));
        row.add("IsWeight", product.get("IsWeight"));
        row.add("ExpireDate", l.get("ExpireDate"));
        return row;
    }

    private static long nextId(JsonArray section, String key) {
        long max = 0;
        for (JsonObject r : objects(section)) max = Math.max(max, (long) num(r, key));
        return max + 1;
    }

    private static String text(String value) {
        return value == null ? "" : value.trim();
    }
}
