/*
 * Displays fixed usage instructions in a text view under a title and, when a network is available,
 * loads a banner ad into the layout's banner view. onCreate sets the layout first and then runs
 * haveNetworkConnection. That check either requests the banner or opens an InterNetDialog whose
 * buttons both dismiss it and repeat the check. The two text fields are joined into one string for
 * the description view.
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

public class HowtoUse extends AppCompatActivity {

    String HowToUseText = "How To Use ? \n\n" +
            "1. Click on Copy Button to Copy Your Reward Link.\n" +
            "2.After Copied , Paste Link in Your Browser and Enjoy Rewards.";
    /**
     * This text is appended straight after HowToUseText in onCreate, so its leading newlines
     * make the blank gap between the two sections.
     */
    String RewardStepsText = "\n\n How to get Free Spin and coin reward? \n \n Step 1 : Click " +
            "on coin and spin button you will find list of all latest rewards.\n " +
            "Step 2 : Get the latest reward by click on each button of coin and spin.\n\n" +
            "Note : Some time you will not get same reward amount as we listed because reward is" +
            " totally depend on user's current game level.!\n Each reward can be use only once per" +
            " user otherwise you will see message like you already received the gift from this link.!! ";
    TextView description, Title;
    //AdMob Banner ADS
    AdView mAdView1;



    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.how_to_use);

        // Called right after setContentView, since a passing check looks up the banner view in
        // this layout; it does not depend on the description or title set below.
        haveNetworkConnection();

        description = findViewById(R.id.description);
        description.setText(HowToUseText + RewardStepsText);
        Title = findViewById(R.id.Title);
        Title.setText("How To Use Application");

    }

    /**
     * Loads the banner and returns true if mobile or Wi-Fi is connected or connecting. If either
     * reports disconnected, it opens a dialog and returns false. Both of the dialog's buttons
     * dismiss it and check again, so each successful retry requests a banner.
     */
    public final boolean haveNetworkConnection() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // A device with no mobile radio gets no info here; it counts as disconnected.
        NetworkInfo.State mobileState = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) != null
                ? cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() : NetworkInfo.State.DISCONNECTED;
        // The four tests short-circuit: a connected or connecting mobile network ends the check at
        // once, and Wi-Fi is read only otherwise. Example: mobile DISCONNECTED with Wi-Fi
        // CONNECTING gives true and a banner request.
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

            // Reached only when neither network is connected or connecting. Either one being
            // DISCONNECTED is enough for the dialog, so mobile DISCONNECTED with Wi-Fi in any
            // other state still prompts a retry.
            final InterNetDialog Dialog = new InterNetDialog(HowtoUse.this);
            Dialog.cancel_btn.setText("CANCEL");
            Dialog.ok_btn.setText("OK");
            Dialog.cancel_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Dialog.dismiss();
                    // Both buttons behave alike. The dialog closes before the recheck, so a
                    // further failure shows one new dialog rather than a second on top of the
                    // first.
                    haveNetworkConnection();
                }
            });

            Dialog.ok_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Dialog.dismiss();
                    haveNetworkConnection();
                }
            });

            Dialog.show();
        }
        return false;
    }



    /**
     * Sends a plain AdRequest, built with no extra options, to the banner view found in this
     * layout, so it requires setContentView to have run.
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
        // No extra handling; the default back press finishes this screen.
        super.onBackPressed();

    }
}
