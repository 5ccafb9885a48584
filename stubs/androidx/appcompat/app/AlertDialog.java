package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/**
 * Stand-in for the AppCompat library's alert dialog, which is not served here: it hands on to the
 * platform's AlertDialog. The builder keeps the field and method names that its callers use:
 * {@code a} holds the dialog's parameters and {@code a()} creates the dialog.
 */
public class AlertDialog extends android.app.AlertDialog {

    protected AlertDialog(Context context) {
        super(context);
    }

    /** The parameters a builder collects: context, view, positive and negative buttons. */
    public static class Params {
        public Context a;
        public View view;
        public CharSequence i, l;
        public DialogInterface.OnClickListener k, n;
    }

    public static class Builder {
        public final Params a = new Params();

        public Builder(Context context) {
            a.a = context;
        }

        public Builder setView(View view) {
            a.view = view;
            return this;
        }

        /** Creates the dialog from the collected parameters. */
        public AlertDialog a() {
            AlertDialog dialog = new AlertDialog(a.a);
            dialog.setView(a.view);
            if (a.i != null) {
                dialog.setButton(BUTTON_POSITIVE, a.i, a.k);
            }
            if (a.l != null) {
                dialog.setButton(BUTTON_NEGATIVE, a.l, a.n);
            }
            return dialog;
        }
    }
}
