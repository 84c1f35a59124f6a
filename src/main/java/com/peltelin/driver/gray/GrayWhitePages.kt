/*
 * Exposes a fixed one-entry list of page names, readable from Java as a static.
 */
package com.peltelin.driver.gray

class GrayWhitePages {

    companion object {
        private const val HOME_PAGE = "MainActivity"

        @JvmStatic
        val whitePages: List<String> = listOf(
            HOME_PAGE
        )
    }
}
