/*
 * Opens a real GameFrame, walks its component tree to find the bet list, label, play button, card
 * buttons and card panels, then fires their listeners directly. The tests check GameFrame's label
 * text for betting errors, hold toggling and how each drawn hand is settled.
 */
package playingcards.poker.basicgui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import cards.CardPanel;

import java.awt.Button;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Label;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.JList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import playingcards.PlayingCard;
import playingcards.poker.HandRank;
import playingcards.poker.HandRanker;

/**
 * Drives the real window through its own components, as clicks would.
 */
public class GameFrameTest {
  /**
   * Payout multiplier per category, indexed by rank minus 1.
   */
  private static int[] ODDS = {800, 50, 25, 9, 6, 4, 3, 2, 1, 0};
  private GameFrame frame = new GameFrame();
  private JList list;
  private Label label;
  private Button play;
  private List<Button> slotButtons = new ArrayList<Button>();
  private List<CardPanel> cardPanels = new ArrayList<CardPanel>();

  @Before
  public void findComponents() {
    find(frame);
  }

  @After
  public void close() {
    frame.dispose();
  }

  /**
   * The search is depth-first, and panels and buttons are added in the order they are met, which
   * the tests treat as card position.
   */
  private void find(Container container) {
    for (Component c : container.getComponents()) {
      if (c instanceof JList) {
        list = (JList) c;
      }
      else if (c instanceof Label) {
        label = (Label) c;
      }
      else if (c instanceof CardPanel) {
        cardPanels.add((CardPanel) c);
      }
      else if (c instanceof Button) {
        // A button placed directly in the frame is taken as play, and any nested button as a
        // card's button.
        if (c.getParent() == frame) {
          play = (Button) c;
        }
        else {
          slotButtons.add((Button) c);
        }
      }
      if (c instanceof Container) {
        find((Container) c);
      }
    }
  }

  private static void click(Button button) {
    // Calling the listener on this thread means the frame has changed before the next assertion.
    button.getActionListeners()[0].actionPerformed(
        new ActionEvent(button, ActionEvent.ACTION_PERFORMED, button.getActionCommand()));
  }

  private static void press(CardPanel panel) {
    panel.getMouseListeners()[0].mousePressed(
        new MouseEvent(panel, MouseEvent.MOUSE_PRESSED, 0, 0, 5, 5, 1, false));
  }

  private PlayingCard[] cards() {
    PlayingCard[] cards = new PlayingCard[cardPanels.size()];
    for (int i = 0; i < cards.length; i++) {
      cards[i] = (PlayingCard) cardPanels.get(i).getCard();
    }
    return cards;
  }

  private static void setMoney(int money) throws Exception {
    // setInt with a null target works only on a static field, so this balance is shared by every
    // GameFrame.
    java.lang.reflect.Field field = GameFrame.class.getDeclaredField("money");
    field.setAccessible(true);
    field.setInt(null, money);
  }

  @Test
  public void playDealsAFreshHandOrSaysWhyNot() throws Exception {
    list.clearSelection();
    click(play);
    assertEquals("You must select a value to bet", label.getText());
    setMoney(4);
    // Index 4 is the bet of 5 that the message names, one more than the money.
    list.setSelectedIndex(4);
    click(play);
    assertEquals("You do not have enough money to bet 5", label.getText());
    assertEquals("Play", play.getLabel());

    list.setSelectedIndex(3);
    click(play);
    assertEquals("Bet of 4", label.getText());
    assertEquals("Draw", play.getLabel());
    // Five distinct names prove that the deal gave five different cards.
    Set<String> dealt = new HashSet<String>();
    for (PlayingCard card : cards()) {
      dealt.add(card.toString());
    }
    assertEquals(5, dealt.size());
  }

  @Test
  public void cardAndButtonToggleHoldAndDraw() {
    // The button and the panel flip the same hold state, and both the label and the background
    // follow it.
    click(slotButtons.get(1));
    assertEquals("Hold", slotButtons.get(1).getLabel());
    assertEquals(Color.WHITE, cardPanels.get(1).getBackground());
    press(cardPanels.get(1));
    assertEquals("Draw", slotButtons.get(1).getLabel());
    assertEquals(Color.GRAY, cardPanels.get(1).getBackground());
  }

  @Test
  public void drawReplacesUnheldCardsAndSettlesAgainstTheHandToBeat() throws Exception {
    PlayingCard[] handToBeat = {new PlayingCard(8, 0), new PlayingCard(8, 1),
        new PlayingCard(12, 0), new PlayingCard(11, 0), new PlayingCard(10, 0)};
    HandRanker ranker = new HandRanker();
    int total = 1000;
    setMoney(total);
    // Index 1 is a bet of 2, so each hand costs 2.
    list.setSelectedIndex(1);
    Set<String> outcomes = new HashSet<String>();
    // Random deals: play on until both a win and a loss have been settled.
    for (int hands = 0; hands < 300 && outcomes.size() < 2; hands++) {
      click(play);
      PlayingCard[] dealt = cards();
      // Card 0 is held by its button and card 3 by its panel, so only those two may stay.
      click(slotButtons.get(0));
      press(cardPanels.get(3));
      click(play);

      PlayingCard[] hand = cards();
      assertSame(dealt[0], hand[0]);
      assertSame(dealt[3], hand[3]);
      Set<String> seen = new HashSet<String>();
      for (int i = 0; i < 5; i++) {
        seen.add(dealt[i].toString());
        seen.add(hand[i].toString());
      }
      // Five dealt plus three new names make 8 only if no replacement repeats a card.
      assertEquals("no card twice", 8, seen.size());

      int rank = ranker.generateRank(hand).getRank();
      boolean wins = ranker.compare(hand, handToBeat) > 0;
      // A flush, category 5, pays 2 * 6 = 12, moving the total by 12 - 2 = 10.
      int winnings = wins ? 2 * ODDS[rank - 1] : 0;
      total += winnings - 2;
      String outcome = wins ? "Wins" : "Loses";
      assertEquals(HandRank.getNameForRank(rank) + ": " + outcome + " Winnings:" + winnings +
                   " Total:" + total, label.getText());
      assertEquals("Play", play.getLabel());
      outcomes.add(outcome);
    }
    assertEquals(2, outcomes.size());
  }
}
