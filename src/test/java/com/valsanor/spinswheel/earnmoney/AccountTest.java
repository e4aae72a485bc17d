/*
 * Exercises sign-up, the profile screen, the referral code and the privacy page under Robolectric.
 * Helpers fill RegistrationActivity, open ProfileActivity and read TextView text; SpinTest and
 * ScreensTest reuse them too. The tests check results through started intents, field errors,
 * toasts and visibility. Some tests also open the app's SQLite file "CoinMasterApps.db" and read
 * or change its reg table directly. The row counts assume reg is empty when each test begins.
 */
package com.valsanor.spinswheel.earnmoney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.valsanor.spinswheel.earnmoney.AppActivity.AppPrivacyPolicy;
import com.valsanor.spinswheel.earnmoney.AppActivity.ProfileActivity;
import com.valsanor.spinswheel.earnmoney.AppActivity.RegistrationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Sign-up, profile, referral code and the privacy page. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /** Fills the registration form and submits it; returns the form. */
    static RegistrationActivity register(String phone, String password, String repeat) {
        // setupActivity runs create, start and resume, so the form's views and listeners exist
        // before the fields are filled.
        RegistrationActivity registration = Robolectric.setupActivity(RegistrationActivity.class);
        ((EditText) registration.findViewById(R.id.phoneno)).setText(phone);
        ((EditText) registration.findViewById(R.id.password)).setText(password);
        ((EditText) registration.findViewById(R.id.repassword)).setText(repeat);
        // Only one click is made; the caller then inspects field errors, toasts or the started
        // intent to see what happened.
        registration.findViewById(R.id.submit).performClick();
        return registration;
    }

    static ProfileActivity openProfile() {
        return Robolectric.setupActivity(ProfileActivity.class);
    }

    /**
     * Throws ClassCastException if the id is not a TextView; EditText and Button are subclasses,
     * so they work too.
     */
    static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void signUpOpensTheProfileOfTheNewUser() {
        RegistrationActivity registration = register("9876543210", "secret", "secret");

        // getNextStartedActivity removes and returns the oldest recorded intent, or null when
        // nothing was started.
        Intent next = shadowOf(registration).getNextStartedActivity();
        assertEquals(ProfileActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(registration.isFinishing());
        // The profile is built from the intent that registration sent, so it sees any extras that
        // intent carries. A signed-up user must see the number, zero coins and amount, and no
        // sign-up or payment report buttons.
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class, next).setup().get();
        assertEquals("9876543210", text(profile, R.id.number));
        assertEquals("Coins : 0", text(profile, R.id.coin));
        assertEquals("Amount : 0", text(profile, R.id.amount));
        assertEquals(View.GONE, profile.findViewById(R.id.paymentreport).getVisibility());
        assertEquals(View.GONE, profile.findViewById(R.id.SingUp).getVisibility());
    }

    @Test
    public void signUpStopsAtTheFirstBadFieldAndAtAKnownPhone() {
        // Each call builds a new form. An error on a field, together with no error on the field
        // before it, shows the order of checks: phone, then an empty password, then a repeat that
        // does not match.
        RegistrationActivity registration = register("12345", "secret", "secret");
        assertNotNull(((EditText) registration.findViewById(R.id.phoneno)).getError());
        registration = register("9876543210", "", "");
        assertNull(((EditText) registration.findViewById(R.id.phoneno)).getError());
        assertNotNull(((EditText) registration.findViewById(R.id.password)).getError());
        registration = register("9876543210", "secret", "other");
        assertNull(((EditText) registration.findViewById(R.id.password)).getError());
        assertNotNull(((EditText) registration.findViewById(R.id.repassword)).getError());
        // Only the last of the three bad forms is checked for a started screen.
        assertNull(shadowOf(registration).getNextStartedActivity());

        // The first good sign-up stores the phone; its started intent is taken off the list and
        // ignored.
        shadowOf(register("9876543210", "secret", "secret")).getNextStartedActivity();
        registration = register("9876543210", "secret", "secret");
        // Signing up again with the same phone must show this toast and start nothing.
        assertEquals("Already Email used", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(registration).getNextStartedActivity());
        // Mode 0 is MODE_PRIVATE. A count of 1 shows the duplicate sign-up added no row.
        SQLiteDatabase db = RuntimeEnvironment.getApplication().openOrCreateDatabase("CoinMasterApps.db", 0, null);
        assertEquals(1, android.database.DatabaseUtils.queryNumEntries(db, "reg"));
    }

    @Test
    public void profileWithoutSignUpOffersOnlySignUp() {
        // This test registers no one, so only the SingUp button may be visible.
        ProfileActivity profile = openProfile();
        assertEquals(View.VISIBLE, profile.findViewById(R.id.SingUp).getVisibility());
        for (int id : new int[]{R.id.number, R.id.coin, R.id.Sharecode, R.id.amount, R.id.paymentreport}) {
            assertEquals(View.GONE, profile.findViewById(id).getVisibility());
        }
        profile.findViewById(R.id.SingUp).performClick();
        assertEquals(RegistrationActivity.class.getName(),
                shadowOf(profile).getNextStartedActivity().getComponent().getClassName());

        // A new profile is opened because the first one has already started registration; pressing
        // Back on it must finish the screen.
        profile = openProfile();
        profile.onBackPressed();
        assertTrue(profile.isFinishing());
    }

    @Test
    public void payoutTiersAndPaymentReportFollowTheCoins() {
        register("9876543210", "secret", "secret");
        SQLiteDatabase db = RuntimeEnvironment.getApplication().openOrCreateDatabase("CoinMasterApps.db", 0, null);
        // Each pair is the coins written into points and the Amount expected: 999 gives 0, both
        // 1000 and 1200 give 10, and 1600 gives 15. Each further 500 coins adds 5, up to 35 at
        // 3600.
        int[][] coinsAndAmount = {{999, 0}, {1000, 10}, {1200, 10}, {1600, 15}, {2100, 20}, {2600, 25}, {3100, 30}, {3600, 35}};
        for (int[] row : coinsAndAmount) {
            // Updates points on every row of reg; only the one registered user exists.
            db.execSQL("update reg set points=?", new Object[]{String.valueOf(row[0])});
            // A new profile is opened for each row, since the screen reads the coins when it is
            // created.
            ProfileActivity profile = openProfile();
            assertEquals("Amount : " + row[1], text(profile, R.id.amount));
            // The payment report shows only above 1000, so 1000 hides it and 1200 shows it.
            assertEquals(row[0] > 1000 ? View.VISIBLE : View.GONE, profile.findViewById(R.id.paymentreport).getVisibility());
        }
    }

    @Test
    public void referralCodeIsKeptAndSharedWithTheStoreLink() {
        ProfileActivity profile = openProfile();
        String code = text(profile, R.id.Sharecode);
        // The code must be exactly ten lowercase letters or digits; it is also the failure
        // message.
        assertTrue(code, code.matches("[0-9a-z]{10}"));

        // Tapping the code opens a share chooser. The text of the wrapped intent must contain the
        // code and the store link.
        profile.findViewById(R.id.Sharecode).performClick();
        Intent chooser = shadowOf(profile).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        String shared = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(shared, shared.contains(code));
        assertTrue(shared, shared.contains("https://play.google.com/store/apps/details?id=com.valsanor.spinswheel.earnmoney"));

        // A second profile must show the same code, so the code stays the same from one opening to
        // the next.
        assertEquals(code, text(openProfile(), R.id.Sharecode));
    }

    @Test
    public void privacyLinkOpensThePolicyPage() {
        // The privacy link on the sign-up form opens AppPrivacyPolicy, which titles itself and
        // loads a fixed page into its WebView.
        RegistrationActivity registration = Robolectric.setupActivity(RegistrationActivity.class);
        registration.findViewById(R.id.privacy).performClick();
        Intent next = shadowOf(registration).getNextStartedActivity();
        assertEquals(AppPrivacyPolicy.class.getName(), next.getComponent().getClassName());

        AppPrivacyPolicy policy = Robolectric.buildActivity(AppPrivacyPolicy.class, next).setup().get();
        assertEquals("Privacy Policy", text(policy, R.id.Title));
        // The WebView shadow records the last URL given to loadUrl, so this checks the request and
        // not a rendered page.
        assertEquals("http://apphost.example/privacypolicy.html",
                shadowOf((WebView) policy.findViewById(R.id.privacypolicy)).getLastLoadedUrl());
    }
}
