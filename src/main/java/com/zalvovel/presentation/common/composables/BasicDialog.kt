/*
 * Renders a modal dialog with a caller-supplied body and up to two right-aligned action buttons on
 * a rounded gray card. BasicDialog places the content between fixed spacers. It shows each button
 * only when its text is non-null, with a gap only when both appear. Cancel falls back to onDismiss
 * when no onCancel is given, and confirm is disabled while loading. The two label composables draw
 * button text, and the confirm one stacks a progress indicator over its text.
 */
package com.zalvovel.presentation.common.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.zalvovel.data.common.utils.mdp
import com.zalvovel.ui.theme.Gray4
import com.zalvovel.ui.theme.Primary

/**
 * With both texts null the dialog has no buttons, so closing it relies on onDismiss or on the
 * content itself.
 */
@Composable
fun BasicDialog(
    onDismiss: () -> Unit, //required
    confirmText: String? = null,
    color: Color = Primary,
    onConfirm: () -> Unit = {},
    cancelText: String? = null,
    onCancel: (() -> Unit)? = null,
    cancelDisabled: Boolean = false,
    description: String = "",
    loading: Boolean = false,
    content: @Composable ColumnScope.() -> Unit
) {
    // Default DialogProperties let a back press or a tap outside the card trigger onDismiss.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(
        )
    ){
        // Clip comes before background so the gray fill takes the 12.mdp rounded corners, and
        // padding comes after so the fill also extends under the 15.mdp inset.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(12.mdp))
                .background(Gray4)
                .padding(15.mdp)
        ){
            Spacer(modifier = Modifier.height(7.mdp))
            content()
            Spacer(modifier = Modifier.height(12.mdp))
            // Arrangement.End pushes the buttons to the right edge, and cancel is emitted first so
            // confirm ends up rightmost.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.End
            ){

                // cancel Text
                if(cancelText != null){
                    // Without an onCancel, tapping cancel closes the dialog the same way as an
                    // outside dismiss.
                    val onClickCancel = onCancel ?: onDismiss
                    Button(
                        onClick = onClickCancel,
                        enabled = !cancelDisabled,
                        shape = RoundedCornerShape(4.mdp),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = Gray4,
                        ),
                        contentPadding = PaddingValues(start=20.mdp, top = 12.mdp, end=20.mdp, bottom = 12.mdp),
                        content = DialogContentLambda(0, cancelText) as @Composable RowScope.() -> Unit
                    )
                }

                // The 10.mdp gap is needed only between two buttons; a lone button stays flush
                // right.
                if(confirmText != null && cancelText != null) Spacer(modifier = Modifier.width(10.mdp))

                // confirm active Text
                // while loading is set, the button is disabled and shows a progress indicator over its hidden label
                if(confirmText != null){
                    // The container is the accent color at 10% alpha, so the button shows only a
                    // faint tint of it.
                    Button(
                        onClick = onConfirm,
                        enabled = !loading,
                        shape = RoundedCornerShape(4.mdp),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = color.copy(alpha = 0.1f)
                        ),
                        contentPadding = PaddingValues(start=20.mdp, top= 12.mdp, end=20.mdp, bottom = 12.mdp),
                        content = ButtonDialogLambda(loading, color.value.toLong(), confirmText, 0) as @Composable RowScope.() -> Unit
                    )
                }

            }

        }
    }
}


/**
 * Draws the cancel label in near-black, normal-weight bodyMedium; the scope argument is not read
 * and the result is always Unit.
 */
@Composable
fun buttonTextContent(cancelText: String, scope: RowScope): Any {
    MyText(
        text = cancelText,
        color = Color(0xFF0F0F0F),
        fontWeight = FontWeight.Normal,
        style = MaterialTheme.typography.bodyMedium
    )
    return Unit
}

/**
 * The Box overlays the spinner on the text, and turning the text transparent instead of removing
 * it keeps the label's measured size, so the button does not resize when loading starts.
 */
@Composable
@JvmName("buttonLabelContent")
fun buttonLabelContent(loading: Boolean, color: Color, confirmText: String, scope: RowScope): Any {
    Box {
        MyText(
            text = confirmText,
            color = if (loading) Color.Transparent else color,
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.bodyMedium
        )
        if (loading) {
            CircularProgressIndicator(modifier = Modifier.size(21.mdp), color = color)
        }
    }
    return Unit
}

/**
 * Renders the dialog with Yes and Cancel over a white column; since no onCancel is passed, Cancel
 * falls back to the no-op onDismiss.
 */
@Composable
private fun BasicDialogPreview() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
    ){
        BasicDialog(
            onDismiss = {},
            confirmText = "Yes",
            cancelText = "Cancel",
        ) {
            MyText(text = "Success")
        }
    }
}
