/*
 * Moving up once from the first menu item and pressing 5 must end the MIDlet, so the emulator no
 * longer runs FW.fw.
 */
import javax.microedition.lcdui.Canvas;

import org.junit.Test;
import org.microemu.MIDletBridge;

 public class ExitTest {
  @Test
  public void exitDestroysTheMidlet()
   throws Exception {
   Phone.launchToMenu();
   Phone.press(Canvas.KEY_NUM2);
   Phone.menu();
   Phone.press(Canvas.KEY_NUM5);
   Phone.await(() -> MIDletBridge.getCurrentMIDlet() != FW.fw);
  }
 }
