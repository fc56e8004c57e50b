package ru.evtatia.sdk.gui.utils.notice

import android.view.View

/** Click on a notice bar's action: runs the notice's callback. */
fun onNoticeClick(callback: () -> Unit, view: View) = callback()
