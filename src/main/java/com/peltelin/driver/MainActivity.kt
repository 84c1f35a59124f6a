package com.peltelin.driver

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.sdk.poibase.MapPerfTracker

/** The home page: hosts the app's fragments and dialogs. */
class MainActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MapPerfTracker.getInstance().markTime(MapPerfTracker.mainActivityCreateTime)
        setContentView(R.layout.activity_main)
    }
}
