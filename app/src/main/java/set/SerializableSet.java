/*
 * Makes the set decorator Serializable; subclasses must supply the wrapped set.
 */
package set;

import java.io.Serializable;
import java.util.Set;

public abstract class SerializableSet extends BaseSet implements Serializable {
    protected SerializableSet(Set set) {
        super(set);
    }
}
