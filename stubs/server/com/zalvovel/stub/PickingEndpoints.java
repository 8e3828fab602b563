// Server replacement for the app's WMS server (used by the tests and the start command): the endpoints of
// picking, purchase orders and pick by item.
package com.zalvovel.stub;

final class PickingEndpoints {

    private PickingEndpoints() {
    }

    static void register(WmsServer s) {
    }
}
