// Server replacement for the app's WMS server (used by the tests and the start command): the endpoints of
// login, dashboard, warehouses, password, profile image, version info, vehicle tracking, exception log.
// Data: users and warehouses in stubs/data/warehouse.json (a user's Access are its privileges, and
// WarehouseAccess changes some of them in a given warehouse), app releases in stubs/data/auth.json.
package com.zalvovel.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

import static com.zalvovel.stub.Rows.num;
import static com.zalvovel.stub.Rows.number;
import static com.zalvovel.stub.Rows.objects;

/**
 * Registers the server's endpoints on a WmsServer, each as a lambda over one Call. Login, version
 * info and the exception log go through open; the rest go through route and read the signed-in
 * user from the session. Handlers edit the shared WarehouseData records in place, so a later call
 * sees the change: a password change ends the current session, and a warehouse switch sets the
 * WarehouseID that the dashboard's counts and cross-dock stores are filtered by. The switch
 * answers with the user's Access overlaid by that warehouse's WarehouseAccess entries, and
 * rejected input throws Call.BadInput.
 */
final class AuthEndpoints {

    private AuthEndpoints() {
    }

    static void register(WmsServer s) {
        WarehouseData d = s.data;
        s.open("Account/Login", c -> {
            String username = c.require("UserName");
            String password = c.require("Password");
            if (c.login(username, password) == null) throw new Call.BadInput("The username or password is incorrect");
            JsonObject user = d.user(username);
            user.addProperty("Language", c.param("Language"));
            user.addProperty("DeviceName", c.param("DeviceName"));
            c.ok(profile(d, user));
        });
        // The newest release
        s.open("Account/GetCurrentVersionInfo", c -> c.json(objects(d.list("appVersions")).stream()
                .max((a, b) -> Double.compare(num(a, "CurrentVersion"), num(b, "CurrentVersion"))).orElse(null)));
        s.route("Warehouse/GetWarehouses", c -> c.json(d.list("warehouses")));
        s.route("Account/SwitchWarehouse", c -> {
            JsonObject warehouse = d.warehouse(c.requireLong("WarehouseID"));
            if (warehouse == null) throw new Call.BadInput("The warehouse does not exist");
            JsonObject user = c.user();
            user.add("WarehouseID", warehouse.get("Id"));
            c.ok(access(user, warehouse), "You are now in " + WarehouseData.str(warehouse, "Name"));
        });
        s.route("Dashboard/GetDashboard", c -> c.json(dashboard(d, (long) num(c.user(), "WarehouseID"))));
        s.route("Account/ChangePassword", c -> {
            JsonObject user = c.user();
            String username = c.param("UserName");
            if (username != null && !username.isBlank() && !username.equalsIgnoreCase(WarehouseData.str(user, "Username"))) {
                throw new Call.BadInput("You can only change your own password");
            }
            if (!c.require("OldPassword").equals(WarehouseData.str(user, "Password"))) {
                throw new Call.BadInput("The old password is incorrect");
            }
            String password = c.require("NewPassword");
            if (!password.equals(c.param("ConfirmPassword"))) {
                throw new Call.BadInput("The new password and its confirmation do not match");
            }
            user.addProperty("Password", password);
            // The session ends with the old password
            c.logout();
            c.ok(null, "Password changed successfully");
        });
        s.route("Account/UploadProfileImage", c -> {
            if (c.files().isEmpty()) throw new Call.BadInput("Please choose a picture");
            Call.Part file = c.files().get(0);
            JsonObject user = c.user();
            String id = WarehouseData.str(user, "UserID");
            JsonObject image = d.find("profileImages", "EntityResourceID", id);
            if (image == null) {
                image = new JsonObject();
                image.addProperty("EntityResourceID", id);
                d.list("profileImages").add(image);
            }
            image.addProperty("ContentType", file.contentType() == null ? "image/jpeg" : file.contentType());
            image.addProperty("Data", Base64.getEncoder().encodeToString(file.bytes()));
            for (String key : List.of("Email", "PhoneNumber")) {
                if (c.form().containsKey(key)) user.addProperty(key, c.form().get(key));
            }
            c.ok(null, "Profile saved");
        });
        s.route("Vehicle/CreateVehicleTracking", c -> {
            JsonObject point = new JsonObject();
            point.add("Username", c.user().get("Username"));
            point.addProperty("Latitude", number(c, "Latitude"));
            point.addProperty("Longitude", number(c, "Longitude"));
            point.addProperty("Speed", c.param("Speed") == null ? 0 : number(c, "Speed"));
            point.addProperty("Time", System.currentTimeMillis());
            d.list("vehicleTracking").add(point);
            c.ok(null);
        });
        s.open("LogException", c -> {
            JsonObject log = new JsonObject();
            log.addProperty("Title", c.require("Title"));
            log.addProperty("Message", c.param("Message"));
            d.list("exceptionLogs").add(log);
            c.ok(null);
        });
    }

    /**
     * ImageHandler.ashx's answer for DocumentTypeCode=PersonProfileImage: the user's uploaded picture.
     */
    static void profileImage(Call c) throws Exception {
        JsonObject image = c.server.data.find("profileImages", "EntityResourceID", c.param("entityResourceID"));
        if (image == null) {
            c.status(404).send("text/plain", "No profile picture".getBytes());
            return;
        }
        c.send(WarehouseData.str(image, "ContentType"), Base64.getDecoder().decode(WarehouseData.str(image, "Data")));
    }

    /** The user as the app's User model reads it, without the password. */
    private static JsonObject profile(WarehouseData d, JsonObject user) {
        JsonObject profile = user.deepCopy();
        for (String key : List.of("Password", "Access", "WarehouseAccess")) profile.remove(key);
        JsonObject info = new JsonObject();
        info.add("UserID", user.get("UserID"));
        info.add("Username", user.get("Username"));
        profile.add("UserInfo", info);
        JsonObject warehouse = d.warehouse((long) num(user, "WarehouseID"));
        if (warehouse != null) profile.add("WarehouseTitle", warehouse.get("Name"));
        return profile;
    }

    /** The user's privileges in the warehouse: its Access, with the warehouse's own changes. */
    private static JsonObject access(JsonObject user, JsonObject warehouse) {
        JsonObject access = user.getAsJsonObject("Access").deepCopy();
        JsonObject byWarehouse = user.getAsJsonObject("WarehouseAccess");
        JsonElement changes = byWarehouse == null ? null : byWarehouse.get(WarehouseData.str(warehouse, "Id"));
        if (changes != null) changes.getAsJsonObject().entrySet().forEach(e -> access.add(e.getKey(), e.getValue()));
        return access;
    }

    /**
     * The open documents of each job in the warehouse, and the stores whose orders are picked from
     * purchase orders (cross dock).
     */
    private static JsonObject dashboard(WarehouseData d, long warehouse) {
        Predicate<JsonObject> here = r -> num(r, "WarehouseID") == warehouse;
        List<JsonObject> picks = objects(d.list("pickings"));
        picks.removeIf(p -> !here.test(p) || !"Open".equals(WarehouseData.str(p, "Status")));
        JsonObject counts = new JsonObject();
        counts.addProperty("Counting", objects(d.list("receivings")).stream().filter(here)
                .filter(r -> objects(d.list("receivingTasks")).stream()
                        .anyMatch(t -> num(t, "ReceivingID") == num(r, "ReceivingID") && !t.get("Done").getAsBoolean()))
                .count());
        counts.addProperty("Picking", picks.stream().filter(p -> num(p, "PurchaseOrderDetailID") == 0)
                .map(p -> num(p, "ShippingOrderID")).distinct().count());
        counts.addProperty("PurchaseOrder", objects(d.list("purchaseOrdersBD")).stream().filter(here)
                .filter(o -> objects(d.list("purchaseOrderLinesBD")).stream()
                        .anyMatch(l -> num(l, "PurchaseOrderID") == num(o, "PurchaseOrderID") && !l.get("Finished").getAsBoolean()))
                .count());
        counts.addProperty("RS", objects(d.list("podInvoices")).stream().filter(here)
                .filter(i -> !i.get("RSIntegrated").getAsBoolean()).count());
        counts.addProperty("PODInvoice", objects(d.list("podInvoices")).stream().filter(here)
                .filter(i -> !i.get("IsArchive").getAsBoolean()).count());
        counts.addProperty("Waybill", objects(d.list("rsWaybills")).stream().filter(here)
                .filter(w -> !w.get("IsIntegrated").getAsBoolean()).count());

        Map<Long, JsonObject> stores = new LinkedHashMap<>();
        Map<Long, Set<Long>> orders = new LinkedHashMap<>();
        Map<Long, Set<Long>> shippings = new LinkedHashMap<>();
        for (JsonObject p : picks) {
            JsonObject line = d.find("purchaseOrderLinesBD", "PurchaseOrderDetailID", (long) num(p, "PurchaseOrderDetailID"));
            if (line == null) continue;
            long customer = (long) num(p, "CustomerID");
            stores.computeIfAbsent(customer, id -> {
                JsonObject store = new JsonObject();
                store.addProperty("PartnerID", id);
                store.add("PartnerCode", p.get("CustomerCode"));
                store.add("PartnerName", p.get("CustomerName"));
                return store;
            });
            orders.computeIfAbsent(customer, id -> new LinkedHashSet<>()).add((long) num(line, "PurchaseOrderID"));
            shippings.computeIfAbsent(customer, id -> new LinkedHashSet<>()).add((long) num(p, "ShippingOrderID"));
        }
        JsonArray storeList = new JsonArray();
        stores.forEach((id, store) -> {
            store.add("PurchaseOrders", Call.GSON.toJsonTree(orders.get(id)));
            store.add("ShippingOrders", Call.GSON.toJsonTree(shippings.get(id)));
            storeList.add(store);
        });
        JsonObject dashboard = new JsonObject();
        dashboard.add("Counts", counts);
        dashboard.add("Stores", storeList);
        return dashboard;
    }
}
