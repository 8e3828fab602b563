package com.zalvovel.presentation.common.utils

import androidx.compose.foundation.Indication
import androidx.compose.material3.ripple
import com.zalvovel.ui.theme.Primary

/**
 * The press feedback of the app's clickable items: a ripple in the primary colour.
 */
object ColoredIndication {
    @JvmStatic
    fun createDefault(): Indication = ripple(color = Primary)
}
