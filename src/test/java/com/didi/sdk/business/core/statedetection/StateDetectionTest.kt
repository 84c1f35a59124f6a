/*
 * Tests state-detection view binders hosted in a MultiTypeAdapter: hot-map recommendation cards
 * and account strong blocks. show sets the items, makes a RecyclerView the activity's content and
 * idles the looper so the rows bind. at reads a view inside an attached child. events keeps the
 * state-detection events with their attributes, taken from the "Omega" log tag.
 */
package com.didi.sdk.business.core.statedetection

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.api.LocationProvider
import com.didi.sdk.business.core.statedetection.data.StateDetectBean.StrongInfo
import com.didi.sdk.business.core.statedetection.data.StateDetectHotMapRecommendResponse.RecommendData
import com.didi.sdk.business.core.statedetection.viewbinder.commonblock.CommonHotMapRecommendViewBinder
import com.didi.sdk.business.core.statedetection.viewbinder.strongblock.account.DriverAccountStatusForbiddenViewBinder
import com.didi.sdk.business.core.statedetection.viewbinder.strongblock.account.DriverAccountStatusUnregisterViewBinder
import com.google.gson.Gson
import com.peltelin.driver.MainActivity
import me.drakeet.multitype.MultiTypeAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class StateDetectionTest {
    /**
     * JUnit creates a new test instance for each method, so each test gets a fresh activity.
     */
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    private fun show(adapter: MultiTypeAdapter, vararg items: Any): RecyclerView {
        adapter.items = items.toList()
        val rv = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity); this.adapter = adapter }
        // Setting the list as content attaches it, so the idle below lays out and binds the rows.
        activity.setContentView(rv)
        shadowOf(Looper.getMainLooper()).idle()
        return rv
    }

    private fun events() = ShadowLog.getLogsForTag("Omega").map { it.msg.substringAfter("event ") }.filter { it.startsWith("hh_state") }
    /**
     * Uses attached children rather than adapter positions, which works here because every row
     * fits on screen.
     */
    private fun <T : View> RecyclerView.at(i: Int, id: Int) = getChildAt(i).findViewById<T>(id)

    /** Each hot-map card lists its own areas; the card opens the hot map (logged when nothing opens it), an area goes to the host. */
    @Test fun hotMapRecommendCard() {
        val picked = mutableListOf<Pair<String?, Int>>()
        // The callback gets an area's nav info and its position. The name of the nav info is
        // recorded, or null when the area has none.
        val adapter = MultiTypeAdapter().apply { register(RecommendData::class.java, CommonHotMapRecommendViewBinder(activity) { nav, pos -> picked += nav?.name to pos }) }
        val card = Gson().fromJson("""{"title":"Hot areas","items":[{"name":"Mall","nav_info":{"lat":1.5,"lng":2.5,"name":"Mall gate"}},{"name":"Station"},{"name":"Park"}]}""", RecommendData::class.java)
        val airport = Gson().fromJson("""{"title":"Airport hot","items":[{"name":"South"}]}""", RecommendData::class.java)
        // A card with null items still shows its title but lists no areas.
        val rv = show(adapter, RecommendData(null, "empty", null), airport, card)
        assertEquals(listOf("empty", "Airport hot", "Hot areas"), (0..2).map { rv.at<TextView>(it, R.id.tv_title).text.toString() })
        val names = (0..2).map { rv.at<RecyclerView>(it, R.id.rv_tags).let { a -> (0 until a.childCount).map { i -> a.at<TextView>(i, R.id.tv_name).text.toString() } } }
        assertEquals(listOf(emptyList(), listOf("South"), listOf("Mall", "Station", "Park")), names)
        val areas = rv.at<RecyclerView>(2, R.id.rv_tags)
        // Only the last area hides its divider.
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.GONE), (0..2).map { areas.at<View>(it, R.id.divider).visibility })
        areas.getChildAt(1).performClick()
        areas.getChildAt(0).performClick()
        // Station has no nav_info, so it reports null at position 1. Mall reports its nav name
        // "Mall gate" at 0.
        assertEquals(listOf(null to 1, "Mall gate" to 0), picked)
        // Nothing resolves the hot-map scheme, so the card click starts no activity and
        // SchemeJumper logs the miss instead.
        shadowOf(activity.application).checkActivities(true)
        rv.at<View>(2, R.id.card_layout).performClick()
        assertNull(shadowOf(activity).nextStartedActivity)
        assertEquals(listOf("nothing opens peltelin://driver/hotmap"), ShadowLog.getLogsForTag("SchemeJumper").map { it.msg })
        // Three cards are bound, yet two show events are expected, followed by the single click
        // event.
        assertEquals(listOf("hh_state_detect_hotmap_sw {}", "hh_state_detect_hotmap_sw {}", "hh_state_detect_hotmap_ck {}"), events())
    }

    /** The forbidden and unregistered blocks, their buttons opening the block's url. */
    @Test fun accountStrongBlocks() {
        LocationProvider.getInstance().cityId = 7
        val adapter = MultiTypeAdapter()
        // The linker maps id 1 to the forbidden binder (index 0) and id 2 to the unregister binder
        // (index 1).
        adapter.register(StrongInfo::class.java).to(DriverAccountStatusForbiddenViewBinder(activity), DriverAccountStatusUnregisterViewBinder(activity)).withLinker { _, t -> t.id - 1 }
        // The %d in the desc is filled with the current city id, so city 7 gives "Blocked in city
        // 7".
        val blocks = Gson().fromJson("""[{"id":1,"title":"Forbidden","desc":"Blocked in city %d","button_info":{"text":"Appeal","url":"drn://router/page?drnBundle=appeal"}},
            {"id":2,"title":"Unregistered","desc":"Sign up first","button_info":{"text":"","url":"peltelin://driver/signup"}}]""", Array<StrongInfo>::class.java)
        val rv = show(adapter, *blocks)
        assertEquals(listOf("Blocked in city 7", "Sign up first"), (0..1).map { rv.at<TextView>(it, R.id.desc).text.toString() })
        // An empty button text hides the button.
        assertEquals(View.GONE, rv.at<View>(1, R.id.button).visibility)
        shadowOf(activity.application).checkActivities(true)   // a url that a page handles opens it
        rv.at<TextView>(0, R.id.button).performClick()
        // The block's url becomes the started activity's data.
        assertEquals("drn://router/page?drnBundle=appeal", shadowOf(activity).nextStartedActivity.dataString)
        // Each block logs a show event with type 1 and its id. The click adds the button text.
        assertEquals(listOf("hh_state_detect_block_sw {type=1, id=1}", "hh_state_detect_block_sw {type=1, id=2}",
            "hh_state_detect_block_ck {type=1, id=1, text=Appeal}"), events())
    }
}
