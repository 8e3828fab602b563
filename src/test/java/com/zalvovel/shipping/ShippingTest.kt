package com.zalvovel.shipping

import android.os.Looper
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.click
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeRight
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.zalvovel.App
import com.zalvovel.auth.WAIT
import com.zalvovel.auth.until
import com.zalvovel.stub.WarehouseData
import com.zalvovel.testing.StartRule
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * Shipping (dispatch, its detail) and serial dispatch from the program's start (login, then the
 * drawer) against the server replacement (stubs/data/shipping.json), as the admin of warehouse 1.
 */
@OptIn(ExperimentalTestApi::class)
@RunWith(AndroidJUnit4::class)
@Config(application = App::class, qualifiers = "w360dp-h1400dp")
class ShippingTest {

    @get:Rule(order = 0)
    val app = StartRule()

    // Effects run on the main looper, as on a device: the view models send some from IO threads
    @get:Rule(order = 1)
    val compose = createEmptyComposeRule(effectContext = Dispatchers.Main)

    private fun startAtShipping() = app.open(compose, "Shipping", "Shipping")

    // The admin is granted serial dispatch
    private fun startAtSerials() {
        app.server.data.user("admin").getAsJsonObject("Access").addProperty("DistpachSerial", true)
        app.open(compose, "Shipping", "Shipping Serial")
    }

    // Robolectric's clock moves on as the test waits, for the sheets' animations and the toasts' delay
    private fun waitUntilShown(text: String, shown: Boolean) = compose.waitUntil(WAIT) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() == shown
    }

    private fun waitFor(text: String) = waitUntilShown(text, true)

    private fun waitGone(text: String) = waitUntilShown(text, false)

    // A sheet that grows moves its buttons up until it settles; a tap that starts before lifts off the button
    private fun click(text: String) {
        waitFor(text)
        var last: Rect? = null
        compose.until {
            val now = compose.onAllNodesWithText(text)[0].fetchSemanticsNode().boundsInRoot
            (now == last).also { last = now }
        }
        compose.onAllNodesWithText(text)[0].performClick()
    }

    // A row's cells expand on their own click, so the row is tapped in its margin, left of the cell.
    private fun openRow(text: String) {
        waitFor(text)
        compose.onAllNodesWithText(text)[0].performTouchInput { click(Offset(-5f, centerY)) }
    }

    /** Types into the text field at index among all shown (sheets included), then Enter, as a scanner does. */
    private fun enter(index: Int, text: String) {
        compose.onAllNodes(hasSetTextAction())[index].performTextReplacement(text)
        compose.onAllNodes(hasSetTextAction())[index].performTextInput("\n")
    }

    private fun record(section: String, key: String, id: Long) = app.server.data.find(section, key, id)

    private fun serialsOf(detailId: Long) = app.server.data.list("shippingSerials")
        .count { WarehouseData.str(it.asJsonObject, "ShippingDetailID") == detailId.toString() }

    @Test
    fun newShippingForCustomerAndScannedDriver() {
        startAtShipping()
        waitFor("SH-7003")
        click("New Shipping")
        waitFor("Driver ID")
        compose.onAllNodesWithText("Customer").onLast().performClick()
        click("Shahrvand store (C-101)")
        // An unknown card is refused; a known one brings the driver and their car
        enter(0, "DRV-9")
        waitFor("No driver has the ID card DRV-9")
        click("Continue")
        enter(0, "DRV-1002")
        waitFor("Hamid Rezaei")
        click("Save")
        waitFor("SH-7005")
        val shipping = record("shippings", "ShippingID", 7005)!!
        assertEquals("301", WarehouseData.str(shipping, "CustomerID"))
        assertEquals("45D678-11", WarehouseData.str(shipping, "CarNumber"))
    }

    @Test
    fun palletsAreLoadedThenTheShippingIsConfirmed() {
        startAtShipping()
        openRow("SH-7001")
        waitFor("Loaded Pallets (1)")
        // A barcode no checking made is refused; a checked pallet is loaded
        enter(0, "PLT-9")
        waitFor("No checked pallet has the barcode PLT-9")
        click("Continue")
        enter(0, "PLT-5002")
        waitFor("Loaded Pallets (2)")
        // The customer's free pallets are handed over with the shipping
        click("Add Pallet")
        waitFor("EP-8003")
        click("All")
        click("Add")
        waitFor("Handed-over Pallets (3)")
        assertEquals("7001", WarehouseData.str(record("shippingCustomerPallets", "PalletID", 8003)!!, "ShippingID"))
        click("Confirm")
        waitFor("Confirm shipping SH-7001?")
        click("Yes")
        compose.waitUntil(WAIT) { WarehouseData.str(record("shippings", "ShippingID", 7001)!!, "ShippingStatusID") == "2" }
    }

    @Test
    fun invoicedShippingIsNotRolledBack() {
        startAtShipping()
        waitFor("SH-7002")
        // SH-7003 (newest, first) is invoiced; SH-7002 is only confirmed
        compose.onAllNodesWithText("Rollback")[0].performClick()
        click("Yes")
        waitFor("An invoiced shipping cannot be rolled back")
        click("Continue")
        compose.onAllNodesWithText("Rollback")[1].performClick()
        click("Yes")
        compose.waitUntil(WAIT) { WarehouseData.str(record("shippings", "ShippingID", 7002)!!, "ShippingStatusID") == "1" }
    }

    @Test
    fun detailGroupsPalletsLoadsAndRemovesThem() {
        startAtShipping()
        openRow("SH-7001")
        click("Details")
        waitFor("Shahrvand store (1)")
        enter(0, "PLT-5002")
        waitFor("Shahrvand store (2)")
        // A tapped pallet shows its products
        openRow("PLT-5001")
        waitFor("Sunflower oil 1.5L")
        compose.onNodeWithContentDescription("Close sheet").performSemanticsAction(SemanticsActions.OnClick)
        waitGone("Sunflower oil 1.5L")
        // A swiped pallet is taken off after the confirmation
        compose.onAllNodesWithText("PLT-5002")[0].performTouchInput { swipeRight() }
        click("Yes")
        waitFor("Shahrvand store (1)")
        assertEquals(null, app.server.data.find("shippingManifests", "PalletBarcode", "PLT-5002"))
    }

    @Test
    fun serialsAreScannedIntoALineAndRemoved() {
        startAtSerials()
        waitFor("SH-7003")
        // The search matches reference and LPO numbers too
        enter(0, "REF-8802")
        waitGone("SH-7003")
        openRow("SH-7002")
        waitFor("1 / 3")
        openRow("Phone X10")
        waitFor("SN-10001")
        // Each scan waits for the server's answer: the line's count
        enter(0, "SN-20001")
        waitFor("2 / 3")
        waitFor("SN-20001")
        assertEquals(2, serialsOf(7101))
        // A serial scanned anywhere is refused
        enter(0, "SN-10001")
        waitFor("Serial SN-10001 is scanned already")
        click("Continue")
        enter(0, "SN-20002")
        waitFor("3 / 3")
        // The line ships 3 units, so a fourth serial is refused
        enter(0, "SN-20003")
        waitFor("All 3 serials of this line are scanned")
        click("Continue")
        // A swiped serial is removed after the confirmation
        compose.onAllNodesWithText("SN-20001")[0].performTouchInput { swipeRight() }
        click("Yes")
        waitGone("SN-20001")
        assertEquals(2, serialsOf(7101))
    }
}
