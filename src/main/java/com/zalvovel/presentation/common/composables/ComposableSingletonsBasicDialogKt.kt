/*
 * Holds one lambda, built once through Y.a_2 with its key and false, whose content function draws
 * nothing.
 */
package com.zalvovel.presentation.common.composables

import Q.m_2
import Q.q_2
import w.v_2

internal object `ComposableSingletons$BasicDialogKt` {
    internal val `lambda$-1435425389`: (v_2, m_2, Int) -> Unit =
        Y.a_2(-1435425389, { scope: v_2, composer: m_2, changed: Int -> scope.content(composer, changed) }, false)

    // Renders nothing; only skips when nothing changed
    @JvmStatic
    private fun v_2.content(composer: m_2, changed: Int) {
        // Example: changed 16 gives 16 and 17 = 16, so the inner check runs; changed 17 or 0 skips
        // it.
        if ((changed and 17) == 16) {
            val composerImpl = composer as q_2
            if (composerImpl.B()) {
                composerImpl.O()
            }
        }
    }
}
