/*
 * Immutable event carrying one EventType, the type of event that BaseActivity's EventBus
 * subscriber method receives.
 */
package com.quaratia.stepsport.bean;

public class MessageEvent {
    public enum EventType {
        REFRESH_RECORDS
    }

    private final EventType eventType;

    public MessageEvent(EventType eventType) {
        this.eventType = eventType;
    }

    public EventType getEventType() {
        return eventType;
    }
}
