package com.rentaria.elrelix.kid

import android.accessibilityservice.AccessibilityService
import android.view.accessibility.AccessibilityEvent
import dagger.hilt.android.AndroidEntryPoint

/**
 * Kid mode's accessibility "app watcher". It is bound by the system once the user enables it in
 * the accessibility settings; it takes no action on events.
 */
@AndroidEntryPoint
class AppAccessibilityWatcher : AccessibilityService() {

    override fun onAccessibilityEvent(event: AccessibilityEvent?) {
    }

    override fun onInterrupt() {
    }
}
