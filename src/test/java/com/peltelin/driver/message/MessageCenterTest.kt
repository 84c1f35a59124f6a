/*
 * Checks the app's message-center wiring. It covers paging of the message list through
 * MsgViewModel against the backend's MsgRoutes, the config registered with MsgCenter, the holder
 * the card factory builds for each view type, and the TTS interceptor loaded through SPI. The
 * paging test drives one RequestParamsManager through three requests, waiting on the main looper
 * for LiveData updates. The TTS test sets the app's process importance through the ActivityManager
 * shadow together with the serving and online flags, and resets both flags at its end.
 */
package com.peltelin.driver.message

import android.app.ActivityManager
import android.app.ActivityManager.RunningAppProcessInfo
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import com.didi.sdk.business.api.serving.ServingManager
import com.didi.sdk.business.core.carstatus.api.CarStatusManager
import com.didi.sdk.business.core.msg.api.MsgCenter
import com.didi.sdk.business.core.msg.api.MsgTTSInterceptorServiceProvider.IMsgCenterTTSInterceptor
import com.didi.sdk.business.core.msg.api.config.CardViewType
import com.didi.sdk.business.core.msg.api.config.ICardFactory
import com.didi.sdk.business.core.msg.api.model.UnReadMsgCountChangedMsg
import com.didi.sdk.business.core.msg.msgbox.view.msglist.net.MsgViewModel
import com.didi.sdk.business.core.msg.msgbox.view.msglist.net.params.RequestParams
import com.didi.sdk.business.core.msg.msgbox.view.msglist.net.params.RequestParamsManager
import com.didichuxing.foundation.spi.ServiceLoader
import com.peltelin.backend.BackendTest
import com.peltelin.backend.MsgRoutes
import com.peltelin.driver.MainActivity
import com.peltelin.driver.message.holder.ImageHolder
import com.peltelin.driver.message.holder.ServiceNoticeHolder
import com.peltelin.driver.message.holder.SpeakerHolder
import com.peltelin.driver.message.holder.TextHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MessageCenterTest : BackendTest() {
    private val app = RuntimeEnvironment.getApplication()

    /** A tab's pages come from the server through the app's message data; a failed fail-refresh shows the cached page. */
    @Test fun pagedListPerTab() {
        // Thirteen empty messages under tab type 1, plus two tabs: at ten a page that makes one
        // full page and a second page of three.
        MsgRoutes.messages[1] = List(13) { emptyMap() }
        MsgRoutes.tabs.addAll(listOf(emptyMap(), emptyMap()))
        val vm = ViewModelProvider(Robolectric.buildActivity(MainActivity::class.java).setup().get()).get(MsgViewModel::class.java)
        val pages = RequestParamsManager()
        vm.requestListWithTabs(pages, RequestParams(1, 0, 1))
        awaitMain { vm.homeMsgList.value != null }
        // The first page holds 10 of the 13 messages, both tabs and current type 1, and load-more
        // stays shown because three remain.
        assertEquals(listOf(10, 2, 1), listOf(vm.homeMsgList.value!!.size, vm.tabs.value!!.size, vm.currentType.value))
        assertEquals(MsgViewModel.SHOW_LOAD_MORE, vm.moreType.value)
        // The next request appends the remaining three, so the list reaches 13, the page counter
        // reads 2 and load-more turns into no-more.
        vm.requestListWithTabs(pages, RequestParams(1, 1, 2))
        awaitMain { vm.moreType.value == MsgViewModel.SHOW_NO_MORE }
        assertEquals(listOf(13, 2), listOf(vm.homeMsgList.value!!.size, pages.currentPage))
        // With the tab's messages removed, the next reply fails; the wait ends once the page
        // counter drops back to 1, and ten messages of type 1 are expected to remain shown.
        MsgRoutes.messages.remove(1)
        vm.requestListWithTabs(pages, RequestParams(1, 2, 1))
        awaitMain { pages.currentPage == 1 }
        assertEquals(10, vm.homeMsgList.value!!.size)
        assertTrue(vm.homeMsgList.value!!.all { it.msgTabType == 1 })
    }

    /** The app configures the message center with its data and cards. */
    @Test fun centerConfig() {
        val config = MsgCenter.config!!
        assertTrue(config.msgData is HHMsgData && config.cardFactory is HHCardFactory)
    }

    /** The configured card factory builds the card of each CardViewType, none for other types. */
    @Test fun cardsPerViewType() {
        val parent = FrameLayout(app)
        val callBack = object : ICardFactory.ViewHolderCallBack {
            override fun updateMsgCount(msgCount: UnReadMsgCountChangedMsg) {}
        }
        val factory = MsgCenter.config!!.cardFactory!!
        val types = CardViewType.run { listOf(HOLDER_TYPE_TEXT, HOLDER_TYPE_BROADCAST, HOLDER_TYPE_PIC, HOLDER_TYPE_SERVICE_NOTICE) }
        // The four CardViewType constants map in order to the four holder classes; createCard is
        // non-null for each of them.
        assertEquals(listOf(TextHolder::class, SpeakerHolder::class, ImageHolder::class, ServiceNoticeHolder::class),
            types.map { factory.createCard(parent, it, callBack)!!::class })
        // For a type the factory does not handle, createCard returns null rather than throwing.
        assertNull(factory.createCard(parent, 4, callBack))
    }

    /** The interceptor the app registers keeps messages silent in front, and while serving unless urgent. */
    @Test fun ttsPolicy() {
        val tts = ServiceLoader.load(IMsgCenterTTSInterceptor::class.java).get()
        // Makes the app's own process the only running one, with the given importance; the
        // interceptor is expected to judge foreground from this list.
        fun state(importance: Int) = shadowOf(app.getSystemService(ActivityManager::class.java))
            .setProcesses(listOf(RunningAppProcessInfo().also { it.processName = app.packageName; it.importance = importance }))
        state(RunningAppProcessInfo.IMPORTANCE_FOREGROUND)
        // In the foreground, even an urgent message (true) is kept silent.
        assertTrue(tts.isIntercepted(true))
        state(RunningAppProcessInfo.IMPORTANCE_SERVICE)
        ServingManager.getInstance().setServing(true)
        // At service importance while serving, a normal message is kept silent and an urgent one
        // is let through.
        assertTrue(tts.isIntercepted(false))
        assertFalse(tts.isIntercepted(true))
        state(RunningAppProcessInfo.IMPORTANCE_CACHED)
        // At cached importance, still serving but offline, even an urgent message is kept silent.
        assertTrue(tts.isIntercepted(true))
        CarStatusManager.getInstance().setOnline(true)
        // Going online lets the urgent message through again.
        assertFalse(tts.isIntercepted(true))
        // ServingManager and CarStatusManager are shared singletons, so both flags are put back
        // for the tests that follow.
        ServingManager.getInstance().setServing(false)
        CarStatusManager.getInstance().setOnline(false)
    }
}
