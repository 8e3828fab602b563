// Server replacement for the app's WMS server (used by the tests and the start command): the endpoints of
// shipping (dispatch, loaded and handed-over pallets) and serial dispatch, on the sections of
// stubs/data/shipping.json (its _comment_shipping tells the rules).
package com.zalvovel.stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

final class ShippingEndpoints {

    private static final int OPEN = 1;
    private static final int CONFIRMED = 2;

    private ShippingEndpoints() {
    }

    static void register(WmsServer s) {
        WarehouseData d = s.data;

        s.route("Shipping/GetShippingList", c -> {
            long warehouseId = c.requireLong("WarehouseID");
            String keyword = c.param("Keyword");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject shipping : rows(d, "shippings")) {
                if (num(shipping, "WarehouseID") != warehouseId) continue;
                JsonObject row = shippingRow(d, shipping);
                if (Rows.contains(row, keyword, "ShippingNumber", "CustomerName", "DriverName", "CarNumber")) rows.add(row);
            }
            String sort = c.param("Sort");
            String key = "ShippingNumber".equalsIgnoreCase(sort) || "CustomerName".equalsIgnoreCase(sort) ? sort : "CreatedOnDate";
            Rows.sorted(rows, key, c.param("Order"));
            c.json(page(rows, c));
        });

        s.route("Shipping/GetCustomers", c -> {
            long warehouseId = c.requireLong("WarehouseID");
            c.json(all(filter(rows(d, "shippingCustomers"), r -> num(r, "WarehouseID") == warehouseId)));
        });

        s.route("Shipping/ScanDriverID", c -> {
            String code = c.require("DriverCode").trim();
            JsonObject driver = d.find("shippingDrivers", "DriverCode", code);
            if (driver == null) c.fail("No driver has the ID card " + code);
            else c.ok(driver);
        });

        s.route("Shipping/CreateShipping", c -> {
            long warehouseId = c.requireLong("WarehouseID");
            JsonObject customer = d.find("shippingCustomers", "CustomerID", c.requireLong("CustomerID"));
            JsonObject driver = d.find("shippingDrivers", "DriverID", c.requireLong("DriverID"));
            String carNumber = c.require("CarNumber").trim();
            if (customer == null || num(customer, "WarehouseID") != warehouseId) throw new Call.BadInput("Unknown customer");
            if (driver == null) throw new Call.BadInput("Unknown driver");
            long id = nextId(d, "shippings", "ShippingID");
            JsonObject shipping = new JsonObject();
            shipping.addProperty("ShippingID", id);
            shipping.addProperty("ShippingNumber", "SH-" + id);
            shipping.addProperty("WarehouseID", warehouseId);
            shipping.addProperty("CustomerID", num(customer, "CustomerID"));
            shipping.addProperty("DriverID", num(driver, "DriverID"));
            shipping.addProperty("CarNumber", carNumber);
            shipping.addProperty("ShippingStatusID", OPEN);
            shipping.addProperty("CreatedOn", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
            shipping.add("InvoiceNumber", JsonNull.INSTANCE);
            shipping.addProperty("HasRSInterface", false);
            d.list("shippings").add(shipping);
            c.ok(id, "Shipping SH-" + id + " created");
        });

        s.route("Shipping/ConfirmShipping", c -> {
            JsonObject shipping = open(d, c.requireLong("ShippingID"));
            if (filter(rows(d, "shippingManifests"), m -> num(m, "ShippingID") == num(shipping, "ShippingID")).isEmpty()) {
                throw new Call.BadInput("Load at least one pallet before confirming");
            }
            shipping.addProperty("ShippingStatusID", CONFIRMED);
            c.ok(null, WarehouseData.str(shipping, "ShippingNumber") + " confirmed");
        });

        s.route("Shipping/RollbackShipping", c -> {
            JsonObject shipping = confirmed(d, c.requireLong("ShippingID"));
            if (WarehouseData.str(shipping, "InvoiceNumber") != null) throw new Call.BadInput("An invoiced shipping cannot be rolled back");
            shipping.addProperty("ShippingStatusID", OPEN);
            c.ok(null, WarehouseData.str(shipping, "ShippingNumber") + " is open again");
        });

        s.route("Shipping/CreateInvoice", c -> {
            JsonObject shipping = confirmed(d, c.requireLong("ShippingID"));
            if (WarehouseData.str(shipping, "InvoiceNumber") != null) throw new Call.BadInput("The shipping is invoiced already");
            String invoice = "INV-" + WarehouseData.str(shipping, "ShippingID");
            shipping.addProperty("InvoiceNumber", invoice);
            c.ok(invoice, "Invoice " + invoice + " created");
        });

        s.route("Shipping/CreateRSInterface", c -> {
            JsonObject shipping = confirmed(d, c.requireLong("ShippingID"));
            if (shipping.get("HasRSInterface").getAsBoolean()) throw new Call.BadInput("The shipping is sent to RS already");
            shipping.addProperty("HasRSInterface", true);
            c.ok(null, WarehouseData.str(shipping, "ShippingNumber") + " sent to RS");
        });

        s.route("Shipping/GetShippingPalletManifestList", c -> {
            long shippingId = c.requireLong("ShippingID");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject m : filter(rows(d, "shippingManifests"), m -> num(m, "ShippingID") == shippingId)) {
                rows.add(manifestRow(d, m));
            }
            c.json(all(rows));
        });

        s.route("Shipping/AddPalletBarcode", c -> {
            JsonObject shipping = open(d, c.requireLong("ShippingID"));
            String barcode = c.require("PalletBarcode").trim();
            JsonObject pallet = d.find("shippingCheckedPallets", "PalletBarcode", barcode);
            if (pallet == null) throw new Call.BadInput("No checked pallet has the barcode " + barcode);
            JsonObject loaded = d.find("shippingManifests", "PalletBarcode", barcode);
            if (loaded != null) {
                JsonObject on = d.find("shippings", "ShippingID", num(loaded, "ShippingID"));
                throw new Call.BadInput(barcode + " is loaded on " + WarehouseData.str(on, "ShippingNumber") + " already");
            }
            JsonObject manifest = new JsonObject();
            manifest.addProperty("PalletManifestID", nextId(d, "shippingManifests", "PalletManifestID"));
            manifest.addProperty("ShippingID", num(shipping, "ShippingID"));
            manifest.addProperty("PalletBarcode", WarehouseData.str(pallet, "PalletBarcode"));
            d.list("shippingManifests").add(manifest);
            c.ok(manifestRow(d, manifest), barcode + " loaded");
        });

        s.route("Shipping/DeletePalletManifest", c -> {
            JsonObject manifest = d.find("shippingManifests", "PalletManifestID", c.requireLong("PalletManifestID"));
            if (manifest == null) throw new Call.BadInput("The pallet is not on a shipping");
            open(d, num(manifest, "ShippingID"));
            d.list("shippingManifests").remove(manifest);
            c.ok(null, WarehouseData.str(manifest, "PalletBarcode") + " taken off");
        });

        s.route("Shipping/GetPalletProducts", c -> {
            JsonObject manifest = d.find("shippingManifests", "PalletManifestID", c.requireLong("PalletManifestID"));
            if (manifest == null) throw new Call.BadInput("The pallet is not on a shipping");
            c.json(all(products(d, manifest)));
        });

        s.route("Shipping/GetPalletList", c -> {
            long shippingId = c.requireLong("ShippingID");
            c.json(all(customerPallets(d, p -> num(p, "ShippingID") == shippingId)));
        });

        s.route("Shipping/GetCustomerPalletIsNotInShipping", c -> {
            JsonObject shipping = shipping(d, c.requireLong("ShippingID"));
            long customerId = num(shipping, "CustomerID");
            c.json(all(customerPallets(d, p -> num(p, "CustomerID") == customerId && isNull(p, "ShippingID"))));
        });

        s.route("Shipping/AddShippingPallet", c -> {
            JsonObject shipping = open(d, c.requireLong("ShippingID"));
            JsonElement ids = c.json().get("PalletIDs");
            if (ids == null || !ids.isJsonArray() || ids.getAsJsonArray().isEmpty()) throw new Call.BadInput("PalletIDs is required");
            List<JsonObject> pallets = new ArrayList<>();
            for (JsonElement id : ids.getAsJsonArray()) {
                JsonObject pallet = d.find("shippingCustomerPallets", "PalletID", id.getAsLong());
                if (pallet == null || num(pallet, "CustomerID") != num(shipping, "CustomerID") || !isNull(pallet, "ShippingID")) {
                    throw new Call.BadInput("Pallet " + id.getAsLong() + " is not a free pallet of the customer");
                }
                pallets.add(pallet);
            }
            for (JsonObject pallet : pallets) {
                pallet.addProperty("ShippingID", num(shipping, "ShippingID"));
                pallet.addProperty("ShippingPalletID", nextId(d, "shippingCustomerPallets", "ShippingPalletID"));
            }
            c.ok(null, pallets.size() + " pallets added");
        });

        s.route("Shipping/UpdateShippingPallet", c -> {
            JsonObject pallet = shippingPallet(d, c.requireLong("ShippingPalletID"));
            open(d, num(pallet, "ShippingID"));
            pallet.addProperty("PalletTypeID", palletType(d, c.requireLong("PalletTypeID")));
            pallet.addProperty("PalletStatusID", palletStatus(d, c.requireLong("PalletStatusID")));
            c.ok(null, WarehouseData.str(pallet, "PalletBarcode") + " changed");
        });

        s.route("Shipping/DeleteShippingPallet", c -> {
            JsonObject pallet = shippingPallet(d, c.requireLong("ShippingPalletID"));
            open(d, num(pallet, "ShippingID"));
            pallet.add("ShippingID", JsonNull.INSTANCE);
            pallet.add("ShippingPalletID", JsonNull.INSTANCE);
            c.ok(null, WarehouseData.str(pallet, "PalletBarcode") + " taken off");
        });

        s.route("Shipping/CreatePallet", c -> {
            JsonObject shipping = open(d, c.requireLong("ShippingID"));
            JsonObject pallet = new JsonObject();
            long id = nextId(d, "shippingCustomerPallets", "PalletID");
            pallet.addProperty("PalletID", id);
            pallet.addProperty("PalletBarcode", "EP-" + id);
            pallet.addProperty("CustomerID", num(shipping, "CustomerID"));
            pallet.addProperty("PalletTypeID", palletType(d, c.requireLong("PalletTypeID")));
            pallet.addProperty("PalletStatusID", palletStatus(d, c.requireLong("PalletStatusID")));
            pallet.add("ShippingID", JsonNull.INSTANCE);
            pallet.add("ShippingPalletID", JsonNull.INSTANCE);
            d.list("shippingCustomerPallets").add(pallet);
            c.ok(id, "Pallet EP-" + id + " created");
        });

        s.route("Shipping/GetShippingSerialList", c -> {
            long warehouseId = c.requireLong("WarehouseID");
            String keyword = c.param("Keyword");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject shipping : rows(d, "shippings")) {
                long id = num(shipping, "ShippingID");
                if (num(shipping, "WarehouseID") != warehouseId
                        || filter(rows(d, "shippingDetails"), l -> num(l, "ShippingID") == id).isEmpty()
                        || !Rows.contains(shipping, keyword, "ShippingNumber", "ReferenceNumber", "LPONumber")) continue;
                rows.add(pick(shipping, "ShippingID", "ShippingNumber", "LPONumber", "ReferenceNumber"));
            }
            c.json(page(rows, c));
        });

        s.route("Shipping/GetShippingDetailSerialList", c -> {
            long shippingId = c.requireLong("ShippingID");
            String keyword = c.param("Keyword");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject line : filter(rows(d, "shippingDetails"), l -> num(l, "ShippingID") == shippingId)) {
                if (!Rows.contains(line, keyword, "ProductName", "ProductCode")) continue;
                JsonObject row = line.deepCopy();
                row.addProperty("SerialCount", serials(d, num(line, "ShippingDetailID")).size());
                rows.add(row);
            }
            c.json(page(rows, c));
        });

        s.route("Shipping/GetShippingDetailSerialItems", c -> {
            c.json(page(serials(d, c.requireLong("ShippingDetailID")), c));
        });

        s.route("Shipping/ScanSerial", c -> {
            long shippingId = c.requireLong("ShippingID");
            JsonObject line = d.find("shippingDetails", "ShippingDetailID", c.requireLong("ShippingDetailID"));
            if (line == null || num(line, "ShippingID") != shippingId) throw new Call.BadInput("The line is not in this shipping");
            String serial = c.require("SerialNo").trim();
            if (d.find("shippingSerials", "SerialNo", serial) != null) throw new Call.BadInput("Serial " + serial + " is scanned already");
            long quantity = num(line, "Quantity");
            if (serials(d, num(line, "ShippingDetailID")).size() >= quantity) {
                throw new Call.BadInput("All " + quantity + " serials of this line are scanned");
            }
            JsonObject row = new JsonObject();
            row.addProperty("ShippingDetailSerialID", nextId(d, "shippingSerials", "ShippingDetailSerialID"));
            row.addProperty("ShippingDetailID", num(line, "ShippingDetailID"));
            row.addProperty("SerialNo", serial);
            d.list("shippingSerials").add(row);
            c.ok(null, "Serial " + serial + " added");
        });

        s.route("Shipping/DeleteSerial", c -> {
            JsonObject serial = d.find("shippingSerials", "ShippingDetailSerialID", c.requireLong("ShippingDetailSerialID"));
            if (serial == null) throw new Call.BadInput("The serial is not scanned");
            d.list("shippingSerials").remove(serial);
            c.ok(null, "Serial " + WarehouseData.str(serial, "SerialNo") + " removed");
        });
    }

    // ---- rows as the app's models spell them ----

    private static JsonObject shippingRow(WarehouseData d, JsonObject shipping) {
        JsonObject row = pick(shipping, "ShippingID", "ShippingNumber", "CustomerID", "CarNumber", "ShippingStatusID",
                "InvoiceNumber", "HasRSInterface");
        long id = num(shipping, "ShippingID");
        JsonObject customer = d.find("shippingCustomers", "CustomerID", num(shipping, "CustomerID"));
        JsonObject driver = d.find("shippingDrivers", "DriverID", num(shipping, "DriverID"));
        row.addProperty("CustomerName", customer == null ? null : WarehouseData.str(customer, "CustomerName"));
        row.addProperty("DriverName", driver == null ? null : WarehouseData.str(driver, "DriverName"));
        row.addProperty("ShippingStatusTitle", num(shipping, "ShippingStatusID") == CONFIRMED ? "Confirmed" : "Open");
        row.addProperty("PalletCount", filter(rows(d, "shippingManifests"), m -> num(m, "ShippingID") == id).size());
        row.addProperty("CreatedOnDate", WarehouseData.str(shipping, "CreatedOn"));
        return row;
    }

    private static JsonObject manifestRow(WarehouseData d, JsonObject manifest) {
        JsonObject pallet = d.find("shippingCheckedPallets", "PalletBarcode", WarehouseData.str(manifest, "PalletBarcode"));
        JsonObject customer = d.find("shippingCustomers", "CustomerID", num(pallet, "CustomerID"));
        JsonObject row = pick(manifest, "PalletManifestID", "PalletBarcode");
        row.addProperty("CustomerName", customer == null ? null : WarehouseData.str(customer, "CustomerName"));
        row.addProperty("PalletTypeTitle", title(d, "checkingPalletTypes", "PalletTypeID", num(pallet, "PalletTypeID"), "PalletTypeTitle"));
        List<JsonObject> products = products(d, manifest);
        row.addProperty("ProductCount", products.size());
        row.addProperty("Quantity", products.stream().mapToDouble(p -> p.get("Quantity").getAsDouble()).sum());
        return row;
    }

    private static List<JsonObject> products(WarehouseData d, JsonObject manifest) {
        JsonObject pallet = d.find("shippingCheckedPallets", "PalletBarcode", WarehouseData.str(manifest, "PalletBarcode"));
        return pallet == null ? List.of() : Rows.objects(pallet.getAsJsonArray("Products"));
    }

    private static List<JsonObject> customerPallets(WarehouseData d, Predicate<JsonObject> which) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : filter(rows(d, "shippingCustomerPallets"), which)) {
            JsonObject row = pick(p, "ShippingPalletID", "PalletID", "PalletBarcode", "PalletTypeID", "PalletStatusID");
            row.addProperty("PalletTypeTitle", title(d, "checkingPalletTypes", "PalletTypeID", num(p, "PalletTypeID"), "PalletTypeTitle"));
            row.addProperty("PalletStatusTitle", title(d, "checkingPalletStatuses", "PalletStatusID", num(p, "PalletStatusID"), "PalletStatusTitle"));
            rows.add(row);
        }
        return rows;
    }

    private static List<JsonObject> serials(WarehouseData d, long shippingDetailId) {
        return filter(rows(d, "shippingSerials"), r -> num(r, "ShippingDetailID") == shippingDetailId);
    }

    // ---- checks ----

    private static JsonObject shipping(WarehouseData d, long id) {
        JsonObject shipping = d.find("shippings", "ShippingID", id);
        if (shipping == null) throw new Call.BadInput("Unknown shipping " + id);
        return shipping;
    }

    private static JsonObject open(WarehouseData d, long id) {
        JsonObject shipping = shipping(d, id);
        if (num(shipping, "ShippingStatusID") != OPEN) {
            throw new Call.BadInput(WarehouseData.str(shipping, "ShippingNumber") + " is confirmed; roll it back first");
        }
        return shipping;
    }

    private static JsonObject confirmed(WarehouseData d, long id) {
        JsonObject shipping = shipping(d, id);
        if (num(shipping, "ShippingStatusID") != CONFIRMED) {
            throw new Call.BadInput(WarehouseData.str(shipping, "ShippingNumber") + " is not confirmed");
        }
        return shipping;
    }

    private static JsonObject shippingPallet(WarehouseData d, long shippingPalletId) {
        JsonObject pallet = d.find("shippingCustomerPallets", "ShippingPalletID", shippingPalletId);
        if (pallet == null) throw new Call.BadInput("The pallet is not on a shipping");
        return pallet;
    }

    private static long palletType(WarehouseData d, long id) {
        if (d.find("checkingPalletTypes", "PalletTypeID", id) == null) throw new Call.BadInput("Unknown pallet type");
        return id;
    }

    private static long palletStatus(WarehouseData d, long id) {
        if (d.find("checkingPalletStatuses", "PalletStatusID", id) == null) throw new Call.BadInput("Unknown pallet status");
        return id;
    }

    // ---- small helpers ----

    private static List<JsonObject> rows(WarehouseData d, String section) {
        return Rows.objects(d.list(section));
    }

    private static JsonObject all(List<JsonObject> rows) {
        return Rows.page(rows, 1, Integer.MAX_VALUE);
    }

    /** The page the Page and Rows parameters ask for (1-based), with the total of all rows. */
    private static JsonObject page(List<JsonObject> rows, Call c) throws IOException {
        return Rows.page(rows, c.intParam("Page", 1), Math.max(1, c.intParam("Rows", 10)));
    }

    private static List<JsonObject> filter(List<JsonObject> rows, Predicate<JsonObject> which) {
        return rows.stream().filter(which).toList();
    }

    private static long num(JsonObject row, String key) {
        return (long) Rows.num(row, key);
    }

    private static boolean isNull(JsonObject row, String key) {
        return WarehouseData.str(row, key) == null;
    }

    private static String title(WarehouseData d, String section, String key, long id, String titleKey) {
        JsonObject row = d.find(section, key, id);
        return row == null ? null : WarehouseData.str(row, titleKey);
    }

    private static long nextId(WarehouseData d, String section, String key) {
        long max = 0;
        for (JsonObject row : rows(d, section)) max = Math.max(max, num(row, key));
        return max + 1;
    }

    private static JsonObject pick(JsonObject row, String... keys) {
        JsonObject copy = new JsonObject();
        for (String key : keys) copy.add(key, row.has(key) ? row.get(key).deepCopy() : JsonNull.INSTANCE);
        return copy;
    }

}
