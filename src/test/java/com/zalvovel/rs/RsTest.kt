package com.zalvovel.rs

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.printToString
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.gson.JsonObject
import com.zalvovel.App
import com.zalvovel.auth.WAIT
import com.zalvovel.auth.activity
import com.zalvovel.testing.StartRule
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.ByteArrayInputStream
import java.util.Base64

/**
 * RS integration, waybills and POD invoices from the program's start (login, then the drawer) against
 * the server replacement, as the admin of warehouse 1.
 */
@OptIn(ExperimentalTestApi::class)
@RunWith(AndroidJUnit4::class)
@Config(application = App::class, qualifiers = "w360dp-h1200dp")
class RsTest {

    @get:Rule(order = 0)
    val app = StartRule()

    // Effects run on the main looper, as on a device: the view models send some from IO threads
    @get:Rule(order = 1)
    val compose = createEmptyComposeRule(effectContext = Dispatchers.Main)

    private fun start(job: String) = app.open(compose, "Integration", job)

    private fun waitFor(text: String) = try {
        compose.waitUntil(WAIT) { compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }
    } catch (e: Throwable) {
        println(compose.onAllNodes(isRoot()).printToString(Int.MAX_VALUE)); throw e
    }

    private fun waitGone(text: String) = compose.waitUntil(WAIT) {
        compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isEmpty()
    }

    /** Taps the button (or, failing one, the row) that shows the text. */
    private fun click(text: String) {
        waitFor(text)
        val button = hasClickAction() and hasText(text)
        if (compose.onAllNodes(button).fetchSemanticsNodes().isEmpty()) open(text) else compose.onAllNodes(button)[0].performClick()
    }

    /** Taps the list card that shows the text (its inner cards take their own taps). */
    private fun open(text: String) {
        waitFor(text)
        compose.onAllNodes(hasClickAction() and hasAnyDescendant(hasText(text, substring = true)))[0].performClick()
    }

    /** The index-th editable field, counted over the screen and then its open sheet. */
    private fun field(index: Int) = compose.onAllNodes(hasSetTextAction())[index]

    // A line break starts the search with the text typed before it
    private fun search(keyword: String) {
        field(0).performTextReplacement(keyword)
        field(0).performTextInput("\n")
    }

    private val noText = SemanticsMatcher("no text") { it.config.getOrNull(SemanticsProperties.Text).isNullOrEmpty() }

    private fun claim(detailId: Long): JsonObject = app.server.data.find("claims", "PODInvoiceDetailID", detailId)

    @Test
    fun podInvoicesByTabAndSearch() {
        start("POD Invoice")
        click("Archive")
        waitFor("POD-0990")
        click("POD")
        waitFor("POD-1002")
        search("1001")
        waitFor("SL-7781")
        waitGone("POD-1002")
    }

    @Test
    fun claimWithADocumentOnAnInvoiceLine() {
        start("POD Invoice")
        waitFor("POD-1002")
        search("1001")
        open("POD-1001")
        waitFor("Cheese")
        search("Rice")
        waitGone("Cheese")
        waitFor("Claim:")
        compose.onAllNodes(hasClickAction() and hasText("Claim:", substring = true))[0].performClick()
        waitFor("Select Your Document")
        field(1).performTextReplacement("25")
        // The read-only reason field opens the reason list
        compose.onNode(SemanticsMatcher.expectValue(SemanticsProperties.IsEditable, false)).performClick()
        click("Damaged")
        // A picture from the gallery
        val uri = Uri.parse("content://rs.test/photo.png")
        val png = Base64.getDecoder().decode(app.server.data.list("claimDocuments")[0].asJsonObject["Data"].asString)
        shadowOf(app.main!!.activity.contentResolver).registerInputStream(uri, ByteArrayInputStream(png))
        click("Gallery")
        compose.waitForIdle()
        val shadow = shadowOf(app.main!!.activity)
        shadow.receiveResult(shadow.nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(uri))
        // More than the 20 delivered is refused; 3 is saved with its picture
        click("Save")
        waitFor("more than the 20 delivered")
        click("Continue")
        field(1).performTextReplacement("3")
        click("Save")
        waitFor("1 document(s) uploaded")
        waitGone("Select Your Document")
        waitFor("Initial")
        assertEquals(3.0, claim(11)["ClaimQuantity"].asDouble, 0.0)
        assertEquals(1, app.server.data.list("claimDocuments").count { it.asJsonObject["ClaimID"] == claim(11)["ClaimID"] })
    }

    @Test
    fun claimDetailIsEdited() {
        start("POD Invoice")
        waitFor("POD-1002")
        search("1002")
        open("POD-1002")
        waitFor("Sugar 1kg")
        search("Tea")
        open("Tea 500g")
        waitFor("Three boxes short")
        compose.onAllNodes(hasClickAction() and noText)[1].performClick()
        waitFor("Edit Claim")
        field(0).performTextReplacement("4")
        compose.onNode(SemanticsMatcher.expectValue(SemanticsProperties.IsEditable, false)).performClick()
        waitFor("Reason List")
        // The list's own row: the claim card behind the sheets also shows "Missing"
        compose.onAllNodes(hasClickAction() and hasText("Missing")).onLast().performClick()
        click("Save")
        waitFor("was edited")
        assertEquals(4.0, claim(21)["ClaimQuantity"].asDouble, 0.0)
    }

    @Test
    fun anAcceptedClaimCannotChange() {
        start("POD Invoice")
        waitFor("POD-1002")
        search("1001")
        open("POD-1001")
        waitFor("Cheese")
        search("Sunflower")
        open("Sunflower Oil")
        waitFor("Two bottles broken")
        compose.onAllNodes(hasClickAction() and noText)[1].performClick()
        click("Save")
        waitFor("can no longer change")
        assertEquals(2.0, claim(12)["ClaimQuantity"].asDouble, 0.0)
    }

    @Test
    fun waybillIsSentToRsOnceAndNeedsACar() {
        start("Waybill")
        waitFor("WB-3003")
        search("3001")
        open("WB-3001")
        click("Yes")
        waitFor("0915000001")
        search("3003")
        open("WB-3003")
        click("Yes")
        waitFor("WB-3003 has no car")
    }

    @Test
    fun invoiceIsRegisteredWithRsUnderTheFoundDriver() {
        start("RS")
        waitFor("POD-1002")
        search("1001")
        open("POD-1001")
        waitFor("Driver Code")
        // A code the server does not know is refused with the server's reason
        field(1).performTextReplacement("DRV-99\n")
        waitFor("No driver has the code DRV-99")
        click("Continue")
        field(1).performTextReplacement("D-100\n")
        waitFor("Giorgi Beridze")
        click("Confirm")
        waitFor("POD-1001 was registered with RS")
        // The sheet closes and the registered invoice leaves the list
        waitGone("Driver Code")
        waitGone("Narenj Market")
        assertEquals("D-100", app.server.data.find("podInvoices", "PODInvoiceID", 1)["DriverPersonalNumber"].asString)
    }
}
