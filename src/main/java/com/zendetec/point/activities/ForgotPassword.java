/*
 * Drives the password reset screen. The step flags record which request the submit button sends
 * next, starting with the email step, and showMessage reports each reply in one reusable dialog.
 */
package com.zendetec.point.activities;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import app.calnovex.ClickDispatcher;
import app.ui.textfield.ActionClickListener;

import com.zendetec.point.R;

import databinding.ActivityForgotPasswordBinding;

import util.CoinFormatter;

import views.DialogMessageBinding;

/**
 * Password reset in three steps on one screen: the email (the backend sends a code), the 4-digit
 * code, then the new password. The button runs the steps whose flag is set (ClickDispatcher kind
 * 4); each step's reply clears its flag, sets the next one and shows the next group of fields.
 * Back returns to the login screen (ActionClickListener branch 8).
 */
public class ForgotPassword extends AppCompatActivity {
    public ForgotPassword activity;
    public Context context;
    public ActivityForgotPasswordBinding binding;
    /**
     * Both dialogs are built once in onCreate and reused. showMessage rebinds the message dialog's
     * texts and button on every call.
     */
    public AlertDialog progressDialog, messageDialog;
    public DialogMessageBinding messageBinding;
    /**
     * Only emailStep starts true, so the first tap sends the email request.
     */
    public boolean emailStep, otpStep, passwordStep;
    public String resetCode;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = ActivityForgotPasswordBinding.inflate(getLayoutInflater());
        setContentView(this.binding.root);
        this.activity = this;
        this.context = this;
        this.progressDialog = CoinFormatter.createLoadingDialog(this);
        this.messageBinding = DialogMessageBinding.inflate(getLayoutInflater());
        this.messageDialog = CoinFormatter.createMessageDialog(this, this.messageBinding);
        this.emailStep = true;
        this.binding.submit.setOnClickListener(new ClickDispatcher(this, 4));
        this.binding.back.setOnClickListener(new ActionClickListener(this, 8));
    }

    /** Shows message; with done set, closing it ends the reset and returns to the login screen. */
    public final void showMessage(String message, boolean done) {
        // A reply ends the wait, so the loading dialog closes before the message appears. The
        // check avoids dismissing a dialog that is not showing.
        if (this.progressDialog.isShowing()) {
            this.progressDialog.dismiss();
        }
        ((TextView) this.messageBinding.title).setText(done ? getString(R.string.forgot_done) : getString(R.string.forgot_title) + getString(R.string.error));
        ((TextView) this.messageBinding.message).setText(message);
        ((AppCompatButton) this.messageBinding.button).setText(getString(R.string.close));
        ((AppCompatButton) this.messageBinding.button).setOnClickListener(v -> {
            // The listener is replaced on every call, so it always uses the done value of the
            // latest message. For example, an error with done false only closes the dialog and
            // leaves the user on the current step.
            this.messageDialog.dismiss();
            if (done) {
                finish();
            }
        });
        // When done, the title is forgot_done alone. Otherwise it is forgot_title followed by the
        // error string, because the concatenation binds tighter than the conditional.
        this.messageDialog.show();
    }
}
