import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

 public class SmallScreenTest {
  // A screen 140 pixels high shows six menu rows, so items 6 and 7 make the second page.
  @Test
  public void theSecondMenuPageShowsAndColoursTheChosenItemInItsFirstRow()
   throws Exception {
   Phone.launchToMenu("--resizableDevice","176","140");
   assertEquals(6,M.scr);
   Phone.press(Canvas.KEY_NUM2);
   Phone.menu();
   Phone.press(Canvas.KEY_NUM2);
   Phone.menu();
   assertEquals(6,M.m);
   int[] row = new int[176 * 21];
   M.I.getRGB(row,0,176,0,0,176,21);
   boolean coloured = false;
   for(int p : row) {
    coloured |= (p & 0xffffff) == 0xe4b822;
   }
   assertTrue(coloured);
  }
 }
