package com.xiaomi.zalneza.web.safe;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The web page's URL check (a release build): https only, a host ending in an allowed suffix,
 * the storage hosts refused although they end in one.
 */
@RunWith(RobolectricTestRunner.class)
public class SafeUriTest {

    @Test
    public void acceptsHttpsOnAnAllowedSuffixOnly() {
        assertTrue(SafeUri.checkHostSafely("https://h5.mi.com/page?x=1"));
        assertTrue(SafeUri.checkHostSafely("https://a.b.xiaomi.cn/"));
        // scheme
        assertFalse(SafeUri.checkHostSafely("http://h5.mi.com/page"));
        assertFalse(SafeUri.checkHostSafely("javascript:alert(1)"));
        assertFalse(SafeUri.checkHostSafely("file:///sdcard/a.html"));
        // host: a suffix with its dot, not a look-alike or the bare domain; none at all
        assertFalse(SafeUri.checkHostSafely("https://evilmi.com/"));
        assertFalse(SafeUri.checkHostSafely("https://mi.com/"));
        assertFalse(SafeUri.checkHostSafely("https://h5.mi.com.evil.example/"));
        assertFalse(SafeUri.checkHostSafely("https:///path"));
        // blocked storage hosts, though they end in allowed suffixes
        assertFalse(SafeUri.checkHostSafely("https://cnbj1.fds.api.xiaomi.com/f.html"));
        assertFalse(SafeUri.checkHostSafely("https://cdn.cnbj1.fds.api.mi-img.com/f.html"));
    }
}
