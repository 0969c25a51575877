package com.xiaomi.zalneza.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageInfo;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.util.KvUtils;
import res.R;

/**
 * The ride-app choice: the apps of metro_app.json that are installed follow the "smart choice" row
 * in the local list, the others (without the card-wallet app, absent here) stand in the store list;
 * choosing a local app stores it as the default.
 */
@RunWith(RobolectricTestRunner.class)
public class SwitchMetroSoftwareActivityTest {

    @Test
    public void installedAppsCanBeChosenAndTheRestGoToTheStoreList() {
        Context context = RuntimeEnvironment.getApplication();
        PackageInfo wallet = new PackageInfo();
        wallet.packageName = "com.tencent.mm";
        shadowOf(context.getPackageManager()).installPackage(wallet);

        SwitchMetroSoftwareActivity activity = Robolectric.buildActivity(SwitchMetroSoftwareActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        RecyclerView local = activity.findViewById(R.id.localApp);
        RecyclerView store = activity.findViewById(R.id.storeApp);
        assertEquals(2, local.getAdapter().getItemCount());
        assertEquals(28, store.getAdapter().getItemCount());

        local.measure(0, 0);
        local.layout(0, 0, 1080, 1920);
        local.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.radio).performClick();
        assertEquals("com.tencent.mm", KvUtils.getString3(context, "key_often_metro_app", null));
    }
}
