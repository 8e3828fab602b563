package com.zalvovel.presentation.common.composables

import M.a0_2
import Q.m_2
import Q.q_2
import c0.n_2
import g0.k_2
import j0.v_2

internal object `ComposableSingletons$BaseListItemKt` {
    /**
     * Built once and held here, so every use shares one lambda instance under the key 946796368.
     */
    internal val `lambda$946796368`: (m_2, Int) -> Unit =
        Y.a_2(946796368, { composer: m_2, changed: Int -> content(composer, changed) }, false)

    @JvmStatic
    private fun content(composer: m_2, changed: Int) {
        // Mask 3 keeps the two low bits of changed; only when they equal 2 and B() is true does
        // O() run instead of drawing.
        if ((changed and 3) == 2 && (composer as q_2).B()) {
            composer.O()
        } else {
            a0_2.b(e4.a_2.E(), k_2.q(n_2.a, 90f), v_2.b, composer, 3504, 0)
        }
    }
}
