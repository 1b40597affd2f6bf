package com.solreto.career_turn;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * POSTs each registration token to the app's server that keeps the Android tokens.
 */
public class AndroidTokens {

    public static void sendToken(final String token) {
        if (token == null) {
            return;
        }
        // The property lets a test send to its own server; without it, localhost port 8080.
        final String url = System.getProperty("career_turn.token_url", "http://localhost:8080/android_tokens");
        // Sends off the caller's thread, as Android throws on network use from the main thread.
        new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                // Turns the request into a POST.
                connection.setDoOutput(true);
                connection.getOutputStream().write(("token=" + URLEncoder.encode(token, "UTF-8")).getBytes("UTF-8"));
                // Reading the response code makes the buffered body go out.
                connection.getResponseCode();
            } catch (Exception e) {
                // a failed send is dropped; the next refresh sends again
            }
        }).start();
    }
}
