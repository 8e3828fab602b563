/*
 * Builds a yes/no confirmation dialog on top of BasicDialog: an optional bold title with a spacer
 * below it, then the message body. The Yes and No labels come from string resources through
 * getLabelOf. The handlers are wrapped before BasicDialog gets them. invokeConfirm and
 * invokeDismiss run the given callback and return its result typed as Any. dialogContent draws the
 * message in body style.
 */
package com.zalvovel.presentation.common.composables

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import com.zalvovel.R
import com.zalvovel.data.common.utils.mdp
import com.zalvovel.presentation.common.utils.getLabelOf
import com.zalvovel.ui.theme.Red

/**
 * Asks before an action, by default before a removal. While loading, the confirm button shows a
 * spinner and takes no clicks, so the action cannot be sent twice.
 */
@Composable
fun ConfirmDialog(
    onDismiss: () -> Unit,
    title: String = "",
    message: String = getLabelOf(stringResource(R.string.remove_confirm)),
    text: AnnotatedString = AnnotatedString(message),
    color: Color = Red,
    loading: Boolean = false,
    onConfirm: () -> Unit
) {
    // loading and color are passed through unchanged. color is Red unless the caller sets it.
    BasicDialog(
        onDismiss = ItemActionLambda(onDismiss, 6) as () -> Unit,
        confirmText = getLabelOf(stringResource(R.string.yes)),
        color = color,
        onConfirm = ItemActionLambda(onConfirm, 5) as () -> Unit,
        cancelText = getLabelOf(stringResource(R.string.no)),
        loading = loading
    ) {
        // An empty title, which is the default, draws neither the title nor its 10.mdp spacer, so
        // the message sits at the top of the dialog.
        if (title.isNotEmpty()) {
            MyText(
                text = title,
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.titleMedium
            )
            Spacer(modifier = Modifier.size(10.mdp))
        }
        // The body shows text, not message. text defaults to AnnotatedString(message), so a caller
        // who passes text replaces the message entirely.
        val body = DialogContentLambda(1, text) as @Composable ColumnScope.() -> Unit
        body()
    }
}

// The message under the title
@Composable
fun dialogContent(text: AnnotatedString, scope: ColumnScope): Any {
    // The message uses bodyMedium, one step below the title's titleMedium.
    MyText(text = text, style = MaterialTheme.typography.bodyMedium)
    return Unit
}

fun invokeConfirm(onConfirm: () -> Unit): Any = onConfirm()

fun invokeDismiss(onDismiss: () -> Unit): Any = onDismiss()
