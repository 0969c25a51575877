// Stand-in for the miuix dialog (miuix, not served): a platform AlertDialog; the builder's comment line
// is shown under the message.
package miuix.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.TextView;

public class AlertDialog extends android.app.AlertDialog {

    protected AlertDialog(Context context, int theme) {
        super(context, theme);
    }

    /** The text view holding the message, once the dialog is shown (null before). */
    public TextView getMessageView() {
        return findViewById(android.R.id.message);
    }

    public static class Builder {
        private final Context context;
        private final int theme;
        private CharSequence title;
        private CharSequence message;
        private CharSequence comment;
        private int icon;
        private CharSequence positiveText;
        private DialogInterface.OnClickListener positiveListener;
        private CharSequence negativeText;
        private DialogInterface.OnClickListener negativeListener;
        private DialogInterface.OnCancelListener cancelListener;
        private DialogInterface.OnDismissListener dismissListener;
        private boolean cancelable = true;
        private android.view.View view;
        private DialogInterface.OnKeyListener keyListener;

        /** A builder with the context's default dialog theme (the debug screens' detail dialogs). */
        public Builder(Context context) {
            this(context, 0);
        }

        public Builder(Context context, int theme) {
            this.context = context;
            this.theme = theme;
        }

        public Context getContext() {
            return context;
        }

        public Builder setTitle(int titleId) {
            return setTitle(context.getText(titleId));
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(int messageId) {
            return setMessage(context.getText(messageId));
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public Builder setComment(int commentId) {
            return setComment(context.getText(commentId));
        }

        public Builder setComment(CharSequence comment) {
            this.comment = comment;
            return this;
        }

        public Builder setIcon(int iconId) {
            this.icon = iconId;
            return this;
        }

        public Builder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
            return setPositiveButton(context.getText(textId), listener);
        }

        public Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            positiveText = text;
            positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
            return setNegativeButton(context.getText(textId), listener);
        }

        public Builder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
            negativeText = text;
            negativeListener = listener;
            return this;
        }

        public Builder setOnCancelListener(DialogInterface.OnCancelListener listener) {
            cancelListener = listener;
            return this;
        }

        public Builder setOnDismissListener(DialogInterface.OnDismissListener listener) {
            dismissListener = listener;
            return this;
        }

        /** The web page's prompt field (DefaultWebChromeClient). */
        public Builder setView(android.view.View view) {
            this.view = view;
            return this;
        }

        public Builder setOnKeyListener(DialogInterface.OnKeyListener listener) {
            keyListener = listener;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public AlertDialog create() {
            AlertDialog dialog = new AlertDialog(context, theme);
            dialog.setTitle(title);
            if (comment != null) {
                dialog.setMessage(message == null ? comment : android.text.TextUtils.concat(message, "\n\n", comment));
            } else {
                dialog.setMessage(message);
            }
            if (icon != 0) {
                dialog.setIcon(icon);
            }
            if (positiveText != null) {
                dialog.setButton(BUTTON_POSITIVE, positiveText, positiveListener);
            }
            if (negativeText != null) {
                dialog.setButton(BUTTON_NEGATIVE, negativeText, negativeListener);
            }
            dialog.setCancelable(cancelable);
            dialog.setOnCancelListener(cancelListener);
            dialog.setOnDismissListener(dismissListener);
            if (view != null) {
                dialog.setView(view);
            }
            dialog.setOnKeyListener(keyListener);
            return dialog;
        }

        public AlertDialog show() {
            AlertDialog dialog = create();
            dialog.show();
            return dialog;
        }
    }
}
