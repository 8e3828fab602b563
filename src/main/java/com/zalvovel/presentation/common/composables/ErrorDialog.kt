/*
 * Shows a failure in a BasicDialog with a single red Continue button. The heading is a warning
 * icon and a red "failed" label, with the message below. The String overload wraps the text and
 * defers to the AnnotatedString one. ErrorDialogMessage and ErrorDialogStyledMessage call those
 * overloads and return Unit as Any. invokeRetry and errorDialogDismiss only run onDismiss.
 */
package com.zalvovel.presentation.common.composables

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import com.zalvovel.R
import com.zalvovel.data.common.utils.mdp
import com.zalvovel.presentation.common.utils.getLabelOf
import com.zalvovel.ui.theme.Red

/**
 * The message becomes an AnnotatedString with no styles, so it renders exactly like the styled
 * overload with plain text.
 */
@Composable
fun ErrorDialog(onDismiss: () -> Unit, message: String) {
    ErrorDialog(onDismiss, AnnotatedString(message))
}

/**
 * Shows a failure with a single button; the button, a back press and a tap outside all call
 * onDismiss, which is expected to clear the message.
 */
@Composable
fun ErrorDialog(onDismiss: () -> Unit, message: AnnotatedString) {
    // Both the dismiss and the confirm handler wrap the same onDismiss, so the caller cannot tell
    // the button apart from a back press or a tap outside. No cancelText is passed.
    BasicDialog(
        onDismiss = ItemActionLambda(onDismiss, 9) as () -> Unit,
        confirmText = getLabelOf(stringResource(R.string.continue_txt)),
        color = Red,
        onConfirm = ItemActionLambda(onDismiss, 8) as () -> Unit
    ) {
        // The icon and the label are centred vertically against each other, with a 7.mdp gap
        // between them.
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(
                painter = painterResource(R.drawable.shield_warning),
                contentDescription = "",
                modifier = Modifier.size(24.mdp),
                tint = Red
            )
            Spacer(modifier = Modifier.width(7.mdp))
            MyText(
                text = getLabelOf(stringResource(R.string.failed)),
                color = Red,
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.titleMedium
            )
        }
        // The same 10.mdp gap that ConfirmDialog puts under its title.
        Spacer(modifier = Modifier.size(10.mdp))
        MyText(text = message, style = MaterialTheme.typography.bodyMedium)
    }
}

// The button
fun invokeRetry(onDismiss: () -> Unit): Any = onDismiss()

// A back press or a tap outside; Kotlin keeps ConfirmDialog's name apart
@JvmName("invokeDismiss")
fun errorDialogDismiss(onDismiss: () -> Unit): Any = onDismiss()

// The dialog as a slot of its own
@Composable
fun ErrorDialogMessage(message: String, onDismiss: () -> Unit): Any {
    // message is a String here, so this resolves to the String overload.
    ErrorDialog(onDismiss, message)
    return Unit
}

@Composable
fun ErrorDialogStyledMessage(message: AnnotatedString, onDismiss: () -> Unit): Any {
    // message is an AnnotatedString here, so this resolves to the styled overload directly.
    ErrorDialog(onDismiss, message)
    return Unit
}
