// Stand-in for the image library's image-performance notifier type (its artifact is not served
// here, and the tree holds its own copy of ImagePerfNotifierHolder); the tree only carries it as a type.
package com.facebook.fresco.ui.common

interface ImagePerfNotifier
