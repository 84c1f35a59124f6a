/*
 * Models county-region order settings read from JSON under the Gson field names, nested from
 * CountyOrder down to CountyModel. Display texts are built by filling a server or resource format
 * string with county descriptions. The chosen county info is exchanged with an H5 page as JSON and
 * serialized for submission. updateCountyInfoByH5 replaces the shared chooseCountyInfo, so later
 * calls to the text and JSON methods see the H5 reply.
 */
package com.didi.sdk.business.core.modesettings.model

import com.didi.sdk.business.core.modesettings.R
import com.didi.sdk.tools.utils.StringUtils
import com.didi.sdk.tools.utils.ktx.getString
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class CountyOrder(@SerializedName("setting_items") val settingItems: SettingItems?) : Serializable {

    class SettingItems(@SerializedName("county_region") val countyRegion: CountyRegion?) : Serializable

    class CountyRegion(@SerializedName("open_button_desc") val openButtonDesc: String?,
                       @SerializedName("open_recommend_icon") val openRecommendIcon: String?,
                       @SerializedName("county_info") val countyInfo: CountyInfo?) : Switch(), Serializable {
        fun getOpenButtonDescResult(): String? {
            // An empty server text falls back to the resource string.
            val desc = if (!StringUtils.isEmpty(openButtonDesc)) openButtonDesc else getString(R.string.hh_modesettings_open_button_desc)
            val countyDesc = countyInfo?.chooseCountyInfo?.marketCountyInfo?.countyDesc ?: ""
            // The market county description fills the format: "Open %s" with "Town" gives "Open
            // Town"; a missing county gives an empty argument.
            return desc?.let { String.format(it, countyDesc) }
        }
    }

    class CountyInfo(@SerializedName("link") val link: String?,
                     @SerializedName("choose_county_desc") var chooseCountyDesc: String?,
                     @SerializedName("choose_county_info") var chooseCountyInfo: ChooseCountyInfo?) : Serializable {
        fun getChooseCountyDescResult(): String {
            // A null or empty server description falls back to the resource format string.
            val desc = if (chooseCountyDesc == null || StringUtils.isEmpty(chooseCountyDesc)) getString(R.string.hh_modesettings_selected_county_desc) else chooseCountyDesc!!
            val selectValues = chooseCountyInfo?.getSelectValues()
            // With no usable region descriptions, the text is empty rather than a format with a
            // blank value.
            return if (StringUtils.isEmpty(selectValues)) "" else String.format(desc, selectValues)
        }
    }

    class ChooseCountyInfo(@SerializedName("market_county_info") val marketCountyInfo: CountyModel?,
                           @SerializedName("county_region_list") val countyRegionList: ArrayList<CountyModel>?) : Serializable {
        // Joins the non-empty county descriptions of the selected regions
        fun getSelectValues(): String? = countyRegionList?.filter { !StringUtils.isEmpty(it.countyDesc) }?.joinToString("、") { it.countyDesc.toString() }
    }

    class CountyModel(@SerializedName("county_id") val countyId: String?, @SerializedName("county_desc") val countyDesc: String?) : Serializable

    // Replaces the chosen county info with the one sent back by the H5 page
    fun updateCountyInfoByH5(countyInfoJson: String?) {
        // Null or empty input is ignored.
        countyInfoJson?.takeIf { !StringUtils.isEmpty(it) }?.let {
            // A malformed reply, or one without choose_county_info, leaves the current selection unchanged.
            try {
                // If settingItems, countyRegion or countyInfo is null, the parsed value is
                // dropped.
                Gson().fromJson(it, CountyH5BridgeInfo::class.java)?.chooseCountyInfo?.let { chooseCountyInfo ->
                    settingItems?.countyRegion?.countyInfo?.chooseCountyInfo = chooseCountyInfo
                }
            } catch (e: JsonParseException) {
            }
        }
    }

    fun getH5CallbackCountyInfoJson(): String {
        return try {
            val chooseCountyInfo = settingItems?.countyRegion?.countyInfo?.chooseCountyInfo
            // A null selection is still wrapped and sent; any serialization failure returns an
            // empty string.
            val countyH5BridgeInfo = CountyH5BridgeInfo(chooseCountyInfo)
            Gson().toJson(countyH5BridgeInfo)
        } catch (e: Exception) {
            ""
        }
    }

    fun getSubmitSelectCountyValues(): String {
        // An empty string is returned when the region is not open, nothing is chosen or
        // serialization fails.
        return settingItems?.countyRegion?.takeIf { it.isOpen() }?.countyInfo?.chooseCountyInfo?.let {
            try {
                Gson().toJson(it)
            } catch (e: Exception) {
                ""
            }
        } ?: ""
    }
}
