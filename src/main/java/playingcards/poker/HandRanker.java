/*
 * Counts ranks and checks suits in one pass, then builds values ordered by count and height. The
 * category comes from the largest count, the number of distinct ranks, and the straight and flush
 * tests, and compare then falls back to values.
 */
package playingcards.poker;

import playingcards.PlayingCard;

/**
 * Ranks five-card poker hands: category first, then the ranks that make the hand, then the
 * kickers. The ace also plays low in A-2-3-4-5.
 */
public class HandRanker {

  public HandRank generateRank(PlayingCard[] cards) {
    int[] counts = new int[13];
    boolean flush = true;
    for (int i = 0; i < cards.length; i++) {
      counts[cards[i].getRank()]++;
      // Every suit is compared with the first card's, so one mismatch clears flush.
      flush &= cards[i].getSuit() == cards[0].getSuit();
    }
    // The ranks ordered by how often they occur, then high to low: T-T-A-K-Q gives 8,8,12,11,10.
    int[] values = new int[cards.length];
    int n = 0;
    int distinct = 0;
    for (int count = 4; count > 0; count--) {
      for (int rank = 12; rank >= 0; rank--) {
        if (counts[rank] == count) {
          distinct++;
          for (int i = 0; i < count; i++) {
            values[n++] = rank;
          }
        }
      }
    }
    int most = counts[values[0]];
    boolean straight = false;
    if (distinct == 5) {
      // With five distinct ranks, a five in second place leaves only 4, 3 and 2 below it, so the
      // ace becomes -1 and the span test passes.
      if (values[0] == 12 && values[1] == 3) { //A-2-3-4-5: the ace plays low
        values = new int[] {3, 2, 1, 0, -1};
      }
      straight = values[0] - values[4] == 4;
    }
    int rank;
    if (straight && flush) {
      rank = values[0] == 12 ? 1 : 2;
    }
    else if (most == 4) {
      rank = 3;
    }
    else if (most == 3) {
      // Trips with only two distinct ranks must be trips plus a pair.
      rank = distinct == 2 ? 4 : 7;
    }
    else if (flush) {
      rank = 5;
    }
    else if (straight) {
      rank = 6;
    }
    else if (most == 2) {
      // Two pairs leave three distinct ranks, while one pair leaves four.
      rank = distinct == 3 ? 8 : 9;
    }
    else {
      rank = 10;
    }
    return new HandRank(rank, values);
  }

  /**
   * Above 0 when a beats b, 0 on a tie, below 0 when a loses.
   */
  public int compare(PlayingCard[] a, PlayingCard[] b) {
    HandRank rankA = generateRank(a);
    HandRank rankB = generateRank(b);
    if (rankA.getRank() != rankB.getRank()) {
      // Lower category numbers are stronger, so rankB minus rankA is positive when a wins.
      return rankB.getRank() - rankA.getRank();
    }
    for (int i = 0; i < rankA.values.length; i++) {
      if (rankA.values[i] != rankB.values[i]) {
        return rankA.values[i] - rankB.values[i];
      }
    }
    return 0;
  }
}
