package com.zalvovel.picking

import android.app.Application
import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.printToString
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.zalvovel.data.common.modules.mainModule
import com.zalvovel.presentation.destinations.DashboardScreenDestination
import com.zalvovel.presentation.destinations.PickByItemDetailScreenDestination
import com.zalvovel.presentation.destinations.PickByItemScreenDestination
import com.zalvovel.presentation.destinations.PickingDetailScreenDestination
import com.zalvovel.presentation.destinations.PickingListBDScreenDestination
import com.zalvovel.presentation.destinations.PickingScreenDestination
import com.zalvovel.presentation.destinations.PurchaseOrderDetailScreenDestination
import com.zalvovel.presentation.destinations.PurchaseOrderScreenDestination
import com.zalvovel.presentation.destinations.TypedDestination
import com.zalvovel.presentation.picking.contracts.PickingContract
import com.zalvovel.testing.AppRule
import kotlinx.coroutines.Dispatchers
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The picking, pick-by-item and purchase-order jobs through their real destinations against the
 * server replacement (stubs/data/picking.json), as a user who may pick by store and by product.
 */
@OptIn(ExperimentalTestApi::class)
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w360dp-h1400dp")
class PickingTest {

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
        PickingScreenDestination, PickingDetailScreenDestination, PickByItemScreenDestination,
        PickByItemDetailScreenDestination, PurchaseOrderScreenDestination, PurchaseOrderDetailScreenDestination,
        PickingListBDScreenDestination, DashboardScreenDestination
    )

    private fun start(first: TypedDestination<*>, byQuantity: Boolean = false, appending: Boolean = false) {
        app.signIn()
        app.prefs.pickByStore = true
        app.prefs.pickByItem = true
        app.prefs.hasModifyPick = true
        app.prefs.enablePickByQuantity = byQuantity
        app.prefs.pickAppending = appending
        app.prefs.pickingType = PickingContract.PickingType.Store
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

    /** Taps the n-th text that reads so, as a finger would: the control under it answers. */
    private fun tap(text: String, n: Int = 0) {
        waitFor(text)
        compose.onAllNodesWithText(text, useUnmergedTree = true)[n].performClick()
    }

    private fun field(index: Int) = compose.onAllNodes(hasSetTextAction())[index]

    private fun search(keyword: String) {
        field(0).performTextInput(keyword)
        field(0).performTextInput("\n")
    }

    @Test
    fun storesPageSearchAndOpen() {
        start(PickingScreenDestination)
        waitFor("Canbo Pasdaran")
        // The eleventh store comes with the second page
        compose.onNode(hasScrollToIndexAction() and hasAnyDescendant(hasText("Canbo Pasdaran"))).performScrollToIndex(11)
        waitFor("Yas Market")
        search("refah")
        waitGone("Canbo Pasdaran")
        tap("Rows: 2")
        waitFor("Lighvan cheese")
    }

    @Test
    fun productTabOpensTheOrderers() {
        start(PickingScreenDestination)
        tap("Product")
        waitFor("Butter 100g")
        tap("Rows: 2")
        waitFor("Refah Karaj")
    }

    @Test
    fun pickingTheLastRowFinishesTheStore() {
        start(PickingScreenDestination)
        waitFor("Canbo Pasdaran")
        search("ofogh")
        waitGone("Canbo Pasdaran")
        tap("Rows: 1")
        tap("Left: 3")
        // A scanned location must be the row's own
        field(1).performTextInput("B-01-02")
        tap("Pick")
        waitFor("The scanned location is not the row's location")
        tap("Continue")
        field(1).performTextReplacement("A-02-03")
        tap("Pick")
        waitFor("Dashboard")
    }

    @Test
    fun modifyingAndWastingRows() {
        start(PickingScreenDestination)
        waitFor("Canbo Pasdaran")
        search("c-301")
        waitGone("Canbo Pasdaran")
        tap("Rows: 3")
        // Sunflower oil: 6 ordered, 2 picked; the picked quantity becomes 5
        tap("Picked: 2")
        field(1).performTextReplacement("5")
        tap("Save")
        waitFor("Picked: 5")
        // The last one left of it is wasted: nothing is left, so the row leaves the list
        tap("Waste", 1)
        tap("Save")
        waitFor("Please select the waste type")
        tap("Continue")
        tap("Select waste type")
        tap("Damaged")
        field(1).performTextInput("1")
        tap("Save")
        waitGone("Sunflower oil 1.5L")
    }

    @Test
    fun pickingByQuantityNeedsAQuantityWithinWhatIsLeft() {
        start(PickingScreenDestination, byQuantity = true)
        waitFor("Canbo Pasdaran")
        search("c-301")
        waitGone("Canbo Pasdaran")
        tap("Rows: 3")
        tap("Left: 10")
        field(3).performTextReplacement("")
        tap("Pick")
        waitFor("Please fill quantity")
        tap("Continue")
        field(3).performTextInput("11")
        tap("Pick")
        waitFor("Only 10 is left to pick")
    }

    @Test
    fun pickByItemConfirmsAReferenceThenTheOrderer() {
        start(PickByItemScreenDestination)
        tap("Rows: 2")
        // Hyperstar's one reference is picked whole, so Hyperstar leaves the list
        tap("#SO-7101")
        tap("Yes")
        waitGone("Hyperstar Tehran")
        // Refah's 15 left go in one go; nothing is left, so the screen goes back to the products
        tap("Confirm")
        tap("Save")
        waitFor("Butter 100g")
        waitGone("Milk 1L")
    }

    @Test
    fun pickByItemModifiesAndResets() {
        start(PickByItemScreenDestination, appending = true)
        tap("Rows: 2")
        compose.onAllNodes(hasContentDescription("Modify"))[0].performClick()
        field(1).performTextReplacement("7")
        tap("Save")
        waitFor("Picking modified successfully")
        tap("Reset")
        tap("Yes")
        waitFor("Picking reset successfully")
    }

    @Test
    fun pickByItemReferenceNeedsAQuantityWhenPickingByQuantity() {
        start(PickByItemScreenDestination, byQuantity = true)
        tap("Rows: 2")
        tap("#SO-7102")
        field(1).performTextReplacement("")
        tap("Save")
        waitFor("Please fill the quantity")
    }

    @Test
    fun purchaseOrderLineIsPickedWastedAndFinished() {
        start(PurchaseOrderScreenDestination)
        waitFor("PO-9002")
        search("golrang")
        waitGone("PO-9002")
        tap("Lines: 2")
        tap("Qty: 40")
        tap("Qty: 20")
        field(1).performTextReplacement("20")
        tap("Save")
        waitFor("Picked: 20")
        tap("Waste", 1)
        tap("Select waste type")
        tap("Expired")
        field(1).performTextInput("1")
        tap("Save")
        waitFor("Waste recorded successfully")
        tap("Finish")
        tap("Yes")
        // Back on the order, the finished line is gone
        waitFor("Yogurt 2kg")
        waitGone("Milk 1L")
    }
}
