package com.zalvovel.presentation.common.composables

import B0.F_2
import B0.i_2
import I4.g_2
import M.a0_2
import P0.s_2
import Q.d_2
import Q.k0_2
import Q.m_2
import Q.q_2
import androidx.compose.foundation.layout.d_2 as layoutD
import c0.n_2
import com.zalvovel.data.common.utils.ComposeUtils
import com.zalvovel.data.common.utils.ExtensionsKt
import w.T_2
import w.U_2
import w.V_2
import w.j_2

internal object `ComposableSingletons$DetailItemKt` {
    /**
     * Four row builders and one button label are created once and shared by key.
     */
    internal val `lambda$975207616`: (p.v_2, m_2, Int) -> Unit =
        Y.a_2(975207616, { scope: p.v_2, composer: m_2, changed: Int -> scope.iconRemoveContent(composer, changed) }, false)
    internal val `lambda$-434739031`: (p.v_2, m_2, Int) -> Unit =
        Y.a_2(-434739031, { scope: p.v_2, composer: m_2, changed: Int -> scope.removeIconTopContent(composer, changed) }, false)
    internal val `lambda$-1447155087`: (p.v_2, m_2, Int) -> Unit =
        Y.a_2(-1447155087, { scope: p.v_2, composer: m_2, changed: Int -> scope.iconRemoveLineHeightContent(composer, changed) }, false)
    internal val `lambda$-387560984`: (p.v_2, m_2, Int) -> Unit =
        Y.a_2(-387560984, { scope: p.v_2, composer: m_2, changed: Int -> scope.removeIconContent(composer, changed) }, false)
    internal val `lambda$-1263752955`: (V_2, m_2, Int) -> Unit =
        Y.a_2(-1263752955, { scope: V_2, composer: m_2, changed: Int -> scope.resetButtonContent(composer, changed) }, false)

    /**
     * Icon first, then F_2.n(10), then "Remove" text. There is no changed check, so the row is
     * emitted on every call, unlike resetButtonContent.
     */
    @JvmStatic
    private fun p.v_2.iconRemoveContent(composer: m_2, changed: Int) {
        val verticalAlignment: c0.h = c0.b_2.n
        // The measure policy comes from j_2.a with vertical alignment c0.b_2.n.
        val measurePolicy: U_2 = T_2.a(j_2.a, verticalAlignment, composer, 48)
        val composerImpl = composer as q_2
        val compositeKeyHash = composerImpl.P
        val localMap: k0_2 = composerImpl.m()
        val modifier = n_2.a
        val materialized: c0.q_2 = c0.a_2.c(composer, modifier)
        // Layout node setup
        val nodeFactory: B0.n_2 = i_2.b
        // Y() opens a node that p(true) at the end closes. Every path between them must reach
        // p(true).
        composerImpl.Y()
        // When O is true a new node is made from nodeFactory; otherwise h0() reuses the existing
        // one.
        if (composerImpl.O) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.h0()
        }
        // The measure policy, the locals from m() and the materialized modifier are written to the
        // node, in that order, by the i_2 setters.
        d_2.V(composer, i_2.e, measurePolicy)
        d_2.V(composer, i_2.d, localMap)
        val setCompositeKeyHash: B0.h = i_2.f
        // The key hash is written only for a new node or when the stored value differs from P. An
        // unchanged hash causes no write.
        if (composerImpl.O || composerImpl.K() != compositeKeyHash) {
            ComposeUtils.updateCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
        }
        d_2.V(composer, i_2.c, materialized)
        val icon: p0.f_2 = g_2.y()
        // The icon size is 20 from getMdp, and the icon is tinted white like the text.
        val iconModifier: c0.q_2 = layoutD.i(modifier, ExtensionsKt.getMdp(20, composer, 6))
        val white = j0.v_2.e
        a0_2.b(icon, iconModifier, white, composer, 3120, 0)
        F_2.n(10, composer, 6, modifier, composer)
        // White "Remove" text at size F(13) with weight s_2.k; no line height is passed here.
        MyText(
            "Remove",
            null,
            white,
            a.a_2.F(13),
            null,
            s_2.k,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            null,
            composer,
            200070,
            0,
            131026
        )
        composerImpl.p(true)
    }

    @JvmStatic
    private fun V_2.resetButtonContent(composer: m_2, changed: Int) {
        // Only changed bits equal to 16 with B() true call O(); otherwise "reset" is drawn with
        // default styling.
        if ((changed and 17) == 16 && (composer as q_2).B()) {
            composer.O()
        } else {
            MyText(
                "reset",
                null,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                6,
                0,
                131070
            )
        }
    }

    /**
     * Same as iconRemoveContent, but the text also gets a line height.
     */
    @JvmStatic
    private fun p.v_2.iconRemoveLineHeightContent(composer: m_2, changed: Int) {
        val verticalAlignment: c0.h = c0.b_2.n
        val measurePolicy: U_2 = T_2.a(j_2.a, verticalAlignment, composer, 48)
        val composerImpl = composer as q_2
        val compositeKeyHash = composerImpl.P
        val localMap: k0_2 = composerImpl.m()
        val modifier = n_2.a
        val materialized: c0.q_2 = c0.a_2.c(composer, modifier)
        // Layout node setup
        val nodeFactory: B0.n_2 = i_2.b
        composerImpl.Y()
        if (composerImpl.O) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.h0()
        }
        d_2.V(composer, i_2.e, measurePolicy)
        d_2.V(composer, i_2.d, localMap)
        val setCompositeKeyHash: B0.h = i_2.f
        if (composerImpl.O || composerImpl.K() != compositeKeyHash) {
            ComposeUtils.updateCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
        }
        d_2.V(composer, i_2.c, materialized)
        val icon: p0.f_2 = g_2.y()
        val iconModifier: c0.q_2 = layoutD.i(modifier, ExtensionsKt.getMdp(20, composer, 6))
        val white = j0.v_2.e
        a0_2.b(icon, iconModifier, white, composer, 3120, 0)
        F_2.n(10, composer, 6, modifier, composer)
        val fontSize = a.a_2.F(13)
        // Line height uses the same F(13) value as the font size.
        val lineHeight = a.a_2.F(13)
        MyText(
            "Remove",
            null,
            white,
            fontSize,
            null,
            s_2.k,
            null,
            0L,
            null,
            null,
            lineHeight,
            0,
            false,
            0,
            0,
            null,
            null,
            composer,
            200070,
            6,
            130002
        )
        composerImpl.p(true)
    }

    /**
     * Order is reversed: text first, then a 10 gap via w.c_2.b, then the 20 icon.
     */
    @JvmStatic
    private fun p.v_2.removeIconContent(composer: m_2, changed: Int) {
        val verticalAlignment: c0.h = c0.b_2.n
        val measurePolicy: U_2 = T_2.a(j_2.a, verticalAlignment, composer, 48)
        val composerImpl = composer as q_2
        val compositeKeyHash = composerImpl.P
        val localMap: k0_2 = composerImpl.m()
        val modifier = n_2.a
        val materialized: c0.q_2 = c0.a_2.c(composer, modifier)
        // Layout node setup
        val nodeFactory: B0.n_2 = i_2.b
        composerImpl.Y()
        if (composerImpl.O) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.h0()
        }
        d_2.V(composer, i_2.e, measurePolicy)
        d_2.V(composer, i_2.d, localMap)
        val setCompositeKeyHash: B0.h = i_2.f
        if (composerImpl.O || composerImpl.K() != compositeKeyHash) {
            ComposeUtils.updateCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
        }
        d_2.V(composer, i_2.c, materialized)
        // Font size and line height are both F(13), as in iconRemoveLineHeightContent.
        val fontSize = a.a_2.F(13)
        val fontWeight = s_2.k
        val lineHeight = a.a_2.F(13)
        val white = j0.v_2.e
        MyText(
            "Remove",
            null,
            white,
            fontSize,
            null,
            fontWeight,
            null,
            0L,
            null,
            null,
            lineHeight,
            0,
            false,
            0,
            0,
            null,
            null,
            composer,
            200070,
            6,
            130002
        )
        w.c_2.b(composer, layoutD.i(modifier, ExtensionsKt.getMdp(10, composer, 6)))
        a0_2.b(g_2.y(), layoutD.i(modifier, ExtensionsKt.getMdp(20, composer, 6)), white, composer, 3120, 0)
        composerImpl.p(true)
    }

    /**
     * Text, then gap, then icon, like removeIconContent. The row uses alignment c0.b_2.m with flag
     * 0 and passes no line height.
     */
    @JvmStatic
    private fun p.v_2.removeIconTopContent(composer: m_2, changed: Int) {
        val measurePolicy: U_2 = T_2.a(j_2.a, c0.b_2.m, composer, 0)
        val composerImpl = composer as q_2
        val compositeKeyHash = composerImpl.P
        val localMap: k0_2 = composerImpl.m()
        val modifier = n_2.a
        val materialized: c0.q_2 = c0.a_2.c(composer, modifier)
        // Layout node setup
        val nodeFactory: B0.n_2 = i_2.b
        composerImpl.Y()
        if (composerImpl.O) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.h0()
        }
        d_2.V(composer, i_2.e, measurePolicy)
        d_2.V(composer, i_2.d, localMap)
        val setCompositeKeyHash: B0.h = i_2.f
        if (composerImpl.O || composerImpl.K() != compositeKeyHash) {
            ComposeUtils.updateCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
        }
        d_2.V(composer, i_2.c, materialized)
        val fontSize = a.a_2.F(13)
        val fontWeight = s_2.k
        val white = j0.v_2.e
        MyText(
            "Remove",
            null,
            white,
            fontSize,
            null,
            fontWeight,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            null,
            composer,
            200070,
            0,
            131026
        )
        w.c_2.b(composer, layoutD.i(modifier, ExtensionsKt.getMdp(10, composer, 6)))
        a0_2.b(g_2.y(), layoutD.i(modifier, ExtensionsKt.getMdp(20, composer, 6)), white, composer, 3120, 0)
        composerImpl.p(true)
    }
}
