/*
 * Runs a prize wheel that pays coins into the local SQLite user table. onCreate opens the
 * database, makes sure the reg table exists and checks the network, which also loads a banner ad.
 * It then fills the wheel with ten labelled slices and wires two callbacks. The play button stores
 * the screen's date through PreferenceManager and spins toward a random index. When the wheel
 * reports where it landed, the matching coin amount is added to the points of every reg row whose
 * phone equals PreferenceManager.GetId(), and a dialog announces the win before moving on to
 * MainActivity.
 */
package com.valsanor.spinswheel.earnmoney.AppActivity;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.valsanor.spinswheel.earnmoney.AppDialog.InterNetDialog;
import com.valsanor.spinswheel.earnmoney.AppDialog.TextDialog;
import com.valsanor.spinswheel.earnmoney.AppMainActivity.MainActivity;
import com.valsanor.spinswheel.earnmoney.AppManager.PreferenceManager;
import com.valsanor.spinswheel.earnmoney.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Random;

import rubikstudio.library.LuckyWheelView;
import rubikstudio.library.model.LuckyItem;

public class SpinActivity extends AppCompatActivity
{

    /**
     * Wheel slices in display order, filled once in onCreate and handed to the wheel with setData.
     */
    List<LuckyItem> data = new ArrayList<>();
    AdView mAdView1;
    /**
     * Holds the points parsed from the reg row currently being read in the spin callback; only
     * that callback uses it.
     */
    int finalamount;
    /**
     * Opened in onCreate, before any callback can read it, and closed in onDestroy; the spin
     * callback writes through this same handle.
     */
    SQLiteDatabase db;
    TextView  Title;

    @SuppressLint("WrongConstant")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.spin_and_coin_activity);

        // Opens the app's database file, creating it on first use; the handle stays open for the
        // life of the activity.
        db=openOrCreateDatabase("CoinMasterApps.db", SQLiteDatabase.CREATE_IF_NECESSARY,null);
        // The same table RegistrationActivity creates, so a spin before any sign-up finds it.
        db.execSQL("create table if not exists reg(id integer primary key autoincrement,phone text,password text,points text)");

        // Runs before the views are set up. When a network is up it loads the banner into adView1;
        // when both networks are down it shows the retry dialog.
        haveNetworkConnection();

        Title=findViewById(R.id.Title);
        Title.setText("Spin And Win Coins");

        final LuckyWheelView luckyWheelView = findViewById(R.id.luckyWheel);


        // Each slice gets a label, an icon and a colour, and the three colours cycle in order.
        // Labels run from 5 to 1000 over ten slices, so no two slices next to each other in the
        // list share a colour.
        LuckyItem luckyItem1 = new LuckyItem();
        luckyItem1.text = "5";
        luckyItem1.icon = R.drawable.test1;
        luckyItem1.color = 0xFFFFF3E0;
        data.add(luckyItem1);


        LuckyItem luckyItem2 = new LuckyItem();
        luckyItem2.text = "10";
        luckyItem2.icon = R.drawable.test2;
        luckyItem2.color = 0xFFFFE0B2;
        data.add(luckyItem2);


        LuckyItem luckyItem3 = new LuckyItem();
        luckyItem3.text = "20";
        luckyItem3.icon = R.drawable.test3;
        luckyItem3.color = 0xFFFFCC80;
        data.add(luckyItem3);

        LuckyItem luckyItem4 = new LuckyItem();
        luckyItem4.text = "30";
        luckyItem4.icon = R.drawable.test4;
        luckyItem4.color = 0xFFFFF3E0;
        data.add(luckyItem4);


        LuckyItem luckyItem5 = new LuckyItem();
        luckyItem5.text = "50";
        luckyItem5.icon = R.drawable.test5;
        luckyItem5.color = 0xFFFFE0B2;
        data.add(luckyItem5);


        LuckyItem luckyItem6 = new LuckyItem();
        luckyItem6.text = "100";
        luckyItem6.icon = R.drawable.test6;
        luckyItem6.color = 0xFFFFCC80;
        data.add(luckyItem6);


        LuckyItem luckyItem7 = new LuckyItem();
        luckyItem7.text = "300";
        luckyItem7.icon = R.drawable.test7;
        luckyItem7.color = 0xFFFFF3E0;
        data.add(luckyItem7);


        LuckyItem luckyItem8 = new LuckyItem();
        luckyItem8.text = "500";
        luckyItem8.icon = R.drawable.test8;
        luckyItem8.color = 0xFFFFE0B2;
        data.add(luckyItem8);


        LuckyItem luckyItem9 = new LuckyItem();
        luckyItem9.text = "800";
        luckyItem9.icon = R.drawable.test9;
        luckyItem9.color = 0xFFFFCC80;
        data.add(luckyItem9);


        LuckyItem luckyItem10 = new LuckyItem();
        luckyItem10.text = "1000";
        luckyItem10.icon = R.drawable.test10;
        luckyItem10.color = 0xFFFFF3E0;
        data.add(luckyItem10);


        // The wheel gets its slices and its round count here, before the play button can start a
        // spin.
        luckyWheelView.setData(data);
        // getRandomRound yields a value from 15 to 24, picked once per screen, so every spin
        // during this visit uses the same value.
        luckyWheelView.setRound(getRandomRound());

        // The date is formatted once, when the screen is created, as year/month/day followed by a
        // space. Every play click stores this same string.
        Calendar calendar = Calendar.getInstance();
        final String strDate = new SimpleDateFormat("yyyy/MM/dd ").format(calendar.getTime());
        Log.e("TimeStamp:::",strDate);


        findViewById(R.id.play).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // The date is stored before the spin starts, on every click.
                PreferenceManager.SetSpinTime(strDate);
                // getRandomIndex returns 1 to 4, so the target is always one of those four
                // indices.
                int index = getRandomIndex();

                luckyWheelView.startLuckyWheelWithTargetIndex(index);


            }
        });

        luckyWheelView.setLuckyRoundItemSelectedListener(new LuckyWheelView.LuckyRoundItemSelectedListener() {
            @Override
            public void LuckyRoundItemSelected(int index) {

                // The index is compared as text against "1" through "12", and each match sets the
                // coin amount as a string; for example, index 3 gives "20" and index 12 gives
                // "5000".
                String getindex= String.valueOf(index);

                String amount = null;
                if(getindex.equals("1")){
                    amount="5";
                }
                if(getindex.equals("2")){

                    amount="10";
                }
                if(getindex.equals("3")){

                    amount="20";
                }
                if(getindex.equals("4")){

                    amount="30";
                }
                if(getindex.equals("5")){

                    amount="50";
                }
                if(getindex.equals("6")){

                    amount="100";
                }
                if(getindex.equals("7")){

                    amount="300";
                }
                if(getindex.equals("8")){

                    amount="500";
                }
                if(getindex.equals("9")){

                    amount="800";
                }
                if(getindex.equals("10")){

                    amount="1000";
                }
                if(getindex.equals("11")){

                    amount="3000";
                }
                if(getindex.equals("12")){

                    amount="5000";
                }



                // Every row whose phone column equals the stored id is updated, so duplicate phone
                // rows each receive the win.
                Cursor cursor=db.rawQuery("select * from reg where phone=?",
                        new String[]{String.valueOf(PreferenceManager.GetId())});
                if(cursor!=null)
                {

                    while (cursor.moveToNext())
                    {
                        // Column 3 is points, by the table layout id, phone, password, points. The
                        // stored text must parse as an integer.
                        String amountData= cursor.getString(3);
                        finalamount=Integer.parseInt(amountData);


                        int getamount = Integer.parseInt(amount);
                        // Example: stored points "120" and a landed amount of "10" give 130, which
                        // is then written back as that row's points.
                        int sum = finalamount + getamount;

                        ContentValues contentValues = new ContentValues();
                        Log.e("AppAmountData:::",String.valueOf(contentValues));
                        // phone is rewritten with the same id that selected the row, and points
                        // gets the new total.
                        contentValues.put("phone", PreferenceManager.GetId());
                        contentValues.put("points", sum);

                        // Writes the sum back into the row that was read.
                        db.update("reg", contentValues, "id=?", new String[]{cursor.getString(0)});

                    }

                }

                cursor.close();

                // The dialog shows the amount chosen above. OK opens MainActivity and finishes
                // this screen, so Back does not return to the wheel.
                final TextDialog Dialog = new TextDialog(SpinActivity.this);
                Dialog.logo_iv.setText(getResources().getString(R.string.app_name));
                Dialog.text.setText("You Win Coins : "+amount +" ...");
                Dialog.Ok.setText("OK");
                Dialog.Ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Dialog.dismiss();
                        startActivity(new Intent(SpinActivity.this, MainActivity.class));
                        finish();

                    }
                });
                Dialog.show();
            }
        });

    }


    /**
     * Checks the mobile and Wi-Fi networks. Returns true and requests
     * the banner if either is connected or connecting. Shows the retry dialog only when both are
     * disconnected; any other mix returns false without a dialog.
     */
    public final boolean haveNetworkConnection() {

        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // A device with no mobile radio gets no info here; it counts as disconnected.
        NetworkInfo.State mobileState = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) != null
                ? cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() : NetworkInfo.State.DISCONNECTED;
        if (mobileState == NetworkInfo.State.CONNECTED || mobileState == NetworkInfo.State.CONNECTING || cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTING || cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTED)
        {
            RequestedBannerADS();
            return true;
        }
        else if (mobileState == NetworkInfo.State.DISCONNECTED && cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.DISCONNECTED)
        {

            // Both buttons dismiss the dialog and run this check again, so the dialog keeps coming
            // back until a network connects. A retry that succeeds also loads the banner.
            final InterNetDialog Dialog = new InterNetDialog(SpinActivity.this);
            Dialog.cancel_btn.setText("CANCEL");
            Dialog.ok_btn.setText("OK");
            Dialog.cancel_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Dialog.dismiss();
                    haveNetworkConnection();
                }
            });
            Dialog.ok_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Dialog.dismiss();
                    haveNetworkConnection();
                }
            });
            Dialog.show();
            return false;
        }

        return false;
    }

    private int getRandomIndex() {
        // nextInt(4) gives 0 to 3, and the increment shifts this to 1 to 4, so index 0 is never
        // the target.
        int rand = new Random().nextInt(4);
        rand++;
        return rand;
    }

    private int getRandomRound() {
        // nextInt(10) gives 0 to 9, and adding 15 gives 15 to 24.
        int rand = new Random().nextInt(10);
        rand+=15;
        return rand;
    }


    private void RequestedBannerADS() {

        mAdView1  = new AdView(this);
        mAdView1.setAdSize(AdSize.SMART_BANNER);
        mAdView1.setAdUnitId(getResources().getString(R.string.Banner_ADS));

        // loadAd is called on the adView1 found by id in spin_and_coin_activity.
        mAdView1 =  findViewById(R.id.adView1);
        AdRequest adRequest1 = new AdRequest.Builder().build();
        mAdView1.loadAd(adRequest1);
    }

    @Override
    protected void onDestroy() {
        // Closes the database opened in onCreate, before the superclass teardown runs.
        db.close();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
