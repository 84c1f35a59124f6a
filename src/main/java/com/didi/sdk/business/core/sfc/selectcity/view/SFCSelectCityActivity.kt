/*
 * Shows the carpool city list in a RecyclerView built in code and filled from
 * SfcHomeApi.getCityList. The answer is flattened into header and city rows for SFCCityAdapter. A
 * failed load only shows the error toast and leaves the list empty. start opens the picker and
 * maps the activity result back to a city.
 */
package com.didi.sdk.business.core.sfc.selectcity.view

import android.app.Activity
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.api.ErrorToast
import com.didi.sdk.business.core.sfc.home.api.SfcHomeApi
import com.didi.sdk.business.core.sfc.selectcity.model.city.CityHeaderItem
import com.didi.sdk.business.core.sfc.selectcity.model.city.CityItem
import com.didi.sdk.business.core.sfc.selectcity.model.city.SFCCityAddress
import com.didi.sdk.business.core.sfc.selectcity.model.city.SFCCityListResponse
import com.didi.sdk.business.core.sfc.selectcity.view.adapter.SFCCityAdapter
import com.didi.sdk.business.core.sfc.selectcity.view.adapter.SFCCityAdapter.Row
import com.didi.sdk.business.core.sfc.selectcity.view.viewholder.ItemViewType
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.kf.universal.base.router.ActivityLauncher

/** The carpool city picker: lists the cities from the server; a tapped city is the result. */
class SFCSelectCityActivity : AppCompatActivity() {
    private val adapter = SFCCityAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(RecyclerView(this).also {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = adapter
        })
        SfcHomeApi.getCityList(object : NetRequestCallback<SFCCityListResponse> {
            override fun onReceiveResponse(id: String?, result: SFCCityListResponse?) {
                // A null result also fails this check and reaches the toast with a null message.
                if (result?.errno != 0) return onReceiveError(id, result)
                // Each group gives a header row, then one row per city. Groups A [x, y] and B []
                // give header A, x, y, header B, so an empty group still shows its title.
                adapter.items = result.data?.list.orEmpty().flatMap { group ->
                    listOf(Row(ItemViewType.CITY_HEADER, CityHeaderItem(group.title))) +
                        group.cities.orEmpty().map { Row(ItemViewType.CITY_ITEM, CityItem(it)) }
                }
            }

            override fun onReceiveError(id: String?, response: BaseNetResponse?) = ErrorToast.getInstance().show(response?.errmsg)
        })
    }

    companion object {
        /** Opens the picker over [activity]; [onCity] gets the chosen city, or null when none was chosen. */
        @JvmStatic
        fun start(activity: FragmentActivity, onCity: (SFCCityAddress?) -> Unit) {
            // Only RESULT_OK with an SFCCityAddress under result_city_data yields a city; a
            // cancel, missing data or a value of another type yields null.
            ActivityLauncher.of(activity).startActivity(SFCSelectCityActivity::class.java) { code, data ->
                onCity(if (code == Activity.RESULT_OK) data?.getSerializableExtra("result_city_data") as? SFCCityAddress else null)
            }
        }
    }
}
