/*
 * A single-method fun interface, so a Kotlin lambda can implement update.
 */
package com.facebook.imagepipeline.request

fun interface RepeatedPostprocessorRunner {
  fun update()
}
