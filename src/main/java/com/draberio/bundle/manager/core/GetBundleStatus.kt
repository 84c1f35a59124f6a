/*
 * Outcome codes of a bundle load; value() gives the reported number.
 */
package com.draberio.bundle.manager.core

enum class GetBundleStatus(private val code: Int) {
    Success(0), MissParams(1), FetchFail(2), DownloadFail(3), MetaFail(4);

    fun value(): Int = code
}
