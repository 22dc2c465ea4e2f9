package org.notify.center.core.sender;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's in-house notification bus (the older screens import it under several names). A
 * notification is a name ("com.cb.notification.*") with an optional value and extra. Observers
 * register under a key (one observer per key; registering a key again replaces it) and receive,
 * on the sending thread, every notification whose name is among their names. Unregistering goes by
 * key.
 */
public class BroadcastSender {

    private static final BroadcastSender INSTANCE = new BroadcastSender();

    private final Map<String, NotificationObserver> observers = new LinkedHashMap<>();

    public static BroadcastSender getInstance() {
        return INSTANCE;
    }

    public static BroadcastSender getDefault() {
        return INSTANCE;
    }

    public synchronized void register(NotificationObserver observer) {
        observers.put(observer.getName(), observer);
    }

    public synchronized void unregister(String name) {
        observers.remove(name);
    }

    public synchronized boolean isRegistered(String name) {
        return observers.containsKey(name);
    }

    /** Delivers name (with value and extra) to each observer listening for it; returns how many got it. */
    public int send(String name, Object value, String extra) {
        List<NotificationObserver> targets = new ArrayList<>();
        synchronized (this) {
            for (NotificationObserver o : observers.values()) {
                String[] names = o.getNotificationNames();
                if (names != null && Arrays.asList(names).contains(name)) targets.add(o);
            }
        }
        Event event = new Event(name, value, extra);
        for (NotificationObserver o : targets) o.onReceive(event);
        return targets.size();
    }

    public int send(String name, Object value) {
        return send(name, value, null);
    }

    public int send(String name) {
        return send(name, null, null);
    }

    public int post(String name) {
        return send(name);
    }

    public int post(String name, Object value) {
        return send(name, value);
    }

    public int postNotification(String name) {
        return send(name);
    }

    public int postNotification(String name, Object value) {
        return send(name, value);
    }

    /** A sent notification: its name, value and extra. */
    public static class Notification {
        private final String name;
        private final Object value;
        private final String extra;

        public Notification(String name, Object value, String extra) {
            this.name = name;
            this.value = value;
            this.extra = extra;
        }

        public String getName() {
            return name;
        }

        public Object getValue() {
            return value;
        }

        public String getExtra() {
            return extra;
        }

        /** Same as getName. */
        public String getAction() {
            return name;
        }

        /** Same as getValue. */
        public Object getData() {
            return value;
        }
    }

    /** The form observers receive; a Subscriber reads it as an Event. */
    public static class Event extends Notification {
        public Event(String name, Object value, String extra) {
            super(name, value, extra);
        }
    }

    /**
     * Listens for the notifications named by getNotificationNames (by default the names given to
     * the constructor).
     */
    public abstract static class NotificationObserver {
        private final String name;
        private final String[] names;

        protected NotificationObserver(String name, String[] names) {
            this.name = name;
            this.names = names;
        }

        public String getName() {
            return name;
        }

        public String[] getNotificationNames() {
            return names;
        }

        public abstract void onReceive(Notification notification);
    }

    /** An observer that lists its names as getActions and receives Events. */
    public abstract static class Subscriber extends NotificationObserver {
        protected Subscriber(String key, String[] actions) {
            super(key, actions);
        }

        public abstract String[] getActions();

        public abstract void onReceive(Event event);

        @Override
        public String[] getNotificationNames() {
            return getActions();
        }

        @Override
        public final void onReceive(Notification notification) {
            onReceive((Event) notification);
        }
    }
}
