// Server replacement for the app's WMS server (used by the tests and the start command): the endpoints of
// putaway, manual putaway and transfer.
package com.zalvovel.stub;

final class PutawayEndpoints {

    private PutawayEndpoints() {
    }

    static void register(WmsServer s) {
    }
}
