/*
 * Default WebChromeClient that routes page console output to the app logger and shows JavaScript
 * alert, confirm and prompt dialogs built with miuix widgets. Each dialog resolves the page's
 * JsResult on every exit path (OK, Cancel, the back key, or the dialog being cancelled) so the
 * blocked JavaScript call can return. When the WebView has no window token, the handlers return
 * false and leave the dialog to the WebView's default behavior.
 */
package com.xiaomi.aireco.web;

import android.view.KeyEvent;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.xiaomi.aireco.main.R;
import app.util.Logger;

import miuix.androidbasewidget.widget.EditText;
import miuix.appcompat.app.AlertDialog;

public final class WebChromeClientDefault extends WebChromeClient {

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        StringBuilder msgCache = new StringBuilder();
        msgCache.append("The log from H5: [")
                .append("\n\t src: ").append(consoleMessage.sourceId())
                .append("\n\tline: ").append(consoleMessage.lineNumber())
                .append("\n\t msg: ").append(consoleMessage.message())
                .append("\n] ");

        final String TAG = "WebChromeClientDefault";
        // Every level, errors and warnings included, goes to debug output; errors and warnings
        // just get an extra marker line first.
        switch (consoleMessage.messageLevel()) {
            case TIP:
            case LOG:
            case DEBUG:
                Logger.debug(TAG, msgCache.toString());
                break;
            case ERROR:
                Logger.debug(TAG, "onConsoleMessage error");
                Logger.debug(TAG, msgCache.toString());
                break;
            case WARNING:
                Logger.debug(TAG, "onConsoleMessage warn");
                Logger.debug(TAG, msgCache.toString());
                break;
            default:
                break;
        }

        // Returning true tells the WebView that the message was handled, so it does not log the
        // message itself.
        return true;
    }

    @Override
    public boolean onJsAlert(final WebView view, String url, String message, final JsResult result) {
        // A view that is not attached to a window has no token, and returning false hands the
        // alert to the WebView's own handling.
        if (view.getWindowToken() == null) {
            return false;
        }
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(view.getContext());
        dialogBuilder.setTitle(message)
                .setPositiveButton(view.getContext().getString(R.string.commonweb_activity_js_ok), (dialog, which) -> {
                            dialog.dismiss();
                            // An alert has no choice to report, so the OK button also resolves
                            // with cancel, which is enough to let alert() return.
                            result.cancel();
                        }
                ).setOnKeyListener((dialog, keyCode, event) -> {
                    // Consuming the back key and resolving here stops the dialog's own cancel path
                    // from running. Because dismiss does not fire the cancel listener, the result
                    // is resolved once on this path.
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        dialog.dismiss();
                        result.cancel();
                        return true;
                    }
                    return false;
                }).setOnCancelListener(dialog -> result.cancel());

        AlertDialog dialog = dialogBuilder.create();
        dialog.show();
        return true;
    }

    @Override
    public boolean onJsConfirm(final WebView view, String url, String message, final JsResult result) {
        if (view.getWindowToken() == null) {
            return false;
        }
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(view.getContext());
        dialogBuilder.setTitle(message).setPositiveButton(
                view.getContext().getString(R.string.commonweb_activity_js_ok),
                (dialog, which) -> result.confirm()
        ).setNeutralButton(
                view.getContext().getString(R.string.commonweb_activity_js_cancel),
                (dialog, which) -> result.cancel()
        ).setOnKeyListener((dialog, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                dialog.dismiss();
                result.cancel();
                return true;
            }
            return false;
        }).setOnCancelListener(dialog -> result.cancel());

        AlertDialog dialog = dialogBuilder.create();
        dialog.show();
        return true;
    }

    @Override
    public boolean onJsPrompt(final WebView view, String url, String message, String defaultValue, final JsPromptResult result) {
        if (view.getWindowToken() == null) {
            return false;
        }
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(view.getContext());
        dialogBuilder.setTitle(message);

        // Single-line field prefilled with the page's default value. Its text at the moment OK is
        // pressed becomes prompt()'s return value, while Cancel and the back key make prompt()
        // return null.
        final EditText editText = new EditText(view.getContext());
        editText.setSingleLine();
        editText.setText(defaultValue);
        dialogBuilder.setView(editText)
                .setPositiveButton(view.getContext().getString(R.string.commonweb_activity_js_ok), (dialog, which) -> result.confirm(editText.getText().toString()))
                .setNeutralButton(view.getContext().getString(R.string.commonweb_activity_js_cancel), (dialog, which) -> result.cancel())
                .setOnKeyListener((dialog, keyCode, event) -> {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        dialog.dismiss();
                        result.cancel();
                        return true;
                    }
                    return false;
                }).setOnCancelListener(dialog -> result.cancel());

        AlertDialog dialog = dialogBuilder.create();
        dialog.show();
        return true;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        // Only logs the title. WebChromeClientProxy passes it on to its listener separately.
        Logger.info("WebChromeClientDefault", "onReceivedTitle: " + title);
    }

    @Override
    public View getVideoLoadingProgressView() {
        return super.getVideoLoadingProgressView();
    }
}
