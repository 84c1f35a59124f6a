package com.facebook.fresco.ui.common

/** Holder interface for an ImagePerfNotifier. */
interface ImagePerfNotifierHolder {

  /** Use this to set an ImagePerfNotifier. */
  fun setImagePerfNotifier(imagePerfNotifier: ImagePerfNotifier?)
}
