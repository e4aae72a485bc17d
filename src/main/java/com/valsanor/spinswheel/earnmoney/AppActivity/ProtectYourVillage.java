/*
 * Shows a fixed three-part guide about village shields in a text view under a title and, when a
 * network is reachable, requests a banner ad for the layout's banner view. onCreate sets the
 * layout and then runs haveNetworkConnection, which either loads the ad or opens an
 * InterNetDialog. Each dialog button closes the dialog and repeats the check, so retries go on for
 * as long as the user presses a button.
 */
package com.valsanor.spinswheel.earnmoney.AppActivity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.valsanor.spinswheel.earnmoney.AppDialog.InterNetDialog;
import com.valsanor.spinswheel.earnmoney.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class ProtectYourVillage extends AppCompatActivity {

    /**
     * The whole description in one literal. The embedded newlines put blank lines between the
     * three methods, and the long run of spaces inside Method - 3 is displayed as it stands.
     */
    String ProtectText = "Method - 1\n" +
            "You can protect your village by collecting shield which protects your village from attacks and you can collect maximum 3 shields for protecting your village if someone tries 3 times to attack than your village become unsafe again so collect shield again and again to protect village.\n" +
            "\n" +
            "Method - 2\n" +
            "One of the best methods to safeguard your village resource is to purchase Shields. Shields are the best protection method against hammer and can block the hammer blow effectively. You should spend some coins buying Shields for your village.\n" +
            "\n" +
            "Method - 3\n" +
            " Just like you can attack someone else, others also get the opportunity to do the same. In that case, protection of the village becomes of the utmost importance. If you get the combination of the shields, you can be sure that you will not be harmed for one attack at least.                                                                                                When anybody attacks you, the Shield will be broken, not the other material of your village. Suppose you have three shields already, your new Shield will not go waste. You will be getting a new spin instead of it.  Another is that there was no Shield and your attack was successful. After a successful attack, you will be rewarded with coins.";





    TextView description, Title;
    //AdMob Banner ADS
    AdView mAdView1;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.protect_your_village);

        // Must follow setContentView, because a passing check looks up the banner view; the
        // description and title set below are independent of it.
        haveNetworkConnection();

        description = findViewById(R.id.description);
        description.setText(ProtectText);
        Title = findViewById(R.id.Title);
        Title.setText("How To Protect Your Village");

    }

    /**
     * Succeeds when mobile or Wi-Fi is connected or connecting. It then requests a banner and
     * returns true. If either type reports disconnected, it opens the retry dialog and returns
     * false. If neither condition holds, for example both networks are in some other state, it
     * returns false with no dialog.
     */
    public final boolean haveNetworkConnection() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // A device with no mobile radio gets no info here; it counts as disconnected.
        NetworkInfo.State mobileState = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) != null
                ? cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() : NetworkInfo.State.DISCONNECTED;
        // A connected or connecting mobile network decides the result alone; otherwise Wi-Fi is
        // read. For example, mobile DISCONNECTED with Wi-Fi CONNECTED still returns true.
        if (mobileState == NetworkInfo.State.CONNECTED ||
                mobileState == NetworkInfo.State.CONNECTING ||
                cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTING ||
                cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTED) {

            RequestedBannerADS();


            return true;
        }
        else if(mobileState == NetworkInfo.State.DISCONNECTED ||
                cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.DISCONNECTED)
        {

            // Reached only after the first test fails and at least one network reports
            // DISCONNECTED; a fresh dialog is built for this failure.
            final InterNetDialog Dialog = new InterNetDialog(ProtectYourVillage.this);
            // The labels are set in code after construction, so both buttons read CANCEL and OK
            // whatever text the dialog started with.
            Dialog.cancel_btn.setText("CANCEL");
            Dialog.ok_btn.setText("OK");
            Dialog.cancel_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Dismissing before the recheck means a second failure replaces this dialog
                    // instead of stacking on it; the returned boolean is ignored.
                    Dialog.dismiss();
                    haveNetworkConnection();
                }
            });

            Dialog.ok_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // OK acts exactly like CANCEL: close, then check again.
                    Dialog.dismiss();
                    haveNetworkConnection();
                }
            });

            Dialog.show();
        }
        return false;
    }


    /**
     * Sends a default AdRequest to the banner view from this layout; each passing check, including
     * one reached from a retry, sends another request.
     */
    private void RequestedBannerADS()
    {
        //Banner ADS
        AdView adView1 = new AdView(this);
        adView1.setAdSize(AdSize.SMART_BANNER);
        adView1.setAdUnitId(getResources().getString(R.string.Banner_ADS));
        mAdView1 = findViewById(R.id.adView1);
        AdRequest adRequest1 = new AdRequest.Builder().build();
        mAdView1.loadAd(adRequest1);
    }



    @Override
    public void onBackPressed() {
        // Uses the default back handling, which finishes this screen.
        super.onBackPressed();

    }
}
