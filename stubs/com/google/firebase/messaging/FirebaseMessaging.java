package com.google.firebase.messaging;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Stand-in for Firebase Cloud Messaging's topic service (no Firebase here). It records the topics
 * this install is subscribed to: for_ subscribes, new_ unsubscribes.
 */
public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    public final Set<String> topics = new CopyOnWriteArraySet<>();

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public void for_(String topic) {
        topics.add(topic);
    }

    public void new_(String topic) {
        topics.remove(topic);
    }
}
