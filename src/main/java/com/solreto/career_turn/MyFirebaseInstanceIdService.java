/*
 * When Firebase signals a token refresh, the newly issued registration token is fetched and passed
 * to AndroidTokens.sendToken.
 */
package com.solreto.career_turn;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

public class MyFirebaseInstanceIdService extends FirebaseInstanceIdService {

    @Override
    public void onTokenRefresh() {
        //Get hold of the registration token
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        AndroidTokens.sendToken(refreshedToken);
    }
}
