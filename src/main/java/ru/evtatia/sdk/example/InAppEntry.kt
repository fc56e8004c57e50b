package ru.evtatia.sdk.example

import android.app.Activity
import app.inapp.collect.ConfigFlowCoroutine
import cloud.mindbox.mobile_sdk.Mindbox
import cloud.mindbox.mobile_sdk.managers.UserVisitManager
import cloud.mindbox.mobile_sdk.monitoring.MonitoringInteractor
import cloud.mindbox.mobile_sdk.session.SessionStorageManager
import inapp.InAppMessageDelayedManager
import inapp.InAppMessageManager
import inapp.InAppMessageViewDisplayer
import kotlinx.coroutines.Dispatchers

/**
 * The launcher's "In-app messages" entry: starts the in-app manager over the launcher. With no
 * config address set, the fetch fails and the cached config (the example's) stands; its start-up
 * in-app shows after its delay, and the launcher shows which.
 */
object InAppEntry {
    const val EXAMPLE_CONFIG =
        """{"inapps":[{"id":"welcome","operations":["AppStartup"],"delayTime":1000,"text":"Добро пожаловать!"},""" +
            """{"id":"purchase","operations":["Purchase"],"isPriority":true,"delayTime":500,"text":"Спасибо за покупку!"}]}"""

    fun open(activity: Activity) {
        Mindbox.init(activity, null)
        if (!Mindbox.preferences.contains("IN_APP_CONFIG")) {
            Mindbox.preferences.edit().putString("IN_APP_CONFIG", EXAMPLE_CONFIG).apply()
        }
        val session = SessionStorageManager()
        val displayer = InAppMessageViewDisplayer(session)
        displayer.onInAppShown = { LauncherActivity.lastResult = "In-app ${it.id}: ${it.text}" }
        displayer.onResumeCurrentActivity(activity)
        val manager = InAppMessageManager(
            displayer, ConfigFlowCoroutine(session), Dispatchers.Default, MonitoringInteractor(), session,
            UserVisitManager(), InAppMessageDelayedManager(Dispatchers.Default), System::currentTimeMillis,
        )
        manager.launchSync()
        manager.launchConfigFetch()
    }
}
