package com.zalvovel.data.common.utils

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.webkit.MimeTypeMap
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.core.content.FileProvider
import com.zalvovel.BuildConfig
import com.zalvovel.LocalWindowFactor
import java.io.ByteArrayOutputStream
import java.io.File
import java.math.BigDecimal

/**
 * A dp size scaled by the window factor that MainActivity provides, so layouts keep their
 * proportions on smaller and larger screens.
 */
val Int.mdp: Dp
    @Composable get() = (this * LocalWindowFactor.current).dp

/**
 * 5.0 gives "5" and 2.50 gives "2.5", never an exponent.
 */
fun Double.removeZeroDecimal(): String =
    BigDecimal.valueOf(this).stripTrailingZeros().toPlainString()

/**
 * Persian and Arabic-Indic digits typed on a localized keyboard become 0-9, so the text parses.
 */
fun String.withEnglishDigits(): String = map {
    when (it) {
        in '۰'..'۹' -> '0' + (it - '۰')
        in '٠'..'٩' -> '0' + (it - '٠')
        else -> it
    }
}.joinToString("")

/**
 * Returns a new list with the items appended; the receiver stays as it is.
 */
fun <T> List<T>.addAll(items: List<T>?): List<T> = this + items.orEmpty()

/**
 * Writes a JPEG copy of the image to the cache, lowering the quality until it fits in maxSizeKb
 * (or the quality reaches 10).
 */
fun compressImageFileToMaxSize(file: File, maxSizeKb: Int): File {
    val bitmap = BitmapFactory.decodeFile(file.path) ?: return file
    val stream = ByteArrayOutputStream()
    var quality = 100
    do {
        stream.reset()
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream)
        quality -= 10
    } while (stream.size() > maxSizeKb * 1024 && quality >= 10)
    val compressed = File(file.parentFile, "compressed_" + file.nameWithoutExtension + ".jpg")
    compressed.writeBytes(stream.toByteArray())
    return compressed
}

/**
 * A content uri for a new image file in the cache, for the camera to write into. The authority
 * is the app's FileProvider (`<application id>.provider`, paths in xml/file_pathes).
 */
fun createImageUri(context: Context, name: String): Uri {
    val directory = File(context.cacheDir, "images").apply { mkdirs() }
    val file = File(directory, "$name.jpg")
    return FileProvider.getUriForFile(context, BuildConfig.APPLICATION_ID + ".provider", file)
}

/**
 * Copies what the uri points at into the cache and returns the copy, or null if it can't be read.
 */
fun getFileFromUri(context: Context, uri: Uri): File? {
    val resolver = context.contentResolver
    val extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(resolver.getType(uri))
        ?: uri.lastPathSegment?.substringAfterLast('.', "jpg") ?: "jpg"
    val file = File(context.cacheDir, "upload_" + System.currentTimeMillis() + "." + extension)
    val input = resolver.openInputStream(uri) ?: return null
    input.use { stream -> file.outputStream().use { stream.copyTo(it) } }
    return file
}

fun File.isVideo(): Boolean =
    MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.lowercase())
        ?.startsWith("video/") == true

/**
 * Starts the launcher activity again in a fresh task, which closes the current screens.
 */
fun Context.restartActivity() {
    val launch = packageManager.getLaunchIntentForPackage(packageName) ?: return
    startActivity(Intent.makeRestartActivityTask(launch.component))
}
