/*
 * Small value holding a kind flag and an optional text, with one constructor per way of building
 * it.
 */
package app.value;

import java.util.Objects;

public final class Token {

    public final String text;
    // 0 when built from text, 1 when built from bytes
    public final int kind;

    /**
     * kind is taken as given, with no check that it is 0 or 1.
     */
    public Token(int kind, String text) {
        this.kind = kind;
        this.text = text;
    }

    public Token(String text){
        this.kind = 0;
        this.text = text;
    }

    /**
     * bytes must be non-null or requireNonNull throws. text stays null for this kind, so readers
     * check kind before using text.
     */
    public Token(byte[] bytes){
        Objects.requireNonNull(bytes);
        this.kind = 1;
        this.text = null;
    }
}
