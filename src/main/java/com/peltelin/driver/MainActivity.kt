package com.peltelin.driver

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.didi.sdk.business.core.assistantwindow.AssistantWindowManager

/** The home page: hosts the app's fragments and dialogs. */
class MainActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        AssistantWindowManager.attach(this)
    }
}
