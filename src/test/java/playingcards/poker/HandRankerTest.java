/*
 * Builds hands from short names and checks each category number and the sign of compare for wins,
 * losses, ties and kickers.
 */
package playingcards.poker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import playingcards.PlayingCard;

public class HandRankerTest {
  private HandRanker ranker = new HandRanker();

  /**
   * Cards by short name, such as "TS JS".
   */
  private static PlayingCard[] hand(String names) {
    String[] split = names.split(" ");
    PlayingCard[] cards = new PlayingCard[split.length];
    for (int i = 0; i < split.length; i++) {
      // The first letter is found in the rank letters and the second in the suit letters, so "TS"
      // gives rank 8, suit 3; an unknown letter gives -1.
      cards[i] = new PlayingCard("23456789TJQKA".indexOf(split[i].charAt(0)),
                                 "CDHS".indexOf(split[i].charAt(1)));
    }
    return cards;
  }

  private int compare(String a, String b) {
    return ranker.compare(hand(a), hand(b));
  }

  @Test
  public void ranksEachCategoryInTheOddsTablesOrder() {
    // The hands run from strongest to weakest, so the hand at index i must rank i + 1.
    String[] hands = {"AS KS QS JS TS", "9H KH QH JH TH", "7C 7D 7H 7S 2C", "3C 3D 3H 9S 9C",
        "2D 8D 5D JD KD", "5C 4D 3H 2S AC", "QC QD QH 9S 2C", "3C 3D 2H 2S 9C", "JC JD 2H 5S 9C",
        "2C 4D 6H 8S TC"};
    for (int i = 0; i < hands.length; i++) {
      assertEquals(hands[i], i + 1, ranker.generateRank(hand(hands[i])).getRank());
    }
    // Q-K-A-2-3 sorts to 12, 11, 10, 1, 0, so neither the wheel test nor the span of 4 matches,
    // and it is only a high card.
    assertEquals("no wrap-around straight", 10, ranker.generateRank(hand("QC KD AH 2S 3C")).getRank());
    assertEquals("Two Pair", HandRank.getNameForRank(8));
  }

  @Test
  public void comparesCategoryThenGroupsThenKickers() {
    // Tens with A-K-Q kickers: another pair of tens can at best tie it.
    String handToBeat = "TC TD AC KC QC";
    assertTrue("jacks or better", compare("JH JS 2C 3D 4H", handToBeat) > 0);
    assertTrue(compare("9H 9S AD KH QD", handToBeat) < 0);
    assertEquals("tie", 0, compare("TH TS AD KH QD", handToBeat));
    assertTrue("kicker", compare("TH TS AD KH JD", handToBeat) < 0);
    assertTrue(compare("3C 3D 2H 2S 4C", handToBeat) > 0);
    assertTrue("second pair", compare("AC AD KH KS 2C", "AH AS QC QD KC") > 0);
    assertTrue("trips before pair", compare("3C 3D 3H AS AC", "2C 2D 2H KS KC") > 0);
    // The wheel's ace counts as -1, so its top card is the 5, which loses to the six.
    assertTrue("ace low", compare("5C 4D 3H 2S AC", "6C 5D 4H 3S 2C") < 0);
  }
}
