package com.didichuxing.bigdata.dp.locsdk.common

import com.didichuxing.foundation.spi.annotation.ServiceProvider

// Uses the default implementations of DLocationPlugin for every member
@ServiceProvider(service = DLocationPlugin::class, alias = "alias_default")
class DefaultDLocationPlugin : DLocationPlugin
