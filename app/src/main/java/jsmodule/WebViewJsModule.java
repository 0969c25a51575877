package jsmodule;

import androidx.annotation.NonNull;

import com.xiaomi.zalneza.web.CommonWebView;

import app.jsbridge.JsBridgeProxy;

/**
 * A bridge module bound to the web view it is added to. It binds no action of its own; the page
 * sees it in the bridge's module list under its name.
 */
public class WebViewJsModule extends JsBridgeProxy.ProxyModule {
    private final CommonWebView webView;

    public WebViewJsModule(CommonWebView webView) {
        this.webView = webView;
    }

    @NonNull
    @Override
    public String getName() {
        return "xiaoai_webview";
    }
}
