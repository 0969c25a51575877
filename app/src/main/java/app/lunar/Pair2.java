/*
 * Holds two values fixed at construction and exposes them through several aliased getters. Its
 * equals and hashCode are both based on the two values.
 */
package app.lunar;

public class Pair2<K, V>
{
    private K first;
    private V second;

    public Pair2(K first, V second)
    {
        this.first = first;
        this.second = second;
    }

    public static <K, V> Pair2<K, V> of(K first, V second)
    {
        return new Pair2<>(first, second);
    }

    /**
     * first must be non-null; second may be null. Type parameters are not compared.
     */
    public boolean equals(Object obj)
    {
        // The instanceof test fails for a null obj, so equals(null) returns false before any field
        // is read.
        return ((obj instanceof Pair2) && this.first.equals(((Pair2) obj).first) && java.util.Objects
                .equals(this.second, ((Pair2) obj).second));
    }

    public K getFirst()
    {
        return first;
    }

    public V getSecond()
    {
        return second;
    }

    /*
     * The same two values under the other names the callers use.
     */
    public K getKey()
    {
        return first;
    }

    public V getValue()
    {
        return second;
    }

    public K getLeft()
    {
        return first;
    }

    public V getRight()
    {
        return second;
    }

    public K first()
    {
        return first;
    }

    public V second()
    {
        return second;
    }

    public int hashCode()
    {
        // Example: a first value hashing to 2 and a second hashing to 5 give 2 * 13 + 5 = 31. A
        // null second adds 0, which matches the null-tolerant check in equals.
        return this.first.hashCode() * 13 + (this.second == null ? 0 : this.second.hashCode());
    }

    public String toString()
    {
        // A pair of 1 and null prints as <1, null>.
        return "<" + first + ", " + second + ">";
    }

}
