/*
 * Wires every home-screen button in onCreate to start one activity, optionally with a "DataCall"
 * string extra. Each listener holds its own target class and node name, so one helper serves all
 * seven buttons. MainActivity stays open under the started screen.
 */
package com.valsanor.spinswheel.earnmoney.AppMainActivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.valsanor.spinswheel.earnmoney.AppActivity.AppPrivacyPolicy;
import com.valsanor.spinswheel.earnmoney.AppActivity.HowtoUse;
import com.valsanor.spinswheel.earnmoney.AppActivity.ProfileActivity;
import com.valsanor.spinswheel.earnmoney.AppActivity.ProtectYourVillage;
import com.valsanor.spinswheel.earnmoney.AppActivity.SpinActivity;
import com.valsanor.spinswheel.earnmoney.AppActivity.SpinsPost;
import com.valsanor.spinswheel.earnmoney.R;

/**
 * Home screen: one button per screen. Coins and Spins open the reward posts of the CoinsPost or
 * SpinsPost node through the "DataCall" extra.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity);

        // A null DataCall adds no extra, so the target's getStringExtra("DataCall") returns null,
        // as homeButtonsOpenEveryScreen expects.
        OpenOnClick(R.id.spin, SpinActivity.class, null);
        OpenOnClick(R.id.coins, SpinsPost.class, "CoinsPost");
        OpenOnClick(R.id.spins, SpinsPost.class, "SpinsPost");
        OpenOnClick(R.id.howtouse, HowtoUse.class, null);
        OpenOnClick(R.id.protect, ProtectYourVillage.class, null);
        OpenOnClick(R.id.profile, ProfileActivity.class, null);
        OpenOnClick(R.id.privacy, AppPrivacyPolicy.class, null);
    }

    /**
     * findViewById returns null for an id missing from main_activity, which would throw
     * NullPointerException during onCreate.
     */
    private void OpenOnClick(int id, final Class<?> screen, final String DataCall) {
        findViewById(id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new Intent is built on each click. Repeated taps start the screen again each
                // time.
                Intent pagechange = new Intent(MainActivity.this, screen);
                // The extra is added only when a node name was given, so the other screens receive
                // a plain intent.
                if (DataCall != null) {
                    pagechange.putExtra("DataCall", DataCall);
                }
                startActivity(pagechange);
            }
        });
    }
}
