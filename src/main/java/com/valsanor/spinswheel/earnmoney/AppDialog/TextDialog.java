/*
 * Builds a dialog with no title bar from text_dialog and exposes its two text views and one
 * button, for the caller to fill in and wire. SpinTest expects logo_iv to show the app name.
 */
package com.valsanor.spinswheel.earnmoney.AppDialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.valsanor.spinswheel.earnmoney.R;

/**
 * A message under the app's name with one button. The caller fills the texts and the button's action.
 */
public class TextDialog extends Dialog {

    public TextView logo_iv, text;
    public Button Ok;

    public TextDialog(Context context) {
        super(context);
        // Must come before setContentView, or the window feature request throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.text_dialog);
        logo_iv = findViewById(R.id.logo_iv);
        text = findViewById(R.id.text);
        Ok = findViewById(R.id.Ok);
    }
}
