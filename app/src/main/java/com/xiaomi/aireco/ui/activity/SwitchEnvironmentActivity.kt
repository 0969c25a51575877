/*
 * Serves as a debug screen for the app's server environment and its test tools. The current
 * environment is read from BuildEnvironment and shown in a label. The popup from showPopupWindow
 * sends each option through onClick, which stores the choice with KvUtils and has contentSwitch
 * kill the app's processes so the choice applies on the next start. The remaining buttons each
 * start one piece of work: a forced pull, a reset of local privacy-policy state, a hidden-scene
 * query, test screens, a simulated Bluetooth event, zip exports shared through a chooser, or ML
 * model actions. Heavy work runs on RxJava's io scheduler, Dispatchers.IO or ThreadUtil's worker
 * thread, and toasts are shown back on the main thread.
 */
package com.xiaomi.aireco.ui.activity

import android.app.ActivityManager
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Process
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.PopupWindow
import android.widget.Switch
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope

import com.xiaomi.ai.recommender.framework.soulmate.common.api.BluetoothConnectionEvent
import com.xiaomi.ai.recommender.framework.soulmate.common.api.EventMessage
import com.xiaomi.zalneza.access.WidgetServiceProxy
import app.controller.ZalneZaController
import com.xiaomi.zalneza.di.AppModuleSingletonEntryPoint
import com.xiaomi.aireco.main.R
import com.xiaomi.aireco.network.NetTester
import app.recommend2.SoulmateEngine
import com.xiaomi.zalneza.support.onetrack.CommonExceptionReporter
import app.util.CollectionUtils
import com.xiaomi.zalneza.util.ThreadUtil
import app.util.SyncTrigger
import app.callback.DataCallback
import app.callback.UiDataCallback
import com.xiaomi.aireco.util.callback.entity.ErrorResult
import com.xiaomi.zalneza.utils.CommonUtils
import com.xiaomi.aireco.utils.ContextUtil
import com.xiaomi.zalneza.utils.DataStoreUtils
import com.xiaomi.zalneza.utils.FileUtils
import com.xiaomi.aireco.utils.ManualAnnotationUtil
import app.util.KvUtils
import com.xiaomi.aireco.utils.Utils
import app.zalneza.util.getBackgroundScope
import app.zalneza.util2.BuildEnvironment

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.schedulers.Schedulers

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import miuix.appcompat.app.AlertDialog
import miuix.appcompat.app.AppCompatActivity

/**
 * Implements View.OnClickListener only for the four popup options, which register this activity as
 * their listener; every other button in onCreate uses its own lambda.
 */
class SwitchEnvironmentActivity : AppCompatActivity(), View.OnClickListener {
    private val TAG = "SwitchEnvironmentActivity"
    /**
     * These lateinit views are bound at the start of onCreate, before any listener that reads them
     * can fire.
     */
    private lateinit var switch_Setting: ConstraintLayout
    private lateinit var about: TextView
    private lateinit var open_scene: Switch
    /**
     * Null until showPopupWindow runs; each call to showPopupWindow replaces it with a newly
     * inflated popup.
     */
    private var mPopWindow: PopupWindow? = null
    /**
     * Both fields are assigned in onCreate, and the click handlers that read them check them for
     * null first.
     */
    private var clearPrivacyDataVersionEt: EditText? = null
    private var queryPrivacyHiddenVersionEt: EditText? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_switch_environment)
        switch_Setting = findViewById(R.id.switch_setting)
        about = findViewById(R.id.about)
        open_scene = findViewById(R.id.open_scene)
        // The default of true means a fresh install shows the switch as checked until the user
        // changes it.
        val fcState = DataStoreUtils.getData("is_default_schedule", true)
        open_scene.setChecked(fcState)
        switch_Setting.setOnClickListener {
            showPopupWindow()
        }

        // The precedence is staging, then p4t, then pre, with prod used when none of the flags is
        // set; showPopupWindow highlights its options in the same order, so the label and the
        // highlight agree.
        if (BuildEnvironment.isStaging) {
            about.text = "staging"
        } else if (BuildEnvironment.isP4t) {
            about.text = "p4t"
        } else if (BuildEnvironment.isPre) {
            about.text = "pre"
        } else {
            about.text = "prod"
        }
        // The listener persists the new state under the key read above, so the switch reopens with
        // the last value the user chose.
        open_scene.setOnCheckedChangeListener({ _, isChecked ->
            if(isChecked){
                DataStoreUtils.putData("is_default_schedule", true)
            } else {
                DataStoreUtils.putData("is_default_schedule", false)
            }
        });
        // The toast appears at once, and the pull runs in the background scope; inside that
        // coroutine the widget refresh is sent only after the pull call returns.
        findViewById<View>(R.id.pull).setOnClickListener {
            Toast.makeText(this, "拉取中", Toast.LENGTH_SHORT).show()
            getBackgroundScope().launch {
                ZalneZaController.getInstance().pull(SyncTrigger.Force)
                WidgetServiceProxy.refreshWidget("force_refresh_list")
            }
        }
        clearPrivacyDataVersionEt = findViewById<EditText>(R.id.privacy_policy_et)
        // The steps run in order: delete the local policy directory, clear the "privacy_sdk"
        // preferences, then recreate the version file and write a version into it. The file is
        // recreated only after the delete, so the directory removal cannot wipe the new version.
        findViewById<View>(R.id.clear_local_privacy_cl).setOnClickListener {
            val localVersionFile = File(
                filesDir.path + File.separator + "privacypolicy" +
                File.separator + "xiaoaisuggestion"
            )
            FileUtils.forceDelete(localVersionFile)
            val stringValues: SharedPreferences =
                getSharedPreferences("privacy_sdk", MODE_PRIVATE)
            val edit = stringValues.edit()
            edit.clear()
            // commit writes synchronously, so the preferences are empty before the version file is
            // touched and before the toast appears.
            edit.commit()
            val policyFile = File(
                filesDir.path + File.separator + "privacypolicy" +
                File.separator + "xiaoaisuggestion" + File.separator + "privacy_version"
            )
            FileUtils.ensureFileValid(policyFile)
            // If the field is null, the deletes above have already happened, but no version is
            // written and no toast is shown.
            if (clearPrivacyDataVersionEt != null) {
                // The field is trimmed, and the empty check runs again afterwards. For example, "
                // v2  " becomes "v2", while a field of only spaces trims to "" and so takes the
                // fixed fallback version.
                var policyVersion: String = if (TextUtils.isEmpty(
                        clearPrivacyDataVersionEt!!.text
                    )
                ) {
                    ""
                } else {
                    clearPrivacyDataVersionEt!!.text.toString().trim()
                }
                if (TextUtils.isEmpty(policyVersion)) {
                    policyVersion = "v20200101"
                }
                FileUtils.writeStringToFile(policyFile, policyVersion)
                Toast.makeText(this, "清空成功, 本地隐私版本为" + policyVersion, Toast.LENGTH_LONG).show()
            }
        }
        queryPrivacyHiddenVersionEt = findViewById<EditText>(R.id.query_privacy_hidden_version_et)
        findViewById<View>(R.id.query_privacy_hidden_cl).setOnClickListener {
            // An empty field leaves version as "", and the call below replaces it with the same
            // fallback used by the clear action.
            if (queryPrivacyHiddenVersionEt != null) {
                val version = if (TextUtils.isEmpty(queryPrivacyHiddenVersionEt!!.text)) {
                    ""
                } else {
                    queryPrivacyHiddenVersionEt!!.text.toString().trim()
                }
                // Uses the same fallback as the clear action: an empty field queries with
                // "v20200101".
                // the engine's query of the scenes hidden for that privacy version, answered on the UI thread
                val callback = UiDataCallback(object : DataCallback<List<String>> {
                        // A null or empty result is replaced with an empty list, so the toast
                        // prints "[]" rather than "null".
                        override fun onSuccess(message: List<String>?) {
                            var res: List<String>? = message
                            if (CollectionUtils.isEmpty(res)) {
                                res = ArrayList()
                            }
                            Toast.makeText(
                                this@SwitchEnvironmentActivity,
                                "查询屏蔽场景成功, 结果为$res",
                                Toast.LENGTH_LONG
                            ).show()
                        }

                        // The error's details are not shown; any failure produces the same fixed
                        // failure toast.
                        override fun onError(error: ErrorResult) {
                            Toast.makeText(
                                this@SwitchEnvironmentActivity,
                                "查询屏蔽场景失败",
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    })
                // whenComplete receives either the scene list or a throwable. A non-null throwable
                // goes to onError with its message, and otherwise the scenes go to onSuccess.
                SoulmateEngine.getInstance().engine.pullHiddenPrivacyScenarios(
                    CommonUtils.getUuid(),
                    if (TextUtils.isEmpty(version)) "v20200101" else version
                ).whenComplete { scenes, error ->
                    if (error != null) callback.onError(ErrorResult(error.message)) else callback.onSuccess(scenes)
                }
            }
        }

        // This screen and the next one are started by a class-name string, which the compiler does
        // not check; if no such activity is declared, startActivity throws
        // ActivityNotFoundException.
        findViewById<View>(R.id.message).setOnClickListener {
            val it = Intent()
            it.setClassName(this, "com.xiaomi.zalneza.ui.activity.MessageListTestActivity")
            startActivity(it)
        }

        findViewById<View>(R.id.messageInWidget).setOnClickListener {
            val it = Intent()
            it.setClassName(this, "com.xiaomi.zalneza.ui.activity.MessageInWidgetListTestActivity")
            startActivity(it)
        }

        // This test screen and the ones that follow are started by a direct class reference.
        findViewById<View>(R.id.fence_message).setOnClickListener {
            val it = Intent()
            it.setClass(this, SimulateFenceTestActivity::class.java)
            startActivity(it)
        }

        findViewById<View>(R.id.imitate_car_action).setOnClickListener {
            val it = Intent()
            it.setClass(this, CarActionTestActivity::class.java)
            startActivity(it)
        }

        findViewById<View>(R.id.native_message).setOnClickListener {
            val it = Intent()
            it.setClass(this, NativePerceiveActivity::class.java)
            startActivity(it)
        }

        findViewById<View>(R.id.test_wifi_rl).setOnClickListener {
            val it = Intent()
            it.setClass(this, WifiInfoActivity::class.java)
            startActivity(it)
        }

        findViewById<View>(R.id.native_event).setOnClickListener {
            val it = Intent()
            it.setClass(this, NativeEventActivity::class.java)
            startActivity(it)
        }
        findViewById<View>(R.id.recent_learn).setOnClickListener {
            val it = Intent()
            it.setClass(this, LearningResultTestActivity::class.java)
            startActivity(it)
        }
        findViewById<View>(R.id.cellInfo_export).setOnClickListener {
            val it = Intent()
            it.setClass(this, CellInfoResultTestActivity::class.java)
            startActivity(it)
        }

        findViewById<View>(R.id.debug_page).setOnClickListener {
            val it = Intent()
            it.setClass(this, CognitiveActivity::class.java)
            startActivity(it)
        }
        findViewById<View>(R.id.set_cognitive_fence).setOnClickListener {
            val it = Intent()
            it.setClass(this, CognitiveFenceActivity::class.java)
            startActivity(it)
        }
        findViewById<View>(R.id.manual_annotation).setOnClickListener {
            // Choosing to open posts the switch to ThreadUtil's worker thread, while choosing to
            // close calls it directly from the dialog's click callback.
            val builder: AlertDialog.Builder? = AlertDialog.Builder(it.context)
            builder?.setTitle("是否打开手工标注模式？")
                ?.setPositiveButton("打开") { _, _ ->
                    ThreadUtil.postOnWorkThread {
                        switchManualAnnotationMode(true)
                    }
                }?.setNegativeButton("关闭") { _, _ ->
                    switchManualAnnotationMode(false)
                }
            val dialog: AlertDialog? = builder?.create()
            dialog?.show()

        }

        // Starts data collection for manual annotation; see mannualAnnotationCollect.
        findViewById<View>(R.id.manual_annotation_collect).setOnClickListener {
            mannualAnnotationCollect()
        }

        // Like the message screens above, these two evaluation screens are started by a class-name
        // string.
        findViewById<View>(R.id.metro_evaluation).setOnClickListener {
            val it = Intent()
            it.setClassName(this, "com.xiaomi.aireco.ui.activity.MetroEvaluationActivity")
            startActivity(it)
        }

        findViewById<View>(R.id.scan_evaluation).setOnClickListener {
            val it = Intent()
            it.setClassName(this, "com.xiaomi.aireco.ui.activity.ScanEvaluationActivity")
            startActivity(it)
        }

        // Builds a CONNECT event with a fixed test device name, a fixed device type and the
        // current time, then wraps it in an EventMessage.
        findViewById<View>(R.id.blue_thoot_message).setOnClickListener {
            val event = BluetoothConnectionEvent.newBuilder().setBluetoothName("测试专用车载蓝牙")
                .setBluetoothType("AUDIO_VIDEO_HANDSFREE")
                .setActionType(BluetoothConnectionEvent.ActionType.CONNECT).build()
            val message = EventMessage.newBuilder()
                .setBluetoothConnectionEvent(event)
                .setTimestamp(System.currentTimeMillis())
                .build()
            // subscribe() with no callbacks starts the trigger and ignores its result, so the
            // success toast below appears without waiting for the event to be handled.
            SoulmateEngine.getInstance().triggerEventSimple(message, 1)
                .subscribe()
            Toast.makeText(this, "蓝牙消息发送成功", Toast.LENGTH_LONG).show()
        }

        findViewById<View>(R.id.net_request_event).setOnClickListener {
            val it = Intent()
            it.setClass(this, NetRequestDetailActivity::class.java)
            startActivity(it)
        }

        // This local flag is captured by the listener and blocks a second export while one is
        // running. It is set in the click handler and cleared in both subscribe callbacks, all on
        // the main thread because of observeOn.
        var isSoulmateExport = false
        findViewById<View>(R.id.soulmate_export).setOnClickListener {
            if (isSoulmateExport) {
                Toast.makeText(this, "正在导出，请稍后", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            isSoulmateExport = true
            Toast.makeText(this, "开始导出，请稍后", Toast.LENGTH_SHORT).show()
            // The work runs on the io scheduler and emits exactly one value, then completes: the
            // path of the copied zip on success, or "" on failure, which the subscriber treats as
            // the error signal.
            Observable.create { emitter: ObservableEmitter<String> ->
            val debugSoulmateDir: String =
                ContextUtil.getContext().getDataDir().absolutePath + File.separator + "app_soulmate"
            // The data directory's app_soulmate folder is packed, and the archive is written
            // inside that same folder under the name used below.
            if (Utils.packToZip(
                    debugSoulmateDir,
                    "app_soulmate",
                    "",
                    ContextUtil.getContext().getDataDir().absolutePath + File.separator + "app_soulmate",
                    "com.xiaomi.zalneza_soulmate",
                    false
                )
            ) {
                // Rebuilds the archive path from the folder and name given to packToZip plus
                // ".zip", so the two must stay in step.
                val soulmateZip = File(
                    ContextUtil.getContext().getDataDir().absolutePath + File.separator + "app_soulmate",
                    "com.xiaomi.zalneza_soulmate" + ".zip"
                )
                // The copy goes to a debug_log folder under external cache, and mkdirs creates any
                // missing parent folders.
                val saveDir = File(
                    ContextUtil.getContext().getExternalCacheDir()?.absolutePath + File.separator + "debug_log",
                )
                if (!saveDir.exists()) {
                    saveDir.mkdirs()
                }
                val saveFile = File(saveDir, "com.xiaomi.zalneza_soulmate" + ".zip")
                val copySoulmate: Boolean = FileUtils.copyFile(soulmateZip, saveFile)
                // The internal archive is deleted whether or not the copy worked, so no zip is
                // left behind in the data directory.
                FileUtils.delete(soulmateZip)
                if (copySoulmate) {
                    emitter.onNext(saveFile.getAbsolutePath())
                } else {
                    emitter.onNext("")
                }
            } else {
                emitter.onNext("")
            }
                emitter.onComplete()
            }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                // The flag is cleared first, so another export can start even if building the
                // share intent fails.
                isSoulmateExport = false
                if (!TextUtils.isEmpty(it)) {
                    // The chooser offers an ACTION_SEND intent with a zip MIME type. The
                    // read-grant flag lets the chosen app open the content URI.
                    val shareIntent = Intent("android.intent.action.SEND")
                    shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    shareIntent.type = "application/zip"
                    // FileProvider.getUriForFile only accepts paths covered by the provider's
                    // configured roots for this authority.
                    val uri = FileProvider.getUriForFile(
                        ContextUtil.getContext(),
                        "com.xiaoai.zalneza.fileprovider",
                        File(it)
                    )
                    shareIntent.putExtra(Intent.EXTRA_STREAM, uri)

                    val i = Intent.createChooser(shareIntent, "导出日志")
                    startActivity(i)
                } else {
                    Toast.makeText(this, "导出错误", Toast.LENGTH_LONG).show()
                }
            }, {
                isSoulmateExport = false
                Toast.makeText(this, "导出错误", Toast.LENGTH_LONG).show()
            })
        }
        // This flag is separate from isSoulmateExport, so the two exports can run at the same
        // time, but neither can overlap with itself.
        var isExport = false
        findViewById<View>(R.id.log_export).setOnClickListener {
            if (isExport) {
                Toast.makeText(this, "正在导出，请稍后", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            isExport = true
            Toast.makeText(this, "开始导出，请稍后", Toast.LENGTH_SHORT).show()
            // This follows the same pipeline as the soulmate export, but it packs the cache
            // directory's debug_log folder.
            Observable.create { emitter: ObservableEmitter<String> ->
                val timeNow = System.currentTimeMillis()
                // The timestamp keeps repeated exports distinct. For example, timeNow
                // 1700000000000 gives com.xiaomi.zalneza_1700000000000.zip.
                val fileName = "com.xiaomi.aireco" + "_" +  timeNow
            // The archive is written into the folder being packed, under the timestamped name, and
            // is deleted there after the copy.
            val debugLogDir: String =
                ContextUtil.getContext().getCacheDir().absolutePath + File.separator + "debug_log"
            if (Utils.packToZip(
                    debugLogDir,
                    "com.xiaomi.aireco", "", ContextUtil.getContext().getCacheDir()
                        .absolutePath + File.separator + "debug_log",
                    fileName, false
                )
            ) {
                val recoZip = File(
                    ContextUtil.getContext().getCacheDir().absolutePath + File.separator + "debug_log",
                    fileName + ".zip"
                )
                // The share copy keeps the timestamped name, so earlier exports in external cache
                // are not overwritten.
                val saveDir = File(
                    ContextUtil.getContext().getExternalCacheDir()?.absolutePath + File.separator + "debug_log",
                )
                if (!saveDir.exists()) {
                    saveDir.mkdirs()
                }
                val saveFile = File(saveDir, fileName + ".zip")
                // The copied file is what the subscriber shares; an empty string reports any
                // failure in the zip or the copy.
                val copySoulmate: Boolean = FileUtils.copyFile(recoZip, saveFile)
                FileUtils.delete(recoZip)
                if (copySoulmate) {
                    emitter.onNext(saveFile.getAbsolutePath())
                } else {
                    emitter.onNext("")
                }
            } else {
                emitter.onNext("")
            }
                emitter.onComplete()
            }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                isExport = false
                if (!TextUtils.isEmpty(it)) {
                    val shareIntent = Intent("android.intent.action.SEND")
                    shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    shareIntent.type = "application/zip"
                    val uri = FileProvider.getUriForFile(
                        ContextUtil.getContext(),
                        "com.xiaoai.zalneza.fileprovider",
                        File(it)
                    )
                    shareIntent.putExtra(Intent.EXTRA_STREAM, uri)

                    val i = Intent.createChooser(shareIntent, "导出日志")
                    startActivity(i)
                } else {
                    Toast.makeText(this, "导出错误", Toast.LENGTH_LONG).show()
                }
            }, {
                isExport = false
                Toast.makeText(this, "导出错误", Toast.LENGTH_LONG).show()
            })
        }

        // Reports a test exception with a fixed type and message and empty remaining fields, then
        // calls NetTester; nothing is shown to the user.
        findViewById<View>(R.id.common_exception_test).setOnClickListener {
            CommonExceptionReporter.reportException(
                "test_type",
                "test",
                "",
                "",
                ""
            )
            NetTester.getWorkAttendanceInfo()
        }
        // The model store is cleared on Dispatchers.IO, and the toast follows on Main. Because the
        // work runs in lifecycleScope, it is cancelled if the activity is destroyed, and the toast
        // is then skipped.
        findViewById<View>(R.id.clear_model).setOnClickListener {
            lifecycleScope.launch(Dispatchers.IO) {
                val entryPoint = AppModuleSingletonEntryPoint.get()
                entryPoint.provideMlModelStore().clear()
                withContext(Dispatchers.Main) {
                    Toast.makeText(
                        this@SwitchEnvironmentActivity,
                        "清除完毕",
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        }
        // Runs the model update on Dispatchers.IO and shows the toast only after updateModels
        // returns.
        findViewById<View>(R.id.update_model).setOnClickListener {
            lifecycleScope.launch(Dispatchers.IO) {
                val entryPoint = AppModuleSingletonEntryPoint.get()
                entryPoint.provideMlModelUpdateManager().updateModels(false, false)
                withContext(Dispatchers.Main) {
                    Toast.makeText(
                        this@SwitchEnvironmentActivity,
                        "更新完毕",
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        }
        // Sorts messages for the current UUID off the main thread, then shows a completion toast.
        findViewById<View>(R.id.score_message).setOnClickListener {
            lifecycleScope.launch(Dispatchers.IO) {
                AppModuleSingletonEntryPoint.get().provideSoulmateMessageSorterProxy()
                    .sortMessages(
                        CommonUtils.getUuid()
                    )
                withContext(Dispatchers.Main) {
                    Toast.makeText(
                        this@SwitchEnvironmentActivity,
                        "执行完毕",
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        }
        // Runs after all views are bound, so the annotation label can be looked up.
        refreshManualAnnotation()
    }

    /**
     * Each call inflates a new popup and stores it in mPopWindow. The four options route to
     * onClick, and the current environment is highlighted.
     */
    private fun showPopupWindow() {
        val contentView: View = LayoutInflater.from(this).inflate(R.layout.switch_environment_pop, null)
        // The last argument makes the popup focusable, so it takes touch and key events while it
        // is shown.
        mPopWindow = PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        mPopWindow!!.contentView = contentView
        val staging = contentView.findViewById<TextView>(R.id.staging)
        val p4t = contentView.findViewById<TextView>(R.id.p4t)
        val pre = contentView.findViewById<TextView>(R.id.pre)
        val prod = contentView.findViewById<TextView>(R.id.prod)

        staging.setOnClickListener(this)
        p4t.setOnClickListener(this)
        pre.setOnClickListener(this)
        prod.setOnClickListener(this)

        mPopWindow!!.setBackgroundDrawable(BitmapDrawable()) // 背景透明也可点击消失
        // Together with the background set above, this lets a touch outside the popup dismiss it.
        mPopWindow!!.isOutsideTouchable = true // 点击区域外消失

        // The attached switch_Setting view is passed as the parent for showAtLocation. The popup
        // is placed 300 px right and 300 px down from the screen centre.
        mPopWindow!!.showAtLocation(switch_Setting, Gravity.CENTER, 300, 300)

        // Uses the same precedence as the label in onCreate, so only one option is highlighted.
        if(BuildEnvironment.isStaging){
            staging.setTextColor(resources.getColor(R.color.color_blue))
        } else if(BuildEnvironment.isP4t) {
            p4t.setTextColor(resources.getColor(R.color.color_blue))
        } else if(BuildEnvironment.isPre) {
            pre.setTextColor(resources.getColor(R.color.color_blue))
        } else {
            prod.setTextColor(resources.getColor(R.color.color_blue))
        }
    }

    /**
     * Every option updates the label, stores the server choice under
     * "persist.com.xiaomi.zalneza.server", and restarts the processes. The new value takes effect
     * only after the restart.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.staging -> {
                about.text = "staging"
                KvUtils.putString(this, "persist.com.xiaomi.zalneza.server", "staging")
                contentSwitch()
            }
            R.id.p4t -> {
                about.text = "p4t"
                KvUtils.putString(this, "persist.com.xiaomi.zalneza.server", "p4t")
                contentSwitch()
            }
            R.id.pre -> {
                about.text = "pre"
                KvUtils.putString(this, "persist.com.xiaomi.zalneza.server", "pre")
                contentSwitch()
            }
            R.id.prod -> {
                about.text = "prod"
                KvUtils.putString(this, "persist.com.xiaomi.zalneza.server", "prod")
                contentSwitch()
            }
            else -> {}
        }
    }

    /**
     * Shows a toast, then waits 3000 ms on the main thread before killing the processes. The delay
     * lets the toast show before the process ends.
     */
    private fun contentSwitch(){
        Toast.makeText(this, "需要重启进程", Toast.LENGTH_SHORT).show()
        // A Handler made without arguments uses the looper of the current thread, which is the
        // main thread here, so the delayed block runs there.
        val handler = Handler()
        // Restart all app processes so the new server setting takes effect
        handler.postDelayed({
            val manager = getSystemService(ACTIVITY_SERVICE) as ActivityManager
            // killProcess only ends processes the app is permitted to kill, which in practice
            // means its own processes in this list.
            val processes = manager.runningAppProcesses
            for (process in processes) {
                if (process.pid != Process.myPid()) {
                    Process.killProcess(process.pid)
                }
            }
            // The app's own pid is skipped in the loop and killed last, so the loop finishes
            // before this process ends.
            Process.killProcess(Process.myPid())
            mPopWindow!!.dismiss()
        }, 3000)
    }

    /**
     * The flag write is posted to the worker thread, and the kill is scheduled 3000 ms later in
     * lifecycleScope. If the activity is destroyed first, the coroutine is cancelled and the
     * process is not killed.
     */
    private fun switchManualAnnotationMode(enable: Boolean) {
        ThreadUtil.postOnWorkThread {
            ManualAnnotationUtil.setEnable(enable)
        }
        Toast.makeText(this, "需要重启进程", Toast.LENGTH_SHORT).show()
        lifecycleScope.launch {
            delay(3000)
            Process.killProcess(Process.myPid())
            mPopWindow!!.dismiss()
        }
    }

    /**
     * Runs on the main thread through lifecycleScope and stops if the activity is finishing. It is
     * called only once, from onCreate, so the label is refreshed only when the activity is created
     * again.
     */
    private fun refreshManualAnnotation(){
        lifecycleScope.launch {
            if (isFinishing()) return@launch
            val manualAnnotationText = findViewById<TextView>(R.id.manual_annotation_text)
            manualAnnotationText.text = if (ManualAnnotationUtil.isEnable()) "开启" else "关闭"
        }
    }

    /**
     * The start toast is shown on the main thread, and collection runs on Dispatchers.IO. No
     * completion or failure toast follows, and the work is cancelled with lifecycleScope if the
     * activity is destroyed.
     */
    private fun mannualAnnotationCollect(){
        lifecycleScope.launch {
            Toast.makeText(this@SwitchEnvironmentActivity, "开始收集数据", Toast.LENGTH_LONG).show()
            withContext(Dispatchers.IO){
                SoulmateEngine.getInstance().collectAnnotationData(CommonUtils.getUuid())
            }
        }
    }
}
