/*
 * Runs the pager screens and the settings screen against one launched program; each test returns
 * to the menu, so the next one can start there.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;

import org.junit.BeforeClass;
import org.junit.Test;

 public class ScreensTest {
  @BeforeClass
  public static void start()
   throws Exception {
   Phone.launchToMenu();
  }
  
  @Test
  public void helpShowsItsPagerAndFiveGoesBack()
   throws Exception {
   assertTrue(Phone.page(5).startsWith(Phone.HELP));
   // Pressing 5 on the pager goes back to the menu item that opened it.
   Phone.press(Canvas.KEY_NUM5);
   Phone.menu();
   assertEquals(5,M.m);
  }
  
  @Test
  public void aboutShowsTheRunCount()
   throws Exception {
   assertTrue(Phone.page(6).contains("\u0417\u0430\u043f\u0443\u0441\u043a\u043e\u0432: 1#"));
   Phone.press(Canvas.KEY_NUM5);
   Phone.menu();
  }
  
  @Test
  public void settingsToggleTheSplashAndStoreItOnTheBackRow()
   throws Exception {
   Phone.open(4);
   // Settings open on row 1 with value 1; hold is used because this screen reads only whether a
   // key is down.
   Phone.await(() -> M.cr == 1 && M.oc == 1);
   Phone.hold(Canvas.KEY_NUM2,() -> M.oc == 0);
   Phone.hold(Canvas.KEY_NUM5,() -> M.bun.equals("0"));
   // Pressing 5 on row 1 changes only M.bun; the record keeps 1 until the back row is chosen, as
   // the last check shows.
   assertEquals("1",Phone.record(1));
   Phone.hold(Canvas.KEY_NUM8,() -> M.oc == 1);
   Phone.hold(Canvas.KEY_NUM5,() -> M.mw == 99);
   Phone.menu();
   assertEquals("0",Phone.record(1));
  }
 }
