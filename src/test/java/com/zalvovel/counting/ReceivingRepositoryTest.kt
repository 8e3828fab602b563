package com.zalvovel.counting

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.zalvovel.data.common.modules.mainModule
import com.zalvovel.data.common.utils.BaseResult
import com.zalvovel.data.receiving.repository.ReceivingRepository
import com.zalvovel.testing.AppRule
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext

/**
 * How the receiving repository reports the server's refusals: a list's bad input as the server's
 * message, a lost session (an HTML page) as UnAuthorized.
 */
@RunWith(AndroidJUnit4::class)
class ReceivingRepositoryTest {

    @get:Rule
    val app = AppRule(mainModule)

    private val repository get() = GlobalContext.get().get<ReceivingRepository>()

    @Test
    fun refusalsAndLostSession() = runBlocking {
        app.signIn()
        assertEquals(
            BaseResult.Error("The receipt does not exist"),
            repository.getReceivingDetails(99, "", 1, 10, "ProductName", "asc").first()
        )
        app.prefs.token = ""
        assertEquals(BaseResult.UnAuthorized, repository.getReceivingList("", 1, 1, 10, "desc", "ReceivingDate").first())
    }
}
