/*
 * Creates a local account from a phone number and a password entered twice. After validation it
 * inserts a reg row with zero points, records the phone as the user id and a login flag in
 * PreferenceManager, and opens ProfileActivity. The reg table is created here if absent, and
 * ProfileActivity later reads it by column position. A privacy link opens AppPrivacyPolicy.
 */
package com.valsanor.spinswheel.earnmoney.AppActivity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.valsanor.spinswheel.earnmoney.AppManager.PreferenceManager;
import com.valsanor.spinswheel.earnmoney.R;

public class RegistrationActivity extends AppCompatActivity {

    //Input Values Variable
    String StringPhoneNo,StringPassword,StringRePassword;
    EditText phoneno, password, re_password;
    TextView Title;
    SQLiteDatabase db;
    TextView privacy;

    Button submit;
    String emailPattern = "[a-zA-Z0-9._-]+@[a-z]+\\.+[a-z]+";
    /**
     * Ten digits whose first is 7, 8 or 9: 9876543210 passes, while 6876543210 and 98765 fail.
     */
    String PHONE_REGEX = "^[789]\\d{9}$";

    @SuppressLint("WrongConstant")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.registration_activity);


        db=openOrCreateDatabase("CoinMasterApps.db", SQLiteDatabase.CREATE_IF_NECESSARY,null);
        // Column order id, phone, password, points must stay, because ProfileActivity reads phone
        // as index 1 and points as index 3.
        db.execSQL("create table if not exists reg(id integer primary key autoincrement,phone text,password text,points text)");


        Title = findViewById(R.id.Title);
        Title.setText("User Registration");

        phoneno=findViewById(R.id.phoneno);
        password=findViewById(R.id.password);
        re_password=findViewById(R.id.repassword);
        privacy = findViewById(R.id.privacy);
        privacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RegistrationActivity.this.startActivity(new Intent(RegistrationActivity.this, AppPrivacyPolicy.class));
            }
        });



        submit=findViewById(R.id.submit);

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Trimmed, so input made only of spaces becomes empty and fails the checks below.
                StringPhoneNo=phoneno.getText().toString().trim();
                StringPassword=password.getText().toString().trim();
                StringRePassword=re_password.getText().toString().trim();

                // Checks run in the order phone, password, confirmation, and only the first
                // failing field gets an error and focus.
                if(!StringPhoneNo.equals("") && StringPhoneNo.matches(PHONE_REGEX))
                {
                    if(StringPassword.equals(""))
                    {
                        password.setError("plze Password fill");
                        password.requestFocus();
                    }
                    else if(!StringRePassword.equals("") && StringRePassword.equals(StringPassword))
                    {

                        // A match on the phone number stops the sign-up, so this form creates at
                        // most one row per phone.
                        Cursor c=db.rawQuery("select * from reg where phone='"+StringPhoneNo+"'",null);
                        if(c.moveToNext())
                        {
                            Toast.makeText(RegistrationActivity.this,"Already Email used",Toast.LENGTH_LONG).show();
                        }
                        else
                        {
                            // Points start as the text '0', which ProfileActivity parses as 0
                            // coins and shows as Amount : 0.
                            db.execSQL("insert into reg(phone,password,points) values(?,?,'0')", new Object[]{StringPhoneNo, StringPassword});


                            Intent pagechange=new Intent(RegistrationActivity.this,ProfileActivity.class);
                            // ProfileActivity finds the new row by this id and treats the
                            // non-empty login flag as signed in; both are stored before the
                            // profile starts.
                            PreferenceManager.SetId(StringPhoneNo);
                            PreferenceManager.SetLoginYes("YesLogin");
                            RegistrationActivity.this.startActivity(pagechange);
                            // Finishing removes the form from the back stack, so back from the
                            // profile does not return to it.
                            finish();
                        }
                        c.close();

                    }
                    else
                    {
                        re_password.setError("plze Re-Password fill");
                        re_password.requestFocus();
                    }
                }
                else {
                    phoneno.setError("plze Phone No fill");
                    phoneno.requestFocus();
                }
            }
        });



    }

    @Override
    protected void onDestroy() {
        // Closes the handle opened in onCreate.
        db.close();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }
}
