/*
 * Holds two fixed references and compares pairs by value, with null handled on both sides by
 * equals and hashCode.
 */
package app.pool;

import java.util.Objects;

public final class Pair {
    public final Object first;
    public final Object second;

    public Pair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object o) {
        // A null argument fails instanceof, so equals returns false rather than throwing.
        if (!(o instanceof Pair)) {
            return false;
        }
        Pair w = (Pair)o;
        return Objects.equals(w.first, this.first) &&
               Objects.equals(w.second, this.second);
    }

    @Override
    public int hashCode() {
        // XOR makes element order irrelevant, so Pair(a, b) and Pair(b, a) hash alike, and Pair(x,
        // x) hashes to 0.
        return (first == null ? 0 : first.hashCode()) ^
               (second == null ? 0 : second.hashCode());
    }

    @Override
    public String toString() {
        return "Pair{" + first + " " + second + "}";
    }
}
