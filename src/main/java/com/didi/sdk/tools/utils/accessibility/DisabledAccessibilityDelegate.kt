package com.didi.sdk.tools.utils.accessibility

import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo

/**
 * Keeps a view and its children silent for accessibility: it sends no events, passes none of its
 * children's up and offers no actions; node info comes from [delegate].
 */
class DisabledAccessibilityDelegate(private val delegate: View.AccessibilityDelegate) : View.AccessibilityDelegate() {
    override fun sendAccessibilityEvent(host: View, eventType: Int) {}
    override fun sendAccessibilityEventUnchecked(host: View, event: AccessibilityEvent) {}
    override fun onRequestSendAccessibilityEvent(host: ViewGroup, child: View, event: AccessibilityEvent) = false
    override fun dispatchPopulateAccessibilityEvent(host: View, event: AccessibilityEvent) = true
    override fun performAccessibilityAction(host: View, action: Int, args: android.os.Bundle?) = false
    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) =
        delegate.onInitializeAccessibilityNodeInfo(host, info)
}
