// Server replacement for the app's WMS server (used by the tests and the start command): the endpoints of
// pallets and cycle count.
package com.zalvovel.stub;

final class PalletEndpoints {

    private PalletEndpoints() {
    }

    static void register(WmsServer s) {
    }
}
