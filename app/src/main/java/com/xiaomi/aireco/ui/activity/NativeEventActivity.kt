package com.xiaomi.aireco.ui.activity

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.recommend2.SoulmateEngine
import com.xiaomi.aireco.main.R
import com.xiaomi.zalneza.utils.CommonUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import miuix.appcompat.app.AppCompatActivity

/**
 * The engine's recent events (newest first), one card each; a card opens the event's detail. Same
 * list as the local label screen, fed by the engine's event debug cards.
 */
class NativeEventActivity : AppCompatActivity() {
    private val recyclerView: RecyclerView by lazy { findViewById(R.id.recycle_view) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_native_perceive)
        getAppCompatActionBar()?.title = "本地事件"
        recyclerView.layoutManager = LinearLayoutManager(this)
        lifecycleScope.launch {
            val cards = withContext(Dispatchers.IO) {
                SoulmateEngine.getInstance().engine.getRecentEventDebugCards(CommonUtils.getUuid())
            }
            recyclerView.adapter = cards?.let { NativePerceiveActivity.NativePerceiveAdapter(it) }
        }
    }
}
