package com.didi.drn.download.pkg

import android.content.Context
import java.io.File

object PkgPathProvider {
    /** Where bundles are installed, each in <workspace>/<name>/<version>/. */
    fun workSpace(context: Context): String = File(context.filesDir, "drn_bundles").absolutePath
}
