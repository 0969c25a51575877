/*
 * Holds the list of scene strings that is serialized to and from JSON.
 */
package app.privacy;

import java.util.List;

public class HiddenSceneData {
    public List<String> scenes;
}
