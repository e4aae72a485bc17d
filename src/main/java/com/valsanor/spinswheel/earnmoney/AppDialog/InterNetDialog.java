/*
 * Builds a dialog with no title bar from internet_dialog and exposes its two buttons as public
 * fields, so the caller sets their labels and listeners after construction.
 */
package com.valsanor.spinswheel.earnmoney.AppDialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.Button;

import com.valsanor.spinswheel.earnmoney.R;

/**
 * Tells the user there is no internet connection. The caller sets the buttons' texts and actions.
 */
public class InterNetDialog extends Dialog {

    public Button cancel_btn, ok_btn;

    public InterNetDialog(Context context) {
        super(context);
        // Must run before setContentView, because Android refuses window features once content is
        // added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.internet_dialog);
        cancel_btn = findViewById(R.id.cancel_btn);
        ok_btn = findViewById(R.id.ok_btn);
    }
}
