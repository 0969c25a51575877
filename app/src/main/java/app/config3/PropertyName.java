/*
 * Holds a simple property name plus an optional namespace, and compares instances on both parts.
 * The factory methods intern the simple name through InternCache and return the shared USE_DEFAULT
 * for an empty name without a namespace. withSimpleName and intern return this when nothing would
 * change. The serialized form of the simple name is built on first request and kept on the
 * instance.
 */
package app.config3;

import java.io.Serializable;

import com.fasterxml.jackson.core.SerializableString;
import com.fasterxml.jackson.core.io.SerializedString;
import com.fasterxml.jackson.core.util.InternCache;
import com.fasterxml.jackson.databind.cfg.MapperConfig;
import com.fasterxml.jackson.databind.util.ClassUtil;

/**
 * Property name with an optional namespace.
 */
public class PropertyName implements Serializable {
    /**
     * NO_NAME and USE_DEFAULT hold equal content, so equals and hashCode treat them as the same
     * name.
     */
    public final static PropertyName NO_NAME = new PropertyName(new String(""), null);

    public final static PropertyName USE_DEFAULT = new PropertyName("", null);

    protected final String simpleName;

    protected final String namespace;

    protected SerializableString cache;

    public PropertyName(String simpleName) {
        this(simpleName, null);
    }

    public PropertyName(String simpleName, String namespace) {
        // A null simple name is stored as "", so the other methods call methods on simpleName
        // without a null check.
        this.simpleName = ClassUtil.nonNullString(simpleName);
        this.namespace = namespace;
    }

    public static PropertyName construct(String simpleName) {
        // Both null and "" give the shared USE_DEFAULT instead of a new object.
        if (simpleName != null && simpleName.length() != 0) {
            return new PropertyName(InternCache.instance.intern(simpleName), null);
        }
        return USE_DEFAULT;
    }

    public static PropertyName constructWithNamespace(String simpleName, String ns) {
        if (simpleName == null){
            simpleName = "";
        }
        // Only an empty name that also has no namespace maps to USE_DEFAULT; an empty name with a
        // namespace still gives a new instance.
        if (ns == null && simpleName.length() == 0) {
            return USE_DEFAULT;
        }
        String simpleStr = InternCache.instance.intern(simpleName);
        return new PropertyName(simpleStr, ns);
    }

    public String getSimpleName() {
        return simpleName;
    }

    public boolean hasNamespace() {
        return namespace != null;
    }

    public boolean hasSimpleName() {
        return simpleName.length() > 0;
    }

    /**
     * Unlike hasSimpleName, this is false for an empty simple name that carries a namespace.
     */
    public boolean isEmpty() {
        // One special case; "" is same as "not qualified", so:
        return (namespace == null) && simpleName.isEmpty();
    }

    public boolean matchesSimpleName(String n){
        return this.simpleName.equals(n);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (obj.getClass() != this.getClass()) {
            return false;
        }
        PropertyName other = (PropertyName) obj;
        if (this.simpleName == null) {
            if (other.simpleName != null) {
                return false;
            }
        } else if (!this.simpleName.equals(other.simpleName)) {
            return false;
        }
        if (this.namespace == null) {
            return (other.namespace == null);
        }
        return this.namespace.equals(other.namespace);
    }

    @Override
    public int hashCode() {
        // The hash uses the simple name alone when there is no namespace and XORs in the namespace
        // hash otherwise, which matches equals.
        if (namespace == null) {
            return simpleName.hashCode();
        }
        return namespace.hashCode() ^ simpleName.hashCode();
    }

    @Override
    public String toString(){
        if (namespace == null) {
            return simpleName;
        }
        // For example, namespace "ns" with name "id" prints as "{ns}id".
        return "{" + namespace+ "}" + simpleName;
    }

    public PropertyName intern() {
        if (simpleName.length() == 0) {
            return this;
        }
        String interned = InternCache.instance.intern(simpleName);
        // Comparing references tells whether the cache returned this very string, in which case
        // the instance is already interned.
        return (interned == simpleName) ? this : new PropertyName(interned, namespace);
    }

    public SerializableString getCachedSerializer(MapperConfig<?> config) {
        // Built on the first call and then reused, so a different config passed on a later call
        // has no effect on the result.
        SerializableString s = cache;
        if (s == null) {
            // Without a config the name is wrapped in a plain SerializedString rather than
            // compiled by the config.
            s = (config == null) ? new SerializedString(simpleName)
                    : config.compileString(simpleName);
            cache = s;
        }
        return s;
    }

    public PropertyName withSimpleName(String s){
        if (s == null){
            s = "";
        }
        // A name equal to the current one returns this; the namespace is carried over to the new
        // instance.
        if (s.equals(simpleName)) {
            return this;
        }
        return new PropertyName(s, namespace);
    }

}
