package com.didichuxing.bigdata.dp.locsdk.common

import com.didichuxing.foundation.twohundredsixtyenvumup.twohundredsixtydbpvikdz.twohundredsixtydbpvikdz_2

// Uses the default implementations of DLocationPlugin for every member
@twohundredsixtydbpvikdz_2(twohundredsixtydbpvikdz = DLocationPlugin::class, twohundredsixtyjbssba = "alias_default")
class DefaultDLocationPlugin : DLocationPlugin
