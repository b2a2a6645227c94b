/*
 * Collects events in a list whose methods lock on the instance. getItems returns the live list, so
 * reads through it, and through the public items field, bypass that lock.
 */
package com.brabevel;

import java.io.Serializable;
import java.util.ArrayList;

public final class EventBuffer<T> implements Serializable {

    public final ArrayList<T> items = new ArrayList<>();

    public synchronized void add(T entry) {
        items.add(entry);
    }

    public synchronized int size() {
        return items.size();
    }

    public synchronized void addAll(EventBuffer<T> other) {
        if (!other.items.isEmpty()) {
            items.addAll(other.items);
        }
    }

    public synchronized ArrayList<T> getItems() {
        return items;
    }
}
