/*
 * Hosts UserExperienceFragment by inflating the view-binding layout and placing the fragment in
 * that layout's content container.
 */
package com.xiaomi.aireco.function.experience

import android.os.Bundle
import com.xiaomi.zalneza.main.databinding.ActivityUserExperienceBinding
import miuix.appcompat.app.AppCompatActivity

class UserExperienceActivity : AppCompatActivity() {
    // Add user experience fragment
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityUserExperienceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val fragment = UserExperienceFragment()
        // This runs on every creation, including recreation, and replaces whatever fragment the
        // container already holds.
        supportFragmentManager.beginTransaction()
            .replace(binding.contentLayout.id, fragment)
            .commit()
    }
}
