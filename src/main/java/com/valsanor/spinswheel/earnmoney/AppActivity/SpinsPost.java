/*
 * Shows a one-column list of posts read from Firebase Realtime Database. The intent extra
 * "DataCall" names the node to read, either "CoinsPost" or "SpinsPost". onCreate sets up the
 * RecyclerView and an adapter over the shared DataList, then checks the network. Only a check that
 * finds a connection calls DataSetApplication and loads the banner; a failed check shows a dialog
 * whose buttons repeat the check. The Firebase listener rebuilds DataList on each delivery and
 * notifies the adapter, which renders that same list object.
 */
package com.valsanor.spinswheel.earnmoney.AppActivity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.valsanor.spinswheel.earnmoney.AppAdepter.DataAdepter;
import com.valsanor.spinswheel.earnmoney.AppDialog.InterNetDialog;
import com.valsanor.spinswheel.earnmoney.AppModel.DataItem;
import com.valsanor.spinswheel.earnmoney.R;
import com.valsanor.spinswheel.earnmoney.RecyclerviewClick.RecyclerTouchListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.firebase.FirebaseApp;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.startapp.android.publish.adsCommon.StartAppAd;

import java.util.ArrayList;
import java.util.List;

public class SpinsPost extends AppCompatActivity {

    RecyclerView recyclerView;
    private DataAdepter AppDataAdapter;
    /**
     * Shared by reference with the adapter, so clearing it or adding to it here changes what the
     * list shows once notifyDataSetChanged runs.
     */
    private List<DataItem> DataList = new ArrayList<>();
    /**
     * After each delivery, STRObjectKey holds the key of the last child read. DataCallString is
     * the extra read in onCreate.
     */
    String STRObjectKey,DataCallString;

    /**
     * Built during field initialisation with this activity; it is only used for the back press.
     */
    StartAppAd startAppAd = new StartAppAd(this);
    AdView mAdView1;
    DataItem SetData;
    TextView Title;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.spinspost_activity);

        // Read before haveNetworkConnection runs, so DataSetApplication receives the node name. An
        // extra that matches neither node name loads nothing.
        DataCallString =getIntent().getStringExtra("DataCall");

        recyclerView = findViewById(R.id.recyclerView);
        AppDataAdapter = new DataAdepter(SpinsPost.this, DataList);
        recyclerView.setHasFixedSize(true);
        // A span count of 1 makes the grid a single column.
        GridLayoutManager GridLayoutManager1 = new GridLayoutManager(SpinsPost.this,1);
        recyclerView.setLayoutManager(GridLayoutManager1);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(AppDataAdapter);

        Title = findViewById(R.id.Title);
        // Must come after the adapter setup, because a connected check starts the Firebase load
        // that fills DataList and notifies AppDataAdapter.
        haveNetworkConnection();


        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(SpinsPost.this, recyclerView, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, final int position)
            {

            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));


    }


    public final boolean haveNetworkConnection() {

        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // A device with no mobile radio gets no info here; it counts as disconnected.
        NetworkInfo.State mobileState = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) != null
                ? cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() : NetworkInfo.State.DISCONNECTED;
        if (mobileState == NetworkInfo.State.CONNECTED || mobileState == NetworkInfo.State.CONNECTING || cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTING || cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTED)
        {

            // The data load comes before the banner request; both run only on this branch.
            DataSetApplication(DataCallString);
            RequestedBannerADS();
            return true;
        }
        else if (mobileState == NetworkInfo.State.DISCONNECTED && cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.DISCONNECTED)
        {

            // Both buttons dismiss the dialog and run the check again, so a retry that finds a
            // network starts the data load at that point.
            final InterNetDialog Dialog = new InterNetDialog(SpinsPost.this);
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




    private void  DataSetApplication(String DataCall) {

        // matches treats its argument as a regex, and this one has no special characters, so only
        // the exact text "CoinsPost" passes. The SpinsPost branch below is checked on its own, and
        // each branch reads the node of the same name.
        if ( DataCall.matches("CoinsPost")) {

            // The list is cleared here, and again on each delivery below.
            DataList.clear();

            FirebaseApp.initializeApp(SpinsPost.this);
            FirebaseDatabase database = FirebaseDatabase.getInstance();
            DatabaseReference myRef = database.getReference("CoinsPost");
            // The listener stays attached and fires again on every change to the node. Each call
            // clears the list first, so a later change replaces the rows.
            myRef.addValueEventListener(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {

                    // Notifying right after the clear makes the adapter drop the old rows before
                    // the new ones arrive.
                    DataList.clear();
                    AppDataAdapter.notifyDataSetChanged();
                    for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                        STRObjectKey = snapshot.getKey();

                        SetData = new DataItem();

                        // String.valueOf on a missing child's null value yields the text "null",
                        // so an absent field shows as that word instead of failing.
                        SetData.setTital(String.valueOf(snapshot.child("tital").getValue()));
                        SetData.setDate(String.valueOf(snapshot.child("date").getValue()));
                        SetData.setTime(String.valueOf(snapshot.child("time").getValue()));
                        SetData.setDescription(String.valueOf(snapshot.child("description").getValue()));
                        SetData.setURL(String.valueOf(snapshot.child("mainurl").getValue()));

                        DataList.add(SetData);
                        // The adapter is notified once per child, so a delivery with n children
                        // gives n+1 notifications, counting the one after the clear.
                        AppDataAdapter.notifyDataSetChanged();
                    }
                }

                // A cancelled read leaves DataList as the last delivery left it.
                @Override
                public void onCancelled(DatabaseError databaseError)
                {

                }
            });
        }


        // Same steps as the CoinsPost branch, against the SpinsPost node: each delivery replaces
        // the list with that node's children.
        if ( DataCall.matches("SpinsPost")) {

            DataList.clear();

            FirebaseApp.initializeApp(SpinsPost.this);
            FirebaseDatabase database = FirebaseDatabase.getInstance();
            DatabaseReference myRef = database.getReference("SpinsPost");
            myRef.addValueEventListener(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {

                    DataList.clear();
                    AppDataAdapter.notifyDataSetChanged();
                    for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                        STRObjectKey = snapshot.getKey();

                        SetData = new DataItem();

                        SetData.setTital(String.valueOf(snapshot.child("tital").getValue()));
                        SetData.setDate(String.valueOf(snapshot.child("date").getValue()));
                        SetData.setTime(String.valueOf(snapshot.child("time").getValue()));
                        SetData.setDescription(String.valueOf(snapshot.child("description").getValue()));
                        SetData.setURL(String.valueOf(snapshot.child("mainurl").getValue()));

                        DataList.add(SetData);
                        AppDataAdapter.notifyDataSetChanged();

                    }

                }

                @Override
                public void onCancelled(DatabaseError databaseError)
                {

                }
            });


        }
    }



    private void RequestedBannerADS() {

        mAdView1  = new AdView(this);
        mAdView1.setAdSize(AdSize.SMART_BANNER);
        mAdView1.setAdUnitId(getResources().getString(R.string.Banner_ADS));

        // loadAd goes to the adView1 found in spinspost_activity.
        mAdView1 =  findViewById(R.id.adView1);
        AdRequest adRequest1 = new AdRequest.Builder().build();
        mAdView1.loadAd(adRequest1);
    }


    @Override
    public void onBackPressed() {

        // The StartApp ad object gets the back press first, then the activity's default handling
        // finishes the screen.
        startAppAd.onBackPressed();

        super.onBackPressed();
    }


}
