/*
 * Writes a 7-by-9 PNG and a text file with a PNG name into a temporary folder, then checks
 * reading, a missing file and a non-picture.
 */
package playingcards.poker.basicgui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import cards.CardImageFetcher;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import playingcards.PlayingCard;

public class PokerCardImageFetcherTest {
  @Rule
  public TemporaryFolder folder = new TemporaryFolder();

  @Test
  public void readsTheCardsPictureAndThrowsWithoutOne() throws Exception {
    ImageIO.write(new BufferedImage(7, 9, BufferedImage.TYPE_INT_RGB), "png", folder.newFile("TS.png"));
    Files.writeString(folder.newFile("QS.png").toPath(), "not a picture");
    CardImageFetcher fetcher = new PokerCardImageFetcher(folder.getRoot().getPath(), "png");
    // Rank 8, suit 3 names TS.png, so a width of 7 proves the written picture was read.
    assertEquals(7, fetcher.fetchImage(new PlayingCard(8, 3)).getWidth(null));
    // JS.png is missing, so ImageIO.read throws, while QS.png holds text, so the fetcher throws.
    assertThrows(IOException.class, () -> fetcher.fetchImage(new PlayingCard(9, 3)));
    assertThrows(IOException.class, () -> fetcher.fetchImage(new PlayingCard(10, 3)));
  }
}
