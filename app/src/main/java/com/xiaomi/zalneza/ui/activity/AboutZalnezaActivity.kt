package com.xiaomi.zalneza.ui.activity

import android.os.Bundle
import com.xiaomi.zalneza.main.databinding.ActivityAboutZalnezaBinding
import miuix.appcompat.app.AppCompatActivity

/** The "About" page of the home screen's menu. */
class AboutZalnezaActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ActivityAboutZalnezaBinding.inflate(layoutInflater).root)
    }
}
