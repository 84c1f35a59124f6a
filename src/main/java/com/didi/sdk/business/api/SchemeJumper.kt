package com.didi.sdk.business.api

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log

/** Opens the page a url or app scheme names, in whatever on the device shows it; a url nothing opens is logged. */
class SchemeJumper private constructor() {
    fun jump(context: Context, url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Log.w("SchemeJumper", "nothing opens $url")
        }
    }

    companion object {
        private val instance = SchemeJumper()

        @JvmStatic
        fun getInstance() = instance
    }
}
