/*
 * Caches one fetched picture per card: setCard and setCardImageFetcher both drop the cached image
 * and request a repaint, and paint fetches lazily, only when nothing is cached.
 */
package cards;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Panel;

/**
 * Shows one card: its fetched picture, centred so that the background shows around it, or its
 * toString() when the picture cannot be fetched.
 */
public class CardPanel extends Panel {

	private Card card;
	private CardImageFetcher cardImageFetcher;
	private Image image;

	public void setCard(Card card) {
		this.card = card;
		image = null;
		repaint();
	}

	public Card getCard() {
		return card;
	}

	public void setCardImageFetcher(CardImageFetcher cardImageFetcher) {
		this.cardImageFetcher = cardImageFetcher;
		image = null;
		repaint();
	}

	public Dimension getPreferredSize() {
		return new Dimension(81, 106);
	}

	public void paint(Graphics g) {
		if (card == null) {
			return;
		}
		// A failed fetch leaves image null, so the fetch is tried again on every repaint.
		if (image == null && cardImageFetcher != null) {
			try {
				image = cardImageFetcher.fetchImage(card);
			} catch (Exception e) {
				// no picture: the card's name is drawn instead
			}
		}
		if (image == null) {
			g.drawString(card.toString(), 10, 20);
		} else {
			// Half the spare room goes on each side: a 71-pixel-wide picture in an 81-pixel panel
			// starts at x 5.
			g.drawImage(image, (getWidth() - image.getWidth(this)) / 2, (getHeight() - image.getHeight(this)) / 2, this);
		}
	}

}
