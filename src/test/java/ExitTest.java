import org.junit.Test;
import org.microemu.MIDletBridge;

 public class ExitTest {
  @Test
  public void exitDestroysTheMidlet()
   throws Exception {
   Phone.launchToMenu();
   Phone.press(50);
   Phone.menu();
   Phone.press(53);
   Phone.await(() -> MIDletBridge.getCurrentMIDlet() != FW.fw);
  }
 }
