package ru.evtatia.sdk.auth.events

/**
 * The host's listener of the sign-in screens' business-logic events, which the graphs' components
 * hand to the features that report to it. No feature reports an event yet.
 */
interface BusinessLogicEventSubscriber
