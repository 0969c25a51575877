/*
 * Runs a manual on-site evaluation screen where the tester picks an entry method and a location
 * type, then ticks three timed milestones, each confirmed through a dialog, and finally commits or
 * cancels. Progress is kept as JSON under two key-value keys: it is read back when the activity is
 * constructed and written in onDestroy, so an evaluation survives leaving and reopening the
 * screen. Confirming a milestone appends a timestamped line to the record list, locks that
 * checkbox and label, and fills a position record on a worker thread. Commit reports filtered
 * events with debug info, then both commit and cancel wipe storage and rebuild the screen from
 * defaults.
 */
package com.xiaomi.aireco.ui.activity

import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.widget.CheckBox
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.xiaomi.ai.recommender.framework.soulmate.common.api.EventMessage
import com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.AnnotationPlatformManager
import com.xiaomi.aireco.main.R
import app.util.Logger
import com.xiaomi.aireco.ui.adapter.RecordListAdapter
import com.xiaomi.aireco.ui.adapter.ScanLocationTypeAdapter
import com.xiaomi.aireco.ui.adapter.ScanSceneAdapter
import com.xiaomi.aireco.ui.entity.ManualEvaluationData
import com.xiaomi.aireco.ui.entity.ManualEvaluationData.KeyPositionRecord
import com.xiaomi.zalneza.util.ThreadUtil
import com.xiaomi.aireco.utils.ContextUtil
import app.zalneza.util.PrivacyDialogs
import com.xiaomi.aireco.utils.EvaluationHelper
import com.xiaomi.aireco.utils.EvaluationHelper.listData
import app.util.KvUtils
import com.xiaomi.zalneza.utils.RandomUtils
import com.xiaomi.zalneza.utils.TimeUtils
import java.util.stream.Collectors
import miuix.appcompat.app.AppCompatActivity

class ScanEvaluationActivity : AppCompatActivity() {

    private val TAG = "ZalneZaEngine_ScanEvaluationActivity"
    /**
     * Restored from the "key_scan_evaluation" entry when the object is constructed; if nothing is
     * stored or it fails to parse, getAllMessageData returns fresh defaults instead.
     */
    private var allMessage =  getAllMessageData()
    /**
     * Position records for the three milestones, restored the same way from a separate key so they
     * can be cleared and saved independently of the UI state.
     */
    private var evaluationPositionRecordData =  getEvaluationPositionRecordData()

    /**
     * The lazy view lookups resolve on first access, so none of these properties may be touched
     * before setContentView runs in onCreate.
     */
    private val scanSceneRecy: RecyclerView by lazy {
        findViewById<RecyclerView>(R.id.scan_scene_recy)
    }
    private val metroTypeRecy: RecyclerView by lazy {
        findViewById<RecyclerView>(R.id.metro_type_recy)
    }
    private val recordList: RecyclerView by lazy {
        findViewById<RecyclerView>(R.id.record_list_recy)
    }
    private val evaluationBox: CheckBox by lazy {
        findViewById<CheckBox>(R.id.evaluation_box)
    }
    private val keyLocation1Box: CheckBox by lazy {
        findViewById<CheckBox>(R.id.key_location1_box)
    }
    private val keyLocation2Box: CheckBox by lazy {
        findViewById<CheckBox>(R.id.key_location2_box)
    }
    private val cancelBtn: TextView by lazy {
        findViewById<TextView>(R.id.cancel)
    }
    private val commitBtn: TextView by lazy {
        findViewById<TextView>(R.id.commit)
    }

    private val startEvaluationLly: TextView by lazy {
        findViewById<TextView>(R.id.start_evaluation_tt)
    }

    private val keyLocation1Lly: TextView by lazy {
        findViewById<TextView>(R.id.key_location1_tt)
    }

    private val keyLocation2Lly: TextView by lazy {
        findViewById<TextView>(R.id.key_location2_tt)
    }
    /**
     * The scene and location-type setters only build an adapter when the field is null, so these
     * must be nulled before a rebuild, as cancelDataRefreshLayout does.
     */
    private var scanScenelAdapter : ScanSceneAdapter? = null
    private var metroModelAdapter : ScanLocationTypeAdapter? = null
    private var recordListAdapter : RecordListAdapter?= null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_scan_evaluation)
        val actionBar = getAppCompatActionBar()
        actionBar?.let {
            actionBar.setTitle("捷径扫码人工评测")
        }
        // Adapters are built from the restored state first, then the checkbox states are reapplied
        // so already confirmed milestones show as checked and locked.
        setSceneAdapter(allMessage.enterModel)
        setLocationTypeAdapter(allMessage.metroType)
        setRecordListAdapter(allMessage.recordList)
        setCheckBoxStatus()
        // A click toggles the checkbox before the dialog appears; the dialog's negative button
        // sets it back to unchecked, and the positive one keeps it checked.
        evaluationBox.setOnClickListener {
            val time = System.currentTimeMillis()
            val timeToString = TimeUtils.timestamp3String(time)
            val content = timeToString + "   " + "到达扫码地点外约50m"
            showCommitConfirmDialog(startEvaluationLly, evaluationBox, content, time)
        }

        keyLocation1Box.setOnClickListener {
            val time = System.currentTimeMillis()
            val timeToString = TimeUtils.timestamp3String(time)
            val content = timeToString + "   " + "到达店家(至少停留20s)"
            showCommitConfirmDialog(keyLocation1Lly, keyLocation1Box, content, time)
        }

        keyLocation2Box.setOnClickListener {
            val time = System.currentTimeMillis()
            val timeToString = TimeUtils.timestamp3String(time)
            val content = timeToString + "   " + "离开店家"
            showCommitConfirmDialog(keyLocation2Lly, keyLocation2Box, content, time)
        }

        cancelBtn.setOnClickListener {
            cancelDataRefreshLayout()
        }

        commitBtn.setOnClickListener {
            try {
                // Every event is loaded and then narrowed to those at or after the recorded start
                // time, so confirming the first milestone sets the cutoff.
                val list = AnnotationPlatformManager.loadAllEvents(RandomUtils.getUuid())
                Logger.info(TAG, "startEvaluationTime = " + allMessage.startEvaluationTime)
                // only events recorded since the evaluation started are reported
                val newList = list.stream()
                    .filter { e: EventMessage -> e.timestamp >= allMessage.startEvaluationTime }
                    .collect(Collectors.toList())
                // Events are sent together with the selections and position records from
                // getDebugInfo under the "scan_code" type.
                EvaluationHelper.reportCommitData(this, EvaluationHelper.toEventsList(newList), getDebugInfo(), "scan_code")
                Logger.info(TAG, "reportCommitData success")
                // Progress is wiped after a successful upload; the catch below wipes it as well,
                // so a failed commit also discards the current evaluation.
                cancelDataRefreshLayout()
                Toast.makeText(this, "已上传", Toast.LENGTH_SHORT).show()
            } catch (e: java.lang.Exception) {
                Logger.errorWithThrowable(TAG, "scan commitBtn commit error ", e)
                Toast.makeText(this, "失败，清请重新操作", Toast.LENGTH_SHORT).show()
                cancelDataRefreshLayout()
            }
        }

        // Tapping a label does exactly what tapping its checkbox does, so each milestone can be
        // confirmed through either view.
        startEvaluationLly.setOnClickListener {
            val time = System.currentTimeMillis()
            val timeToString = TimeUtils.timestamp3String(time)
            val content = timeToString + "   " + "到达扫码地点外约50m"
            showCommitConfirmDialog(startEvaluationLly, evaluationBox, content, time)
        }

        keyLocation1Lly.setOnClickListener {
            val time = System.currentTimeMillis()
            val timeToString = TimeUtils.timestamp3String(time)
            val content = timeToString + "   " + "到达店家(至少停留20s)"
            showCommitConfirmDialog(keyLocation1Lly, keyLocation1Box, content, time)
        }

        keyLocation2Lly.setOnClickListener {
            val time = System.currentTimeMillis()
            val timeToString = TimeUtils.timestamp3String(time)
            val content = timeToString + "   " + "离开店家"
            showCommitConfirmDialog(keyLocation2Lly, keyLocation2Box, content, time)
        }
    }

    /**
     * For each adapter list, the type of the last item whose flag is set wins, and an empty string
     * is used if none is flagged. For example, if both scene items were flagged, the second one's
     * type would be reported. The three position records are added in milestone order, but only if
     * keyPositionRecords is non-null.
     */
    fun getDebugInfo(): ManualEvaluationData {
        val evaluationData = ManualEvaluationData();

        val recordList = scanScenelAdapter?.list
        var entryMethod = ""
        recordList?.forEach { record ->
            if (record.flag)
                entryMethod = record.type
        }
        evaluationData.entryMethod = entryMethod

        val poiTypeRecordList = metroModelAdapter?.list
        var poiType = ""
        poiTypeRecordList?.forEach { record ->
            if (record.flag)
                poiType = record.type
        }
        evaluationData.poiType = poiType

        val list = evaluationData.keyPositionRecords
        list?.let { list ->
            list.add(evaluationPositionRecordData.startEvaluation)
            list.add(evaluationPositionRecordData.keyLocation1)
            list.add(evaluationPositionRecordData.keyLocation2)
        }
        return evaluationData
    }

    /**
     * Writing empty strings makes both getters treat storage as empty and fall back to defaults.
     * The adapters are nulled so that the setters below build new ones from the fresh lists
     * instead of reusing the old selections.
     */
    fun cancelDataRefreshLayout() {
        KvUtils.putString(ContextUtil.getContext(), "key_scan_evaluation", "");
        KvUtils.putString(ContextUtil.getContext(), "key_scan_evaluation_position_record", "");
        allMessage = getAllMessageData()
        evaluationPositionRecordData = getEvaluationPositionRecordData()

        scanScenelAdapter = null
        metroModelAdapter = null
        recordListAdapter = null
        setSceneAdapter(allMessage.enterModel)
        setLocationTypeAdapter(allMessage.metroType)
        setRecordListAdapter(allMessage.recordList)
        setCheckBoxStatus()
    }

    /**
     * On confirm, the checkbox is marked checked and made unclickable, and the content line is
     * appended and shown by rebuilding the record adapter. Then the matching milestone flag is
     * set. Only the first milestone also stores its time, which becomes the commit filter cutoff.
     * Until then, the cutoff is the time at which the default state was created.
     */
    fun showCommitConfirmDialog(viewTt : TextView, view: CheckBox, content : String, time: Long) {
        PrivacyDialogs.showCommitConfirmDialog(this, content,
            DialogInterface.OnClickListener { dialog, which ->
                Logger.info(TAG, "取消")
                setCheckBox(false, view, viewTt)
            }, DialogInterface.OnClickListener { dialog, which ->
                setCheckBox(true, view, viewTt)
                view.isClickable = false
                allMessage.recordList.add(content)
                setRecordListAdapter(allMessage.recordList)
                // Views are matched by identity to decide which milestone flag and position record
                // this confirmation belongs to.
                if (view == evaluationBox) {
                    try {
                        allMessage.startEvaluation = true;
                        allMessage.startEvaluationTime = time
                        // The position record is computed off the main thread, and its result is
                        // written back into the shared evaluationPositionRecordData that onDestroy
                        // and getDebugInfo later read.
                        ThreadUtil.postOnWorkThread {
                            var record = evaluationPositionRecordData.startEvaluation;
                            if (record != null) {
                                record = EvaluationHelper.getPositionRecords(this, "开始评测",
                                    "到达扫码地点外约50m", time, record)
                            }
                            evaluationPositionRecordData.startEvaluation = record
                        }
                    } catch (e: Exception) {
                        Logger.errorWithThrowable(TAG, "scan commit evaluationBox error ", e)
                        Toast.makeText(this, "失败，清请重新操作", Toast.LENGTH_SHORT).show()
                        cancelDataRefreshLayout()
                    }
                } else if (view == keyLocation1Box) {
                    try {
                        allMessage.keyLocation1 = true;
                        ThreadUtil.postOnWorkThread {
                            var record = evaluationPositionRecordData.keyLocation1;
                            if (record != null) {
                                record = EvaluationHelper.getPositionRecords(this, "关键位置1",
                                    "到达店家(至少停留20s)", time, record)
                            }
                            evaluationPositionRecordData.keyLocation1 = record
                        }
                    } catch (e: java.lang.Exception) {
                        Logger.errorWithThrowable(TAG, "scan commit keyLocation1Box error ", e)
                        Toast.makeText(this, "失败，清请重新操作", Toast.LENGTH_SHORT).show()
                        cancelDataRefreshLayout()
                    }
                } else if (view == keyLocation2Box) {
                    try {
                        allMessage.keyLocation2 = true;
                        ThreadUtil.postOnWorkThread {
                            var record = evaluationPositionRecordData.keyLocation2;
                            if (record != null) {
                                record = EvaluationHelper.getPositionRecords(this, "关键位置2",
                                    "离开店家", time, record)
                            }
                            evaluationPositionRecordData.keyLocation2 = record

                        }
                    } catch (e: java.lang.Exception) {
                        Logger.errorWithThrowable(TAG, "scan commit keyLocation2Box error ", e)
                        Toast.makeText(this, "失败，清请重新操作", Toast.LENGTH_SHORT).show()
                        cancelDataRefreshLayout()
                    }
                }
            })
    }

    /**
     * Because setCheckBox disables anything checked, restored milestones cannot be confirmed a
     * second time.
     */
    fun setCheckBoxStatus() {
        setCheckBox(allMessage.startEvaluation, evaluationBox, startEvaluationLly);
        setCheckBox(allMessage.keyLocation1, keyLocation1Box, keyLocation1Lly);
        setCheckBox(allMessage.keyLocation2, keyLocation2Box, keyLocation2Lly);
    }

    /**
     * The layout manager is replaced on every call, but an existing adapter is kept, so the list
     * argument is only used when the adapter is null.
     */
    fun setSceneAdapter(list : List<listData>) {
        scanSceneRecy.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        if (scanScenelAdapter == null)
            scanScenelAdapter = ScanSceneAdapter(list)

        scanSceneRecy.adapter = scanScenelAdapter
    }

    fun setLocationTypeAdapter(list : List<listData>) {
        // There are three columns, so the six default location types fill two rows.
        metroTypeRecy.layoutManager = GridLayoutManager(this, 3, LinearLayoutManager.VERTICAL ,false)
        if (metroModelAdapter == null)
            metroModelAdapter = ScanLocationTypeAdapter(list)

        metroTypeRecy.adapter = metroModelAdapter
    }

    /**
     * Unlike the other two setters, this one always creates a new adapter, which is how a newly
     * appended record line becomes visible.
     */
    fun setRecordListAdapter(list : List<String>) {
        recordList.layoutManager = LinearLayoutManager(this)
        recordListAdapter = RecordListAdapter(list)

        recordList.adapter = recordListAdapter
    }

    /**
     * The checked state and the enabled state are kept opposite: a checked milestone disables both
     * its box and its label, and an unchecked one enables both.
     */
    fun setCheckBox(check: Boolean, checkBox: CheckBox, checkBoxTt : TextView) {
        checkBox.isChecked = check
        checkBox.isEnabled = !check
        checkBoxTt.isEnabled = !check
    }

    /**
     * The current selections, flags, record lines and start time are serialized under
     * "key_scan_evaluation", and the position records under the second key. If either adapter is
     * null, the !! throws; the catch then clears all stored progress instead of saving it.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            val enterModel = scanScenelAdapter!!.list

            val metroType = metroModelAdapter!!.list

            val startEvaluation = allMessage.startEvaluation
            val keyLocation1 = allMessage.keyLocation1
            val keyLocation2 = allMessage.keyLocation2

            val recordList = allMessage.recordList

            val startEvaluationTime = allMessage.startEvaluationTime

            // The enter and metro lists are taken from the adapters rather than from allMessage,
            // since the adapter lists are the ones getDebugInfo reads the selected flags from.
            val saveData = EvaluationData(enterModel, metroType, startEvaluation,
                keyLocation1, keyLocation2, recordList, startEvaluationTime)

            KvUtils.putString(
                ContextUtil.getContext(), "key_scan_evaluation", Gson().toJson(saveData))
            Logger.info(TAG, "evaluationPositionRecordData = " +Gson().toJson(evaluationPositionRecordData))

            val start = evaluationPositionRecordData.startEvaluation
            val location1 = evaluationPositionRecordData.keyLocation1
            val location2 = evaluationPositionRecordData.keyLocation2

            val mapSaveDate = EvaluationPositionRecordData(start, location1, location2)
            KvUtils.putString(
                ContextUtil.getContext(), "key_scan_evaluation_position_record", Gson().toJson(mapSaveDate))
            PrivacyDialogs.clearDialog()
        } catch (e: java.lang.Exception) {
            Logger.errorWithThrowable(TAG, "metro onDestroy save data error ", e)
            Toast.makeText(this, "失败，清请重新操作", Toast.LENGTH_SHORT).show()
            cancelDataRefreshLayout()
        }
    }

    /**
     * Null, empty or unparseable JSON all lead to the defaults: two scene options and six location
     * types, all unflagged, no milestones confirmed, an empty record list, and the current time as
     * the start time.
     */
    fun getAllMessageData(): EvaluationData {
        val allMessage = KvUtils.getString3(ContextUtil.getContext(), "key_scan_evaluation", null)

        try {
            if (!TextUtils.isEmpty(allMessage)) {
                return Gson().fromJson(allMessage, EvaluationData::class.java)
            }
        } catch (e : Exception){}

        val sceneList = ArrayList<listData>()
        sceneList.add(listData("到店扫码", false))
        sceneList.add(listData("步行路过", false))

        val locationTypeList = ArrayList<listData>()
        locationTypeList.add(listData("街边商家", false))
        locationTypeList.add(listData("商场内商家", false))
        locationTypeList.add(listData("公司内商家", false))
        locationTypeList.add(listData("地铁内商家", false))
        locationTypeList.add(listData("小区内商家", false))
        locationTypeList.add(listData("其他", false))

        val recordList = ArrayList<String>()

        var defaultAllMessage = EvaluationData(sceneList, locationTypeList, false,
            false,false, recordList, System.currentTimeMillis())
        return defaultAllMessage
    }

    /**
     * The fallback uses three empty KeyPositionRecord objects, so each milestone slot starts out
     * non-null.
     */
    fun getEvaluationPositionRecordData(): EvaluationPositionRecordData {
        val positionRecordData = KvUtils.getString3(ContextUtil.getContext(),
            "key_scan_evaluation_position_record", null)

        try {
            if (!TextUtils.isEmpty(positionRecordData)) {
                return Gson().fromJson(positionRecordData, EvaluationPositionRecordData::class.java)
            }
        } catch (e : Exception){}

        return EvaluationPositionRecordData(KeyPositionRecord(),
            KeyPositionRecord(),  KeyPositionRecord())
    }

    /**
     * Gson maps these property names to JSON keys, so renaming one would stop previously saved
     * progress from restoring that field.
     */
    data class EvaluationData(
        var enterModel : List<listData>,
        var metroType : List<listData>,
        var startEvaluation : Boolean,
        var keyLocation1 : Boolean,
        var keyLocation2 : Boolean,
        var recordList : ArrayList<String>,
        var startEvaluationTime : Long
    )

    /**
     * The fields are nullable because Gson can leave a field null when it is missing from the
     * stored JSON.
     */
    data class EvaluationPositionRecordData(
        var startEvaluation : KeyPositionRecord?,
        var keyLocation1 : KeyPositionRecord?,
        var keyLocation2 : KeyPositionRecord?
    )
}
