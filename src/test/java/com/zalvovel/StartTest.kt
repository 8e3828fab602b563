/*
 * Smoke test for the start: under StartRule it waits for the login form, draws the window into a
 * bitmap with native graphics, and saves it as a PNG. The test fails when the picture has too few
 * distinct colours to be a drawn screen.
 */
package com.zalvovel

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import com.zalvovel.testing.StartRule
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The program's start: the App (Koin with mainModule) and MainActivity, against the server replacement.
 * `mvn -B test -Dtest=StartTest` writes what it shows to target/screenshots/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class, qualifiers = "w400dp-h800dp-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest {
    @get:Rule(order = 0)
    val app = StartRule()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun startsAtLoginAndShowsIt() {
        // Plain waitUntil, with its 10 s limit, polls for the login form's text.
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Remember me").fetchSemanticsNodes().isNotEmpty() }
        val view = compose.activity.window.decorView
        // At the qualifiers' 400x800 dp and mdpi, the bitmap is 400x800 pixels.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File("target/screenshots/start.png").apply { parentFile!!.mkdirs() }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val colors = HashSet<Int>()
        // Sampling every fourth pixel in both directions reads 100 x 200 points at that size. More
        // than 10 distinct ARGB values rules out a blank or single-colour window.
        for (y in 0 until bitmap.height step 4) for (x in 0 until bitmap.width step 4) colors += bitmap.getPixel(x, y)
        assertTrue("a blank screen", colors.size > 10)
    }
}
