package set;

import collection.CollectionWrapper;

import java.util.Set;

/**
 * Set type over CollectionWrapper, adding nothing beyond its two constructors.
 */
public abstract class BaseSet extends CollectionWrapper implements Set {

    protected BaseSet() {
        super();
    }

    protected BaseSet(Set set) {
        super(set);
    }
}
