/*
 * Shows the signed-in user's phone number, coin balance, a payout amount derived from the coins,
 * and a referral code; with no login flag stored it shows only a sign-up button. The user row is
 * read from the reg table of the local SQLite file, which RegistrationActivity creates and fills,
 * matched on the phone number kept by PreferenceManager. The referral code is generated once and
 * then reused from preferences, and tapping it shares the code through the system chooser. A
 * banner loads when a network is found, and the database handle opened in onCreate is closed in
 * onDestroy.
 */
package com.valsanor.spinswheel.earnmoney.AppActivity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.valsanor.spinswheel.earnmoney.AppDialog.InterNetDialog;
import com.valsanor.spinswheel.earnmoney.AppManager.PreferenceManager;
import com.valsanor.spinswheel.earnmoney.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.startapp.android.publish.adsCommon.StartAppAd;

import java.util.Random;

public class ProfileActivity extends AppCompatActivity
{
    //Global Variable
    String Number,Coin,Points;
    TextView number,coin,Title,Sharecode,amount;
    /**
     * Pool for referral codes: ten digits plus 26 lowercase letters, 36 characters in all.
     */
    private static final String ALLOWED_CHARACTERS ="0123456789qwertyuiopasdfghjklzxcvbnm";
    Button SingUp;
    //SQLite DataBase
    SQLiteDatabase db;
    //AdMob Banner ADS
    AdView mAdView1;
    Button paymentreport;
    int CoinCount;
    String Amount;
    /**
     * Created as a field with this activity as context, so it exists before onCreate and is ready
     * for onBackPressed.
     */
    StartAppAd startAppAd=new StartAppAd(this);



    @SuppressLint("WrongConstant")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.profile_activity);


        // Opens the same database file that RegistrationActivity writes; the reg table is not
        // created here, only read.
        db=openOrCreateDatabase("CoinMasterApps.db", SQLiteDatabase.CREATE_IF_NECESSARY,null);
        haveNetworkConnection();

        Title=findViewById(R.id.Title);
        Title.setText("Profile Information");
        number=findViewById(R.id.number);
        coin=findViewById(R.id.coin);
        Sharecode=findViewById(R.id.Sharecode);
        amount = findViewById(R.id.amount);

        SingUp=findViewById(R.id.SingUp);
        // RegistrationActivity stores "YesLogin" here after inserting a new account; any non-empty
        // value counts as signed in.
        if (!PreferenceManager.GetLoginYes().equals(""))
        {
            number.setVisibility(View.VISIBLE);
            coin.setVisibility(View.VISIBLE);
            Sharecode.setVisibility(View.VISIBLE);
            SingUp.setVisibility(View.GONE);
            // Order matters here. ProfilePageData sets Points, which AppMoneyCall then parses. If
            // no reg row matches the stored id, Points stays null and Integer.parseInt throws.
            ProfilePageData();
            ProfilePageNumberData();
            AppMoneyCall();

        }
        else
        {
            number.setVisibility(View.GONE);
            coin.setVisibility(View.GONE);
            Sharecode.setVisibility(View.GONE);
            amount.setVisibility(View.GONE);
            SingUp.setVisibility(View.VISIBLE);
        }


        // Sign-up replaces this screen. On success, registration starts a fresh ProfileActivity
        // and finishes itself, so the profile reloads with the new row.
        SingUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ProfileActivity.this.startActivity(new Intent(ProfileActivity.this, RegistrationActivity.class));
                finish();
            }
        });


        // The referral code is created on the first visit and stored, so later visits and the
        // share text show the same ten characters. This runs whether or not the user is signed in.
        if (!PreferenceManager.GetReferral().equals(""))
        {
            Sharecode.setText(PreferenceManager.GetReferral());
        }
        else
        {
            String NewRandomString = getRandomString(10);
            PreferenceManager.SetReferral(NewRandomString);
            Sharecode.setText(NewRandomString);
        }

        Sharecode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                // The message carries the stored referral code and a store page address built from
                // this app's package name. Any exception while sending is caught and ignored,
                // leaving the screen as it was.
                try
                {
                    //Referral Code Click
                    Intent sendIntent = new Intent(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    sendIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
                    String sAux = "\n This app free mobile recharge works very well and gives free paytm cash and money.\n\nReferral Code :\t"+PreferenceManager.GetReferral()+"\n\n";
                    sAux = sAux +  "https://play.google.com/store/apps/details?id="+getPackageName()+" \n\n";
                    sendIntent.putExtra(Intent.EXTRA_TEXT, sAux);
                    startActivity(Intent.createChooser(sendIntent, "choose one"));


                }
                catch(Exception e)
                {
                }
            }


        });


        paymentreport = findViewById(R.id.paymentreport);
        paymentreport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
            }
        });

    }


    /**
     * Requests a banner and returns true when mobile or Wi-Fi is connected or connecting.
     * Otherwise, if either reports disconnected, it shows an InterNetDialog whose two buttons both
     * dismiss it and rerun this check, and it returns false.
     */
    public final  boolean haveNetworkConnection() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // A device with no mobile radio gets no info here; it counts as disconnected.
        NetworkInfo.State mobileState = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) != null
                ? cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() : NetworkInfo.State.DISCONNECTED;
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

            final InterNetDialog Dialog = new InterNetDialog(ProfileActivity.this);
            Dialog.cancel_btn.setText("CANCEL");
            Dialog.ok_btn.setText("OK");
            Dialog.cancel_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Dialog.dismiss();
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


    public void ProfilePageData()
    {


        // Column 3 of reg is points, per the table created in RegistrationActivity, so the coin
        // label and Points both hold the stored points text. If several rows matched, the last
        // row's values remain.
        String select="select * from reg where phone='"+ PreferenceManager.GetId()+"'";
        Cursor c=db.rawQuery(select,null);
        if (c!=null)
        {

            while (c.moveToNext())
            {

                Coin="Coins : "+c.getString(3);
                Points=c.getString(3);
                coin.setText(Coin);

             }
        }

        c.close();

    }

    public void ProfilePageNumberData()
    {


        // Reads the same row as ProfilePageData but uses only the first match, taking column 1,
        // the phone number, for the number label.
        String select = "select * from reg where phone='" + PreferenceManager.GetId() + "'";
        Cursor c = db.rawQuery(select, null);
        if (c != null) {
            if (c.moveToFirst())
            {
                Number = c.getString(1);
                number.setText(Number);

            }

        }

        c.close();
    }


    /**
     * Builds length characters, each chosen independently from ALLOWED_CHARACTERS; a length of 10
     * gives 36 to the power 10 possible codes.
     */
    private static String getRandomString(int length)
    {
        Random random = new Random();
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            sb.append(ALLOWED_CHARACTERS.charAt(random.nextInt(ALLOWED_CHARACTERS.length())));
        }
        return sb.toString();

    }


    public void AppMoneyCall()
    {

        paymentreport = findViewById(R.id.paymentreport);
        // The report button appears only above 1000 coins, while the amount tiers start at exactly
        // 1000. A balance of 1000 therefore shows Amount : 10 with the button hidden.
        CoinCount = Integer.parseInt(Points);
        if (CoinCount> 1000)
        {
            paymentreport.setVisibility(View.VISIBLE);
        }
        else
        {
            paymentreport.setVisibility(View.GONE);
        }

        // Highest tier first, so that each tier is reached.
        if (CoinCount > 3500) {
            amount.setText("Amount : 35");
        } else if (CoinCount > 3000) {
            // Each tier needs strictly more than its threshold: 3200 coins lands here as 30, while
            // exactly 3000 falls through to 25.
            amount.setText("Amount : 30");
        } else if (CoinCount > 2500) {
            amount.setText("Amount : 25");
        }
        else if (CoinCount > 2000) {
            amount.setText("Amount : 20");
        }
        else if (CoinCount > 1500)
        {
            amount.setText("Amount : 15");
        }
        else if (CoinCount>= 1000)
        {
            amount.setText("Amount : 10");
        }
        else {
            // Below 1000, including a new account's '0' points, the amount is 0.
            amount.setText("Amount : 0");
        }
    }


    /**
     * Loads a default AdRequest into the layout's banner view; it is only reached from
     * haveNetworkConnection, after setContentView.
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
    protected void onDestroy() {
        // Closes the handle opened in onCreate before the default teardown.
        db.close();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The back press goes to startAppAd first, and then the default handling finishes the
        // activity.
        startAppAd.onBackPressed();
        super.onBackPressed();

    }
}
