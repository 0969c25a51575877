/*
 * A settings screen that lets the user toggle the user-experience switch, open the privacy page
 * and repair location access through a bubble row. onCreatePreferences inflates and wires the
 * preferences, and it registers the two permission launchers before the fragment starts.
 * refreshPermissionState and clickCheckPermission share a three-step check: foreground permission,
 * then background permission, then GPS. The refresh path only retitles or hides the bubble. The
 * click path opens the matching dialog, whose confirm listener requests the permission or opens
 * location settings, and onResume reruns the refresh so the bubble tracks changes made outside the
 * app.
 */
package com.xiaomi.aireco.function.experience

import android.Manifest
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.preference.Preference
import com.xiaomi.aireco.ui.BackgroundLocationPermissionCallback
import com.xiaomi.aireco.ui.FrontLocationPermissionCallback
import com.xiaomi.zalneza.ui.preference.BubblePreference
import com.xiaomi.aireco.utils.StyleableCheckBoxPreference
import com.xiaomi.aireco.utils.StyleableTextPreference
import app.experience.UserExperienceDialog
import com.xiaomi.aireco.utils.ContextUtil
import app.zalneza.util.PrivacyDialogs
import app.util.Logger
import miuix.preference.PreferenceFragment
import resources.StringIds
import resources.XmlIds
import app.util.KvUtils
import app.util.PermissionUtils
import app.util.ToastUtils

class UserExperienceFragment : PreferenceFragment(), Preference.OnPreferenceClickListener,
    Preference.OnPreferenceChangeListener {
    /**
     * Both launchers are lateinit and are set in registerPermissionLaunchers; launching either one
     * before that call throws UninitializedPropertyAccessException.
     */
    private lateinit var frontLocationPermissionRequest: ActivityResultLauncher<Array<String>>
    private lateinit var backgroundPermissionRequest: ActivityResultLauncher<Array<String>>

    /**
     * These are nullable because findPreference fills them; the bubble is only touched through
     * safe calls, while the other two are dereferenced with !! during setup.
     */
    private var bubblePreference: BubblePreference? = null
    private var switchPreference: StyleableCheckBoxPreference? = null
    private var privacyPreference: StyleableTextPreference? = null

    /**
     * These keys must match the keys in the inflated XML; a missing key makes findPreference
     * return null, and the !! assignments in onCreatePreferences then throw.
     */
    private val switchKey: String = "experience_switch"
    private val privacyKey: String = "privacy"
    private val bubbleKey: String = "bubble"

    override fun onCreatePreferences(
        savedInstanceState: Bundle?,
        rootKey: String?
    ) {
        addPreferencesFromResource(XmlIds.menuMain)
        // Registration happens here, while the fragment is being created, because the Activity
        // Result API rejects registerForActivityResult once the fragment has reached STARTED.
        registerPermissionLaunchers()

        switchPreference = findPreference(switchKey)
        bubblePreference = findPreference(bubbleKey)

        privacyPreference = findPreference(privacyKey)
        switchPreference!!.onPreferenceChangeListener = this
        privacyPreference!!.onPreferenceClickListener = this
        bubblePreference!!.onPreferenceClickListener = this

        // Sets the bubble title or visibility before the first display; onResume repeats this.
        refreshPermissionState()

        // Initialize the switch state
        val isEnabled = KvUtils.getBoolean3(
            ContextUtil.getContext(),
            "user_experience_switch_status", false
        )
        // The stored status defaults to false when the key has never been written, so the switch
        // then starts off.
        UserExperienceDialog.updateSwitch(
            switchPreference,
            isEnabled
        )

        // Taps on the bubble's item start the same dialog walk that clickCheckPermission performs.
        bubblePreference?.setItemClickListener { view ->
            onBubbleClicked(
                view
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Asks PrivacyDialogs to clear its dialog once this fragment is destroyed.
        PrivacyDialogs.clearDialog()
    }

    override fun onPreferenceClick(preference: Preference): Boolean {
        // The bubble row is left unhandled here; only the privacy key is handled, any other key
        // throws.
        if (preference.key == bubbleKey) {
            return false
        }
        if (preference.key != privacyKey) {
            throw RuntimeException(
                "the " + preference.key
                        + " is unsupported"
            )
        }
        UserExperienceDialog.openPrivacyPage()
        // Returning false reports the click as not consumed, so the preference's default click
        // handling still runs.
        return false
    }

    override fun onResume() {
        super.onResume()
        // Permissions or GPS may have changed in system settings while the screen was paused, for
        // example after onLocationSettingsConfirmed opened location settings, so the bubble is
        // re-evaluated.
        refreshPermissionState()
    }

    private fun registerPermissionLaunchers() {
        // The front callback receives two actions: one refreshes the bubble and the other moves on
        // to the background-location request.
        frontLocationPermissionRequest = this.registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(),
            FrontLocationPermissionCallback(requireActivity(), {
                this.refreshPermissionState()
            }) {
                this.requestBackgroundLocation()
            })
        backgroundPermissionRequest = this.registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(),
            BackgroundLocationPermissionCallback(activity, {
                this.refreshPermissionState()
            }))
    }

    /**
     * This is step one of the refresh walk. Without foreground location, the bubble shows the
     * foreground tip and the later steps are skipped. Only the title changes here; visibility is
     * set solely in updateBubbleVisibility.
     */
    fun refreshPermissionState() {
        if (PermissionUtils.hasForegroundLocationPermissions()) {
            refreshBubbleState()
        } else {
            showBubbleMessage(StringIds.foregroundLocationTip)
        }
    }

    /**
     * Step two runs with foreground access granted: a missing background grant shows the
     * background tip, and holding all grants leads to the GPS check.
     */
    fun refreshBubbleState() {
        if (PermissionUtils.hasAllLocationPermissions()) {
            updateBubbleVisibility()
        } else {
            showBubbleMessage(StringIds.backgroundLocationTip)
        }
    }

    /**
     * In the final step every permission is held, so GPS alone decides: on hides the bubble, off
     * shows it with the location-service tip.
     */
    fun updateBubbleVisibility() {
        if (PermissionUtils.isGpsEnabled()) {
            bubblePreference?.isVisible = false
        } else {
            bubblePreference?.isVisible = true
            showBubbleMessage(StringIds.locationServiceTip)
        }
    }

    private fun onBubbleClicked(view: View?) {
        clickCheckPermission()
    }

    private fun noOpPositiveClick(di: DialogInterface?, which: Int) {
    }

    /**
     * Opens location settings and, only while the fragment is attached (getContext non-null),
     * shows the location-service tip as a centered toast; onResume later refreshes the bubble.
     */
    private fun onLocationSettingsConfirmed(di: DialogInterface?, which: Int) {
        PermissionUtils.openLocationSettings(getContext())
        val context = getContext()
        if (context != null) {
            ToastUtils.showCenterToast(context, StringIds.locationServiceTip)
        }
    }

    private fun noOpNeutralClick(di: DialogInterface?, which: Int) {
    }

    /**
     * This is the confirm listener of the background-permission dialog; requestBackgroundLocation
     * returns without launching if all location permissions are already held.
     */
    private fun onBackgroundPermissionDialogConfirmed(
        di: DialogInterface?,
        which: Int
    ) {
        requestBackgroundLocation()
    }

    private fun noOpFrontClick(di: DialogInterface?, which: Int) {
    }

    /**
     * This is the confirm listener of the foreground dialog; requestFrontLocation handles the case
     * where access is already granted.
     */
    private fun onFrontPermissionDialogConfirmed(
        di: DialogInterface?,
        which: Int
    ) {
        requestFrontLocation()
    }

    /**
     * Runs on each switch change. Turning the switch off sets it off directly. Turning it on reads
     * init_user_experience_switch, which defaults to true when never written: true shows
     * UserExperienceDialog, anything else sets the switch on without a dialog. The cast expects a
     * Boolean; any other value throws ClassCastException.
     */
    fun onPrivacyDialogConfirmed(newValue: Any) {
        if (!(newValue as Boolean)) {
            UserExperienceDialog.updateSwitch(switchPreference, false)
            return
        }
        val isEmptyKV = KvUtils.getBoolean3(
            ContextUtil.getContext(),
            "init_user_experience_switch", true
        )
        if (isEmptyKV) {
            val activity = activity
            // When the fragment is detached, no dialog is shown and the switch keeps its earlier
            // state, because onPreferenceChange returns false.
            if (activity != null) {
                UserExperienceDialog.showDialog(activity, switchPreference)
            }
        } else {
            UserExperienceDialog.updateSwitch(switchPreference, true)
        }
    }

    fun requestBackgroundLocation() {
        // Launches only while some location permission is still missing; the result goes to the
        // BackgroundLocationPermissionCallback registered in registerPermissionLaunchers.
        if (!PermissionUtils.hasAllLocationPermissions()) {
            val requestedPermissions = arrayOf(
                Manifest.permission.ACCESS_BACKGROUND_LOCATION,
                ContextUtil.getContext().getString(StringIds.backgroundLocationPermissionReason)
            )
            backgroundPermissionRequest.launch(requestedPermissions)
        }
    }

    fun requestFrontLocation() {
        // When foreground access already exists, the dialog walk restarts and goes on to the next
        // check instead of requesting again.
        if (PermissionUtils.hasForegroundLocationPermissions()) {
            clickCheckPermission()
        } else {
            val requestedPermissions = arrayOf(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                ContextUtil.getContext().getString(StringIds.frontLocationPermissionReason)
            )
            frontLocationPermissionRequest.launch(requestedPermissions)
        }
    }

    /**
     * Only retitles the bubble; a hidden bubble stays hidden.
     */
    fun showBubbleMessage(messageResId: Int) {
        bubblePreference?.setTitleResId(messageResId)
    }

    /**
     * This mirrors the refresh walk, but the same three checks choose a dialog. With all
     * permissions and GPS on, it just hides the bubble. With GPS off, it opens the privacy dialog,
     * whose second listener opens location settings. A missing background or foreground grant
     * opens the scenario dialog, whose second listener requests that permission. The first
     * listener of each dialog does nothing.
     */
    fun clickCheckPermission() {
        Logger.info("clickCheckPermission", "clickCheckPermission")
        if (PermissionUtils.hasForegroundLocationPermissions()) {
            if (PermissionUtils.hasAllLocationPermissions()) {
                if (PermissionUtils.isGpsEnabled()) {
                    bubblePreference?.isVisible = false
                } else {
                    PrivacyDialogs.showPrivacyDialog(
                        getContext(),
                        DialogInterface.OnClickListener { di: DialogInterface?, which: Int ->
                            this.noOpPositiveClick(
                                di,
                                which
                            )
                        },
                        DialogInterface.OnClickListener { di: DialogInterface?, which: Int ->
                            this.onLocationSettingsConfirmed(
                                di,
                                which
                            )
                        }
                    )
                }
            } else {
                PrivacyDialogs.showScenarioDialog(
                    getContext(),
                    "settingPage",
                    DialogInterface.OnClickListener { di: DialogInterface?, which: Int ->
                        this.noOpNeutralClick(
                            di,
                            which
                        )
                    },
                    DialogInterface.OnClickListener { di: DialogInterface?, which: Int ->
                        this.onBackgroundPermissionDialogConfirmed(
                            di,
                            which
                        )
                    }
                )
            }
        } else {
            PrivacyDialogs.showScenarioDialog(
                getContext(),
                "settingPage",
                DialogInterface.OnClickListener { di: DialogInterface?, which: Int ->
                    this.noOpFrontClick(
                        di,
                        which
                    )
                },
                DialogInterface.OnClickListener { di: DialogInterface?, which: Int ->
                    this.onFrontPermissionDialogConfirmed(
                        di,
                        which
                    )
                }
            )
        }
    }

    override fun onPreferenceChange(preference: Preference, newValue: Any): Boolean {
        if (preference == switchPreference) {
            onPrivacyDialogConfirmed(newValue)
        }
        // Returning false tells the preference framework not to store newValue, so the switch
        // state changes only through UserExperienceDialog.updateSwitch.
        return false
    }
}
