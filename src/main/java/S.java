/*
 * Character access, image cropping and byte-by-byte reading of resource files as lines.
 */
import java.io.InputStream;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

// String, image and resource helpers for M.
 public class S {
  public static int gc(String s, int i) {
   // An index outside the string gives 0, so callers can read past either end.
   if(i < 0 | i >= s.length()) {
    return 0;
   }
   return s.charAt(i);
  }
  
  public static String gc(String s, int c, int i) {
   return s.substring(0,i) + (char)c + s.substring(i + 1);
  }
  
  public static Image crop(Image image, int x, int y, int w, int h) {
   return Image.createImage(image,x,y,w,h,Sprite.TRANS_NONE);
  }
  
  public static InputStream open(String name) {
   return S.class.getResourceAsStream(name);
  }
  
  public static void close(InputStream stream)
   throws Exception {
   stream.close();
  }
  
  /**
   * Bytes come back signed, -128 to 127, and end of stream gives 1000, which no byte can equal.
   */
  public static int rb(InputStream stream)
   throws Exception {
   int b = stream.read();
   if(b < 0) {
    return 1000;
   }
   return (byte)b;
  }
  
  public static String nl(InputStream stream)
   throws Exception {
   StringBuffer line = new StringBuffer();
   // Stops at a newline (10), which is dropped, or at end of stream; a byte of 128 or more becomes
   // a char from 0xFF80 up.
   for(int b = rb(stream); b != 1000 & b != 10; b = rb(stream)) {
    line.append((char)b);
   }
   return line.toString();
  }
  
  public static int parseInt(String s) {
   return Integer.parseInt(s);
  }
 }
