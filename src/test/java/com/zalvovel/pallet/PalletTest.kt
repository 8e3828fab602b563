package com.zalvovel.pallet

import android.app.Application
import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.printToString
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.zalvovel.data.common.modules.mainModule
import com.zalvovel.presentation.destinations.CycleDetailScreenDestination
import com.zalvovel.presentation.destinations.CycleScreenDestination
import com.zalvovel.presentation.destinations.PalletInventoryHistoryScreenDestination
import com.zalvovel.presentation.destinations.PalletInventoryScreenDestination
import com.zalvovel.presentation.destinations.PalletProductScreenDestination
import com.zalvovel.presentation.destinations.PalletScreenDestination
import com.zalvovel.presentation.destinations.TypedDestination
import com.zalvovel.testing.AppRule
import kotlinx.coroutines.Dispatchers
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Pallet confirm, a pallet's products, the pallet inventory and its history, and cycle counts,
 * through their real destinations against the server replacement (stubs/data/pallet.json), as the
 * admin of warehouse 1.
 */
@OptIn(ExperimentalTestApi::class)
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w360dp-h1400dp")
class PalletTest {

    @get:Rule(order = 0)
    val app = AppRule(mainModule)

    // The compose rule's host activity, which the app's manifest does not declare
    @get:Rule(order = 1)
    val activity = object : ExternalResource() {
        override fun before() {
            val context = ApplicationProvider.getApplicationContext<Application>()
            shadowOf(context.packageManager).addActivityIfNotPresent(ComponentName(context, ComponentActivity::class.java))
        }
    }

    @get:Rule(order = 2)
    val compose = createComposeRule(effectContext = Dispatchers.Main)

    private val screens = listOf(
        PalletScreenDestination, PalletProductScreenDestination, PalletInventoryScreenDestination,
        PalletInventoryHistoryScreenDestination, CycleScreenDestination, CycleDetailScreenDestination
    )

    private fun start(first: TypedDestination<*>) {
        app.signIn()
        compose.setContent { app.Host(first, *(screens - first).toTypedArray()) }
    }

    private fun shown(text: String) = compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()

    private fun waitFor(text: String) = try {
        compose.waitUntil(5_000) { shown(text) }
    } catch (e: Throwable) {
        println(compose.onRoot().printToString())
        throw e
    }

    private fun waitGone(text: String) = compose.waitUntil(5_000) { !shown(text) }

    private fun tap(text: String, n: Int = 0) {
        waitFor(text)
        compose.onAllNodesWithText(text, useUnmergedTree = true)[n].performClick()
    }

    private fun field(index: Int) = compose.onAllNodes(hasSetTextAction())[index]

    /** Types into a field and submits it, as a scanner does. */
    private fun enter(index: Int, text: String) {
        field(index).performTextReplacement(text)
        field(index).performTextInput("\n")
    }

    @Test
    fun aPalletIsConfirmedOnlyAtALocationOfTheWarehouse() {
        start(PalletScreenDestination)
        tap("PLT-1002")
        field(2).performTextReplacement("Z-99")
        tap("Confirm")
        tap("Yes")
        waitFor("Location Z-99 is not in this warehouse")
        tap("Continue")
        tap("PLT-1002")
        field(2).performTextReplacement("A-01-02")
        tap("Confirm")
        tap("Yes")
        waitFor("Pallet PLT-1002 confirmed at A-01-02")
        waitGone("Customer: Refah market")
        waitFor("PLT-1003")
    }

    @Test
    fun theBoxCountIsKeptOnThePalletAndARowCanLeaveTheList() {
        start(PalletScreenDestination)
        tap("PLT-1003")
        field(3).performTextReplacement("11")
        tap("Box")
        waitFor("Pallet PLT-1003 has 11 boxes")
        waitFor("11")
        // The bin takes a pallet off the list until it loads again
        compose.onAllNodesWithContentDescription("Remove")[0].performClick()
        waitGone("Customer: Ofogh Kourosh")
    }

    @Test
    fun scannedProductsGoOnThePalletWhichIsConfirmedByItsOwnBarcode() {
        start(PalletScreenDestination)
        tap("PLT-1001")
        tap("Products")
        waitFor("Yogurt 500g")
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
        waitFor("PLT-1003")
        waitGone("PLT-1001")
    }

    @Test
    fun anInventoryRowOpensItsHistory() {
        start(PalletInventoryScreenDestination)
        waitFor("Plastic pallet")
        tap("Euro pallet")
        waitFor("Return from store")
        enter(0, "ship")
        waitGone("Return from store")
        waitFor("SO-7710")
    }

    @Test
    fun aCountDifferingFromTheSystemNeedsAReasonAndAllLinesBeforeFinishing() {
        start(CycleScreenDestination)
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
        start(CycleScreenDestination)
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
        waitFor("Product NOPE was not found")
        tap("Continue")
        field(2).performTextReplacement("RCE-5KG")
        tap("Add")
        waitFor("Rice 5kg")
    }
}
