/*
 * Reads and writes per-key long counters in one Prefs store; a key never written reads as 0, so
 * counting starts at 1.
 */
package com.lorleza.geek.sdk.event;

import android.content.Context;

import com.lorleza.geek.sdk.util.Prefs;

public final class EventStorage {
	
	public static long readCount(Context context, String eventType) {
		return Prefs.getLong(context, "sd3653364551", eventType, 0L);
	}
	
	public static void writeCount(Context context, String eventType, long count) {
		Prefs.putLong(context, "sd3653364551", eventType, count);
	}
}
