/*
 * Starts the program and listens for commands: startApp sets up the shared state once, and
 * commandAction only records the last command in LC.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

// The MIDlet the phone starts, and the command listener of the search form.
 public class FW extends MIDlet implements CommandListener {
  public static FW fw;
  public static Form F;
  public static Displayable CD;
  /**
   * volatile, so a command stored on the event thread is seen by other threads.
   */
  public static volatile Command LC;
  
  public void startApp() {
   // A later startApp, as after a pause, returns here and keeps the existing canvas, image and
   // thread.
   if(fw != null) {
    return;
   }
   fw = this;
   M.T = new M();
   M.I = Image.createImage(M.T.getWidth(),M.T.getHeight());
   M.G = M.I.getGraphics();
   F = new Form(new String());
   Display.getDisplay(this).setCurrent(M.T);
   CD = M.T;
   new Thread(M.T).start();
  }
  
  public void pauseApp() {
  }
  
  public void destroyApp(boolean unconditional) {
   notifyDestroyed();
  }
  
  public void commandAction(Command c, Displayable d) {
   LC = c;
  }
 }
