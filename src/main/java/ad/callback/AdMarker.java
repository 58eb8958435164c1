/*
 * Declares an empty interface with no methods, usable only as a type tag.
 */
package ad.callback;

public interface AdMarker {
}
