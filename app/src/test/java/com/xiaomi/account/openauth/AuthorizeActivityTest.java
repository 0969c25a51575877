package com.xiaomi.account.openauth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import res.Ids;

/**
 * The sign-in page: the authorization page in a WebView under a bar with a back icon; back with no
 * page history cancels the authorization.
 */
@RunWith(RobolectricTestRunner.class)
public class AuthorizeActivityTest {

    @Test
    public void backWithoutHistoryCancelsTheAuthorization() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AuthorizeActivity.class)
                .putExtra("url", "https://account.example/oauth2/authorize");
        AuthorizeActivity activity = Robolectric.buildActivity(AuthorizeActivity.class, intent).setup().get();
        assertEquals("https://account.example/oauth2/authorize", shadowOf(activity.c()).getLastLoadedUrl());

        activity.getActionBar().getCustomView().findViewById(Ids.backIcon).performClick();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertEquals(AuthorizeActivity.w, shadowOf(activity).getResultCode());
    }
}
