package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.webkit.ValueCallback;

import app.jsbridge.BridgeModule;

import com.xiaomi.zalneza.web.CommonWebView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Test fixture: a page's web view that records every script it would evaluate in the page. */
public class PageWebView extends CommonWebView {
    public final List<String> scripts = Collections.synchronizedList(new ArrayList<>());

    public PageWebView(Context context) {
        super(context);
    }

    /** A page view set as the activity's content, as in the page: the view posts each script to its own UI thread. */
    public static PageWebView attachedTo(Activity activity) {
        PageWebView view = new PageWebView(activity);
        activity.setContentView(view);
        return view;
    }

    @Override
    public void evaluateJavascript(String script, ValueCallback<String> resultCallback) {
        scripts.add(script);
    }

    /** Adds the module; returns what the page reaches under the module's name. */
    @SuppressWarnings("unchecked")
    public <T> T page(BridgeModule module) {
        addModule(module);
        return (T) shadowOf(this).getJavascriptInterface(module.getName());
    }

    /** Runs the main looper's pending work; returns the scripts recorded so far. */
    public List<String> idle() {
        shadowOf(Looper.getMainLooper()).idle();
        return scripts;
    }
}
