package com.didi.crossplatform.track

import com.didi.crossplatform.track.model.TrackConfig

/** A tracker bound to one page/module's track fields. */
class PTracker(val trackConfig: TrackConfig)
