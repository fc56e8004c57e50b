/*
 * Stand-in for the VK SDK's app description (a sign-in service's SDK, not served), held as given.
 */
package com.vk.superapp.core

class SuperappConfig {
    data class AppInfo(val appName: String, val appVersion: String, val appId: String)
}
