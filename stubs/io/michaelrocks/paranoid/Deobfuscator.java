package io.michaelrocks.paranoid;

/**
 * Stand-in for the class that Paranoid's build plugin generates from the app's hidden strings.
 * It decodes nothing and holds no text: each id comes back as its own number.
 */
public final class Deobfuscator {
    private Deobfuscator() {
    }

    public static String getString(long id) {
        return String.valueOf(id);
    }
}
