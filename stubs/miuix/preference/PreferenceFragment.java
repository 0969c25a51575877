// Stand-in for the miuix preference screen (miuix, not served): AndroidX's PreferenceFragmentCompat.
package miuix.preference;

import androidx.preference.PreferenceFragmentCompat;

public abstract class PreferenceFragment extends PreferenceFragmentCompat {
}
