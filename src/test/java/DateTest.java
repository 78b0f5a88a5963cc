/*
 * Opens menu item 3, moves with 6 three times and 4 once, picks with 5 and checks the text shown
 * for the picked day.
 */
import static org.junit.Assert.assertEquals;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

 public class DateTest {
  @Test
  public void thePickedDayShowsItsLine()
   throws Exception {
   Phone.launchToMenu();
   Phone.open(3);
   Phone.press(Canvas.KEY_NUM6);
   Phone.press(Canvas.KEY_NUM6);
   Phone.press(Canvas.KEY_NUM6);
   Phone.press(Canvas.KEY_NUM4);
   // Cleared before the pick, so the await below waits for the new text and not the one shown
   // before.
   M.str = null;
   Phone.press(Canvas.KEY_NUM5);
   Phone.await(() -> M.str != null);
   assertEquals("\u0414\u0435\u043d\u044c \u043c\u0435\u0441\u044f\u0446\u0430: 3 ##"
    + "\u0425\u0430\u0440\u0430\u043a\u0442\u0435\u0440\u0438\u0441\u0442\u0438\u043a\u0430 \u0441\u043d\u043e\u0432 \u0432 \u044d\u0442\u043e\u0442 \u0434\u0435\u043d\u044c: "
    + "Сны сбываются, но не скоро. ",M.str);
   Phone.press(Canvas.KEY_NUM5);
   Phone.menu();
  }
 }
