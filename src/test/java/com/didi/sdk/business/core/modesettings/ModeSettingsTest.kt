/*
 * Tests two things: the county-order settings model parsed with Gson, together with its texts, its
 * round trip with the H5 page and its submit value; and InterceptDialogWithCheckBox's layout and
 * buttons. countyOrderForH5 parses one server JSON and changes it through updateCountyInfoByH5
 * replies. interceptDialogWithHostCheckBox shows two dialogs through DialogManager, one of which
 * gets a host checkbox in its init callback.
 */
package com.didi.sdk.business.core.modesettings

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import com.didi.sdk.business.api.DialogServiceProvider.DialogInfo
import com.didi.sdk.business.core.modesettings.api.constants.ModeRefreshError
import com.didi.sdk.business.core.modesettings.dest.dialog.InterceptDialogWithCheckBox
import com.didi.sdk.business.core.modesettings.model.CountyOrder
import com.didi.sdk.business.view.DialogManager
import com.google.gson.Gson
import com.peltelin.driver.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ModeSettingsTest {
    /** The county setting from server JSON, the H5 page's reply and what is submitted. */
    @Test fun countyOrderForH5() {
        // The %s template is filled with the chosen counties. The empty county_desc is skipped
        // when the choice is joined, giving "A、B".
        val json = """{"setting_items":{"county_region":{"is_open":1,"county_info":{"choose_county_desc":"Chosen: %s","choose_county_info":{"market_county_info":{"county_desc":"Shunyi"},
            "county_region_list":[{"county_desc":"A"},{"county_desc":""},{"county_desc":"B"}]}}}}}"""
        val order = Gson().fromJson(json, CountyOrder::class.java)
        val region = order.settingItems!!.countyRegion!!
        // The open-button text ends with the market county's name.
        assertEquals("Also take orders to counties Shunyi", region.getOpenButtonDescResult())
        assertEquals("Chosen: A、B", region.countyInfo!!.getChooseCountyDescResult())
        val h5 = order.getH5CallbackCountyInfoJson()
        // A reply carrying only county ids replaces the choice and leaves the market county text
        // empty, as the next assertion shows.
        order.updateCountyInfoByH5("""{"choose_county_info":{"county_region_list":[{"county_id":"3"}]}}""")
        assertEquals("Also take orders to counties ", region.getOpenButtonDescResult())
        // The submit value is the chosen county list as JSON.
        assertEquals("""{"county_region_list":[{"county_id":"3"}]}""", order.getSubmitSelectCountyValues())
        // the page sends back what it was given; a malformed reply or one without a choice keeps the current one
        order.updateCountyInfoByH5(h5)
        order.updateCountyInfoByH5("{}")
        order.updateCountyInfoByH5("{broken")
        assertEquals("A、B", region.countyInfo.chooseCountyInfo!!.getSelectValues())
        // a closed region submits nothing; without server text the bundled template is used
        val closed = Gson().fromJson(json.replace("\"is_open\":1", "\"is_open\":0").replace("Chosen: %s", ""), CountyOrder::class.java)
        assertEquals("", closed.getSubmitSelectCountyValues())
        assertEquals("Selected counties: A、B", closed.settingItems!!.countyRegion!!.countyInfo!!.getChooseCountyDescResult())
        // HTTP_ERROR and code 0 map to two different bundled messages.
        assertEquals(listOf("网络请求异常", "其他异常"), listOf(ModeRefreshError.HTTP_ERROR, 0).map { ModeRefreshError.convertToMsg(it) })
    }

    /** The intercept dialog shows its buttons only, with or without the host's checkbox; a button's scheme is opened. */
    @Test fun interceptDialogWithHostCheckBox() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val fm = activity.supportFragmentManager
        // Two buttons, of which only the second carries a scheme to open.
        val info = DialogInfo("Title", "Message", buttons = listOf(DialogInfo.DialogButtonInfo("OK"), DialogInfo.DialogButtonInfo("Help", "https://example.org/help")))
        val plain = InterceptDialogWithCheckBox(info)
        val boxed = InterceptDialogWithCheckBox(info)
        // The callback adds the checkbox to the dialog's root during init, so it ends up as the
        // root's last child.
        boxed.setOnInterceptPageInitCallBack(object : InterceptDialogWithCheckBox.OnInterceptPageInitCallBack {
            override fun onViewInit(dialog: InterceptDialogWithCheckBox) {
                (dialog.view as ViewGroup).addView(CheckBox(dialog.context).apply { text = "Mute" })
            }
        })
        DialogManager.getInstance().show(fm, plain, 0)
        DialogManager.getInstance().show(fm, boxed, 0)
        shadowOf(Looper.getMainLooper()).idle()
        for (d in listOf(plain, boxed)) {
            // The title stays hidden even though the info has one, and the button group has no top
            // margin.
            assertEquals(View.GONE, d.titleTextView()!!.visibility)
            assertEquals(0, (d.buttonGroup()!!.layoutParams as ViewGroup.MarginLayoutParams).topMargin)
            val root = d.view as ViewGroup
            assertEquals(if (d === boxed) "Mute" else null, (root.getChildAt(root.childCount - 1) as? CheckBox)?.text)
            (d.buttonGroup() as ViewGroup).getChildAt(if (d === boxed) 1 else 0).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(if (d === boxed) "https://example.org/help" else null, shadowOf(activity).nextStartedActivity?.dataString)
        }
        // Each dialog is gone after its button is clicked.
        assertEquals(0, fm.fragments.count { it is InterceptDialogWithCheckBox })
    }
}
