package app.collections;

/**
 * Map of int keys to object values, kept in two parallel arrays sorted by key.
 *
 * To support sparse mappings, the arrays that back this collection may be
 * larger than the number of values it contains.
 *
 * @param <E> This Parameter represents what value we map to the int
 */
public class IntObjectMap<E> implements Cloneable {

    /** Marker value that getOrDefault treats as absent and put may overwrite. */
    public static final Object TOMBSTONE = new Object();

    /**
     * Entries live in the first count slots of keyVector and valueVector, with keys strictly
     * ascending and unique; slots from count onward are spare capacity. Code that writes these
     * public fields directly must keep that order, or binarySearch will miss keys.
     */
    public int[] keyVector;
    public Object[] valueVector;
    public int count;

    /**
     * Creates a new map of int keys and object values that is initially empty.
     *
     * To support sparse mappings, the array that backs this collection may be
     * larger than the number of values it contains.
     */
    public IntObjectMap() {
        int capacity = ArrayUtils.idealIntArraySize(10);
        this.keyVector = new int[capacity];
        this.valueVector = new Object[capacity];
    }

    /**
     * Returns a diagnostic string containing the contents of this
     * {@link IntObjectMap} instance.
     *
     * @return A caller-friendly string of the form {k0=v0, k1=v1, ...} if the
     * number of entries in the mapping is greater than zero. Otherwise, it returns "{}".
     * A value that is this map itself is shown as "(this Map)" to avoid infinite recursion.
     */
    @Override
    public String toString() {
        final int i = count;
        if (i <= 0) {
            return "{}";
        } else {
            // The initial capacity allows 28 characters per entry, so 3 entries reserve 84.
            final StringBuilder buffer = new StringBuilder(i * 28);
            buffer.append('{');

            for (int c = 0; c < count; ++c) {

                if (c > 0) {
                    buffer.append(", ");
                }

                int key = keyVector[c];
                buffer.append(key);
                buffer.append('=');
                Object value = valueVector[c];
                // A value that is this map prints as a placeholder, because appending it would
                // call toString on this map again without end.
                if (value != this) {
                    buffer.append(value);
                } else {
                    buffer.append("(this Map)");
                }
            }

            buffer.append('}');
            return buffer.toString();
        }
    }

    /**
     * Append the given key/value pair to the end of this IntObjectMap. If the key
     * is not greater than the last key, this falls back to put.
     *
     * The advantage of this method over put is when frequent appends are
     * necessary because then the lookup becomes a constant-time check as opposed to
     * a binary-search log(n) lookup.
     *
     * @param key for which to append a value pair.
     * @param value is stored at key.
     */
    public void append(int key, E value) {
        // A key equal to or below the last key goes through put, which keeps the order and
        // replaces a duplicate. On an empty map the key is always appended.
        if (this.count != 0 && key <= this.keyVector[this.count - 1]) {
            this.put(key, value);
        } else {
            int temp = this.count;
            if (temp >= this.keyVector.length) {
                // The arrays are full here (count equals their length), so the whole of each old
                // array is copied.
                int capacity = ArrayUtils.idealIntArraySize(temp + 1);
                int[] nkeys = new int[capacity];
                Object[] nvalues = new Object[capacity];
                System.arraycopy(this.keyVector, 0, nkeys, 0, this.keyVector.length);
                System.arraycopy(this.valueVector, 0, nvalues, 0, this.valueVector.length);
                this.keyVector = nkeys;
                this.valueVector = nvalues;
            }

            this.keyVector[temp] = key;
            this.valueVector[temp] = value;
            this.count = temp + 1;
        }

    }


    /**
     * Returns a copy of this mapping with cloned backing arrays; the values
     * themselves are shared.
     *
     * @return A copy of this mapping.
     */
    @Override
    public IntObjectMap<E> clone() {
        IntObjectMap clone = null;
        try {
            clone = (IntObjectMap)super.clone();
            // The arrays are cloned so that a put or append on the copy cannot reorder or
            // overwrite the original's entries.
            clone.keyVector = keyVector.clone();
            clone.valueVector = valueVector.clone();
        } catch (CloneNotSupportedException cnse) {
            throw new AssertionError(cnse);
        }
        return clone;
    }

    /**
     * Use this function to obtain the value indexed for the defined key in this map.
     * Instead of returning null when no such value exists, it allows us to define
     * an alternative value to return in the null case by passing it in as a parameter.
     * @param key index for which we are searching in this map
     * @param valueIfKeyNotFound alternative value to return if no elements indexed at the param key
     * @return If the key exists in this map, returns the element stored at that key, otherwise
     * the value if key does not exist in the map.
     */
    public E getOrDefault(int key, E valueIfKeyNotFound) {
        // Only the first count keys are searched. A negative result means the key is absent, and a
        // key whose value is TOMBSTONE also reads as absent.
        int i = ArrayUtils.binarySearch(keyVector, count, key);
        if (i >= 0 && valueVector[i] != TOMBSTONE) {
            return (E)valueVector[i];
        } else {
            return valueIfKeyNotFound;
        }
    }

    /**
     * Saves a specified value for this map at the given key. If there exists any
     * preexisting item at this key, it will be overwritten when calling put.
     * @param key index at which we are setting our {@link IntObjectMap} value pair
     * @param value that is stored at the key
     */
    public void put(int key, E value) {
        int i = ArrayUtils.binarySearch(this.keyVector, this.count, key);

        if (i >= 0) {
            this.valueVector[i] = value;
        } else {
            // ~i is the insertion point. For keys {2, 5, 9}, putting 7 gives i = 2.
            i = ~i;
            // The new key lies between keyVector[i - 1] and keyVector[i]. Writing it into a
            // tombstone slot therefore keeps the keys ascending and leaves count unchanged.
            if (i < count && valueVector[i] == TOMBSTONE) {
                this.keyVector[i] = key;
                this.valueVector[i] = value;
                return;
            }

            int temp = this.count;
            if (temp >= this.keyVector.length) {
                temp = ArrayUtils.idealIntArraySize(temp + 1);

                int[] nkeys = new int[temp];
                Object[] nvalues = new Object[temp];
                System.arraycopy(keyVector, 0, nkeys, 0, keyVector.length);
                System.arraycopy(valueVector, 0, nvalues, 0, valueVector.length);
                keyVector = nkeys;
                valueVector = nvalues;
            }

            // This shifts the tail right by one slot. In the example above, 9 moves to index 3 so
            // that 7 can go in at index 2.
            if (count - i != 0) {
                System.arraycopy(keyVector, i, keyVector, i + 1, count - i);
                System.arraycopy(valueVector, i, valueVector, i + 1, count - i);
            }

            keyVector[i] = key;
            valueVector[i] = value;
            ++count;
        }
    }


    /**
     * Return the value stored at the given <code>index</code> of the backing array.
     *
     * Note that this is not the same thing as the value that would be indexed by
     * passing in the same number as a key to getOrDefault.
     */
    public E valueAt(int index) {
        // Only count is checked here, not the index against it, and TOMBSTONE is returned as is.
        // An index at or above count reads spare capacity.
        return (E) valueVector[index];
    }

    /**
     * Returns the number of key-value mappings that this IntObjectMap currently stores.
     * @return The number of mappings that this object contains.
     */
    public int size() {
        // Entries whose value is TOMBSTONE are included in this count.
        return this.count;
    }

}
