package com.zalvovel.presentation.pallet

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.zalvovel.R
import com.zalvovel.data.common.utils.mdp
import com.zalvovel.presentation.common.composables.MyText

/**
 * The constant content of PalletConfirmScreen.kt, kept apart under the name its Java callers use.
 */
object `ComposableSingletons$PalletConfirmScreenKt` {

    val scanButtonContent: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.scanner), "Scan pallet", tint = Color.White)
    }

    val boxButtonContent: @Composable RowScope.() -> Unit = { boxContent(this) }

    // The manifest box button's face: a box icon and its word
    @JvmStatic
    @Composable
    fun boxContent(scope: RowScope): Any {
        Icon(painterResource(R.drawable.box_add_svgrepo_com), "", Modifier.size(22.mdp), tint = Color.White)
        Spacer(Modifier.size(6.mdp))
        MyText("Box", color = Color.White)
        return Unit
    }
}
