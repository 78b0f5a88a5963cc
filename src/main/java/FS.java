/*
 * Appends text fields to the shared form FW.F and reads a field's string back by the index that
 * add returned.
 */
import javax.microedition.lcdui.TextField;

// Text fields of the form FW.F.
 public class FS {
  public static int add(String label, String text, int maxSize, int constraints) {
   return FW.F.append(new TextField(label,text,maxSize,constraints));
  }
  
  public static String text(int index) {
   return ((TextField)FW.F.get(index)).getString();
  }
 }
