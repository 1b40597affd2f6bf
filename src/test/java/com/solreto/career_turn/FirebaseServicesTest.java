/*
 * Robolectric tests that start the app's two Firebase services directly, relying on the stubs in
 * which each start stands for one incoming message or one token refresh. One test checks the
 * notification posted under id 0, and the other runs a local TokenServer and checks which token
 * reached it.
 */
package com.solreto.career_turn;

import static org.junit.Assert.*;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import com.google.firebase.iid.FirebaseInstanceId;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNotificationManager;

import tokenserver.TokenServer;

@RunWith(RobolectricTestRunner.class)
public class FirebaseServicesTest {

    /**
     * Puts the message into the start intent's extras, where the stub RemoteMessage reads its
     * title, body and click action.
     */
    private static void receive(String title) {
        Intent intent = new Intent().putExtra("title", title).putExtra("body", "A job").putExtra("click_action", "OPEN");
        Robolectric.buildService(MyFirebaseMessagingService.class, intent).create().startCommand(0, 1);
    }

    @Test
    public void eachMessageReplacesNotificationZero() {
        ShadowNotificationManager manager = shadowOf(getApplication().getSystemService(NotificationManager.class));
        // With no title or body, the stub gives a null notification, so nothing should be posted.
        Robolectric.buildService(MyFirebaseMessagingService.class, new Intent()).create().startCommand(0, 1);
        assertEquals(0, manager.size());
        receive("New job");
        Notification notification = manager.getNotification(0);
        assertEquals("New job", shadowOf(notification).getContentTitle());
        assertEquals("A job", shadowOf(notification).getContentText());
        assertEquals(R.mipmap.ic_launcher, notification.getSmallIcon().getResId());
        assertEquals("OPEN", shadowOf(notification.contentIntent).getSavedIntent().getAction());
        receive("Second");
        // Two messages still leave one notification, because the second reuses id 0 and replaces
        // the first.
        assertEquals(1, manager.size());
        assertEquals("Second", shadowOf(manager.getNotification(0)).getContentTitle());
    }

    @Test
    public void tokenRefreshSendsTheTokenToTheServer() throws Exception {
        // Port 0 lets the system choose a free port, which is read back from the server address.
        TokenServer tokenServer = new TokenServer(0);
        tokenServer.server.start();
        // This must be set before the service starts, because sendToken reads the property on each
        // call and otherwise uses localhost:8080.
        System.setProperty("career_turn.token_url",
                "http://localhost:" + tokenServer.server.getAddress().getPort() + "/android_tokens");
        Robolectric.buildService(MyFirebaseInstanceIdService.class).create().startCommand(0, 1);
        // The send runs on its own thread, so this polls at most 100 times every 50 ms, about 5
        // seconds in all.
        for (int i = 0; i < 100 && tokenServer.tokens.isEmpty(); i++) {
            Thread.sleep(50);
        }
        tokenServer.server.stop(1);
        // Comparing the whole list checks that exactly one token arrived.
        assertEquals("[" + FirebaseInstanceId.getInstance().getToken() + "]", tokenServer.tokens.toString());
    }
}
