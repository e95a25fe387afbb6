/*
 * Holds the text parts of one statistics event as plain mutable fields: type, name, position, mode
 * and an extra part. Nothing here checks or combines them, and every field starts as null until
 * something sets it.
 */
package com.dordarex.shoppingguide.util.stat.tracker.event;

/**
 * The parts of one statistics event.
 */
public class StatEventBuilder {

    private String eventType;
    private String eventName;
    private String eventPosition;
    private String eventMode;
    private String eventExtra;

    public String getEventType() {
        return eventType;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public String getEventPosition() {
        return eventPosition;
    }

    public void setEventPosition(String eventPosition) {
        this.eventPosition = eventPosition;
    }

    public String getEventMode() {
        return eventMode;
    }

    public void setEventMode(String eventMode) {
        this.eventMode = eventMode;
    }

    public String getEventExtra() {
        return eventExtra;
    }
}
