package com.zalvovel.presentation.common.composables

import Q.m_2
import Q.q_2

internal object `ComposableSingletons$MyScaffoldKt` {
    /**
     * Built once and shared under the key -1210847046.
     */
    internal val `lambda$-1210847046`: (m_2, Int) -> Unit =
        Y.a_2(-1210847046, { composer: m_2, changed: Int -> content(composer, changed) }, false)

    // Renders nothing; only skips when nothing changed
    @JvmStatic
    private fun content(composer: m_2, changed: Int) {
        // Mask 3 keeps the two low bits; only the value 2 reaches B(). Nothing is drawn either
        // way.
        if ((changed and 3) == 2) {
            val composerImpl = composer as q_2
            if (composerImpl.B()) {
                composerImpl.O()
            }
        }
    }
}
