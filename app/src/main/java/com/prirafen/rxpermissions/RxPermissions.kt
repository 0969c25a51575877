package com.prirafen.rxpermissions

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * Runtime permission requests as an Observable: a request emits one array with a [PermissionResult]
 * per permission, in the order asked, then completes. Permissions already held are answered at
 * once; the others are asked for through a headless fragment added to the host. Subscribe on the
 * main thread.
 */
class RxPermissions private constructor(private val fragmentManager: () -> FragmentManager) {

    constructor(activity: FragmentActivity) : this({ activity.supportFragmentManager })

    constructor(fragment: Fragment) : this({ fragment.childFragmentManager })

    fun request(vararg permissions: String?): Observable<Array<PermissionResult>> {
        val names = permissions.filterNotNull().toTypedArray()
        return Observable.defer { holder().request(names) }
    }

    private fun holder(): RxPermissionsFragment {
        val manager = fragmentManager()
        val existing = manager.findFragmentByTag(TAG) as RxPermissionsFragment?
        if (existing != null) {
            return existing
        }
        val fragment = RxPermissionsFragment()
        manager.beginTransaction().add(fragment, TAG).commitNow()
        return fragment
    }

    /** Holds the requests under way until the system answers them. */
    class RxPermissionsFragment : Fragment() {
        private val pending = HashMap<Int, Pair<Array<PermissionResult>, PublishSubject<Array<PermissionResult>>>>()
        private var nextCode = 1

        fun request(permissions: Array<String>): Observable<Array<PermissionResult>> {
            val context = requireContext()
            val results = Array(permissions.size) { i ->
                val granted = ContextCompat.checkSelfPermission(context, permissions[i]) ==
                    PackageManager.PERMISSION_GRANTED
                PermissionResult(i, permissions[i], granted, false)
            }
            if (results.all { it.granted }) {
                return Observable.just(results)
            }
            val subject = PublishSubject.create<Array<PermissionResult>>()
            val code = nextCode++
            pending[code] = Pair(results, subject)
            @Suppress("DEPRECATION")
            requestPermissions(permissions, code)
            return subject
        }

        @Deprecated("Deprecated in Java")
        override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
            val (results, subject) = pending.remove(requestCode) ?: return
            for (result in results) {
                val i = permissions.indexOf(result.permission)
                if (i >= 0 && i < grantResults.size) {
                    result.granted = grantResults[i] == PackageManager.PERMISSION_GRANTED
                }
                @Suppress("DEPRECATION")
                result.rationale = !result.granted && shouldShowRequestPermissionRationale(result.permission)
            }
            subject.onNext(results)
            subject.onComplete()
        }
    }

    companion object {
        private const val TAG = "RxPermissions"
    }
}
