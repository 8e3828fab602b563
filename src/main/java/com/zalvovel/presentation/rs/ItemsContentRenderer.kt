/*
 * Draws one cell of a lazy grid of POD images. The cell index picks a document id from items, and
 * an image request is built from the screen state's cookie and base URL plus that id. The request
 * is then passed to s_2.b with a rounded, shared-element modifier, a placeholder and an error
 * logger. A PodDocumentClick, which sends OnSelectDoc for that id through onEvent, is attached to
 * the cell modifier.
 */
package com.zalvovel.presentation.rs

import B0.F_2
import W1.s_2
import android.content.Context
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.zalvovel.R
import com.zalvovel.data.common.utils.ExtensionsKt
import com.zalvovel.presentation.rs.contracts.PODInvoiceClaimDetailContract
import f2.b_2
import f2.h
import f2.i_2
import j0.O_2
import j0.v_2
import p.f0_2
import p.j0_2
import p.j_2

/**
 * Grid content lambda for each POD image cell.
 */
class ItemsContentRenderer(
    private val items: List<String>,
    private val context: Context,
    private val state: PODInvoiceClaimDetailContract.State,
    private val sharedTransitionLayout: f0_2,
    private val animatedContent: j_2,
    private val onEvent: (PODInvoiceClaimDetailContract.Event) -> Unit,
) : @Composable (LazyGridItemScope, Int) -> Unit {
    /**
     * Loads the POD image of [items] at [index] with the session cookie and caching disabled.
     * @param index index into [items]
     */
    @Composable
    override operator fun invoke(scope: LazyGridItemScope, index: Int) {
        // index must be within the bounds of items, or items[index] throws
        // IndexOutOfBoundsException; the entry serves both as the document id in the request and
        // as the shared-element key.
        val name = items[index]
        val builder = h(context)
        // Nothing in the request is remembered, so the builder and its request are rebuilt from
        // the current state.cookie and state.baseUrl each time invoke runs.
        builder.a(state.cookie)
        // The image address is formed from state.baseUrl, the fixed handler query path and the
        // item's name, in that order.
        builder.c =
            F_2.s(
                state.baseUrl,
                "ImageHandler.ashx?DocumentTypeCode=PODImage&documentinfoID=",
                name,
            )
        builder.k = b_2.DISABLED
        builder.l = b_2.DISABLED
        val imageRequest: i_2 = builder.b()

        // Full-size cell with a rounded shape, shared as an element keyed by the document id.
        val mdp = ExtensionsKt.getMdp(1)
        val gridCornerShape = B.f_2.a(ExtensionsKt.getMdp(8))
        // The cast of sharedTransitionLayout to j0_2 throws ClassCastException if the passed
        // layout is not one; name is the value handed to its d for the element's key.
        val sharedModifier =
            f0_2.a(
                sharedTransitionLayout,
                com.zalvovel.data.common.utils.ModifierUtils.withMdp(
                    8,
                    androidx.compose.foundation.layout.a_2.c(
                        androidx.compose.foundation.layout.d_2.c(
                            androidx.compose.foundation.a_2.a(
                                f0.f_2.x(
                                    c0.n_2.a,
                                    mdp,
                                    gridCornerShape,
                                    28,
                                ),
                                v_2.e,
                                O_2.a_3,
                            ),
                            1.0f,
                        ),
                        1.0f,
                    ),
                ),
                (sharedTransitionLayout as j0_2).d(name),
                animatedContent,
            )

        // Keyed on onEvent and name, so a cell keeps one click object across recompositions and
        // gets a new one only when the callback or its document id changes.
        val onClick = remember(onEvent, name) { PodDocumentClick(onEvent, name) }
        val clickableModifier = androidx.compose.foundation.a_2.e(sharedModifier, false, null, onClick)
        val placeholderPainter = I4.g_2.K(R.drawable.ic_picture)
        // ImageLogger is a singleton object, so remember only holds the same reference.
        val onError = remember { ImageLogger }

        // contentDescription is null, so the image carries no accessibility label; on a failed
        // load the picture drawable is shown and onError logs the throwable.
        s_2.b(
            request = imageRequest,
            contentDescription = null,
            modifier = clickableModifier,
            contentScale = z0.n_2.a,
            error = placeholderPainter,
            onError = onError,
        )
    }
}
