/*
 * Runs a manual evaluation session for the metro ride code. The tester picks an entry method and a
 * station type, then ticks four checkpoints; each tick goes through a confirm dialog and, once
 * confirmed, adds a timestamped line to the record list and builds a position record on a worker
 * thread. Commit loads annotation events, keeps those at or after the start-checkpoint time,
 * reports them with the selections and position records, then resets everything. Session state is
 * saved to key-value storage as Gson JSON in onDestroy and read back when the activity is
 * constructed, so a session survives the activity being recreated.
 */
package com.xiaomi.aireco.ui.activity

import android.os.Bundle
import android.text.TextUtils
import android.widget.CheckBox
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.AnnotationPlatformManager
import com.xiaomi.aireco.main.R
import app.util.Logger
import com.xiaomi.aireco.ui.adapter.EnterModelAdapter
import com.xiaomi.aireco.ui.adapter.MetroModelAdapter
import com.xiaomi.aireco.ui.adapter.RecordListAdapter
import com.xiaomi.aireco.ui.entity.ManualEvaluationData
import com.xiaomi.aireco.ui.entity.ManualEvaluationData.KeyPositionRecord
import com.xiaomi.zalneza.util.ThreadUtil
import app.zalneza.util.PrivacyDialogs
import com.xiaomi.aireco.utils.EvaluationHelper
import app.util.KvUtils
import com.xiaomi.zalneza.utils.RandomUtils
import com.xiaomi.zalneza.utils.TimeUtils
import java.util.stream.Collectors
import miuix.appcompat.app.AppCompatActivity

class MetroEvaluationActivity : AppCompatActivity() {
    private val TAG = "ZalneZaEngine_MetroEvaluationActivity"
    private var enterModelAdapter: EnterModelAdapter? = null
    private var metroModelAdapter: MetroModelAdapter? = null
    private var recordListAdapter: RecordListAdapter? = null
    /**
     * Read from storage during construction, falling back to defaults; it is a var because
     * cancelDataRefreshLayout swaps in a fresh instance.
     */
    private var allMessage: EvaluationData = getAllMessageData()
    /**
     * Restored and reset together with allMessage, but under its own storage key.
     */
    private var evaluationPositionRecordData: EvaluationPositionRecordData = getEvaluationPositionRecordData()
    /**
     * These lazy views are looked up on first access, which has to come after setContentView in
     * onCreate.
     */
    private val enterModeRecy: RecyclerView by lazy { findViewById(R.id.enter_mode_recy) }
    private val metroTypeRecy: RecyclerView by lazy { findViewById(R.id.metro_type_recy) }
    private val recordList: RecyclerView by lazy { findViewById(R.id.record_list_recy) }
    private val evaluationBox: CheckBox by lazy { findViewById(R.id.evaluation_box) }
    private val keyLocation1Box: CheckBox by lazy { findViewById(R.id.key_location1_box) }
    private val keyLocation2Box: CheckBox by lazy { findViewById(R.id.key_location2_box) }
    private val keyLocation3Box: CheckBox by lazy { findViewById(R.id.key_location3_box) }
    private val cancelBtn: TextView by lazy { findViewById(R.id.cancel) }
    private val commitBtn: TextView by lazy { findViewById(R.id.commit) }
    private val startEvaluationLly: TextView by lazy { findViewById(R.id.start_evaluation_tt) }
    private val keyLocation1Lly: TextView by lazy { findViewById(R.id.key_location1_tt) }
    private val keyLocation2Lly: TextView by lazy { findViewById(R.id.key_location2_tt) }
    private val keyLocation3Lly: TextView by lazy { findViewById(R.id.key_location3_tt) }
    /**
     * Gson stores this under "key_metro_evaluation". startEvaluationTime is the lower bound used
     * to filter events on commit.
     */
    data class EvaluationData (
        var enterModel: List<EvaluationHelper.listData>,
        var metroType: List<EvaluationHelper.listData>,
        var startEvaluation: Boolean,
        var keyLocation1: Boolean,
        var keyLocation2: Boolean,
        var keyLocation3: Boolean,
        var recordList: ArrayList<String>,
        var startEvaluationTime: Long,
        )

    /**
     * Each slot is only updated through ?.let in showCommitConfirmDialog, so a slot that is null
     * stays null and is added to the report as null.
     */
    data class EvaluationPositionRecordData ( //所有评测打点数据
        var startEvaluation: KeyPositionRecord?,
        var keyLocation1 : KeyPositionRecord?,
        var keyLocation2: KeyPositionRecord?,
        var keyLocation3: KeyPositionRecord?
        )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_metro_evaluation)
        appCompatActionBar?.setTitle("地铁乘车码人工评测")
        setEnterAdapter(allMessage.enterModel)
        setMetroTypeAdapter(allMessage.metroType)
        setRecordListAdapter(allMessage.recordList)
        setCheckBoxStatus()
        /**
         * Each checkbox and the label beside it open the same dialog. The time is taken at the
         * tap, so the recorded time is the tap moment, not the moment of confirmation.
         */
        evaluationBox.setOnClickListener{
            val time = System.currentTimeMillis()
            val record = TimeUtils.timestamp3String(time)+ "   " + "到达地铁站外200米开始记时"
            showCommitConfirmDialog(startEvaluationLly, evaluationBox,record,time)
        }
        keyLocation1Box.setOnClickListener{
            val time = System.currentTimeMillis()
            val record = TimeUtils.timestamp3String(time)+ "   " + "到达进站口"
            showCommitConfirmDialog(keyLocation1Lly, keyLocation1Box,record,time)
        }
        keyLocation2Box.setOnClickListener{
            val time = System.currentTimeMillis()
            val record = TimeUtils.timestamp3String(time)+ "   " + "到达闸机"
            showCommitConfirmDialog(keyLocation2Lly, keyLocation2Box,record,time)
        }
        keyLocation3Box.setOnClickListener{
            val time = System.currentTimeMillis()
            val record = TimeUtils.timestamp3String(time)+ "   " + "到达地铁候车室"
            showCommitConfirmDialog(keyLocation3Lly, keyLocation3Box,record,time)
        }
        cancelBtn.setOnClickListener {
            cancelDataRefreshLayout()
        }
        /**
         * On commit, fetch all events, keep those from the start checkpoint onward, report them
         * with getDebugInfo, then clear the session.
         */
        commitBtn.setOnClickListener {
            try {
                val eventList = AnnotationPlatformManager.loadAllEvents(RandomUtils.getUuid())
                Logger.info(TAG, "startEvaluationTime = " + allMessage.startEvaluationTime)
                // Example: with startEvaluationTime 1000, an event at 999 is dropped and one at
                // 1000 is kept.
                val EventList = eventList.stream().filter {it.timestamp >= allMessage.startEvaluationTime}
                    .collect(Collectors.toList())
                EvaluationHelper.reportCommitData(this, EvaluationHelper.toEventsList(EventList), getDebugInfo(),"metro_code")
                Logger.info(TAG, "reportCommitData success")
                // Clearing after a successful upload makes the next session start from defaults,
                // not from the uploaded one.
                cancelDataRefreshLayout()
                Toast.makeText(this,"已上传", Toast.LENGTH_SHORT).show()
            }catch (ex: Exception) {
                Logger.errorWithThrowable(TAG, "metro commitBtn commit error ", ex)
                Toast.makeText(this, "失败，清请重新操作", Toast.LENGTH_SHORT).show()
                // A failed upload also clears the session, so the tester has to record the
                // checkpoints again.
                cancelDataRefreshLayout()
            }

        }
        startEvaluationLly.setOnClickListener {
            val time = System.currentTimeMillis()
            val record = TimeUtils.timestamp3String(time)+ "   " + "到达地铁站外200米开始记时"
            showCommitConfirmDialog(startEvaluationLly, evaluationBox,record,time)
        }
        keyLocation1Lly.setOnClickListener {
            val time = System.currentTimeMillis()
            val record = TimeUtils.timestamp3String(time)+ "   " + "到达进站口"
            showCommitConfirmDialog(keyLocation1Lly, keyLocation1Box,record,time)
        }
        keyLocation2Lly.setOnClickListener {
            val time = System.currentTimeMillis()
            val record = TimeUtils.timestamp3String(time)+ "   " + "到达闸机"
            showCommitConfirmDialog(keyLocation2Lly, keyLocation2Box,record,time)
        }
        keyLocation3Lly.setOnClickListener {
            val time = System.currentTimeMillis()
            val record = TimeUtils.timestamp3String(time)+ "   " + "到达地铁候车室"
            showCommitConfirmDialog(keyLocation3Lly, keyLocation3Box,record,time)
        }
    }

    /**
     * Writing empty strings makes the two loaders see an empty value and return defaults. The
     * adapters are nulled first because setEnterAdapter and setMetroTypeAdapter only build a new
     * adapter when the field is null; otherwise the old selections would remain.
     */
    fun cancelDataRefreshLayout () {
        KvUtils.putString(this, "key_metro_evaluation", "")
        KvUtils.putString(this, "key_metro_evaluation_position_record", "")
        allMessage = getAllMessageData()
        evaluationPositionRecordData = getEvaluationPositionRecordData()
        enterModelAdapter = null
        metroModelAdapter = null
        recordListAdapter = null
        setEnterAdapter(allMessage.enterModel)
        setMetroTypeAdapter(allMessage.metroType)
        setRecordListAdapter(allMessage.recordList)
        setCheckBoxStatus()
    }

    /**
     * If several items are flagged, the last flagged one wins the forEach. If none is flagged, or
     * the adapter is null, the field is an empty string.
     */
    fun getDebugInfo(): ManualEvaluationData {
        //添加评测信息
        val manualEvaluationData = ManualEvaluationData()
        var entryModel = ""
        var metroType = ""
        enterModelAdapter?.list?.forEach {
            if (it.flag) {
                entryModel = it.type
            }
        }
        manualEvaluationData.entryMethod = entryModel
        metroModelAdapter?.list?.forEach {
            if (it.flag) {
                metroType = it.type
            }
        }
        manualEvaluationData.poiType = metroType
        //添加打点数据
        manualEvaluationData.keyPositionRecords?.apply {
            add(evaluationPositionRecordData.startEvaluation)
            add(evaluationPositionRecordData.keyLocation1)
            add(evaluationPositionRecordData.keyLocation2)
            add(evaluationPositionRecordData.keyLocation3)
        }
        return manualEvaluationData
    }

    /**
     * Applies the stored flags so that checkpoints already confirmed show as checked and locked
     * after a restore.
     */
    fun setCheckBoxStatus () {
        setCheckBox(allMessage.startEvaluation,evaluationBox, startEvaluationLly)
        setCheckBox(allMessage.keyLocation1,keyLocation1Box,keyLocation1Lly)
        setCheckBox(allMessage.keyLocation2,keyLocation2Box,keyLocation2Lly)
        setCheckBox(allMessage.keyLocation3,keyLocation3Box,keyLocation3Lly)
    }

    /**
     * Cancel unchecks the box and re-enables it. Confirm locks the box, appends the line, redraws
     * the record list, and then updates the matching flag and position record.
     */
    fun showCommitConfirmDialog(viewLly: TextView, view: CheckBox, content:String, time:Long) {
        PrivacyDialogs.showCommitConfirmDialog(this,content,{_, _ ->
            Logger.info(TAG,"取消")
            setCheckBox(false,view,viewLly)
        },{_, _ ->
            try {
                setCheckBox(true,view,viewLly)
                // The box is made unclickable as well as disabled; the label is only disabled,
                // through setCheckBox.
                view.isClickable = false
                allMessage.recordList.add(content)
                setRecordListAdapter(allMessage.recordList)
            }catch (ex: Exception) {
                Logger.errorWithThrowable(TAG, "agree commit confirm dialog error ", ex)
                Toast.makeText(this, "失败，清请重新操作", Toast.LENGTH_SHORT).show()
                cancelDataRefreshLayout()
            }
            // The box passed in picks the branch; that box decides which flag and which position
            // slot are written.
            when(view) {
                evaluationBox -> {
                    try {
                        allMessage.startEvaluation = true
                        // Events for commit are counted from this tap. Until the start checkpoint
                        // is confirmed, the value is the time the defaults were created.
                        allMessage.startEvaluationTime = time
                        // The slot is assigned only when the posted task runs, so a commit or
                        // onDestroy right after confirming may still see the previous record.
                        ThreadUtil.postOnWorkThread {
                            evaluationPositionRecordData.startEvaluation = evaluationPositionRecordData.startEvaluation?.let {
                                EvaluationHelper.getPositionRecords(this,"开始评测","地铁站外约200米", time,
                                    it
                                )
                            }
                        }
                    }catch (ex: Exception) {
                        Logger.errorWithThrowable(TAG, "evaluationBox commit error ", ex)
                        Toast.makeText(this, "失败，清请重新操作", Toast.LENGTH_SHORT).show()
                        cancelDataRefreshLayout()
                    }
                }
                keyLocation1Box -> {
                    try {
                        allMessage.keyLocation1 = true
                        ThreadUtil.postOnWorkThread {
                            evaluationPositionRecordData.keyLocation1 = evaluationPositionRecordData.keyLocation1?.let {
                                EvaluationHelper.getPositionRecords(this,"关键位置1","进站口", time,
                                    it
                                )
                            }
                        }
                    }catch (ex: Exception) {
                        Logger.errorWithThrowable(TAG, "keyLocation1Box commit error ", ex)
                        Toast.makeText(this, "失败，清请重新操作", Toast.LENGTH_SHORT).show()
                        cancelDataRefreshLayout()
                    }
                }
                keyLocation2Box -> {
                    try {
                        allMessage.keyLocation2 = true
                        ThreadUtil.postOnWorkThread {
                            evaluationPositionRecordData.keyLocation2 = evaluationPositionRecordData.keyLocation2?.let {
                                EvaluationHelper.getPositionRecords(this,"关键位置2","到达闸机", time,
                                    it
                                )
                            }
                        }
                    }catch (ex: Exception) {
                        Logger.errorWithThrowable(TAG, "keyLocation2Box commit error ", ex)
                        Toast.makeText(this, "失败，清请重新操作", Toast.LENGTH_SHORT).show()
                        cancelDataRefreshLayout()
                    }
                }
                keyLocation3Box -> {
                    try {
                        allMessage.keyLocation3 = true
                        ThreadUtil.postOnWorkThread {
                            evaluationPositionRecordData.keyLocation3 = evaluationPositionRecordData.keyLocation3?.let {
                                EvaluationHelper.getPositionRecords(this,"关键位置3","地铁候车厅", time,
                                    it
                                )
                            }
                        }
                    }catch (ex: Exception) {
                        Logger.errorWithThrowable(TAG, "keyLocation3Box commit error ", ex)
                        Toast.makeText(this, "失败，清请重新操作", Toast.LENGTH_SHORT).show()
                        cancelDataRefreshLayout()
                    }
                }
            }
        })
    }
    /**
     * The layout manager is replaced on every call, but an existing adapter is kept, so enterModel
     * only matters when the field is null; this is what keeps the current selections.
     */
    fun setEnterAdapter (enterModel: List<EvaluationHelper.listData>) {
        enterModeRecy.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL,false)
        if (enterModelAdapter == null) {
            enterModelAdapter = EnterModelAdapter(enterModel)
        }
        enterModeRecy.adapter = enterModelAdapter
    }

    /**
     * Same reuse rule as setEnterAdapter, for the station-type list.
     */
    fun setMetroTypeAdapter (metroType: List<EvaluationHelper.listData>) {
        metroTypeRecy.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL,false)
        if (metroModelAdapter == null) {
            metroModelAdapter = MetroModelAdapter(metroType)
        }
        metroTypeRecy.adapter = metroModelAdapter
    }

    /**
     * Unlike the other two lists, this adapter is rebuilt on every call, so a line just added to
     * recordList appears.
     */
    fun setRecordListAdapter (record: List<String>) {
        recordList.layoutManager = LinearLayoutManager(this)
        recordListAdapter = RecordListAdapter(record)
        recordList.adapter = recordListAdapter
    }

    /**
     * Example: status true leaves the box checked, and both the box and its label disabled so the
     * checkpoint cannot be confirmed twice; status false reverses all three.
     */
    fun setCheckBox (status: Boolean, view: CheckBox, viewLly: TextView) {
        view.isChecked = status
        view.isEnabled = !status
        viewLly.isEnabled = !status
    }

    /**
     * A null adapter makes !! throw. The catch then clears the stored session, so nothing from
     * this session is restored next time.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            // Selections are read from the adapters, not from allMessage, so choices made in the
            // lists are what get saved.
            val enter = enterModelAdapter!!.list
            val metro = metroModelAdapter!!.list
            val evaluationData = EvaluationData(
                enter,
                metro,
                allMessage.startEvaluation,
                allMessage.keyLocation1,
                allMessage.keyLocation2,
                allMessage.keyLocation3,
                allMessage.recordList,
                allMessage.startEvaluationTime,
            )
            KvUtils.putString(this, "key_metro_evaluation", Gson().toJson(evaluationData))

            Logger.info(TAG, "evaluationPositionRecordData = "+ Gson().toJson(evaluationPositionRecordData))
            val positionRecordData = EvaluationPositionRecordData(
                evaluationPositionRecordData.startEvaluation,
                evaluationPositionRecordData.keyLocation1,
                evaluationPositionRecordData.keyLocation2,
                evaluationPositionRecordData.keyLocation3
            )
            // Stored separately so getEvaluationPositionRecordData can restore the slots on the
            // next start.
            KvUtils.putString(this, "key_metro_evaluation_position_record", Gson().toJson(positionRecordData))
            // Clears any dialog PrivacyDialogs still holds for this activity.
            PrivacyDialogs.clearDialog()
        } catch (ex: Exception) {
            Logger.errorWithThrowable(TAG, "metro onDestroy save data error ", ex)
            Toast.makeText(this, "失败，清请重新操作", Toast.LENGTH_SHORT).show()
            cancelDataRefreshLayout()
        }
    }

    /**
     * A parse failure is swallowed and falls through to the defaults, the same as a missing or
     * empty value.
     */
    fun getAllMessageData () : EvaluationData {
        val jsonStr = KvUtils.getString3(this, "key_metro_evaluation", null)
        try {
            if (!TextUtils.isEmpty(jsonStr)) {
                return Gson().fromJson(jsonStr,EvaluationData::class.java)
            }
        }catch (_: Exception) {
        }
        // The defaults are three entry methods and two station types, all unselected, with an
        // empty record list and a start time of now.
        val list = ArrayList<EvaluationHelper.listData>().apply {
            add(EvaluationHelper.listData("步行进站", false))
            add(EvaluationHelper.listData("乘车码进站", false))
            add(EvaluationHelper.listData("步行路过站点", false))
        }
        val metroType = ArrayList<EvaluationHelper.listData>().apply {
            add(EvaluationHelper.listData("地下站点", false))
            add(EvaluationHelper.listData("地上站点", false))
        }
        val record = ArrayList<String>()
        return EvaluationData(list, metroType, false, false, false,
            false, record, System.currentTimeMillis())
    }

    /**
     * Same fallback rule as getAllMessageData.
     */
    fun getEvaluationPositionRecordData () : EvaluationPositionRecordData {
        val jsonStr = KvUtils.getString3(this, "key_metro_evaluation_position_record", null)
        try {
            if (!TextUtils.isEmpty(jsonStr)) {
                return Gson().fromJson(jsonStr,EvaluationPositionRecordData::class.java)
            }
        }catch (_: Exception) {
        }
        // The four default slots are non-null, so each ?.let in showCommitConfirmDialog runs for a
        // fresh session.
        return EvaluationPositionRecordData(KeyPositionRecord(),KeyPositionRecord(),KeyPositionRecord(),KeyPositionRecord()) //用于评测打点
    }

}
