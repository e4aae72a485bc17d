/*
 * Shows a titled screen whose WebView displays the remote privacy policy page. The page loads only
 * when haveNetworkConnection finds mobile or Wi-Fi connected or connecting. When a network reports
 * disconnected, an InterNetDialog offers a retry, and both of its buttons close it and run the
 * same check again. The page therefore loads on the first retry that finds a network. The WebView
 * field must be bound before the check runs, because a passing check loads straight into it.
 */
package com.valsanor.spinswheel.earnmoney.AppActivity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.valsanor.spinswheel.earnmoney.AppDialog.InterNetDialog;
import com.valsanor.spinswheel.earnmoney.R;

public class AppPrivacyPolicy  extends AppCompatActivity
{
    WebView privacypolicy;
    TextView Title;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacypolicy);
        Title = findViewById(R.id.Title);
        Title.setText("Privacy Policy");
        privacypolicy = findViewById(R.id.privacypolicy);
        // Placed last in onCreate so privacypolicy is already found; called any earlier, a passing
        // check would have no view to load into.
        haveNetworkConnection();
    }


    /**
     * Loads the policy page and returns true if mobile or Wi-Fi is connected or connecting. If
     * either reports disconnected, it shows a retry dialog and returns false. If no state matches,
     * it returns false and shows nothing.
     */
    public final boolean haveNetworkConnection() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // A device with no mobile radio gets no info here; it counts as disconnected.
        NetworkInfo.State mobileState = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) != null
                ? cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() : NetworkInfo.State.DISCONNECTED;
        // Mobile states are tested first, so Wi-Fi is queried only when mobile is neither
        // connected nor connecting. For example, mobile DISCONNECTED with Wi-Fi CONNECTED still
        // loads the page.
        if (mobileState == NetworkInfo.State.CONNECTED ||
                mobileState == NetworkInfo.State.CONNECTING ||
                cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTING ||
                cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTED) {

            privacypolicy.loadUrl("http://apphost.example/privacypolicy.html");
            return true;
        }
        else if(mobileState == NetworkInfo.State.DISCONNECTED ||
                cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.DISCONNECTED)
        {

            // A new dialog is built for each failed check, and the old one is dismissed before the
            // recheck, so repeated failures replace the dialog rather than pile them up.
            final InterNetDialog Dialog = new InterNetDialog(AppPrivacyPolicy.this);
            Dialog.cancel_btn.setText("CANCEL");
            Dialog.ok_btn.setText("OK");
            Dialog.cancel_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Dialog.dismiss();
                    // The boolean result is ignored here; the check itself either loads the page
                    // or opens a fresh dialog.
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

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }
}
