/*
 * Gives access to string arrays through a ResourceStrings object obtained from a PartitionType
 * cache, which is asked with a Context. The cache is built on the first getInstance call.
 * PartitionType decides whether to create an instance through createInstance or refresh one
 * through updateInstance, and both paths take the Resources of the passed context. Each getter
 * reads its array from the current Resources on every call, while getLocale ignores them and
 * reports the default locale.
 */
package app.localeformat;

import android.content.Context;
import android.content.res.Resources;

import androidx.annotation.NonNull;

import java.util.Locale;

import app.res.ids.StringArrayIds;

import wf.PartitionType;

public class ResourceStrings
{
    /**
     * Created on the first getInstance call and reused by every later call.
     */
    private static PartitionType<ResourceStrings> cache;

    public static ResourceStrings getInstance(@NonNull Context context)
    {
        if (cache == null)
        {
            cache = new PartitionType<ResourceStrings>()
            {
                // Runs the base update first, then swaps in the new context's Resources so later
                // getters read from it.
                @Override
                protected void updateInstance(ResourceStrings instance, Object context) {
                    super.updateInstance(instance, context);
                    instance.updateResources((Context) context);
                }

                @Override
                protected ResourceStrings createInstance(Object context) {
                    return new ResourceStrings((Context) context);
                }
            };
        }
        return cache.get(context);
    }

    /**
     * Replaced on each cache update, so a ResourceStrings that a caller keeps may answer from a
     * different context than the one it was built with.
     */
    private Resources resources;

    private ResourceStrings(@NonNull Context context)
    {  this.resources = context.getResources();
    }

    private void updateResources(@NonNull Context context)
    { this.resources = context.getResources(); }

    /**
     * Nothing is cached here; every getter fetches its array from Resources again on each call.
     */
    public String[] getWeekdays()
    { return this.resources.getStringArray(StringArrayIds.weekdays);
    }

    public String[] getWeekdaysShort()
    { return this.resources.getStringArray(StringArrayIds.weekdaysShort);
    }

    public String[] getMonths()
    { return this.resources.getStringArray(StringArrayIds.months);
    }

    public String[] getMonthsShort()
    { return this.resources.getStringArray(StringArrayIds.monthsShort);
    }

    public String[] getEras()
    { return this.resources.getStringArray(StringArrayIds.eras);
    }

    public String[] getAmPmStrings()
    { return this.resources.getStringArray(StringArrayIds.amPm);
    }

    public String[] getWeekdaysNarrow()
    { return this.resources.getStringArray(StringArrayIds.weekdaysNarrow);
    }

    public String[] getMonthsNarrow()
    { return this.resources.getStringArray(StringArrayIds.monthsNarrow);
    }

    public String[] getQuarters()
    { return this.resources.getStringArray(StringArrayIds.quarters);
    }

    public String[] getEraNames()
    { return this.resources.getStringArray(StringArrayIds.eraNames);
    }

    /**
     * Does not use the resources field, so it may not match the locale those arrays were loaded
     * for.
     */
    public Locale getLocale()
    {
        // Defaulting to device locale
        return Locale.getDefault();
    }

    public String[] getTimeZoneNames()
    { return this.resources.getStringArray(StringArrayIds.timeZoneNames);
    }

    public String[] getDatePatterns()
    { return this.resources.getStringArray(StringArrayIds.datePatterns);
    }

    public String[] getTimePatterns()
    { return this.resources.getStringArray(StringArrayIds.timePatterns);
    }

    public String[] getRelativeNames()
    { return this.resources.getStringArray(StringArrayIds.relativeNames);
    }

    public String[] getDurationNames()
    { return this.resources.getStringArray(StringArrayIds.durationNames);
    }

    public String[] getNumberNames()
    { return this.resources.getStringArray(StringArrayIds.numberNames);
    }

    public String[] getOrdinalNames()
    { return this.resources.getStringArray(StringArrayIds.ordinalNames);
    }
}
