// Stand-in for a miuix preference interface the code implements under its shipped name (miuix, not
// served): a preference answers a() with whether its row takes clicks.
package miuix.preference;

public interface b_2 {
    boolean a();
}
