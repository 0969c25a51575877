/*
 * Test screen with three buttons. The add-fence button checks that both the latitude and longitude
 * fields are non-empty, shows a fill-in prompt if either is empty, and otherwise only shows a
 * confirmation toast. The fast-learn and slow-learn buttons only show toasts. The binding is
 * inflated lazily and set as the content view before initView attaches the listeners.
 */
package com.xiaomi.aireco.ui.activity

import android.os.Bundle
import android.widget.Toast
import com.xiaomi.aireco.main.databinding.ActivityCognitiveFenceAvtivityBinding
import com.xiaomi.aireco.utils.ContextUtil
import miuix.appcompat.app.AppCompatActivity

class CognitiveFenceActivity : AppCompatActivity() {

    /**
     * Inflation happens on first access, which is the setContentView call in onCreate. initView
     * then reads the same binding instance.
     */
    private val activityBinding: ActivityCognitiveFenceAvtivityBinding by lazy {
        ActivityCognitiveFenceAvtivityBinding.inflate(layoutInflater)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(activityBinding.root)
        appCompatActionBar?.title = "测试-设置引擎围栏";
        initView()
    }

    private fun initView() {
        activityBinding.addFence.setOnClickListener {
            val latitudeText = activityBinding.latitudeText.text
            val longitudeText = activityBinding.longitudeText.text
            // The check rejects only a null or zero-length field. Whitespace-only input passes,
            // and the value is not parsed as a number.
            if (latitudeText == null || latitudeText.isEmpty()) {
                Toast.makeText(ContextUtil.getContext(), "请填写经纬度", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            if (longitudeText == null || longitudeText.isEmpty()) {
                Toast.makeText(ContextUtil.getContext(), "请填写经纬度", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // Reached only when both fields are non-empty. The entered coordinates are not used
            // beyond this check.
            Toast.makeText(ContextUtil.getContext(), "添加围栏", Toast.LENGTH_SHORT).show()
        }

        activityBinding.fastLearn.setOnClickListener {
            Toast.makeText(ContextUtil.getContext(), "快学习", Toast.LENGTH_SHORT).show()
        }

        activityBinding.slowLearn.setOnClickListener {
            Toast.makeText(ContextUtil.getContext(), "慢学习", Toast.LENGTH_SHORT).show()
        }
    }
}
