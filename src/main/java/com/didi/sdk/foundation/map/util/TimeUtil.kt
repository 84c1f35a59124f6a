package com.didi.sdk.foundation.map.util

import com.didi.sdk.business.api.AppContextProvider
import com.didi.sdk.foundation.map.R
import java.util.concurrent.TimeUnit

internal object TimeUtil {

    /**
     * Formats a duration given in seconds as minutes and seconds
     * using the common_txt_minute_second template.
     */
    @JvmStatic
    fun changeTimeToStr(timeUnitSecond: Long): String {
        // Negative durations are clamped to zero, so they show as 0 minutes 0 seconds.
        val time = if (timeUnitSecond >= 0) timeUnitSecond else 0
        // Whole minutes, rounded down. For example, 125 seconds gives minutes 2 and seconds 125 -
        // 120 = 5.
        val minutes = TimeUnit.SECONDS.toMinutes(time)
        return String.format(
            AppContextProvider.getInstance().appContext.getString(R.string.common_txt_minute_second),
            minutes,
            time - TimeUnit.MINUTES.toSeconds(minutes)
        )
    }
}
