package com.welriza.app.events;

/**
 * The base of the events posted on EventBus for screens.
 */
public class UIBaseEvent {
}
