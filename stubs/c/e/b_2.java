/* Thin adapter: the obfuscated support-library ArrayMap name, handed on to the real androidx ArrayMap. */
package c.e;

import androidx.collection.ArrayMap;

public class b_2<K, V> extends ArrayMap<K, V> {
}
