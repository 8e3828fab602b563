/*
 * Holds three shared lambdas, each built through Y.a_2 with its own key and false, that fill a V_2
 * scope with one short text label: Gallery, Camera or Delete. Each lambda forwards its scope,
 * composer and change flags to a private extension. All three extensions share one shape: when
 * changed masked with 17 equals 16 and composer, cast to q_2, returns true from B(), they call O()
 * and draw nothing. Otherwise they call MyText with the label, a size from a.a_2.F(12) and fixed
 * trailing arguments.
 */
package com.zalvovel.presentation.common.composables

import Q.m_2
import Q.q_2
import w.V_2

internal object `ComposableSingletons$FileSelectorKt` {
    internal val `lambda$1012055005`: (V_2, m_2, Int) -> Unit =
        Y.a_2(1012055005, { scope: V_2, composer: m_2, changed: Int -> scope.galleryButtonContent(composer, changed) }, false)
    internal val `lambda$-1388860908`: (V_2, m_2, Int) -> Unit =
        Y.a_2(-1388860908, { scope: V_2, composer: m_2, changed: Int -> scope.cameraButtonContent(composer, changed) }, false)
    internal val `lambda$290999234`: (V_2, m_2, Int) -> Unit =
        Y.a_2(290999234, { scope: V_2, composer: m_2, changed: Int -> scope.deleteButtonContent(composer, changed) }, false)

    @JvmStatic
    private fun V_2.cameraButtonContent(composer: m_2, changed: Int){
        // The cast to q_2 is reached only when the mask test passes, because && short-circuits;
        // after it succeeds, composer stays smart-cast to q_2 for the O() call.
        if ((changed and 17) == 16 && (composer as q_2).B()) {
            composer.O()
        } else {
            val fontSize = a.a_2.F(12)
            // The three helpers differ only in the label string; every other argument, including
            // 3462, 0 and 131058 at the end, is identical, so changing one call's style means
            // changing all three.
            MyText(
                "Camera",
                null,
                j0.v_2.e,
                fontSize,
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
                3462,
                0,
                131058
            )
        }
    }

    @JvmStatic
    private fun V_2.galleryButtonContent(composer: m_2, changed: Int){
        if ((changed and 17) == 16 && (composer as q_2).B()) {
            composer.O()
        } else {
            val fontSize = a.a_2.F(12)
            MyText(
                "Gallery",
                null,
                j0.v_2.e,
                fontSize,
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
                3462,
                0,
                131058
            )
        }
    }

    @JvmStatic
    private fun V_2.deleteButtonContent(composer: m_2, changed: Int){
        if ((changed and 17) == 16 && (composer as q_2).B()) {
            composer.O()
        } else {
            val fontSize = a.a_2.F(12)
            MyText(
                "Delete",
                null,
                j0.v_2.e,
                fontSize,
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
                3462,
                0,
                131058
            )
        }
    }
}
