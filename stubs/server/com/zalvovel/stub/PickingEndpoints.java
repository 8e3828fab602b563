// Server replacement for the app's WMS server (used by the tests and the start command): the endpoints of
// picking, purchase orders and pick by item. Data: stubs/data/picking.json. A picking row is one product of a
// shipping order; what is left of it is Quantity less PickedQuantity and WasteQuantity. A pick or a waste
// lowers what is left, and a row with nothing left is Picked and leaves every open list. Rows with a
// PurchaseOrderDetailID are picked from that purchase-order line (BD); a finished line leaves its order.
package com.zalvovel.stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.zalvovel.stub.Rows.contains;
import static com.zalvovel.stub.Rows.number;
import static com.zalvovel.stub.Rows.num;
import static com.zalvovel.stub.Rows.objects;
import static com.zalvovel.stub.Rows.page;
import static com.zalvovel.stub.Rows.sorted;

final class PickingEndpoints {

    private static final int PAGE = 10;

    private PickingEndpoints() {
    }

    static void register(WmsServer s) {
        WarehouseData d = s.data;
        // The stores (orderers) with open rows picked from stock, one row each
        s.route("Picking/GetPickingListGrouped", c -> {
            long warehouse = c.requireLong("WarehouseID");
            Map<Long, JsonObject> stores = new LinkedHashMap<>();
            for (JsonObject p : open(d)) {
                if (num(p, "WarehouseID") != warehouse || num(p, "PurchaseOrderDetailID") != 0) continue;
                if (!contains(p, c.param("Keyword"), "CustomerName", "CustomerCode")) continue;
                JsonObject row = stores.computeIfAbsent((long) num(p, "CustomerID"), id -> {
                    JsonObject o = copy(p, "CustomerID", "CustomerCode", "CustomerName");
                    o.addProperty("Count", 0);
                    o.addProperty("Total", 0.0);
                    return o;
                });
                row.addProperty("Count", (int) num(row, "Count") + 1);
                row.addProperty("Total", num(row, "Total") + left(p));
            }
            reply(c, new ArrayList<>(stores.values()));
        });
        // One store's open rows picked from stock
        s.route("Picking/GetPickingList", c -> {
            long warehouse = c.requireLong("WarehouseID"), customer = c.requireLong("CustomerID");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject p : open(d)) {
                if (num(p, "WarehouseID") != warehouse || num(p, "CustomerID") != customer || num(p, "PurchaseOrderDetailID") != 0) continue;
                if (contains(p, c.param("Keyword"), "ProductName", "ProductCode", "LocationCode", "ReferenceNumber")) {
                    rows.add(copy(p, "PickingID", "ShippingOrderID", "ReferenceNumber", "ProductName", "ProductCode",
                            "LocationCode", "Quantity", "PickedQuantity", "WasteQuantity", "IsWeight"));
                }
            }
            reply(c, rows);
        });
        // The products with open rows in the user's warehouse, one row each
        s.route("Picking/GetPickingListByProduct", c -> {
            long warehouse = (long) num(c.user(), "WarehouseID");
            Map<Long, JsonObject> products = new LinkedHashMap<>();
            for (JsonObject p : open(d)) {
                if (num(p, "WarehouseID") != warehouse || !contains(p, c.param("Keyword"), "ProductName", "ProductCode")) continue;
                JsonObject row = products.computeIfAbsent((long) num(p, "ProductID"), id -> {
                    JsonObject o = copy(p, "ProductID", "ProductName", "ProductCode", "IsWeight");
                    o.addProperty("Count", 0);
                    o.addProperty("Total", 0.0);
                    return o;
                });
                row.addProperty("Count", (int) num(row, "Count") + 1);
                row.addProperty("Total", num(row, "Total") + left(p));
            }
            reply(c, new ArrayList<>(products.values()));
        });
        // The orderers of one product with their open references
        s.route("Picking/GetPickingItemsByProductCode", c -> {
            String product = c.require("ProductCode");
            long warehouse = (long) num(c.user(), "WarehouseID");
            Map<Long, JsonObject> partners = new LinkedHashMap<>();
            for (JsonObject p : open(d)) {
                if (num(p, "WarehouseID") != warehouse || !product.equalsIgnoreCase(WarehouseData.str(p, "ProductCode"))) continue;
                if (!contains(p, c.param("Keyword"), "CustomerName", "CustomerCode", "ReferenceNumber")) continue;
                JsonObject row = partners.computeIfAbsent((long) num(p, "CustomerID"), id -> {
                    JsonObject o = new JsonObject();
                    o.addProperty("PartnerID", id);
                    o.add("PartnerName", p.get("CustomerName"));
                    o.add("PartnerCode", p.get("CustomerCode"));
                    o.addProperty("SumQuantity", 0.0);
                    o.add("PickingItemDetails", new com.google.gson.JsonArray());
                    return o;
                });
                JsonObject detail = copy(p, "PickingID", "ShippingOrderID", "PurchaseOrderDetailID", "CustomerID",
                        "ReferenceNumber", "PickedQuantity");
                detail.addProperty("Quantity", left(p));
                row.getAsJsonArray("PickingItemDetails").add(detail);
                row.addProperty("SumQuantity", num(row, "SumQuantity") + left(p));
            }
            String sort = c.param("Sort");
            reply(c, new ArrayList<>(partners.values()), "StoreName".equals(sort) ? "PartnerName" : sort);
        });
        s.route("Picking/GetWasteTypes", c -> c.json(page(objects(d.list("pickingWasteTypes")), 1, Integer.MAX_VALUE)));

        s.route("Picking/CompletePicking", c -> {
            JsonObject p = openRow(d, c.requireLong("PickingID"));
            if (num(p, "WarehouseID") != c.requireLong("WarehouseID") || num(p, "ShippingOrderID") != c.requireLong("ShippingOrderID")) {
                throw new Call.BadInput("The picking does not belong to this shipping order and warehouse");
            }
            pick(p, quantity(c));
            c.ok(null);
        });
        s.route("Picking/ModifyPicking", c -> {
            setPicked(row(d, c.requireLong("PickingID")), c);
            c.ok(null);
        });
        s.route("Picking/ModifyPickQuantityBD", c -> {
            JsonObject p = row(d, c.requireLong("PickingID"));
            if (num(p, "PurchaseOrderDetailID") != c.requireLong("PurchaseOrderDetailID")) {
                throw new Call.BadInput("The picking does not belong to this purchase order line");
            }
            setPicked(p, c);
            c.ok(null);
        });
        s.route("Picking/WasteOfPicking", c -> {
            JsonObject p = openRow(d, c.requireLong("PickingID"));
            long type = c.requireLong("WasteTypeID");
            if (d.find("pickingWasteTypes", "WasteTypeID", type) == null) throw new Call.BadInput("Unknown waste type");
            double quantity = quantity(c);
            if (quantity > left(p)) throw new Call.BadInput("Only " + fmt(left(p)) + " is left to pick");
            p.addProperty("WasteQuantity", num(p, "WasteQuantity") + quantity);
            update(p);
            JsonObject waste = new JsonObject();
            waste.add("PickingID", p.get("PickingID"));
            waste.addProperty("WasteTypeID", type);
            waste.addProperty("Quantity", quantity);
            waste.add("Username", c.user().get("Username"));
            d.list("pickingWastes").add(waste);
            c.ok(null);
        });
        // A quantity for one orderer of a product, spread over its references in order
        s.route("Picking/PickingCompletePartner", c -> {
            List<JsonObject> rows = partnerRows(d, c);
            double quantity = quantity(c), left = 0;
            for (JsonObject p : rows) left += left(p);
            if (quantity > left) throw new Call.BadInput("Only " + fmt(left) + " is left to pick for this orderer");
            for (JsonObject p : rows) {
                double part = Math.min(quantity, left(p));
                if (part > 0) pick(p, part);
                quantity -= part;
            }
            c.ok(null);
        });
        // Adds a quantity to an orderer's references, or resets what was picked for them
        s.route("Picking/ModifyPickingQuantityBDByPartner", c -> {
            List<JsonObject> rows = partnerRows(d, c);
            if (Boolean.parseBoolean(c.param("Reset"))) {
                for (JsonObject p : rows) {
                    p.addProperty("PickedQuantity", 0);
                    update(p);
                }
            } else {
                double quantity = quantity(c), left = 0;
                for (JsonObject p : rows) left += left(p);
                if (quantity > left) throw new Call.BadInput("Only " + fmt(left) + " is left to pick for this orderer");
                for (JsonObject p : rows) {
                    double part = Math.min(quantity, left(p));
                    if (part > 0) pick(p, part);
                    quantity -= part;
                }
            }
            c.ok(null);
        });

        // The purchase orders of the warehouse with lines still to finish
        s.route("Picking/GetPurchaseOrderListBD", c -> {
            long warehouse = c.requireLong("WarehouseID");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : objects(d.list("purchaseOrdersBD"))) {
                long lines = lines(d, (long) num(o, "PurchaseOrderID")).size();
                if (num(o, "WarehouseID") != warehouse || lines == 0) continue;
                if (!contains(o, c.param("Keyword"), "ReferenceNumber", "SupplierName")) continue;
                JsonObject row = copy(o, "PurchaseOrderID", "ReferenceNumber", "SupplierName", "PurchaseOrderDate");
                row.addProperty("Count", lines);
                rows.add(row);
            }
            reply(c, rows);
        });
        s.route("Picking/GetPurchaseOrderDetailListBD", c -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject l : lines(d, c.requireLong("PurchaseOrderID"))) {
                if (!contains(l, c.param("Keyword"), "ProductName", "ProductCode")) continue;
                JsonObject row = copy(l, "PurchaseOrderDetailID", "ProductName", "ProductCode", "Quantity", "IsWeight");
                double picked = 0;
                for (JsonObject p : objects(d.list("pickings"))) {
                    if (num(p, "PurchaseOrderDetailID") == num(l, "PurchaseOrderDetailID")) picked += num(p, "PickedQuantity");
                }
                row.addProperty("PickedQuantity", picked);
                rows.add(row);
            }
            reply(c, rows);
        });
        // The shipping orders a line is picked into, picked ones included (their quantity can be changed)
        s.route("Picking/GetShippingOrderListBD", c -> {
            long line = c.requireLong("PurchaseOrderDetailID");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject p : objects(d.list("pickings"))) {
                if (num(p, "PurchaseOrderDetailID") != line || !contains(p, c.param("Keyword"), "ReferenceNumber", "CustomerName", "CustomerCode")) continue;
                rows.add(copy(p, "PickingID", "ShippingOrderID", "ReferenceNumber", "CustomerName", "CustomerCode", "Quantity", "PickedQuantity"));
            }
            reply(c, rows);
        });
        s.route("Picking/FinishPurchaseOrderDetail", c -> {
            JsonObject line = d.find("purchaseOrderLinesBD", "PurchaseOrderDetailID", c.requireLong("PurchaseOrderDetailID"));
            if (line == null || line.get("Finished").getAsBoolean()) throw new Call.BadInput("The purchase order line is not open");
            line.addProperty("Finished", true);
            c.ok(null);
        });
    }

    private static void reply(Call c, List<JsonObject> rows) throws Exception {
        reply(c, rows, c.param("Sort"));
    }

    private static void reply(Call c, List<JsonObject> rows, String sort) throws Exception {
        c.json(page(sorted(rows, sort, c.param("Order")), c.intParam("Page", 1), c.intParam("Rows", PAGE)));
    }

    private static List<JsonObject> open(WarehouseData d) {
        List<JsonObject> rows = objects(d.list("pickings"));
        rows.removeIf(p -> !"Open".equals(WarehouseData.str(p, "Status")));
        return rows;
    }

    private static List<JsonObject> lines(WarehouseData d, long purchaseOrder) {
        List<JsonObject> lines = objects(d.list("purchaseOrderLinesBD"));
        lines.removeIf(l -> num(l, "PurchaseOrderID") != purchaseOrder || l.get("Finished").getAsBoolean());
        return lines;
    }

    private static JsonObject row(WarehouseData d, long id) {
        JsonObject p = d.find("pickings", "PickingID", id);
        if (p == null) throw new Call.BadInput("The picking does not exist");
        return p;
    }

    private static JsonObject openRow(WarehouseData d, long id) {
        JsonObject p = row(d, id);
        if (!"Open".equals(WarehouseData.str(p, "Status"))) throw new Call.BadInput("The picking is already done");
        return p;
    }

    /** The open rows of the posted details that belong to the orderer and product. */
    private static List<JsonObject> partnerRows(WarehouseData d, Call c) throws Exception {
        long product = c.requireLong("ProductID"), partner = c.requireLong("PartnerID");
        JsonElement details = c.json().get("Details");
        if (details == null || !details.isJsonArray() || details.getAsJsonArray().isEmpty()) throw new Call.BadInput("Details are required");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : details.getAsJsonArray()) {
            JsonObject p = row(d, (long) num(e.getAsJsonObject(), "PickingID"));
            if (num(p, "ProductID") != product || num(p, "CustomerID") != partner) {
                throw new Call.BadInput("A reference does not belong to this orderer and product");
            }
            rows.add(p);
        }
        return rows;
    }

    private static double left(JsonObject p) {
        return num(p, "Quantity") - num(p, "PickedQuantity") - num(p, "WasteQuantity");
    }

    private static void pick(JsonObject p, double quantity) {
        if (quantity > left(p)) throw new Call.BadInput("Only " + fmt(left(p)) + " is left to pick");
        p.addProperty("PickedQuantity", num(p, "PickedQuantity") + quantity);
        update(p);
    }

    /** The picked quantity becomes the posted one; it can't be more than the row less its waste. */
    private static void setPicked(JsonObject p, Call c) throws Exception {
        double quantity = number(c, "Quantity");
        if (quantity < 0) throw new Call.BadInput("Quantity can't be less than zero");
        double most = num(p, "Quantity") - num(p, "WasteQuantity");
        if (quantity > most) throw new Call.BadInput("At most " + fmt(most) + " can be picked");
        p.addProperty("PickedQuantity", quantity);
        update(p);
    }

    private static void update(JsonObject p) {
        p.addProperty("Status", left(p) <= 0 ? "Picked" : "Open");
    }

    private static double quantity(Call c) throws Exception {
        double quantity = number(c, "Quantity");
        if (quantity <= 0) throw new Call.BadInput("Quantity must be greater than zero");
        return quantity;
    }

    private static JsonObject copy(JsonObject from, String... keys) {
        JsonObject o = new JsonObject();
        for (String key : keys) o.add(key, from.get(key));
        return o;
    }

    private static String fmt(double value) {
        return value == Math.rint(value) ? String.valueOf((long) value) : String.valueOf(value);
    }
}
