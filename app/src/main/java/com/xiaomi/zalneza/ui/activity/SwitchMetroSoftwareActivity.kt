/*
 * Lets the user pick a default transit app. The saved choice is read from key
 * "key_often_metro_app". A bundled list parsed from the asset metro_app.json is split into
 * installed apps, shown in the local list, and missing apps, shown in the store list. Each list
 * uses its own non-scrolling RecyclerView. Tapping a local row marks it as the only checked row
 * and saves its package. Tapping a store row opens the app store. Both onCreate and onResume
 * rebuild the lists and adapters, so a change in what is installed shows up when the screen
 * returns.
 */
package com.xiaomi.zalneza.ui.activity

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.xiaomi.zalneza.ui.adapter.MetroLocalRecyclerAdapter
import com.xiaomi.zalneza.ui.adapter.MetroStoreRecyclerAdapter
import com.xiaomi.zalneza.ui.entity.MetroAppData
import com.xiaomi.zalneza.utils.AppUtils
import app.util.KvUtils
import app.util.MiuiTsmChecker
import app.util.Logger
import miuix.appcompat.app.AppCompatActivity
import miuix.recyclerview.widget.RecyclerView
import res.R
import com.xiaomi.aireco.utils.ContextUtil
import app.zalneza.util.AppJumpUtils
import app.zalneza.util.ProcessUtils

@SuppressLint("NotifyDataSetChanged")
class SwitchMetroSoftwareActivity  : AppCompatActivity() {
    val logTag = "ZalneZaEngine_SwitchMetroSoftwareActivity"

    /**
     * The asset is parsed once per activity instance, on first access, so every reload reuses the
     * same MetroAppData objects and any check flags already set on them.
     */
    private val travelAppsLazy = lazy { TravelAppLoader() }
    var localAdapter: MetroLocalRecyclerAdapter? = null
        private set
    private var storeAdapter: MetroStoreRecyclerAdapter? = null

    /**
     * The view is looked up on each access, so it can only be used after setContentView has run.
     */
    private val localRecyclerView: RecyclerView
        get() = findViewById(R.id.localApp)

    private val storeRecyclerView: RecyclerView
        get() = findViewById(R.id.storeApp)

    private val travelApp: List<MetroAppData>
        get() = travelAppsLazy.value

    /**
     * Both lists are cleared and refilled in place by loadAppLists and handed straight to the
     * adapters, so the adapters see the same list objects.
     */
    private val localApps = ArrayList<MetroAppData>()

    private val storeApps = ArrayList<MetroAppData>()


    /**
     * Parses the asset JSON with Gson into an ArrayList of MetroAppData, using a TypeToken to keep
     * the generic element type.
     */
    private object TravelAppLoader : Function0<List<MetroAppData>> {
        override fun invoke(): List<MetroAppData> {
            val travelAppsJson = ProcessUtils.readAssetFile(
                ContextUtil.getContext(), "metro_app.json"
            )
            val itemType = object : TypeToken<ArrayList<MetroAppData>>() {}.type
            return Gson().fromJson(travelAppsJson, itemType)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_switch_travel)

        val actionBar = supportActionBar
        actionBar?.setTitle("选择乘车软件")

        //local数据
        val metroApp = KvUtils.getString3(this, "key_often_metro_app", null)
        loadAppLists(metroApp)
        Logger.info(logTag, "localAppData = " + localApps.size + " , storeAppData = " + storeApps.size)

        //local
        setupLocalRecycler()

        //store
        setupStoreRecycler()
    }

    override fun onResume() {
        super.onResume()
        Logger.info(logTag, "adapterRefreshStart")
        //重新获取数据
        val metroApp = KvUtils.getString3(this, "key_often_metro_app", null)
        loadAppLists(metroApp)
        // local
        setupLocalRecycler()

        //store
        setupStoreRecycler()

        Logger.info(logTag,"adapterRefreshEnd")
    }


    /**
     * The first local entry is always the "smart choice" item. It is checked when nothing is
     * saved. If the saved package is no longer installed, the saved value is reset to "" and the
     * smart item is checked instead. For example, a saved package that was uninstalled leaves the
     * key as "" and the smart item check = true.
     */
    fun loadAppLists(metroApp: String?) {
        localApps.clear()
        storeApps.clear()
        // 初始化选中APP
        var selectApp: MetroAppData? = null
        if (metroApp.isNullOrEmpty()) {
            selectApp = MetroAppData(
                "智能选择",
                "",
                "",
                "",
                true,
                "不设置默认APP,由小爱智能决策"
            )
        } else {
            val installed = AppUtils.isAppInstalled(this, metroApp)
            if (!installed) {
                KvUtils.putString(
                    ContextUtil.getContext(), "key_often_metro_app", ""
                )
            }
            selectApp = MetroAppData(
                "智能选择",
                "",
                "",
                "",
                !installed,
                "不设置默认APP,由小爱智能决策"
            )
        }
        localApps.add(selectApp)
        //通用添加APP
        for (app in travelApp) {

            // The tsmclient entry is left out of both lists unless
            // MiuiTsmChecker.isTsmClientInstalled returns true. Every other entry goes to exactly
            // one of the two lists.
            if ("com.miui.tsmclient" == app.pkg) {
                    //判断是否需要显示此APP
                    if (MiuiTsmChecker.isTsmClientInstalled()) {
                        if (AppUtils.isAppInstalled(this, app.pkg)) {
                            // Only the entry whose package equals the saved value is marked
                            // checked. Entries are never unchecked here.
                            if (app.pkg == metroApp) app.check = true
                            localApps.add(app)
                        } else {
                            storeApps.add(app)
                        }
                    }
            } else {
                if (AppUtils.isAppInstalled(this, app.pkg)) {
                    if (app.pkg == metroApp) app.check = true
                    localApps.add(app)
                } else {
                    storeApps.add(app)
                }
            }
        }
    }

    fun setupLocalRecycler() {
        // This layout manager refuses vertical scrolling, so the list cannot scroll on its own.
        val layoutManager: LinearLayoutManager = object : LinearLayoutManager(this) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        localRecyclerView.layoutManager = layoutManager

        // A new adapter is created on every call but wraps the same localApps list.
        localAdapter = MetroLocalRecyclerAdapter(localApps)

        localRecyclerView.adapter = localAdapter

        // Enforces a single selection: all flags are cleared, the tapped row is checked, its pkg
        // is saved under the shared key, and the whole list is redrawn.
        localAdapter?.setOnItemClickListener { position: Int ->
            for (item in localApps) {
                item.check = false
            }
            localApps[position].check = true

            //存储
            KvUtils.putString(this, "key_often_metro_app", localApps[position].pkg)

            Logger.info(logTag,"clickLocalMetroApp package = " + localApps[position].pkg)
            //刷新列表
            localAdapter?.notifyDataSetChanged()
        }
    }

    fun setupStoreRecycler() {
        val layoutManager: LinearLayoutManager = object : LinearLayoutManager(this) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        storeRecyclerView.layoutManager = layoutManager

        storeAdapter = MetroStoreRecyclerAdapter(storeApps)

        storeRecyclerView.adapter = storeAdapter

        // The click reports the tapped app's package name, which is passed straight to the app
        // store jump.
        storeAdapter?.setOnItemClickListener { packName: String ->
            AppJumpUtils.startAppStore(this, packName)
        }
    }
}
