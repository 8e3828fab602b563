// Server replacement for the app's WMS server (used by the tests and the start command): the endpoints of
// RS integration, waybills and POD invoices. Data: stubs/data/rs.json. A claim belongs to one invoice line;
// an invoice's counts and a line's claim fields are worked out from the claims, and a claim's documents
// keep the uploaded bytes, which ImageHandler.ashx serves (and the users' profile pictures, through AuthEndpoints).
package com.zalvovel.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

final class RsEndpoints {

    private RsEndpoints() {
    }

    static void register(WmsServer s) {
        WarehouseData d = s.data;

        query(s, "PODInvoice/GetPODInvoiceByCustomer", c -> {
            long warehouse = c.requireLong("WarehouseID");
            boolean archive = Boolean.parseBoolean(c.param("IsArchive"));
            String keyword = lower(c.param("Keyword"));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject invoice : objects(d.list("podInvoices"))) {
                if (num(invoice, "WarehouseID") != warehouse || bool(invoice, "IsArchive") != archive) continue;
                JsonObject row = invoiceRow(d, invoice);
                if (matches(row, keyword, "PODInvoiceNumber", "SealedNumber", "CustomerName")) rows.add(row);
            }
            c.json(page(c, rows));
        });
        query(s, "PODInvoice/GetPODInvoiceDetail", c -> {
            JsonObject invoice = d.find("podInvoices", "PODInvoiceID", c.requireLong("PODInvoiceID"));
            if (invoice == null) throw new Call.BadInput("The invoice does not exist");
            String status = blank(c.param("Status")) ? null : c.param("Status").trim();
            String keyword = lower(c.param("Keyword"));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject line : lines(d, invoice)) {
                JsonObject row = lineRow(d, line);
                if (status != null && !status.equalsIgnoreCase(WarehouseData.str(row, "ClaimStatusTitle"))) continue;
                if (matches(row, keyword, "ProductName", "ProductCode", "ProductBarcodeNumber", "ReferenceNumber")) rows.add(row);
            }
            c.json(page(c, rows));
        });
        s.route("PODInvoice/GetClaimReasonList", c -> {
            JsonObject result = new JsonObject();
            result.add("rows", d.list("claimReasons"));
            result.addProperty("total", d.list("claimReasons").size());
            c.json(result);
        });
        s.route("PODInvoice/SaveClaim", c -> {
            JsonObject line = openLine(d, c);
            if (claimOf(d, line) != null) throw new Call.BadInput("This line already has a claim");
            JsonObject claim = new JsonObject();
            claim.addProperty("ClaimID", nextId(d.list("claims"), "ClaimID"));
            claim.add("PODInvoiceDetailID", line.get("PODInvoiceDetailID"));
            claim.addProperty("Status", "Initial");
            claim.addProperty("StoreDescription", "");
            claim.addProperty("CreatedOnDate", LocalDate.now().toString());
            fill(d, c, line, claim);
            d.list("claims").add(claim);
            c.ok(null, "The claim of " + WarehouseData.str(line, "ProductName") + " was saved");
        });
        s.route("PODInvoice/UploadClaimFile", c -> {
            JsonObject claim = claimOf(d, openLine(d, c));
            if (claim == null) throw new Call.BadInput("This line has no claim");
            if (c.files().isEmpty()) throw new Call.BadInput("Select at least one document");
            for (Call.Part file : c.files()) {
                JsonObject document = new JsonObject();
                document.addProperty("DocumentInfoID", nextId(d.list("claimDocuments"), "DocumentInfoID"));
                document.add("ClaimID", claim.get("ClaimID"));
                document.addProperty("FileName", file.fileName());
                document.addProperty("ContentType", file.contentType());
                document.addProperty("Data", Base64.getEncoder().encodeToString(file.bytes()));
                d.list("claimDocuments").add(document);
            }
            c.ok(null, c.files().size() + " document(s) uploaded");
        });
        query(s, "PODInvoice/GetClaim", c -> {
            JsonObject line = d.find("podInvoiceDetails", "PODInvoiceDetailID", c.requireLong("PODInvoiceDetailID"));
            JsonObject claim = line == null ? null : claimOf(d, line);
            if (claim == null) throw new Call.BadInput("This line has no claim");
            JsonObject row = new JsonObject();
            for (String key : List.of("ClaimID", "ClaimReasonID", "ClaimQuantity", "StoreDescription", "WarehouseDescription")) {
                row.add(key, claim.get(key));
            }
            for (String key : List.of("ProductName", "ProductCode", "ProductBarcodeNumber", "Price")) row.add(key, line.get(key));
            JsonArray ids = new JsonArray();
            for (JsonObject document : documents(d, claim)) ids.add(WarehouseData.str(document, "DocumentInfoID"));
            JsonObject result = new JsonObject();
            result.add("claim", row);
            result.add("documentInfoIDs", ids);
            c.json(result);
        });
        s.route("PODInvoice/EditClaim", c -> {
            JsonObject line = openLine(d, c);
            JsonObject claim = claimOf(d, line);
            if (claim == null) throw new Call.BadInput("This line has no claim");
            if (!"Initial".equals(WarehouseData.str(claim, "Status"))) {
                throw new Call.BadInput("The claim is " + WarehouseData.str(claim, "Status") + "ed and can no longer change");
            }
            List<String> removed = new ArrayList<>();
            for (String id : String.valueOf(c.param("RemovedDocumentInfoIDs")).split(",")) {
                if (!blank(id) && !id.equals("null")) removed.add(id.trim());
            }
            fill(d, c, line, claim);
            documents(d, claim).stream().filter(doc -> removed.contains(WarehouseData.str(doc, "DocumentInfoID")))
                    .forEach(doc -> d.list("claimDocuments").remove(doc));
            c.ok(null, "The claim of " + WarehouseData.str(line, "ProductName") + " was edited");
        });
        s.route("/ImageHandler.ashx", c -> {
            if ("PersonProfileImage".equalsIgnoreCase(c.param("DocumentTypeCode"))) {
                AuthEndpoints.profileImage(c);
                return;
            }
            JsonObject document = d.find("claimDocuments", "DocumentInfoID", c.require("documentinfoID"));
            if (document == null || !"PODImage".equalsIgnoreCase(c.param("DocumentTypeCode"))) {
                c.status(404).send("text/plain", "No such document".getBytes());
                return;
            }
            c.send(WarehouseData.str(document, "ContentType"), Base64.getDecoder().decode(WarehouseData.str(document, "Data")));
        });

        query(s, "RS/GetPODInvoiceList", c -> {
            long warehouse = c.requireLong("WarehouseID");
            String keyword = lower(c.param("Keyword"));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject invoice : objects(d.list("podInvoices"))) {
                if (num(invoice, "WarehouseID") != warehouse || bool(invoice, "RSIntegrated")) continue;
                JsonObject row = new JsonObject();
                for (String key : List.of("PODInvoiceID", "PODInvoiceNumber", "CustomerName", "CreatedOnDate", "DriverPersonalNumber")) {
                    row.add(key, invoice.get(key));
                }
                if (matches(row, keyword, "PODInvoiceNumber", "CustomerName", "DriverPersonalNumber")) rows.add(row);
            }
            c.json(page(c, rows));
        });
        query(s, "RS/GetDriverInfo", c -> {
            JsonObject driver = d.find("rsDrivers", "DriverCode", c.require("DriverCode").trim());
            if (driver == null) throw new Call.BadInput("No driver has the code " + c.param("DriverCode"));
            c.json(driver);
        });
        s.route("RS/UpdateDriver", c -> {
            JsonObject invoice = d.find("podInvoices", "PODInvoiceID", c.requireLong("PODInvoiceID"));
            if (invoice == null) throw new Call.BadInput("The invoice does not exist");
            if (bool(invoice, "RSIntegrated")) throw new Call.BadInput("The invoice is already registered with RS");
            String code = c.require("DriverCode").trim();
            JsonObject driver = d.find("rsDrivers", "DriverCode", code);
            if (driver == null) {
                driver = new JsonObject();
                driver.addProperty("DriverID", nextId(d.list("rsDrivers"), "DriverID"));
                driver.addProperty("DriverCode", code);
                d.list("rsDrivers").add(driver);
            }
            // A new driver needs a name and a car; a known one keeps what is not given again.
            for (String key : List.of("DriverName", "CarNumber", "Phone")) {
                String value = c.param(key);
                if (!blank(value)) driver.addProperty(key, value.trim());
                else if (!key.equals("Phone") && blank(WarehouseData.str(driver, key))) {
                    d.list("rsDrivers").remove(driver);
                    throw new Call.BadInput((key.equals("DriverName") ? "The driver's name" : "The car number") + " is required");
                }
            }
            invoice.addProperty("DriverPersonalNumber", code);
            invoice.addProperty("RSIntegrated", true);
            c.ok(null, WarehouseData.str(invoice, "PODInvoiceNumber") + " was registered with RS");
        });
        query(s, "RS/GetWaybillList", c -> {
            long warehouse = c.requireLong("WarehouseID");
            String keyword = lower(c.param("Keyword"));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject waybill : objects(d.list("rsWaybills"))) {
                if (num(waybill, "WarehouseID") == warehouse
                        && matches(waybill, keyword, "WaybillNumber", "CustomerName", "CarNumber", "RSWaybillNumber")) {
                    rows.add(waybill);
                }
            }
            c.json(page(c, rows));
        });
        s.route("RS/IntegrateWaybill", c -> {
            JsonObject waybill = d.find("rsWaybills", "WaybillID", c.requireLong("WaybillID"));
            if (waybill == null) throw new Call.BadInput("The waybill does not exist");
            String number = WarehouseData.str(waybill, "WaybillNumber");
            if (bool(waybill, "IsIntegrated")) throw new Call.BadInput("Waybill " + number + " is already registered with RS");
            if (blank(WarehouseData.str(waybill, "CarNumber"))) throw new Call.BadInput("Waybill " + number + " has no car");
            waybill.addProperty("IsIntegrated", true);
            waybill.addProperty("RSWaybillNumber", String.format(Locale.ROOT, "0915%06d", (long) num(waybill, "WaybillID")));
            c.ok(null, "Waybill " + number + " was registered with RS");
        });
    }

    /** A read whose bad input is answered with status 400, which the app shows as an error. */
    private static void query(WmsServer s, String path, WmsServer.Endpoint endpoint) {
        s.route(path, c -> {
            try {
                endpoint.handle(c);
            } catch (Call.BadInput e) {
                c.status(400).fail(e.getMessage());
            }
        });
    }

    // ---- invoices, lines and claims ----

    private static List<JsonObject> lines(WarehouseData d, JsonObject invoice) {
        List<JsonObject> lines = objects(d.list("podInvoiceDetails"));
        lines.removeIf(line -> num(line, "PODInvoiceID") != num(invoice, "PODInvoiceID"));
        return lines;
    }

    private static JsonObject claimOf(WarehouseData d, JsonObject line) {
        return d.find("claims", "PODInvoiceDetailID", WarehouseData.str(line, "PODInvoiceDetailID"));
    }

    private static List<JsonObject> documents(WarehouseData d, JsonObject claim) {
        List<JsonObject> documents = objects(d.list("claimDocuments"));
        documents.removeIf(doc -> num(doc, "ClaimID") != num(claim, "ClaimID"));
        return documents;
    }

    /** The line a claim command names; an archived invoice takes no claims. */
    private static JsonObject openLine(WarehouseData d, Call c) throws Exception {
        JsonObject line = d.find("podInvoiceDetails", "PODInvoiceDetailID", c.requireLong("PODInvoiceDetailID"));
        if (line == null) throw new Call.BadInput("The invoice line does not exist");
        JsonObject invoice = d.find("podInvoices", "PODInvoiceID", WarehouseData.str(line, "PODInvoiceID"));
        if (bool(invoice, "IsArchive")) throw new Call.BadInput("The invoice is archived");
        return line;
    }

    /** Quantity, reason and the warehouse's description of a claim, checked against its line. */
    private static void fill(WarehouseData d, Call c, JsonObject line, JsonObject claim) throws Exception {
        double quantity;
        try {
            quantity = Double.parseDouble(c.require("Quantity").trim());
        } catch (NumberFormatException e) {
            throw new Call.BadInput("Quantity must be a number");
        }
        if (quantity <= 0) throw new Call.BadInput("The claimed quantity must be more than zero");
        if (quantity > num(line, "Quantity")) {
            throw new Call.BadInput("The claimed quantity is more than the " + WarehouseData.str(line, "Quantity") + " delivered");
        }
        if (!bool(line, "IsWeight") && quantity != Math.rint(quantity)) {
            throw new Call.BadInput("The quantity of " + WarehouseData.str(line, "ProductName") + " is counted in whole units");
        }
        String reason = c.param("ClaimReasonID");
        if (blank(reason)) throw new Call.BadInput("Select the reason of the claim");
        if (d.find("claimReasons", "ClaimReasonID", reason.trim()) == null) throw new Call.BadInput("Unknown claim reason");
        claim.addProperty("ClaimQuantity", quantity);
        claim.addProperty("ClaimReasonID", Long.parseLong(reason.trim()));
        claim.addProperty("WarehouseDescription", String.valueOf(c.param("Description") == null ? "" : c.param("Description")));
        claim.addProperty("ModifyOnDate", LocalDate.now().toString());
    }

    private static JsonObject invoiceRow(WarehouseData d, JsonObject invoice) {
        JsonObject row = new JsonObject();
        for (String key : List.of("PODInvoiceID", "PODInvoiceNumber", "SealedNumber", "CustomerName", "CreatedOnDate")) {
            row.add(key, invoice.get(key));
        }
        double claims = 0, initial = 0, accept = 0, reject = 0;
        for (JsonObject line : lines(d, invoice)) {
            JsonObject claim = claimOf(d, line);
            if (claim == null) continue;
            claims++;
            switch (String.valueOf(WarehouseData.str(claim, "Status"))) {
                case "Accept" -> accept++;
                case "Reject" -> reject++;
                default -> initial++;
            }
        }
        row.addProperty("ClaimCount", claims);
        row.addProperty("InitialCount", initial);
        row.addProperty("AcceptCount", accept);
        row.addProperty("RejectCount", reject);
        return row;
    }

    private static JsonObject lineRow(WarehouseData d, JsonObject line) {
        JsonObject row = new JsonObject();
        for (String key : List.of("PODInvoiceDetailID", "PODInvoiceID", "ProductName", "ProductCode", "ProductBarcodeNumber",
                "ReferenceNumber", "Quantity", "IsWeight")) {
            row.add(key, line.get(key));
        }
        JsonObject claim = claimOf(d, line);
        row.addProperty("HasClaim", claim != null);
        if (claim != null) {
            row.add("ClaimQuantity", claim.get("ClaimQuantity"));
            row.add("ClaimStatusTitle", claim.get("Status"));
            row.add("ClaimCreatedOnDate", claim.get("CreatedOnDate"));
            row.add("ClaimModifyOnDate", claim.get("ModifyOnDate"));
        }
        return row;
    }

    // ---- lists ----

    /** The request's page (Page from 1, Rows a page) of the rows sorted by Sort/Order: {"rows": [...], "total": n}. */
    private static JsonObject page(Call c, List<JsonObject> rows) throws Exception {
        String key = c.param("Sort");
        if (!blank(key)) {
            Comparator<JsonObject> order = Comparator.comparing(r -> sortKey(r.get(key)));
            rows.sort("desc".equalsIgnoreCase(c.param("Order")) ? order.reversed() : order);
        }
        int size = Math.max(1, c.intParam("Rows", 10));
        int from = Math.max(0, (c.intParam("Page", 1) - 1) * size);
        JsonArray slice = new JsonArray();
        rows.stream().skip(from).limit(size).forEach(slice::add);
        JsonObject result = new JsonObject();
        result.add("rows", slice);
        result.addProperty("total", rows.size());
        return result;
    }

    private static String sortKey(JsonElement value) {
        if (value == null || value.isJsonNull()) return "";
        if (value.getAsJsonPrimitive().isNumber()) return String.format(Locale.ROOT, "%020.4f", value.getAsDouble());
        return value.getAsString().toLowerCase(Locale.ROOT);
    }

    private static boolean matches(JsonObject row, String keyword, String... keys) {
        if (keyword.isEmpty()) return true;
        for (String key : keys) {
            if (lower(WarehouseData.str(row, key)).contains(keyword)) return true;
        }
        return false;
    }

    private static List<JsonObject> objects(JsonArray array) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : array) list.add(e.getAsJsonObject());
        return list;
    }

    private static long nextId(JsonArray array, String key) {
        return objects(array).stream().mapToLong(r -> (long) num(r, key)).max().orElse(0) + 1;
    }

    private static double num(JsonObject row, String key) {
        JsonElement v = row == null ? null : row.get(key);
        return v == null || v.isJsonNull() ? 0 : v.getAsDouble();
    }

    private static boolean bool(JsonObject row, String key) {
        JsonElement v = row == null ? null : row.get(key);
        return v != null && !v.isJsonNull() && v.getAsBoolean();
    }

    private static boolean blank(String value) {
        return value == null || value.isBlank();
    }

    private static String lower(String value) {
        return value == null ? "" : value.trim().toLowerCase(Locale.ROOT);
    }
}
