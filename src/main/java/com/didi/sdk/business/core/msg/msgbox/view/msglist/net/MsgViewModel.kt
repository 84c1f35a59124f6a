/*
 * Holds the message list screen's state in LiveData and fills it from paged tab requests.
 * requestListWithTabs records the tab, refresh type and page, then starts MsgTabRequest, which
 * reports back through onReceiveResponse or onReceiveError. Non-load-more responses are cached,
 * then dealData tags each message with the tab and either replaces the shared infos list (refresh)
 * or appends to it (load more). A failed fail-refresh falls back to the cached page, while other
 * failures hide the footer silently. Tab -9999 never reaches list handling.
 */
package com.didi.sdk.business.core.msg.msgbox.view.msglist.net

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.didi.sdk.business.core.msg.api.config.MsgCacheManager
import com.didi.sdk.business.core.msg.api.model.HomeMsg
import com.didi.sdk.business.core.msg.api.model.PagerInfo
import com.didi.sdk.business.core.msg.api.model.UnReadMsgCountChangedMsg
import com.didi.sdk.business.core.msg.msgbox.view.msglist.net.params.RequestParams
import com.didi.sdk.business.core.msg.msgbox.view.msglist.net.params.RequestParamsManager
import com.didi.sdk.tools.utils.ThreadUtils

class MsgViewModel : ViewModel(), MsgTabRequest.Callback {
    private val mutableHomeMsgList = MutableLiveData<ArrayList<HomeMsg>>()
    val homeMsgList: LiveData<ArrayList<HomeMsg>>
        get() = mutableHomeMsgList

    private val mutableEmptyShowing = MutableLiveData<Boolean>()
    val emptyShowing: LiveData<Boolean>
        get() = mutableEmptyShowing

    private val mutableMsgCount = MutableLiveData<UnReadMsgCountChangedMsg>()
    val msgCount: LiveData<UnReadMsgCountChangedMsg>
        get() = mutableMsgCount

    private val mutableMoreType = MutableLiveData<String>()
    val moreType: LiveData<String>
        get() = mutableMoreType

    private val mutableShowLoading = MutableLiveData<Boolean>()
    val showLoading: LiveData<Boolean>
        get() = mutableShowLoading

    private val mutableShowRefresh = MutableLiveData<Boolean>()
    val showRefresh: LiveData<Boolean>
        get() = mutableShowRefresh

    private val mutableTabs = MutableLiveData<List<PagerInfo.Tab>>()
    val tabs: LiveData<List<PagerInfo.Tab>>
        get() = mutableTabs

    private val mutableCurrentType = MutableLiveData<Int>()
    val currentType: LiveData<Int>
        get() = mutableCurrentType

    /**
     * Set by requestListWithTabs; before the first request it is null, so the setPage calls below
     * are skipped.
     */
    private var paramsManager: RequestParamsManager? = null

    var mPageNumber = 0 // 当前是第几页
    var mRefreshType = 0 // 刷新类型 0 默认刷新， 1 more 刷新， 2fail 刷新
    var mTabType = 0 // 当前tab类型

    /**
     * Registers this view model as the callback at construction, so responses arrive in
     * onReceiveResponse and onReceiveError.
     */
    var request: MsgTabRequest? = MsgTabRequest().apply { setCallback(this@MsgViewModel) }

    fun requestListWithTabs(paramsManager: RequestParamsManager, params: RequestParams) {
        this.paramsManager = paramsManager
        mTabType = params.tabType
        mRefreshType = params.refreshType
        mPageNumber = params.pageNumber

        // If request was set to null, the fields above are still updated but nothing is sent.
        val request = this.request ?: return
        request.requestList(mTabType, mPageNumber)
    }

    /**
     * Accumulates rows across pages; the same list instance is posted to homeMsgList each time.
     */
    private val infos: ArrayList<HomeMsg> = ArrayList()

    private fun hasData(info: PagerInfo?): Boolean {
        // An empty mList counts as no data, the same as a null one.
        return info?.data?.mList != null && info.data.mList.size > 0
    }

    /**
     * Hides the more footer and stops the refresh indicator without touching the list; used for
     * silent failures, tab -9999 and empty refreshes over existing rows.
     */
    private fun doNothingElse() {
        mutableMoreType.value = HIDE_MORE
        mutableShowRefresh.value = false
    }

    override fun onReceiveResponse(result: PagerInfo?) {
        // Posted before branching so observers learn the tab on both success and error paths.
        mutableCurrentType.postValue(mTabType)
        // && binds tighter than ||, so tab -9999 takes the success path even with a null result or
        // non-zero errno.
        if (result?.data != null && result.errno == 0 || mTabType == -9999) {
            ThreadUtils.runOnUiThread {
                //缓存请求成功后数据
                if (mRefreshType != 1) {
                    // Load-more responses (type 1) are not cached.
                    MsgCacheManager.instance.saveCache(mTabType, result)
                }
                mutableShowLoading.value = false
                dealData(result)
            }
        } else {
            onError()
        }
    }

    override fun onReceiveError() {
        mutableCurrentType.postValue(mTabType)
        onError()
    }

    private fun onError() {
        ThreadUtils.runOnUiThread {
            mutableShowLoading.value = false
            // dealData runs with mRefreshType still 2, so the cached page goes through
            // dealRefreshData.
            if (mRefreshType == 2) {
                // 如果是刷新失败，则从缓存池中取数据，填补进列表
                dealData(MsgCacheManager.instance.getCache(mTabType))
            } else {
                // 静默失败
                doNothingElse()
            }
        }
    }

    private fun dealData(info: PagerInfo?) {
        // Returning here leaves every LiveData except loading unchanged.
        if (info?.data == null) {
            return
        }
        info.data.mList?.forEach {
            // 给每个msg set 一下对应的tabType
            it.msgTabType = mTabType
        }
        //更新tabs
        if ((info.data.mTabDatas?.size ?: 0) > 0) {
            // Tabs are replaced only when at least one tab arrives; otherwise the old tabs stay.
            mutableTabs.value = info.data.mTabDatas
        }

        if (mTabType == -9999) {
            doNothingElse()
        } else {
            if (mRefreshType == 1) {
                // The requested page is written to paramsManager only when that page returns data.
                dealMoreData(info, mPageNumber)
            } else {
                dealRefreshData(info)
            }
        }
    }

    private fun dealMoreData(info: PagerInfo?, page: Int) {
        mutableEmptyShowing.value = false
        if (hasData(info)) {
            info?.data?.mList?.let { infos.addAll(it) }
            paramsManager?.setPage(page)
            // Elvis binds tighter than >=, so this is (size ?: 0) >= 10: 10 rows show load more, 7
            // rows show no more.
            controlMore(info?.data?.mList?.size ?: 0 >= 10)
            mutableHomeMsgList.value = this.infos
        } else {
            mutableMoreType.value = SHOW_NO_MORE
        }
    }

    private fun dealRefreshData(info: PagerInfo?) {
        mutableShowRefresh.value = false
        // The page resets to 1 on every refresh, even one that returns no rows.
        paramsManager?.setPage(1)
        if (hasData(info)) {
            mutableEmptyShowing.value = false
            infos.clear()
            info!!.data.mList?.let { this.infos.addAll(it) }

            // Counts the replaced list, so 12 fresh rows give SHOW_LOAD_MORE.
            controlMore(infos.size >= 10)
            mutableHomeMsgList.value = this.infos
        } else {
            // An empty refresh keeps rows already shown instead of switching to the empty view.
            if (infos.size > 0) {
                doNothingElse()
            } else {
                mutableEmptyShowing.value = true
            }
        }
    }

    private fun controlMore(showLoadingMore: Boolean) {
        if (showLoadingMore) {
            mutableMoreType.value = SHOW_LOAD_MORE
        } else {
            mutableMoreType.value = SHOW_NO_MORE
        }
    }

    /**
     * Uses setValue, so LiveData requires this call on the main thread.
     */
    fun updateMsgCount(msgCount: UnReadMsgCountChangedMsg) {
        mutableMsgCount.value = msgCount
    }

    companion object {
        /**
         * These strings are the values moreType emits for the footer state.
         */
        const val SHOW_LOAD_MORE = "SHOW_LOAD_MORE" //显示加载更多
        const val HIDE_MORE = "HIDE_MORE" //隐藏加载更多
        const val SHOW_NO_MORE = "SHOW_NO_MORE" //显示没有更多
    }
}
