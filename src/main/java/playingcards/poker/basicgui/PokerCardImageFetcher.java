/*
 * Turns a card into a file under a fixed folder and extension, and turns that file into an Image
 * or an IOException.
 */
package playingcards.poker.basicgui;

import cards.Card;
import cards.CardImageFetcher;

import java.awt.Image;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

/**
 * Reads a card's picture from folder/<card>.<extension>, such as TS.png for the ten of spades.
 */
public class PokerCardImageFetcher
    implements CardImageFetcher {
  private String folder;
  private String extension;

  public PokerCardImageFetcher(String folder, String extension) {
    this.folder = folder;
    this.extension = extension;
  }

  public Image fetchImage(Card card) throws Exception {
    // The card's toString is the base name, so new PlayingCard(8, 3) reads TS followed by the
    // extension.
    File file = new File(folder, card + "." + extension);
    // ImageIO.read throws when the file is missing and returns null when it is no picture.
    Image image = ImageIO.read(file);
    if (image == null) {
      throw new IOException("Not a picture: " + file);
    }
    return image;
  }
}
