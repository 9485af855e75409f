/*
 * Turns a card into a displayable image, allowing checked failures.
 */
package cards;

import java.awt.Image;

public interface CardImageFetcher {
	public Image fetchImage(Card card) throws Exception;
}
