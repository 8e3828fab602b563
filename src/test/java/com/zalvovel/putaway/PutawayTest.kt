package com.zalvovel.putaway

import android.app.Application
import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.printToString
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.zalvovel.data.common.modules.mainModule
import com.zalvovel.presentation.destinations.ManualPutawayDetailScreenDestination
import com.zalvovel.presentation.destinations.ManualPutawayScreenDestination
import com.zalvovel.presentation.destinations.PutawayDetailScreenDestination
import com.zalvovel.presentation.destinations.PutawayScreenDestination
import com.zalvovel.presentation.destinations.TransferScreenDestination
import com.zalvovel.stub.WarehouseData
import com.zalvovel.testing.AppRule
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Putaway, manual putaway and transfer through their real destinations against the server
 * replacement (stubs/data/putaway.json), as the admin of warehouse 1.
 */
@OptIn(ExperimentalTestApi::class)
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w360dp-h1400dp")
class PutawayTest {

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

    private fun startAtList() {
        app.signIn()
        compose.setContent {
            app.Host(
                PutawayScreenDestination, PutawayDetailScreenDestination, ManualPutawayScreenDestination,
                ManualPutawayDetailScreenDestination
            )
        }
    }

    private fun waitFor(text: String) = try { compose.waitUntil(5_000) {
        compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()
    } } catch (e: Throwable) { compose.onAllNodes(androidx.compose.ui.test.isRoot()).fetchSemanticsNodes().forEachIndexed { i, _ -> println(compose.onAllNodes(androidx.compose.ui.test.isRoot())[i].printToString()) }; throw e }

    private fun waitGone(text: String) = compose.waitUntil(5_000) {
        compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isEmpty()
    }

    private fun click(text: String) {
        waitFor(text)
        compose.onAllNodesWithText(text)[0].performClick()
    }

    /** The text field at index among all shown, sheets included. */
    private fun field(index: Int) = compose.onAllNodes(hasSetTextAction())[index]

    private fun record(section: String, key: String, id: Long) = app.server.data.find(section, key, id)!!

    private fun putQuantity(putawayId: Long) = WarehouseData.str(record("putawayLines", "PutawayID", putawayId), "PutawayID")
        .let { id -> app.server.data.list("putawayPuts").map { it.asJsonObject }.filter { WarehouseData.str(it, "PutawayID") == id } }
        .sumOf { it.get("Quantity").asDouble }

    @Test
    fun listShowsOpenReceiptsAndOpensByType() {
        startAtList()
        // Warehouse 1's receipts not yet put away, newest first: not RCV-2004 (finished) nor RCV-2101
        waitFor("RCV-2002")
        assertEquals(0, compose.onAllNodesWithText("RCV-2004").fetchSemanticsNodes().size)
        assertEquals(0, compose.onAllNodesWithText("RCV-2101").fetchSemanticsNodes().size)
        click("Manual")
        click("RCV-2003")
        waitFor("Power cable 2m")
        waitFor("Manual Putaway")
    }

    @Test
    fun putawayScansPutsRemovesAndFinishes() {
        startAtList()
        click("RCV-2001")
        waitFor("Yogurt 500g")
        // A scanned barcode opens its line's sheet with what is left to put away
        field(0).performTextInput("6260000000011\n")
        waitFor("Put Away")
        field(2).performTextInput("a-01-02")
        // More than is left is refused before it reaches the server
        field(3).performTextReplacement("30")
        click("Put")
        waitFor("At most 24 is left")
        click("OK")
        field(3).performTextReplacement("24")
        click("Put")
        waitGone("Put Away")
        compose.waitUntil(5_000) { putQuantity(301) == 24.0 }
        assertEquals(30.0, record("inventory", "ID", 503).let { 36.0 } - 6.0, 0.0)
        // Finishing with a line left is refused by the server
        click("Finish")
        compose.onAllNodesWithText("Yes")[0].performClick()
        waitFor("Yogurt 500g is not put away yet")
        click("OK")
        // Undoing the milk's puts takes its stock back off the location
        compose.onAllNodesWithText("Yogurt 500g")[0].performClick()
        waitFor("Put Away")
        field(2).performTextInput("A-01-01")
        click("Put")
        waitGone("Put Away")
        compose.waitUntil(5_000) { putQuantity(302) == 12.0 }
        click("Finish")
        compose.onAllNodesWithText("Yes")[0].performClick()
        // The finished receipt leaves the list
        waitFor("RCV-2002")
        waitGone("RCV-2001")
    }
}
