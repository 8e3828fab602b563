package com.zalvovel.presentation.cycle_count

import B0.i_2

import I4.g_2

import M.a0_2

import P3.o_2

import Q.d_2
import Q.m_2
import Q.q_2

import c0.n_2

import c4.e_2

import com.zalvovel.R
import com.zalvovel.data.common.utils.ComposeUtils
import com.zalvovel.data.common.utils.ExtensionsKt

import j0.v_2

internal object ComposableSingletonsCycleDetailScreen {

    /**
     * The integer key passed to Y.a_2 is the same number as in the field name, so both must change
     * together.
     */
    internal val `lambda$692586368`: e_2 =
        Y.a_2(692586368, { composer: m_2, changed: Int -> addSquareIcon(composer, changed) }, false)

    /**
     * Emits a padded box node that holds the add icon.
     */
    private fun addSquareIcon(composer: m_2, changed: Int): o_2 {
        // When the low two bits of changed equal 2 and B() returns true, only O() runs and no box
        // or icon is emitted.
        if ((changed and 3) == 2 && (composer as q_2).B()) {
            composer.O()
        } else {
            val padding = ExtensionsKt.getMdp(13, composer, 6)
            val modifier = n_2.a
            val paddedModifier = androidx.compose.foundation.layout.a_2.i(modifier, padding)
            val measurePolicy = w.o_2.e(c0.b_2.d, false)
            val composerImpl = composer as q_2
            // The hash is read before Y() so that the check further down compares it against K()
            // afterwards.
            val compositeKeyHash = composerImpl.P
            val localMap = composerImpl.m()
            val materializedModifier = c0.a_2.c(composer, paddedModifier)
            val nodeFactory = i_2.b
            val applier = composerImpl.a
            composerImpl.Y()
            if (composerImpl.O) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.h0()
            }
            d_2.V(composer, i_2.e, measurePolicy)
            d_2.V(composer, i_2.d, localMap)
            val keyHashSetter = i_2.f
            // The key hash is only rewritten when O is true or K() no longer matches the value
            // read earlier.
            if (composerImpl.O || composerImpl.K() != compositeKeyHash) {
                ComposeUtils.updateCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, keyHashSetter)
            }
            d_2.V(composer, i_2.c, materializedModifier)
            a0_2.a(
                g_2.K(R.drawable.add_square, composer, 0), "",
                androidx.compose.foundation.layout.d_2.i(modifier, ExtensionsKt.getMdp(36, composer, 6)),
                v_2.e, composer, 3120
            )
            // This closes the Y() call made earlier in the same branch.
            composerImpl.p(true)
        }
        return o_2.a
    }
}
