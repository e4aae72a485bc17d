/*
 * Covers the home menu, HowtoUse and ProtectYourVillage texts, and how screens react to the
 * network state. Home buttons are clicked in turn and each started intent is checked for its class
 * and "DataCall" extra. The network tests change Robolectric's ConnectivityManager shadow before
 * building the screens. They then inspect ShadowDialog's latest dialog and the WebView's last
 * loaded URL. The text helper comes from AccountTest.
 */
package com.valsanor.spinswheel.earnmoney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.webkit.WebView;
import android.widget.Button;

import com.valsanor.spinswheel.earnmoney.AppActivity.AppPrivacyPolicy;
import com.valsanor.spinswheel.earnmoney.AppActivity.HowtoUse;
import com.valsanor.spinswheel.earnmoney.AppActivity.ProfileActivity;
import com.valsanor.spinswheel.earnmoney.AppActivity.ProtectYourVillage;
import com.valsanor.spinswheel.earnmoney.AppActivity.SpinActivity;
import com.valsanor.spinswheel.earnmoney.AppActivity.SpinsPost;
import com.valsanor.spinswheel.earnmoney.AppMainActivity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/** The home menu, the two help screens and the offline retry. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Test
    public void homeButtonsOpenEveryScreen() {
        MainActivity home = Robolectric.setupActivity(MainActivity.class);
        // Each row holds the button id, the activity class expected, and the DataCall extra
        // expected, or null where none is sent.
        Object[][] buttons = {{R.id.spin, SpinActivity.class, null}, {R.id.coins, SpinsPost.class, "CoinsPost"},
                {R.id.spins, SpinsPost.class, "SpinsPost"}, {R.id.howtouse, HowtoUse.class, null},
                {R.id.protect, ProtectYourVillage.class, null}, {R.id.profile, ProfileActivity.class, null},
                {R.id.privacy, AppPrivacyPolicy.class, null}};
        for (Object[] button : buttons) {
            home.findViewById((Integer) button[0]).performClick();
            // Each click's intent is taken off the list at once, so every loop pass sees only its
            // own.
            Intent next = shadowOf(home).getNextStartedActivity();
            assertEquals(((Class<?>) button[1]).getName(), next.getComponent().getClassName());
            // For buttons sent with null, assertEquals(null, null) passes only if no DataCall
            // extra was added.
            assertEquals(button[2], next.getStringExtra("DataCall"));
        }
    }

    @Test
    public void howToUseShowsBothSections() {
        HowtoUse screen = Robolectric.setupActivity(HowtoUse.class);
        assertEquals("How To Use Application", AccountTest.text(screen, R.id.Title));
        String text = AccountTest.text(screen, R.id.description);
        // The text must start exactly with this first line, including the blank line after the
        // heading.
        assertTrue(text, text.startsWith("How To Use ? \n\n1. Click on Copy Button to Copy Your Reward Link."));
        // The second section must follow the first with a blank line and a leading space before
        // "How".
        assertTrue(text, text.contains("Enjoy Rewards.\n\n How to get Free Spin and coin reward?"));
    }

    @Test
    public void protectYourVillageShowsTheThreeMethods() {
        ProtectYourVillage screen = Robolectric.setupActivity(ProtectYourVillage.class);
        assertEquals("How To Protect Your Village", AccountTest.text(screen, R.id.Title));
        String text = AccountTest.text(screen, R.id.description);
        // "Method - 1" must open the text, and methods 2 and 3 must each sit on a line of their
        // own.
        assertTrue(text, text.startsWith("Method - 1\n") && text.contains("\nMethod - 2\n") && text.contains("\nMethod - 3\n"));
    }

    @Test
    public void everyScreenOpensOnADeviceWithNoMobileRadio() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Removing the mobile entry makes getNetworkInfo(TYPE_MOBILE) return null, while wifi is
        // marked connected.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        shadowOf(cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI)).setConnectionStatus(NetworkInfo.State.CONNECTED);
        for (Class<? extends Activity> screen : Arrays.asList(SpinActivity.class, SpinsPost.class, ProfileActivity.class,
                AppPrivacyPolicy.class, HowtoUse.class, ProtectYourVillage.class)) {
            // Each screen gets a CoinsPost extra so SpinsPost has a node to read. setup runs the
            // whole lifecycle, and any exception fails the test.
            Robolectric.buildActivity(screen, new Intent().putExtra("DataCall", "CoinsPost")).setup();
        }
        // No dialog may appear: with wifi up and no mobile radio, every screen must treat the
        // device as online.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void offlineScreenRetriesUntilTheNetworkIsBack() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Only the mobile network is marked disconnected here; the screen must then treat the
        // device as offline.
        shadowOf(cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)).setConnectionStatus(NetworkInfo.State.DISCONNECTED);
        AppPrivacyPolicy policy = Robolectric.setupActivity(AppPrivacyPolicy.class);
        WebView page = policy.findViewById(R.id.privacypolicy);
        // The latest dialog must be the offline one, shown while the page is still unloaded.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNull(shadowOf(page).getLastLoadedUrl());

        Button cancel = dialog.findViewById(R.id.cancel_btn);
        assertEquals("CANCEL", cancel.getText().toString());
        // Cancel while still offline must show a new dialog instance rather than reuse the first.
        cancel.performClick();
        Dialog again = ShadowDialog.getLatestDialog();
        assertNotSame(dialog, again);
        assertTrue(again.isShowing());

        // The network comes back before OK is pressed. OK must then close the dialog and load the
        // policy page.
        shadowOf(cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)).setConnectionStatus(NetworkInfo.State.CONNECTED);
        Button ok = again.findViewById(R.id.ok_btn);
        assertEquals("OK", ok.getText().toString());
        ok.performClick();
        assertFalse(again.isShowing());
        assertEquals("http://apphost.example/privacypolicy.html", shadowOf(page).getLastLoadedUrl());
    }
}
