/*
 * Lists nine device categories; FakeIdentity stores one as its deviceCategory.
 */
package com.rentaria.elrelix.engine.privacy

enum class DeviceCategory {
    DESKTOP_WIN,
    DESKTOP_MAC,
    DESKTOP_LINUX,
    MOBILE_IOS,
    MOBILE_ANDROID_GENERIC,
    TABLET_IPAD,
    TABLET_ANDROID,
    CHROMEOS,
    SMART_TV
}
