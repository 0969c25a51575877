/*
 * Extends EventInfo with scheduling and display fields. toString joins the title and the masked
 * extended-properties type with no separator, for example title:Lunchtype:3.
 */
package calendar.event;

public class EventDetail extends EventInfo {

    public String description2;
    public int status;
    public boolean hidden2;
    public int colorIndex;
    public int sortOrder;
    public int priority;
    public long endTimeMillis;
    public int reminder;
    public long startTimeMillis;
    public boolean repeatable;

    @Override
    public String toString() {
        return "title:" + title
                + "type:" + extendedProperties.getType();
    }
}
