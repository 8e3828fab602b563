// Server replacement for the app's WMS server (used by the tests and the start command): the endpoints of
// checking and loading. Data: stubs/data/checking.json. A checking line is one picked product of a shipping
// order; what is left to check is Quantity less CheckedQuantity. Checking puts a quantity on a pallet of the
// order's shipping (loadingPallets, made on first use); a waste or a cancelled picking takes it off the line.
// Lines and orders with nothing left leave the lists. A shipping with pallets not loaded is in the loading
// list, and loading a pallet marks it Loaded. A printed pallet label is recorded in printedLabels.
package com.zalvovel.stub;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import static com.zalvovel.stub.Rows.contains;
import static com.zalvovel.stub.Rows.num;
import static com.zalvovel.stub.Rows.number;
import static com.zalvovel.stub.Rows.objects;
import static com.zalvovel.stub.Rows.page;
import static com.zalvovel.stub.Rows.sorted;

final class CheckingEndpoints {

    private static final int PAGE = 10;

    private CheckingEndpoints() {
    }

    static void register(WmsServer s) {
        WarehouseData d = s.data;

        // The shipping orders of the warehouse with something left to check, their lines summed up
        s.route("Checking/GetCheckingListGrouped", c -> {
            long warehouse = c.requireLong("WarehouseID");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject order : objects(d.list("checkingOrders"))) {
                if (num(order, "WarehouseID") != warehouse) continue;
                if (!contains(order, c.param("Keyword"), "ReferenceNumber", "CustomerName", "CustomerCode")) continue;
                List<JsonObject> open = openLines(d, (long) num(order, "ShippingOrderID"));
                if (open.isEmpty()) continue;
                JsonObject row = order.deepCopy();
                row.addProperty("ItemCount", open.size());
                row.addProperty("Quantity", open.stream().mapToDouble(l -> num(l, "Quantity")).sum());
                row.addProperty("CheckedQuantity", open.stream().mapToDouble(l -> num(l, "CheckedQuantity")).sum());
                rows.add(row);
            }
            c.json(page(sorted(rows, c.param("Sort"), c.param("Order")), c.intParam("Page", 1), PAGE));
        });

        // An order's lines with something left to check; a scanned barcode matches whole
        s.route("Checking/GetCheckingList", c -> {
            String keyword = c.param("Keyword");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject line : openLines(d, c.requireLong("ShippingOrderID"))) {
                if (contains(line, keyword, "ProductName", "ProductCode") || Rows.lower(keyword).equals(Rows.lower(WarehouseData.str(line, "Barcode")))) {
                    rows.add(line);
                }
            }
            c.json(page(sorted(rows, c.param("Sort"), c.param("Order")), c.intParam("Page", 1), PAGE));
        });

        s.route("Checking/CompleteChecking", c -> {
            JsonObject line = openLine(d, c);
            double quantity = quantity(c, line);
            String barcode = c.require("PalletBarcode").trim();
            JsonObject order = d.find("checkingOrders", "ShippingOrderID", WarehouseData.str(line, "ShippingOrderID"));
            JsonObject mask = d.find("checkingPalletMasks", "WarehouseID", WarehouseData.str(order, "WarehouseID"));
            if (!matches(barcode, mask == null ? "" : WarehouseData.str(mask, "Mask"))) {
                c.fail("The pallet barcode does not match.");
                return;
            }
            JsonObject type = d.find("checkingPalletTypes", "PalletTypeID", c.requireLong("PalletTypeID"));
            JsonObject status = d.find("checkingPalletStatuses", "PalletStatusID", c.requireLong("PalletStatusID"));
            if (type == null || status == null) {
                c.fail("Unknown pallet type or status.");
                return;
            }
            JsonObject pallet = d.find("loadingPallets", "PalletBarcode", barcode);
            if (pallet == null) {
                pallet = new JsonObject();
                pallet.addProperty("PalletManifestID", nextId(d));
                pallet.addProperty("PalletBarcode", barcode);
                pallet.addProperty("PalletTypeID", num(type, "PalletTypeID"));
                pallet.addProperty("PalletTypeTitle", WarehouseData.str(type, "PalletTypeTitle"));
                pallet.addProperty("PalletStatusID", num(status, "PalletStatusID"));
                pallet.addProperty("PalletStatusTitle", WarehouseData.str(status, "PalletStatusTitle"));
                pallet.addProperty("CustomerName", WarehouseData.str(order, "CustomerName"));
                pallet.addProperty("BoxQuantity", 0);
                pallet.addProperty("CreatedOnStr", LocalDate.now().format(DateTimeFormatter.ofPattern("yyyy/MM/dd")));
                pallet.addProperty("ShippingID", num(order, "ShippingID"));
                pallet.addProperty("Loaded", false);
                d.list("loadingPallets").add(pallet);
            } else if (pallet.get("Loaded").getAsBoolean()) {
                c.fail("The pallet " + barcode + " is already loaded.");
                return;
            } else if (num(pallet, "ShippingID") != num(order, "ShippingID")) {
                c.fail("The pallet " + barcode + " belongs to another shipping.");
                return;
            }
            pallet.addProperty("BoxQuantity", num(pallet, "BoxQuantity") + quantity);
            line.addProperty("CheckedQuantity", num(line, "CheckedQuantity") + quantity);
            c.ok(null, "The line was checked onto pallet " + barcode + ".");
        });

        // The quantity goes back to picking: it is no longer on this line
        s.route("Checking/CancelPicking", c -> {
            JsonObject line = openLine(d, c);
            line.addProperty("Quantity", num(line, "Quantity") - quantity(c, line));
            c.ok(null, "The picking was cancelled.");
        });

        s.route("Checking/WasteOnChecking", c -> {
            JsonObject line = openLine(d, c);
            JsonObject type = d.find("checkingWasteTypes", "WasteTypeID", c.requireLong("WasteTypeID"));
            if (type == null) {
                c.fail("Unknown waste type.");
                return;
            }
            double quantity = quantity(c, line);
            line.addProperty("Quantity", num(line, "Quantity") - quantity);
            JsonObject waste = new JsonObject();
            waste.addProperty("PickingID", num(line, "PickingID"));
            waste.addProperty("WasteTypeID", num(type, "WasteTypeID"));
            waste.addProperty("Quantity", quantity);
            waste.addProperty("Username", WarehouseData.str(c.user(), "Username"));
            d.list("checkingWastes").add(waste);
            c.ok(null, "The waste was recorded.");
        });

        s.route("Checking/GetWasteTypes", c -> c.json(page(objects(d.list("checkingWasteTypes")), 1, Integer.MAX_VALUE)));
        s.route("Checking/GetPalletTypeList", c -> c.json(page(objects(d.list("checkingPalletTypes")), 1, Integer.MAX_VALUE)));
        s.route("Checking/GetPalletStatusList", c -> c.json(page(objects(d.list("checkingPalletStatuses")), 1, Integer.MAX_VALUE)));

        // The label of a pallet the server knows goes to the printer, which the printed labels record
        s.route("Checking/PrintPalletLabel", c -> {
            String barcode = c.require("PalletBarcode").trim();
            if (d.find("loadingPallets", "PalletBarcode", barcode) == null) throw new Call.BadInput("No pallet has the barcode " + barcode + ".");
            JsonObject label = new JsonObject();
            label.addProperty("PalletBarcode", barcode);
            label.addProperty("Username", WarehouseData.str(c.user(), "Username"));
            d.list("printedLabels").add(label);
            c.ok(null, "The label of pallet " + barcode + " was sent to the printer.");
        });

        // A pallet not loaded yet keeps its type and status; an unknown barcode is a new pallet
        s.route("Checking/GetPalletInfo", c -> {
            String barcode = c.require("PalletBarcode").trim();
            JsonObject pallet = d.find("loadingPallets", "PalletBarcode", barcode);
            JsonObject info = new JsonObject();
            info.addProperty("PalletBarcode", barcode);
            if (pallet != null && !pallet.get("Loaded").getAsBoolean()) {
                info.addProperty("PalletTypeID", num(pallet, "PalletTypeID"));
                info.addProperty("PalletStatusID", num(pallet, "PalletStatusID"));
                info.addProperty("BoxQuantity", num(pallet, "BoxQuantity"));
            }
            c.json(info);
        });

        s.route("Checking/GetPalletMask", c -> {
            JsonObject mask = d.find("checkingPalletMasks", "WarehouseID", c.requireLong("WarehouseID"));
            JsonObject result = new JsonObject();
            result.addProperty("Mask", mask == null ? "" : WarehouseData.str(mask, "Mask"));
            c.json(result);
        });

        // The warehouse's shippings with pallets still to load; Started keeps those partly loaded
        s.route("Loading/GetLoadingListGrouped", c -> {
            long warehouse = c.requireLong("WarehouseID");
            boolean started = Boolean.parseBoolean(c.param("Started"));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject shipping : objects(d.list("loadingShippings"))) {
                if (num(shipping, "WarehouseID") != warehouse) continue;
                if (!contains(shipping, c.param("Keyword"), "ShippingNumber", "DriverName", "CarNumber")) continue;
                List<JsonObject> pallets = pallets(d, (long) num(shipping, "ShippingID"));
                long loaded = pallets.stream().filter(p -> p.get("Loaded").getAsBoolean()).count();
                if (loaded == pallets.size() || (started && loaded == 0)) continue;
                JsonObject row = shipping.deepCopy();
                row.addProperty("PalletCount", pallets.size());
                row.addProperty("LoadedPalletCount", loaded);
                rows.add(row);
            }
            c.json(page(sorted(rows, c.param("Sort"), c.param("Order")), c.intParam("Page", 1), PAGE));
        });

        s.route("Loading/GetLoadingDetails", c -> {
            List<JsonObject> waiting = new ArrayList<>();
            for (JsonObject p : pallets(d, c.requireLong("ShippingID"))) if (!p.get("Loaded").getAsBoolean()) waiting.add(p);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject p : waiting) if (contains(p, c.param("Keyword"), "PalletBarcode", "CustomerName")) rows.add(p);
            JsonObject result = page(sorted(rows, c.param("Sort"), c.param("Order")), c.intParam("Page", 1), PAGE);
            result.addProperty("DataCountWithoutSearch", waiting.size());
            c.json(result);
        });

        s.route("Loading/CompleteLoading", c -> {
            long shipping = c.requireLong("ShippingID");
            String barcode = c.require("PalletBarcode").trim();
            JsonObject pallet = d.find("loadingPallets", "PalletBarcode", barcode);
            if (pallet == null || num(pallet, "ShippingID") != shipping || pallet.get("Loaded").getAsBoolean()) {
                c.fail("The pallet " + barcode + " is not one of this shipping's pallets to load.");
                return;
            }
            pallet.addProperty("Loaded", true);
            c.ok(null, "Pallet " + barcode + " was loaded.");
        });
    }

    private static List<JsonObject> openLines(WarehouseData d, long order) {
        List<JsonObject> lines = new ArrayList<>();
        for (JsonObject line : objects(d.list("checkingLines"))) {
            if (num(line, "ShippingOrderID") == order && left(line) > 0) lines.add(line);
        }
        return lines;
    }

    private static double left(JsonObject line) {
        return num(line, "Quantity") - num(line, "CheckedQuantity");
    }

    // The line of PickingID, which must still have something left to check
    private static JsonObject openLine(WarehouseData d, Call c) throws Exception {
        JsonObject line = d.find("checkingLines", "PickingID", c.requireLong("PickingID"));
        if (line == null || left(line) <= 0) throw new Call.BadInput("The line has nothing left to check.");
        return line;
    }

    // The Quantity asked for, more than nothing and no more than is left of the line
    private static double quantity(Call c, JsonObject line) throws Exception {
        double quantity = number(c, "Quantity");
        if (quantity <= 0) throw new Call.BadInput("Please enter the quantity.");
        if (quantity > left(line) + 1e-9) throw new Call.BadInput("The quantity is more than what is left to check.");
        return quantity;
    }

    // '#' stands for a digit, any other character for itself; an empty mask takes any barcode
    private static boolean matches(String barcode, String mask) {
        if (mask == null || mask.isEmpty()) return true;
        if (barcode.length() != mask.length()) return false;
        for (int i = 0; i < mask.length(); i++) {
            char m = mask.charAt(i), b = barcode.charAt(i);
            if (m == '#' ? !Character.isDigit(b) : Character.toLowerCase(m) != Character.toLowerCase(b)) return false;
        }
        return true;
    }

    private static List<JsonObject> pallets(WarehouseData d, long shipping) {
        List<JsonObject> pallets = new ArrayList<>();
        for (JsonObject p : objects(d.list("loadingPallets"))) if (num(p, "ShippingID") == shipping) pallets.add(p);
        return pallets;
    }

    private static long nextId(WarehouseData d) {
        long max = 0;
        for (JsonObject p : objects(d.list("loadingPallets"))) max = Math.max(max, (long) num(p, "PalletManifestID"));
        return max + 1;
    }
}
