/*
 * Marker type for any card; it declares no methods.
 */
package cards;

public interface Card {
}
