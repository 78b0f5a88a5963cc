/*
 * A first launch sets records 1 and 2 of the store to 1, and 5 leaves help for the menu at item 0.
 */
import static org.junit.Assert.assertEquals;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

 public class StartTest {
  @Test
  public void firstRunCountsShowsHelpThenMenuThatWraps()
   throws Exception {
   Phone.launch();
   assertEquals("1",Phone.record(1));
   assertEquals("1",Phone.record(2));
   Phone.press(Canvas.KEY_NUM5);
   Phone.menu();
   assertEquals(0,M.m);
   // Up from item 0 wraps to item 7, and down from 7 wraps to 0.
   Phone.press(Canvas.KEY_NUM2);
   Phone.menu();
   assertEquals(7,M.m);
   Phone.press(Canvas.KEY_NUM8);
   Phone.menu();
   assertEquals(0,M.m);
   // Key code -2 moves down one item, as 8 does.
   Phone.press(-2);
   Phone.menu();
   assertEquals(1,M.m);
  }
 }
