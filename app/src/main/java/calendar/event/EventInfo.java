/*
 * Plain data holder for a calendar event, with its defaults set by the instance initializer.
 */
package calendar.event;

public class EventInfo {
    public String accountName;

    public ExtendedProperties extendedProperties;
    public boolean hidden;
    public long id;

    public long remoteId;

    public String note;

    public boolean allDay;

    public String description;
    public String location;
    public String rule;
    public String subtitle;

    public String title;

    {
        // Both ids start at -1 rather than 0, and extendedProperties starts non-null with type 0,
        // so EventDetail.toString can call getType on a new object.
        id = -1L;
        remoteId = -1L;
        location = null;
        description = null;
        rule = null;
        note = "";
        title = null;
        subtitle = null;
        allDay = false;
        hidden = false;
        extendedProperties = new ExtendedProperties(0);
    }
}
