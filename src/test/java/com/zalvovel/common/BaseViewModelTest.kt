/*
 * Sends events to a checking view model and checks that its state can be read right after each
 * event. It also checks that effects queue: each effect is read once, in order, and none repeats.
 */
package com.zalvovel.common

import com.zalvovel.data.checking.checkingModule
import com.zalvovel.presentation.checking.contracts.CheckingContract
import com.zalvovel.presentation.checking.viewModels.CheckingViewModel
import com.zalvovel.testing.AppRule
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

// BaseViewModel's state and effect flow, through a view model of the app
@RunWith(RobolectricTestRunner::class)
class BaseViewModelTest {
    @get:Rule
    val app = AppRule(checkingModule)

    @Test
    fun eventsChangeTheStateAndEachEffectComesOnceInOrder() = runBlocking {
        app.signIn()
        // The repository comes from the global Koin context, which the rule filled with
        // checkingModule.
        val viewModel = CheckingViewModel(GlobalContext.get().get(), app.prefs)

        viewModel.setEvent(CheckingContract.Event.OnShowSortList(true))
        assertTrue(viewModel.state.showSortList)
        viewModel.setEvent(CheckingContract.Event.OnSearch("RF-1"))
        assertEquals("RF-1", viewModel.state.keyword)
        // The later search keeps the field that the earlier event set.
        assertTrue(viewModel.state.showSortList)

        viewModel.setEvent(CheckingContract.Event.OnBackPressed)
        viewModel.setEvent(CheckingContract.Event.OnBackPressed)
        // Two sends give exactly two NavBack reads; a third read that finds nothing for 100 ms
        // returns null, so no effect comes twice.
        assertEquals(CheckingContract.Effect.NavBack, viewModel.effect.first())
        assertEquals(CheckingContract.Effect.NavBack, viewModel.effect.first())
        assertNull(withTimeoutOrNull(100) { viewModel.effect.first() })
    }
}
