// Stand-in for Firebase's RemoteMessage: a push message read from the starting intent's extras.
package com.google.firebase.messaging;

import android.content.Intent;

public class RemoteMessage {

    private final Intent intent;

    public RemoteMessage(Intent intent) {
        this.intent = intent;
    }

    public Notification getNotification() {
        // Reads plain extras, unlike Firebase, which reads its own message keys.
        return intent.hasExtra("title") || intent.hasExtra("body") ? new Notification() : null;
    }

    public class Notification {

        public String getTitle() {
            return intent.getStringExtra("title");
        }

        public String getBody() {
            return intent.getStringExtra("body");
        }

        public String getClickAction() {
            return intent.getStringExtra("click_action");
        }
    }
}
