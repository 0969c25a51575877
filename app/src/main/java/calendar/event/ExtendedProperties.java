package calendar.event;

/**
 * toString prints the whole int rather than the masked type, so 0x25 prints 37 but getType()
 * returns 5.
 */
public class ExtendedProperties {
    private int type;

    public ExtendedProperties(int i) {
        type = i;
    }

    @Override
    public String toString() {
        return "HasEP{hasExtendedProperties=" + type + '}';
    }

    // only the low five bits carry the type
    public int getType() {
        return type & 0x1F;
    }

}
