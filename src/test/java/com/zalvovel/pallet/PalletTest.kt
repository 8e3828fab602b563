/*
 * Drives the pallet and cycle count screens by what they show, polling the Compose tree until WAIT
 * runs out. tap clicks the n-th node that carries a text, field picks a text field by its place,
 * and enter fills a field and then sends a line break. Each test opens its job from the drawer and
 * waits for the stub's messages, or for rows to leave the list. Order 0 makes StartRule the outer
 * rule around the compose rule.
 */
package com.zalvovel.pallet

import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.printToString
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.zalvovel.App
import com.zalvovel.auth.WAIT
import com.zalvovel.testing.StartRule
import kotlinx.coroutines.Dispatchers
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/**
 * Pallet confirm, a pallet's products, the pallet inventory and its history, and cycle counts, from
 * the program's start (login, then the drawer) against the server replacement
 * (stubs/data/pallet.json), as the admin of warehouse 1.
 */
@OptIn(ExperimentalTestApi::class)
@RunWith(AndroidJUnit4::class)
@Config(application = App::class, qualifiers = "w360dp-h1400dp")
class PalletTest {

    @get:Rule(order = 0)
    val app = StartRule()

    // Effects run on the main looper, as on a device: the view models send some from IO threads
    @get:Rule(order = 1)
    val compose = createEmptyComposeRule(effectContext = Dispatchers.Main)

    /**
     * Matches substrings in any node, so a text also counts as shown when it is part of a longer
     * text, such as a message.
     */
    private fun shown(text: String) = compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()

    /**
     * If the wait fails, the whole semantics tree is printed before the error is rethrown, so the
     * log shows the screen that lacked the text.
     */
    private fun waitFor(text: String) = try {
        compose.waitUntil(WAIT) { shown(text) }
    } catch (e: Throwable) {
        println(compose.onRoot().printToString())
        throw e
    }

    private fun waitGone(text: String) = compose.waitUntil(WAIT) { !shown(text) }

    /**
     * Waits for the text first. The unmerged tree reaches the text node inside a merged control,
     * and n chooses among nodes that have the same text.
     */
    private fun tap(text: String, n: Int = 0) {
        waitFor(text)
        compose.onAllNodesWithText(text, useUnmergedTree = true)[n].performClick()
    }

    /**
     * Counts every node that accepts text, in tree order, so an index means a different field on
     * each screen and shifts when a dialog adds its fields.
     */
    private fun field(index: Int) = compose.onAllNodes(hasSetTextAction())[index]

    /** Types into a field and submits it, as a scanner does. */
    private fun enter(index: Int, text: String) {
        // Replacing first keeps old text from staying in front of the new text, so enter(0, "")
        // clears a search.
        field(index).performTextReplacement(text)
        field(index).performTextInput("\n")
    }

    @Test
    fun aPalletIsConfirmedOnlyAtALocationOfTheWarehouse() {
        app.open(compose, "Shipping", "Pallet Confirm")
        tap("PLT-1002")
        field(2).performTextReplacement("Z-99")
        tap("Confirm")
        tap("Yes")
        waitFor("Location Z-99 is not in this warehouse")
        tap("Continue")
        // After the refusal is dismissed, the row is opened again and given a location in the
        // warehouse.
        tap("PLT-1002")
        field(2).performTextReplacement("A-01-02")
        tap("Confirm")
        tap("Yes")
        waitFor("Pallet PLT-1002 confirmed at A-01-02")
        // A confirmed pallet leaves the list, so its customer line disappears while the next
        // pallet still shows.
        waitGone("Customer: Refah market")
        waitFor("PLT-1003")
    }

    @Test
    fun theBoxCountIsKeptOnThePalletAndARowCanLeaveTheList() {
        app.open(compose, "Shipping", "Pallet Confirm")
        tap("PLT-1003")
        field(3).performTextReplacement("11")
        tap("Box")
        waitFor("Pallet PLT-1003 has 11 boxes")
        waitFor("11")
        // The bin takes a pallet off the list until it loads again
        compose.waitUntilAtLeastOneExists(hasContentDescription("Remove"), WAIT)
        compose.onAllNodesWithContentDescription("Remove")[0].performClick()
        waitGone("Customer: Ofogh Kourosh")
    }

    @Test
    fun scannedProductsGoOnThePalletWhichIsConfirmedByItsOwnBarcode() {
        app.open(compose, "Shipping", "Pallet Confirm")
        tap("PLT-1001")
        tap("Products")
        waitFor("Yogurt 500g")
        // A code that is not on the manifest is refused with a message, which Continue then
        // dismisses.
        enter(0, "123")
        waitFor("Product 123 is not on this pallet's manifest")
        tap("Continue")
        enter(0, "6260000000011")
        waitFor("1 box of Milk 1L added")
        waitFor("Boxes: 9")
        tap("Confirm Pallet")
        field(2).performTextInput("PLT-1003")
        tap("Confirm")
        waitFor("The scanned pallet is not PLT-1001")
        tap("Continue")
        tap("Confirm Pallet")
        field(2).performTextInput("PLT-1001")
        tap("Confirm")
        // Only the pallet's own barcode confirms it, and the confirmed pallet then leaves the
        // list.
        waitFor("PLT-1003")
        waitGone("PLT-1001")
    }

    @Test
    fun anInventoryRowOpensItsHistory() {
        app.open(compose, "Stock", "Pallet Inventory")
        waitFor("Plastic pallet")
        tap("Euro pallet")
        waitFor("Return from store")
        enter(0, "ship")
        waitGone("Return from store")
        waitFor("SO-7710")
    }

    @Test
    fun aCountDifferingFromTheSystemNeedsAReasonAndAllLinesBeforeFinishing() {
        app.open(compose, "Count", "Cycle Count")
        tap("CC-1403-001")
        tap("Finish Count")
        tap("Yes")
        waitFor("1 lines are not counted yet")
        tap("Continue")
        tap("No")
        tap("Milk 1L")
        waitFor("Save")
        field(1).performTextReplacement("5")
        tap("Save")
        // A count of 5 against the system's 6 is saved only with a justification.
        waitFor("The count differs from the system quantity 6: give a justification")
        tap("Continue")
        // The expire date and status fields only open pickers, so the reason is the third field
        field(2).performTextReplacement("Two broken")
        tap("Save")
        waitFor("Counted 5 of Milk 1L")
        tap("Finish Count")
        tap("Yes")
        waitFor("CC-1403-002")
        waitGone("CC-1403-001")
    }

    @Test
    fun aSearchWithOneHitSelectsTheLineAndAMissingLineIsAdded() {
        app.open(compose, "Count", "Cycle Count")
        tap("CC-1403-002")
        waitFor("Yogurt 500g")
        enter(0, "6260000000028")
        waitFor("Save")
        tap("Cancel")
        // Without the search, the added line shows in the list
        enter(0, "")
        compose.onAllNodesWithContentDescription("Add line")[0].performClick()
        field(1).performTextInput("A-01-01")
        field(2).performTextInput("NOPE")
        field(4).performTextInput("4")
        tap("Add")
        // An unknown product code is refused; replacing it with a known code adds the line.
        waitFor("Product NOPE was not found")
        tap("Continue")
        field(2).performTextReplacement("RCE-5KG")
        tap("Add")
        waitFor("Rice 5kg")
    }
}
