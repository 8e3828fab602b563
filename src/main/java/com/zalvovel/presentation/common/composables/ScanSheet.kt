/*
 * Shows a camera scanner for QR and Code 128 codes in a full-screen modal bottom sheet, once
 * camera permission is granted. BarcodeScannerComposable wraps a ZXing DecoratedBarcodeView in an
 * AndroidView and ties its camera to the host lifecycle: it resumes on ON_RESUME and pauses on
 * ON_PAUSE. registerLifecycleEffect adds that observer, starts the camera at once if the host is
 * already resumed, and on dispose removes the observer and pauses. ScanSheet asks for CAMERA when
 * enabled and draws the sheet only while its permission state is true. sheetContent lets only the
 * first decoded text reach onScan, then calls onDismiss.
 */
package com.zalvovel.presentation.common.composables

import android.Manifest
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.google.zxing.BarcodeFormat
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import com.journeyapps.barcodescanner.DefaultDecoderFactory

@Composable
fun BarcodeScannerComposable(
    onScanResult: (String) -> Unit
) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current

    // Remembered so the same view and camera session survive recomposition; the decode callback
    // keeps the onScanResult from the first composition, so later lambdas passed in are not seen.
    val view = remember {
        DecoratedBarcodeView(context).apply {
            // Only these two formats are decoded; other symbologies are ignored.
            barcodeView.decoderFactory = DefaultDecoderFactory(listOf(BarcodeFormat.QR_CODE, BarcodeFormat.CODE_128))
            // Entrega cada código lido ao onScanResult
            decodeContinuous { result -> result.text?.let { onScanResult(it) } }
            setStatusText("")
        }
    }

    // Desenha a view do scanner
    AndroidView(
        factory = { ctx ->
            view
        },
        modifier = Modifier.fillMaxSize()
    )

    // Observa ciclo de vida para controlar a câmera
    val observer = remember {
        // Remembered so the same observer instance is both added and later removed.
        LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> view.barcodeView.resume()
                Lifecycle.Event.ON_PAUSE -> view.barcodeView.pause()
                else -> Unit
            }
        }
    }

    // Liga/desliga o observer de lifecycle
    DisposableEffect(
        lifecycleOwner,
        effect = ScreenCallbackLambda(lifecycleOwner, observer, view, 3) as DisposableEffectScope.() -> DisposableEffectResult
    )
}

fun registerLifecycleEffect(
    lifecycleOwner: LifecycleOwner,
    observer: LifecycleEventObserver,
    view: DecoratedBarcodeView,
    scope: DisposableEffectScope
): Any {
    lifecycleOwner.lifecycle.addObserver(observer)
    // Inicia scanning quando a composable entra em tela
    if (lifecycleOwner.lifecycle.currentState >= Lifecycle.State.RESUMED) {
        view.barcodeView.resume()
    }
    // Undoes the registration and pauses the camera when the effect leaves composition or
    // lifecycleOwner changes.
    return scope.onDispose {
        lifecycleOwner.lifecycle.removeObserver(observer)
        view.barcodeView.pause()
    }
}

/**
 * Bottom sheet para ler QR/código de barras.
 * - Pede a permissão da câmera e, se concedida, mostra o scanner. (ZXing Android Embedded)
 * - Chama onScan(texto) e então onDismiss() ao detectar um código.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ScanSheet(
    enabled: Boolean,
    onDismiss: () -> Unit = {},
    onScan: (String) -> Unit
) {
    // Starts false, so nothing is drawn until a grant is stored here.
    val permissionGranted = remember { mutableStateOf(false) }

    // Registered outside the if, so the launcher stays registered even while enabled is false.
    val cameraLauncher = androidx.activity.compose.rememberLauncherForActivityResult(
        ActivityResultContracts.RequestPermission(),
        DropdownLambda(permissionGranted, 4) as (Boolean) -> Unit
    )

    if (enabled) {
        // Pede a permissão da câmera ao abrir
        LaunchedEffect(Unit) {
            cameraLauncher.launch(Manifest.permission.CAMERA)
        }

        if (permissionGranted.value) {
            // Mostra o scanner somente com a permissão concedida
            val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

            ModalBottomSheet(
                onDismissRequest = ItemActionLambda(onDismiss, 15) as () -> Unit,
                sheetState = sheetState,
                shape = RectangleShape,
                containerColor = Color.White,
                dragHandle = null,
                content = ToastAndDetailLambda(0, onDismiss, onScan, false) as @Composable ColumnScope.() -> Unit
            )
        }
    }
}

/**
 * Writes the grant result into the shared state that gates the sheet.
 */
fun setSheetVisible(permissionGranted: MutableState<Boolean>, granted: Boolean): Any {
    permissionGranted.value = granted
    return Unit
}

fun dismissSheet(onDismiss: () -> Unit): Any = onDismiss()

@Composable
fun sheetContent(onScan: (String) -> Unit, onDismiss: () -> Unit, scope: ColumnScope): Any {
    Column(
        modifier = Modifier.fillMaxSize()
    ) {
        // A instância do scanner
        val scanned = remember { mutableStateOf(false) }
        BarcodeScannerComposable { result ->
            if (scanned.value) return@BarcodeScannerComposable
            scanned.value = true
            onScan(result)
            // Called after onScan, so the caller already has the text when the sheet is closed.
            onDismiss()
        }
    }
    return Unit
}
