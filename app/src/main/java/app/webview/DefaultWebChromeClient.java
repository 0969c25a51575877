/*
 * Turns page console output into debug log entries and shows the page's JavaScript alert, confirm
 * and prompt requests as native dialogs. Each dialog answers its pending JsResult through a
 * private static helper wired to a button, to the back key or to the dialog's cancel listener.
 * Each dialog handler first checks that the WebView is attached to a window, and returns false
 * when it is not, which leaves the request to the WebView's own handling. For dialogs that are
 * shown, returning true tells the WebView that the result will be completed later by one of those
 * listeners.
 */
package app.webview;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.annotation.Nullable;

import miuix.androidbasewidget.widget.EditText;
import miuix.appcompat.app.AlertDialog;

import app.resources.ResourceIdsH;

import app.util.Logger;

/**
 * The default implementation of {@link WebChromeClient}
 */
public final class DefaultWebChromeClient extends WebChromeClient {
    private static final String TAG = "WebChromeClientDefault";

    @Override
    public boolean onConsoleMessage(ConsoleMessage cm) {
        // Builds one multi-line block holding the source id, line number and text, so a single log
        // call carries the whole console entry.
        StringBuilder message = new StringBuilder();
        message.append("The log from H5: [");
        message.append("\n\t src: ").append(cm.sourceId());
        message.append("\n\tline: ").append(cm.lineNumber());
        message.append("\n\t msg: ").append(cm.message());
        message.append("\n] ");
        // Warning and error levels get a separate marker line first, but both are still written at
        // debug level. Tip, log and debug are written once, and any other level is dropped without
        // logging.
        switch (cm.messageLevel()) {
            case WARNING:
                Logger.debug(TAG, "onConsoleMessage warn");
                Logger.debug(TAG, message.toString());
                break;
            case ERROR:
                Logger.debug(TAG, "onConsoleMessage error");
                Logger.debug(TAG, message.toString());
                break;
            case TIP:
            case LOG:
            case DEBUG:
                Logger.debug(TAG, message.toString());
                break;
            default:
                break;
        }
        // Returning true reports the message as handled for every level, including the ones that
        // were dropped.
        return true;
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
        // A view with no window token has nowhere to attach a dialog, so the alert falls back to
        // the WebView's default handling.
        if (view.getWindowToken() == null) {
            return false;
        }
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(view.getContext());
        // The only button cancels rather than confirms. An alert returns no value to the page, so
        // either call releases the blocked alert() call.
        alertBuilder.setMessage(message).
                setPositiveButton(view.getContext().getString(ResourceIdsH.positiveButtonText), (dialog, which) -> dismissAndCancel(result, dialog, which))
                .setOnKeyListener((dialog, which, event) -> onAlertKey(result, dialog, which, event))
                .setOnCancelListener(dialog -> result.cancel());
        AlertDialog alertDialog = alertBuilder.create();
        alertDialog.show();
        return true;
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
        if (view.getWindowToken() == null) {
            return false;
        }
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(view.getContext());
        // The positive button confirms, so the page's confirm() returns true. The negative button,
        // the back key and a cancelled dialog all cancel, so it returns false.
        alertBuilder.setMessage(message).
                setPositiveButton(view.getContext().getString(ResourceIdsH.positiveButtonText), (dialog, which) -> confirmJsResult(result, dialog, which))
                .setNegativeButton(view.getContext().getString(ResourceIdsH.negativeButtonText), (dialog, which) -> cancelJsResult(result, dialog, which))
                .setOnKeyListener((dialog, which, event) -> onConfirmKey(result, dialog, which, event))
                .setOnCancelListener(dialog -> result.cancel());
        AlertDialog alertDialog = alertBuilder.create();
        alertDialog.show();
        return true;
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue,
                              final JsPromptResult result) {
        if (view.getWindowToken() == null) {
            return false;
        }
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(view.getContext());
        alertBuilder.setMessage(message);
        // A single-line field is prefilled with the page's default value. Whatever it holds when
        // the positive button is pressed becomes prompt()'s return value.
        EditText input = new EditText(view.getContext());
        input.setSingleLine();
        input.setText(defaultValue);
        alertBuilder.setView(input)
                .setPositiveButton(view.getContext().getString(ResourceIdsH.positiveButtonText), (dialog, which) -> confirmJsPrompt(result, input, dialog, which))
                .setNegativeButton(view.getContext().getString(ResourceIdsH.negativeButtonText), (dialog, which) -> cancelJsPrompt(result, dialog, which))
                .setOnKeyListener((dialog, which, event) -> onPromptKey(result, dialog, which, event))
                .setOnCancelListener(dialog -> result.cancel());
        AlertDialog alertDialog = alertBuilder.create();
        alertDialog.show();
        return true;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        Logger.info(TAG, "onReceivedTitle: " + title);
    }

    @Nullable
    @Override
    public View getVideoLoadingProgressView() {
        return super.getVideoLoadingProgressView();
    }

    private static void confirmJsResult(JsResult result, DialogInterface dialog, int which) {
        result.confirm();
    }

    private static void cancelJsResult(JsResult result, DialogInterface dialog, int which) {
        result.cancel();
    }

    /**
     * Reads the field's text at click time, not when the dialog was built, so edits made by the
     * user are included.
     */
    private static void confirmJsPrompt(JsPromptResult result, EditText input, DialogInterface dialog, int which) {
        result.confirm(input.getText().toString());
    }

    private static void cancelJsPrompt(JsPromptResult result, DialogInterface dialog, int which) {
        result.cancel();
    }

    /**
     * The back key dismisses the dialog and cancels the result. Returning true consumes the key,
     * while other keys return false and keep their normal handling.
     */
    private static boolean onAlertKey(final JsResult result, final DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dialog.dismiss();
            result.cancel();
            return true;
        }
        return false;
    }

    private static boolean onConfirmKey(final JsResult result, final DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dialog.dismiss();
            result.cancel();
            return true;
        }
        return false;
    }

    private static boolean onPromptKey(final JsPromptResult result, final DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dialog.dismiss();
            result.cancel();
            return true;
        }
        return false;
    }

    /**
     * Used by the alert's only button: dismisses the dialog and completes the result with cancel.
     */
    private static void dismissAndCancel(final JsResult result, final DialogInterface dialog, int which) {
        dialog.dismiss();
        result.cancel();
    }
}
