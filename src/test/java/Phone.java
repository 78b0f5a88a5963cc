import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.rms.RecordStore;

import org.junit.Assert;
import org.microemu.app.Headless;
import org.microemu.device.DeviceFactory;
import org.microemu.device.j2se.J2SEInputMethod;

// Starts the program in MicroEmulator's headless mode, as the phone starts FW, and drives it
// with key presses as a user would.
 public class Phone {
  static final String HELP = "\u0423\u041f\u0420\u0410\u0412\u041b\u0415\u041d\u0418\u0415";
  static final String BACK = "\u041d\u0410\u0417\u0410\u0414 \u0412 \u041c\u0415\u041d\u042e";
  
  // Starts the program, on the phone that the device options give, and waits for the Help page of
  // the first run.
  static void launch(String... device)
   throws Exception {
   List<String> args = new ArrayList<>(Arrays.asList(device));
   args.addAll(Arrays.asList("--rms","memory","--appclassloader","system","FW"));
   new Thread(() -> Headless.main(args.toArray(new String[0]))).start();
   await(() -> M.str != null && M.str.startsWith(HELP));
  }
  
  // Starts the program, on the phone that the device options give, and leaves it at the menu.
  static void launchToMenu(String... device)
   throws Exception {
   launch(device);
   press(Canvas.KEY_NUM5);
   menu();
  }
  
  static void press(int k)
   throws Exception {
   M.T.keyPressed(k);
   Thread.sleep(150);
   M.T.keyReleased(k);
   Thread.sleep(100);
  }
  
  // Holds a key down until the screen has acted on it, for screens that read only whether a key
  // is down.
  static void hold(int k, BooleanSupplier acted)
   throws Exception {
   M.T.keyPressed(k);
   await(acted);
   M.T.keyReleased(k);
   Thread.sleep(100);
  }
  
  static void await(BooleanSupplier condition)
   throws Exception {
   long end = System.currentTimeMillis() + 20000;
   while(!condition.getAsBoolean()) {
    Assert.assertTrue("timed out",System.currentTimeMillis() < end);
    Thread.sleep(20);
   }
  }
  
  // Waits until the menu is drawn and waits for a key.
  static void menu()
   throws Exception {
   await(() -> M.mw == M.m);
  }
  
  // Moves down the menu to item and opens it with 5.
  static void open(int item)
   throws Exception {
   for(int k = 0; M.m != item; k++) {
    Assert.assertTrue("not at the menu",k < 8);
    menu();
    press(Canvas.KEY_NUM8);
   }
   menu();
   press(Canvas.KEY_NUM5);
  }
  
  // Opens a menu item whose screen is the pager and returns the text it shows.
  static String page(int item)
   throws Exception {
   M.str = null;
   open(item);
   await(() -> M.str != null);
   return M.str;
  }
  
  // Opens the dream book at menu item, types word in the search form (pasted into the field that
  // has the focus, as the emulator's keyboard does) and chooses the command.
  static void search(int item, String word)
   throws Exception {
   Command old = M.cmdok;
   open(item);
   // The command is made once the form is shown and its field has the focus.
   await(() -> M.cmdok != null && M.cmdok != old);
   ((J2SEInputMethod)DeviceFactory.getDevice().getInputMethod()).clipboardPaste(word);
   FW.fw.commandAction(M.cmdok,FW.F);
   await(() -> FW.CD == M.T);
   Thread.sleep(300);
  }
  
  // Searches word in the dream book at menu item, then leaves the results list by its last row, the
  // way back to the menu. Returns the list it showed.
  static String lookUp(int item, String word)
   throws Exception {
   search(item,word);
   StringBuffer s = new StringBuffer();
   for(int k = 0; k < M.max; k++) {
    s.append(M.w[k]).append(k < M.max - 1 ? "," : "");
   }
   for(int k = 0; M.cr + M.top != M.max - 1; k++) {
    Assert.assertTrue("no list",k < M.max);
    press(Canvas.KEY_NUM8);
   }
   press(Canvas.KEY_NUM5);
   menu();
   return s.toString();
  }
  
  static String record(int id)
   throws Exception {
   RecordStore rs = RS.open("set");
   String s = RS.get(rs,id);
   RS.close(rs);
   return s;
  }
 }
