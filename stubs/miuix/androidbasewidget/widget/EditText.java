package miuix.androidbasewidget.widget;

import android.content.Context;

/**
 * Stand-in for the miuix text field (the web page's prompt dialog): the framework EditText.
 */
public class EditText extends android.widget.EditText {
    public EditText(Context context) {
        super(context);
    }
}
