package dmax.dialog;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Stand-in for the dmax spots-dialog library, which no registry here serves: a plain AlertDialog
 * that shows its message while a request runs, built with the Builder members the app calls.
 */
public class SpotsDialog extends AlertDialog {

    private SpotsDialog(Context context, int theme, boolean cancelable) {
        super(context, theme);
        setCancelable(cancelable);
    }

    public static class Builder {
        private Context context;
        private int theme;
        private boolean cancelable = true;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setTheme(int theme) {
            this.theme = theme;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public AlertDialog build() {
            return new SpotsDialog(context, theme, cancelable);
        }
    }
}
