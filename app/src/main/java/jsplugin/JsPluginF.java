package jsplugin;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * The charset that DESUtil reads and writes its text with; BreakpointStore extends this type.
 */
public interface JsPluginF {
    Charset DEFAULT_CHARSET = StandardCharsets.UTF_8;
}
