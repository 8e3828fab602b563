package com.zalvovel.presentation.common.composables

import Q.S_2
import Q.l_2
import Q.m_2
import Q.q_2

internal object `ComposableSingletons$DatePickerDialogKt` {
    internal val `lambda$-1098003658`: (m_2, Int) -> Unit =
        Y.a_2(-1098003658, { composer: m_2, changed: Int -> content(composer, changed) }, false)

    @JvmStatic
    private fun content(composer: m_2, changed: Int){
        if ((changed and 3) == 2 && (composer as q_2).B()) {
            composer.O()
        } else {
            val composerImpl = composer as q_2
            // Each K() read takes the next stored value. Only the exact l_2.a marker (compared
            // with ===) counts as empty, so a lambda stored earlier is reused as is.
            var rememberedDismiss = composerImpl.K()
            val empty: S_2 = l_2.a
            if (rememberedDismiss === empty) {
                rememberedDismiss = { emptyAction() }
                // Storing with e0 makes later passes find this lambda instead of building a new
                // one.
                composerImpl.e0(rememberedDismiss)
            }
            // This is an unchecked cast; the slot holds whatever e0 stored.
            val observer = rememberedDismiss as () -> Unit

            // The second read follows the first, so the select lambda is kept in the slot after
            // the dismiss lambda.
            var rememberedSelect = composerImpl.K()
            if (rememberedSelect === empty) {
                rememberedSelect = { first: String, second: String -> unusedCallback(first, second) }
                composerImpl.e0(rememberedSelect)
            }
            // Both callbacks do nothing: dismiss ignores the call, and select drops its two
            // strings.
            DatePickerDialog(
                observer,
                null,
                null,
                rememberedSelect as (String, String) -> Unit,
                composerImpl,
                3078,
                6
            )
        }
    }

    @JvmStatic
    private fun unusedCallback(first: String, second: String){
    }

    @JvmStatic
    private fun emptyAction(){
    }
}
