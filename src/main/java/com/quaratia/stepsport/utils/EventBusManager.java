/*
 * One app-wide EventBus of its own, separate from EventBus.getDefault(), shared via getInstance.
 */
package com.quaratia.stepsport.utils;

import org.greenrobot.eventbus.EventBus;

public class EventBusManager extends EventBus {
    private static final EventBusManager instance = new EventBusManager();

    public static EventBusManager getInstance() {
        return instance;
    }
}
