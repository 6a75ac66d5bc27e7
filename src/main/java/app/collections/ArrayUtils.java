/*
 * Helpers for an int-keyed map that keeps its keys ascending in an array: one rounds a wanted
 * capacity up, the other finds a key or the place it belongs.
 */
package app.collections;

/**
 * Array helpers for IntObjectMap.
 */
public final class ArrayUtils {

    /**
     * A capacity of at least need ints, rounded up so that the array fills a power-of-two block
     * of bytes less a 12-byte header.
     */
    public static int idealIntArraySize(int need) {
        // Example: need 6 is 24 bytes; 16-12 and 32-12 are too small, and 64-12 is 52, giving 13
        // ints.
        for (int bits = 4; bits < 32; bits++) {
            int bytes = (1 << bits) - 12;
            if (need * 4 <= bytes) {
                return bytes / 4;
            }
        }
        return need;
    }

    /**
     * Searches the first size keys, which must be ascending. Returns the key's index, or
     * ~insertion point when the key is absent.
     */
    public static int binarySearch(int[] keys, int size, int key) {
        int low = 0;
        int high = size - 1;
        while (low <= high) {
            int middle = (low + high) >>> 1;
            if (keys[middle] < key) {
                low = middle + 1;
            } else if (keys[middle] > key) {
                high = middle - 1;
            } else {
                return middle;
            }
        }
        // An absent 4 in {2, 5, 9} ends with low 1 and returns -2; size 0 returns -1.
        return ~low;
    }
}
