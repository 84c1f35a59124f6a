/*
 * Declares the shared log tag constant for this core package.
 */
package com.draberio.bundle.manager.core

const val TAG = "DRN-Bundle"
