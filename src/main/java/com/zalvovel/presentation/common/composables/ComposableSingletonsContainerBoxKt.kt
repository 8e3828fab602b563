package com.zalvovel.presentation.common.composables

import I4.g_2
import Q.m_2
import Q.q_2
import androidx.compose.foundation.layout.d_2
import c0.n_2
import com.zalvovel.R
import g0.k_2
import w.r_2
import w.s_2

internal object `ComposableSingletons$ContainerBoxKt` {
    /**
     * Both lambdas are built once and shared; each key passed to Y.a_2 matches the field name.
     */
    internal val `lambda$53252961`: (s_2, m_2, Int) -> Unit =
        Y.a_2(53252961, { scope: s_2, composer: m_2, changed: Int -> scope.contentWithConstraints(composer, changed) }, false)
    internal val `lambda$-1754055996`: (r_2, m_2, Int) -> Unit =
        Y.a_2(-1754055996, { scope: r_2, composer: m_2, changed: Int -> scope.contentBox(composer, changed) }, false)


    @JvmStatic
    private fun s_2.contentWithConstraints(composer: m_2, changed: Int){
        // Only changed bits equal to 16 with B() true call O(); otherwise the bg drawable is
        // drawn.
        if ((changed and 17) == 16 && (composer as q_2).B()) {
            composer.O()
        } else {
            // The image is sized by d_2.c with 1f on the bare modifier; the remaining arguments
            // are left null or 0f.
            k_2.c(
                g_2.K(R.drawable.bg, composer, 0),
                d_2.c(n_2.a, 1f),
                null,
                null,
                0f,
                null,
                composer,
                432,
                120
            )
        }
    }

    // Renders nothing; only skips when nothing changed
    @JvmStatic
    private fun r_2.contentBox(composer: m_2, changed: Int){
        // Same mask-17 test as above, but no branch emits content.
        if ((changed and 17) == 16) {
            val composerImpl = composer as q_2
            if (composerImpl.B()) {
                composerImpl.O()
            }
        }
    }
}
