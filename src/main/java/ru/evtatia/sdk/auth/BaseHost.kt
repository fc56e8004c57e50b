package ru.evtatia.sdk.auth

/** Host of the service's own pages (legal texts, help, feedback forms). */
const val baseHost = "pay.example"

fun getBaseHost(): String = baseHost
