package com.facebook.imagepipeline.transformation

/** A marker interface for implementations whose outputs are circular in nature. */
interface CircularTransformation
