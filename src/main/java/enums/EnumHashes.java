/*
 * The hash is the stored int itself, so none hashes to 0.
 */
package enums;

/**
 * Unboxed enums are stored as ordinal + 1 (0 for none); their hash is that value.
 */
public final class EnumHashes {

    public static int hash(int value) {
        return value;
    }
}
