/*
 * Declares an empty annotation type; without @Retention it is not visible to runtime reflection.
 */
package elrelix;

public @interface Marker8 {
}
