/*
 * Adapts the Commons Collections collection decorator into a Set that forwards to a wrapped set.
 */
package set;

import org.apache.commons.collections.collection.AbstractCollectionDecorator;

import java.util.Set;

public abstract class BaseSet extends AbstractCollectionDecorator implements Set {

    protected BaseSet() {
        super();
    }

    protected BaseSet(Set set) {
        super(set);
    }
}
