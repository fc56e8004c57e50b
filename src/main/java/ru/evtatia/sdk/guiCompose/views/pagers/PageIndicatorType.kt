/*
 * Selects the color pair PagerIndicator uses for current and other dots.
 */
package ru.evtatia.sdk.guiCompose.views.pagers

enum class PageIndicatorType {
    DEFAULT,
    INVERSE
}
