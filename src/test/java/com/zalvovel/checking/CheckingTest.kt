package com.zalvovel.checking

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.printToString
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.zalvovel.App
import com.zalvovel.auth.WAIT
import com.zalvovel.stub.WarehouseData
import com.zalvovel.testing.StartRule
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/**
 * The checking and loading jobs from the program's start (login, then the drawer) against the server
 * replacement (stubs/data/checking.json): check, waste and cancel the lines of a shipping order, then
 * load the shipping's pallets.
 */
@OptIn(ExperimentalTestApi::class)
@RunWith(AndroidJUnit4::class)
@Config(application = App::class, qualifiers = "w360dp-h1400dp")
class CheckingTest {

    @get:Rule(order = 0)
    val app = StartRule()

    // Effects run on the main looper, as on a device: the view models send some from IO threads
    @get:Rule(order = 1)
    val compose = createEmptyComposeRule(effectContext = Dispatchers.Main)

    private fun shown(text: String) = compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()

    private fun waitFor(text: String) = try {
        compose.waitUntil(WAIT) { shown(text) }
    } catch (e: Throwable) {
        println(compose.onAllNodes(isRoot()).printToString(Int.MAX_VALUE))
        throw e
    }

    private fun waitGone(text: String) = compose.waitUntil(WAIT) { !shown(text) }

    private fun tap(text: String, n: Int = 0) {
        waitFor(text)
        compose.onAllNodesWithText(text, useUnmergedTree = true)[n].performClick()
    }

    private fun field(index: Int) = compose.onAllNodes(hasSetTextAction())[index]

    // The quantity is the last field of each sheet
    private fun quantity() = compose.onAllNodes(hasSetTextAction()).let { it[it.fetchSemanticsNodes().size - 1] }

    private fun search(keyword: String) {
        field(0).performTextInput(keyword)
        field(0).performTextInput("\n")
    }

    private fun top(text: String) =
        compose.onAllNodesWithText(text, substring = true)[0].fetchSemanticsNode().boundsInRoot.top

    private fun line(pickingId: Int) = app.server.data.find("checkingLines", "PickingID", pickingId)

    private fun pallet(barcode: String) = app.server.data.find("loadingPallets", "PalletBarcode", barcode)

    private fun openOrder(reference: String) {
        app.open(compose, "Picking", "Checking")
        tap(reference)
        waitFor("Lighvan cheese")
    }

    @Test
    fun checkingListPagesSortsSearchesAndOpens() {
        app.open(compose, "Picking", "Checking")
        waitFor("SO-7001")
        // The eleventh order comes with the second page
        compose.onNode(hasScrollToIndexAction() and hasAnyDescendant(hasText("SO-7001"))).performScrollToIndex(10)
        waitFor("SO-7011")
        // The search field's sort button; the chosen sort is kept for the next visit
        compose.onAllNodes(hasClickAction())[3].performClick()
        tap("Reference No Z-A")
        compose.waitUntil(WAIT) { app.prefs.checkingOrder == "desc" }
        compose.onNode(hasScrollToIndexAction()).performScrollToIndex(0)
        waitFor("SO-7011")
        assertTrue(top("SO-7012") < top("SO-7011"))
        search("refah")
        waitGone("SO-7001")
        tap("SO-7002")
        waitFor("Sunflower oil")
    }

    @Test
    fun checkingPutsTheLineOnANewPallet() {
        openOrder("SO-7001")
        // Lighvan cheese (the second line by name): 4 to check, onto a pallet of the PLT-#### format
        tap("Check", 1)
        waitFor("Euro pallet")
        field(1).performTextInput("PLT-12")
        tap("Save")
        waitFor("The pallet barcode does not match.")
        tap("Continue")
        field(1).performTextReplacement("PLT-9001")
        tap("Save")
        waitFor("checked onto pallet PLT-9001")
        waitGone("Lighvan cheese")
        assertEquals("4", WarehouseData.str(line(1), "CheckedQuantity"))
        assertEquals("4", WarehouseData.str(pallet("PLT-9001"), "BoxQuantity"))
        // The pallet's label is printed by the server (the top bar's action)
        compose.onAllNodes(hasClickAction())[1].performClick()
        waitFor("The label of pallet PLT-9001 was sent to the printer.")
        assertEquals("PLT-9001", WarehouseData.str(app.server.data.list("printedLabels")[0].asJsonObject, "PalletBarcode"))
    }

    @Test
    fun aKnownPalletKeepsItsTypeAndTheQuantityStaysWithinTheLine() {
        openOrder("SO-7001")
        tap("Check", 1)
        waitFor("Euro pallet")
        // PLT-3002 already waits for this shipping as a plastic, wrapped pallet
        field(1).performTextInput("PLT-3002\n")
        waitFor("Plastic pallet")
        waitFor("Wrapped")
        quantity().performTextReplacement("5")
        tap("Save")
        waitFor("The quantity is more than what is left to check.")
        tap("Continue")
        quantity().performTextReplacement("")
        tap("Save")
        waitFor("Please enter the quantity.")
        tap("Continue")
        quantity().performTextInput("3")
        tap("Save")
        waitFor("checked onto pallet PLT-3002")
        assertEquals("9", WarehouseData.str(pallet("PLT-3002"), "BoxQuantity"))
    }

    @Test
    fun wasteNeedsATypeAndIsRecorded() {
        openOrder("SO-7001")
        // Golestan rice (the first line): 6 to check, 2 of them wasted
        tap("Waste", 0)
        quantity().performTextInput("2")
        tap("Save")
        waitFor("Please select the waste type.")
        tap("Continue")
        tap("Waste Type")
        tap("Expired")
        tap("Save")
        waitFor("The waste was recorded.")
        assertEquals("4", WarehouseData.str(line(2), "Quantity"))
        assertEquals(1, app.server.data.list("checkingWastes").size())
    }

    @Test
    fun printingNeedsAPalletAndCancelledPickingLeavesTheLine() {
        openOrder("SO-7001")
        compose.onAllNodes(hasClickAction())[1].performClick()
        waitFor("Please enter the pallet barcode.")
        tap("Continue")
        // A pallet the server does not know gets no label
        tap("Check", 1)
        waitFor("Euro pallet")
        field(1).performTextInput("PLT-7777")
        compose.onNodeWithContentDescription("Close sheet").performSemanticsAction(SemanticsActions.OnClick)
        waitGone("Euro pallet")
        compose.onAllNodes(hasClickAction())[1].performClick()
        waitFor("No pallet has the barcode PLT-7777.")
        tap("Continue")
        assertEquals(0, app.server.data.list("printedLabels").size())
        // White sugar, weighed: all of it goes back to picking
        tap("Cancel", 2)
        tap("Cancel Picking")
        tap("Yes")
        waitFor("The picking was cancelled.")
        waitGone("White sugar")
        assertEquals("0", WarehouseData.str(line(3), "Quantity"))
    }

    @Test
    fun checkingTheLastLineFinishesTheOrder() {
        app.open(compose, "Picking", "Checking")
        tap("SO-7003")
        // Ofogh Kourosh's one line goes whole onto a new pallet of its shipping
        tap("Check", 0)
        waitFor("Euro pallet")
        field(1).performTextInput("PLT-9003")
        tap("Save")
        waitFor("Dashboard")
        assertEquals("2003", WarehouseData.str(pallet("PLT-9003"), "ShippingID"))
    }

    @Test
    fun loadingAScannedPalletUntilTheShippingIsLoaded() {
        app.open(compose, "Shipping", "Loading")
        tap("SHP-2001")
        waitFor("PLT-3002")
        // A pallet of another shipping is refused by the server
        field(0).performTextInput("PLT-3004\n")
        tap("Yes")
        waitFor("is not one of this shipping's pallets to load")
        tap("Continue")
        // A pallet that the search hides is loaded all the same
        field(1).performTextInput("shahrvand")
        field(1).performTextInput("\n")
        waitGone("Refah market")
        field(0).performTextReplacement("PLT-3002\n")
        tap("Yes")
        waitFor("Pallet PLT-3002 was loaded.")
        field(1).performTextReplacement("")
        field(1).performTextInput("\n")
        waitFor("PLT-3001")
        field(0).performTextReplacement("PLT-3001\n")
        tap("Yes")
        // Nothing is left to load: back on the list, the shipping is gone (its number stays as the
        // one opened last)
        waitFor("SHP-2003")
        waitGone("Ali Karimi")
        assertEquals("true", WarehouseData.str(pallet("PLT-3001"), "Loaded"))
    }

    @Test
    fun loadingListSearchesAndKeepsTheStartedShippings() {
        app.open(compose, "Shipping", "Loading")
        waitFor("SHP-2005")
        search("karimi")
        waitGone("SHP-2005")
        waitFor("SHP-2001")
        field(0).performTextReplacement("")
        field(0).performTextInput("\n")
        waitFor("SHP-2005")
        // SHP-2003 and SHP-2004 have loaded pallets; the others have none
        compose.onAllNodes(hasClickAction())[1].performClick()
        waitGone("SHP-2001")
        waitFor("SHP-2003")
    }
}
