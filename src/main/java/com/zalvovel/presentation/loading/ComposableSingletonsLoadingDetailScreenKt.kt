/*
 * Draws the background shown behind a pallet row while it is swiped: a full-size, rounded,
 * primary-coloured row with a white truck icon, a gap and a white "Load" label, centred both ways.
 */
package com.zalvovel.presentation.loading

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.zalvovel.R
import com.zalvovel.data.common.utils.mdp
import com.zalvovel.presentation.common.composables.MyText
import com.zalvovel.ui.theme.Primary

internal object `ComposableSingletons$LoadingDetailScreenKt` {

    /**
     * Behind a swiped pallet: the primary fill with a truck and "Load".
     */
    @JvmStatic
    @Composable
    fun boxContent(scope: RowScope): Any {
        // Padding comes after clip and background in the modifier chain, so the fill covers the
        // whole cell and only the icon and label are inset.
        Row(
            modifier = Modifier
                .fillMaxSize()
                .clip(RoundedCornerShape(6.mdp))
                .background(Primary)
                .padding(horizontal = 15.mdp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(painterResource(R.drawable.vuesax_outline_truck_tick), null, Modifier.size(24.mdp), Color.White)
            Spacer(Modifier.size(10.mdp))
            MyText("Load", color = Color.White, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
        }
        return Unit
    }
}
