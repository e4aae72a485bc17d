/*
 * Drives SpinActivity's Play button under Robolectric. The main looper clock is advanced ten
 * seconds so the wheel can stop, and the win dialog is then read. Coins are checked through
 * ProfileActivity and the reg table after AccountTest.register creates a user. One test also spins
 * with no user signed up.
 */
package com.valsanor.spinswheel.earnmoney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.widget.TextView;

import com.valsanor.spinswheel.earnmoney.AppActivity.SpinActivity;
import com.valsanor.spinswheel.earnmoney.AppMainActivity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Spin and win. */
@RunWith(RobolectricTestRunner.class)
public class SpinTest {

    /** Presses Play, lets the wheel stop and returns the dialog that says what was won. */
    static Dialog spin(SpinActivity activity) {
        // Play starts the wheel. idleFor then moves the main looper's clock ahead ten seconds,
        // running the delayed steps of the spin. A spin longer than that leaves no dialog showing,
        // and the assertion fails.
        activity.findViewById(R.id.play).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    /** The coins the dialog announces: only the first four slices (5, 10, 20, 30) can be won. */
    static int won(Dialog dialog) {
        String text = ((TextView) dialog.findViewById(R.id.text)).getText().toString();
        // matches() needs the whole text to match, and the trailing dots are literal. Any amount
        // other than 5, 10, 20 or 30 fails; for example "You Win Coins : 20 ..." returns 20.
        Matcher matcher = Pattern.compile("You Win Coins : (5|10|20|30) \\.\\.\\.").matcher(text);
        assertTrue(text, matcher.matches());
        return Integer.parseInt(matcher.group(1));
    }

    @Test
    public void spinsAddTheWonCoinsAndOkGoesHome() {
        // A user is registered first so the profile shows coins at all.
        AccountTest.register("9876543210", "secret", "secret");

        // The first spin's coins must reach the profile, for example "Coins : 20" after winning
        // 20.
        int first = won(spin(Robolectric.setupActivity(SpinActivity.class)));
        assertEquals("Coins : " + first, AccountTest.text(AccountTest.openProfile(), R.id.coin));

        SpinActivity activity = Robolectric.setupActivity(SpinActivity.class);
        Dialog dialog = spin(activity);
        int second = won(dialog);
        // The second spin adds to the first: winning 20 and then 5 must show "Coins : 25".
        assertEquals("Coins : " + (first + second), AccountTest.text(AccountTest.openProfile(), R.id.coin));
        assertEquals(activity.getString(R.string.app_name), ((TextView) dialog.findViewById(R.id.logo_iv)).getText().toString());
        SQLiteDatabase db = RuntimeEnvironment.getApplication().openOrCreateDatabase("CoinMasterApps.db", 0, null);
        // Still one row, so a spin updates the user's row and never inserts a new one.
        assertEquals(1, DatabaseUtils.queryNumEntries(db, "reg"));

        // OK must start MainActivity and finish the spin screen.
        dialog.findViewById(R.id.Ok).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void spinBeforeAnySignUpStillShowsTheWin() {
        // With no user, the spin must still end in a win dialog of the same form; no coins are
        // checked.
        won(spin(Robolectric.setupActivity(SpinActivity.class)));
    }
}
