// Stand-in for Firebase's app set-up (Firebase SDK, not served here). The stand-in database in
// com.google.firebase.database needs no set-up, so this does nothing.
package com.google.firebase;

import android.content.Context;

/**
 * Returns void, unlike Firebase's initializeApp, which returns a FirebaseApp.
 */
public class FirebaseApp {

    public static void initializeApp(Context context) {
    }
}
