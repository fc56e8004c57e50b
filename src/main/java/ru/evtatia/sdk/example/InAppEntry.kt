package ru.evtatia.sdk.example

import android.app.Activity
import app.inapp.collect.ConfigFlowCoroutine
import cloud.mindbox.mobile_sdk.Mindbox
import cloud.mindbox.mobile_sdk.managers.UserVisitManager
import cloud.mindbox.mobile_sdk.monitoring.MonitoringInteractor
import cloud.mindbox.mobile_sdk.session.SessionStorageManager
import cloud.mindbox.server.InAppConfigServer
import inapp.InAppMessageDelayedManager
import inapp.InAppMessageManager
import inapp.InAppMessageViewDisplayer
import kotlinx.coroutines.Dispatchers

/**
 * The launcher's "In-app messages" entry: starts the in-app manager over the launcher and fetches
 * the in-app config from the address the launcher's extra [EXTRA_CONFIG_URL] names, or else from the
 * config service's stand-in on this machine serving [EXAMPLE_CONFIG]. The start-up in-app of the
 * config in force shows after its delay, and the launcher shows which. A second tap on the same
 * launcher fetches the config again, with the manager already running.
 */
object InAppEntry {
    const val EXAMPLE_CONFIG =
        """{"inapps":[{"id":"welcome","operations":["AppStartup"],"delayTime":1000,"text":"Добро пожаловать!"},""" +
            """{"id":"purchase","operations":["Purchase"],"isPriority":true,"delayTime":500,"text":"Спасибо за покупку!"}]}"""

    fun open(activity: Activity) {
        Mindbox.init(activity, activity.intent.getStringExtra(EXTRA_CONFIG_URL) ?: demoServer().url)
        running?.takeIf { it.first === activity }?.let { it.second.launchConfigFetch(); return }
        val session = SessionStorageManager()
        val displayer = InAppMessageViewDisplayer(session)
        displayer.onInAppShown = { LauncherActivity.lastResult = "In-app ${it.id}: ${it.text}" }
        displayer.onResumeCurrentActivity(activity)
        val manager = InAppMessageManager(
            displayer, ConfigFlowCoroutine(session), Dispatchers.Default, MonitoringInteractor(), session,
            UserVisitManager(), InAppMessageDelayedManager(Dispatchers.Default), System::currentTimeMillis,
        )
        manager.startMonitoring()
        manager.launchSync()
        manager.launchConfigFetch()
        running = activity to manager
    }

    const val EXTRA_CONFIG_URL = "configUrl"

    private var demo: InAppConfigServer? = null

    /** The launcher the in-app manager runs over, and that manager. */
    private var running: Pair<Activity, InAppMessageManager>? = null

    /** The config service's stand-in, serving the example's config. */
    private fun demoServer(): InAppConfigServer = demo ?: InAppConfigServer(EXAMPLE_CONFIG).start().also { demo = it }
}
