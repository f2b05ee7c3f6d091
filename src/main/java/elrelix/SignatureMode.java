/*
 * Lists three modes, whose ordinals are DEFAULT 0, SIGNED 1 and FIXED 2.
 */
package elrelix;

public enum SignatureMode {
    DEFAULT,
    SIGNED,
    FIXED
}
