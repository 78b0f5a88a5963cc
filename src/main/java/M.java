import java.io.InputStream;
import java.util.Random;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.TextField;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.rms.RecordStore;

 public class M extends GameCanvas implements Runnable {
  public static Random RNG;
  /**
   * Image painted by paint at the top-left corner; R takes wi and hi from its size.
   */
  public static Image I;
  public static M T;
  /**
   * Graphics object that every screen draws through; nothing reaches the canvas until T.repaint
   * and serviceRepaints run.
   */
  public static Graphics G;
  /**
   * Code of the last key pressed. Loops read it and write 0 back to mark the press as used, so
   * each press is handled once.
   */
  public static volatile int KC;
  /**
   * Nonzero while a key is held, because keyReleased clears it. Loops wait on KP and then take the
   * code from KC.
   */
  public static volatile int KP;
  /**
   * Display texts of the result list that showword fills and show draws. The last used slot holds
   * the return item.
   */
  public static String[] w;
  /**
   * Meanings paired with w by index, so q[k] belongs to w[k].
   */
  public static String[] q;
  public static String lat;
  public static String big;
  /**
   * Holds "1" or "0" and is stored as record 1. "1" turns on the star animations in R and exit and
   * the mark drawn in seti.
   */
  public static String bun;
  public static Image btn;
  /**
   * Shared loop counter used by decode, encode, getline, show, exit, stars and R, and used by date
   * as a frame counter. Calling one of these inside another's loop over i would disturb that loop.
   */
  public static int i;
  public static int hi;
  /**
   * Cursor row inside the visible page, counted from top.
   */
  public static int cr;
  /**
   * Launch count, stored as record 2 and raised once in each R call.
   */
  public static int count;
  public static Image buttom;
  public static Command cmdok;
  public static Image dn_arrow;
  public static Image dn_btn;
  public static Image[] e;
  public static int key;
  /**
   * Item count that show uses as the denominator of the scrollbar.
   */
  public static int j;
  public static int id;
  public static String low;
  /**
   * Row height for text screens: the font height plus one pixel.
   */
  public static int line;
  public static int n;
  /**
   * Number of filled slots in w, including the return item.
   */
  public static int max;
  /**
   * Selected menu item, from 0 to 7.
   */
  public static int m;
  /**
   * Menu item drawn last. Screens set it to 99 on return so that it differs from m and the menu is
   * redrawn.
   */
  public static int mw;
  /**
   * Menu page index, equal to m / scr.
   */
  public static int mt;
  /**
   * Cursor position drawn last. Comparing it with the current position lets loops redraw only
   * after a change.
   */
  public static int oc;
  /**
   * Line-break character used in the texts; R sets it to 35.
   */
  public static int nn;
  public static String rus;
  public static Image right;
  public static InputStream res;
  public static RecordStore rs;
  public static String str;
  /**
   * Number of rows per page. start and R set it for text screens, and the menu loop sets it again
   * for 21-pixel menu rows.
   */
  public static int scr;
  public static Image scroll;
  /**
   * Index of the first visible list item.
   */
  public static int top;
  public static Image up_arrow;
  public static Image up_btn;
  public static int wi;
  
  public M() {
   // Passing false keeps key events flowing to keyPressed and keyReleased.
   super(false);
   setFullScreenMode(true);
  }
  
  public void paint(Graphics g) {
   // Anchor 20 is Graphics.TOP | Graphics.LEFT, and every draw call in this class uses it.
   g.drawImage(I,0,0,20);
  }
  
  /**
   * Any exception ends the program.
   */
  public void run() {
   try {
    R();
   }
   catch(Exception ex) {
    FW.fw.destroyApp(true);
   }
  }
  
  public void keyPressed(int k) {
   // Both fields are written so that loops waiting on KP see the press and loops reading KC get
   // its code.
   KC = k;
   KP = k;
  }
  
  public void keyReleased(int k) {
   // Only KP is cleared here; KC keeps the code until a loop uses it.
   KP = 0;
  }
  
  // Returns the index where the line of str starting at start ends when wrapped to the screen width.
  public static int dlt3(int start)
   throws Exception {
   int end = start;
   int length = str.length();
   int lastSpace = end;
   // Extends end while the text fits in wi - 22 pixels, text remains and no break character has
   // been reached, remembering the last space passed. For example, wi = 128 gives a 106-pixel
   // limit.
   while(G.getFont().stringWidth(str.substring(start,end)) < wi - 22 & end < length & S.gc(str,end) != nn) {
    if(S.gc(str,end) == 32) {
     lastSpace = end;
    }
    end++;
   }
   // When the loop stopped inside a word, the scan finds where that word ends. The line is pulled
   // back to the last space only if the word fits on a line by itself and is not the end of the
   // text; otherwise it stays split where the width ran out.
   if(lastSpace != end & S.gc(str,end) != nn) {
    int wordEnd = lastSpace;
    do {
     wordEnd++;
    } while(S.gc(str,wordEnd) != 32 & wordEnd <= length);
    if(wordEnd < length) {
     String word = str.substring(lastSpace,wordEnd);
     if(G.getFont().stringWidth(word) < wi - 22) {
      end = lastSpace;
     }
    }
   }
   // A space or break character at the cut is skipped over, so the next line starts after it. cout
   // then leaves a break character out of the drawn text.
   if(S.gc(str,end) == 32 | S.gc(str,end) == nn) {
    end++;
   }
   return end;
  }
  
  // Shows str page by page until the select key is pressed.
  public static void cout()
   throws Exception {
   int lineEnd = 0;
   // Start offsets of the pages shown so far, so that the up key can return to them.
   // pages[pageCount - 1] is the start of the current page.
   int pages[] = new int [20];
   // Scrollbar track height. It runs from y = 38 to hi - 17, between the two arrows; for example,
   // hi = 160 gives 105 pixels.
   int track = hi - 55;
   int pos = 0;
   // -1 means the page must be drawn again before the next key is read.
   int redraw = -1;
   pages[0] = pos;
   int pageCount = 1;
   int length = str.length();
   for(;;) {
    if(redraw == -1) {
     G.setColor(30,30,30);
     G.fillRect(0,22,wi - 17,hi - 21);
     G.setColor(255,255,255);
     int pageStart = pos;
     // Draws scr wrapped lines starting at pos. Afterwards pos and lineEnd both hold the start of
     // the next page.
     for(int row = 0; scr - 1 >= row; row++) {
      lineEnd = dlt3(pos);
      if(S.gc(str,lineEnd - 1) == nn) {
       G.drawString(str.substring(pos,lineEnd - 1),1,23 + row * line,20);
      }
      else {
       G.drawString(str.substring(pos,lineEnd),1,23 + row * line,20);
      }
      pos = lineEnd;
     }
     int pageEnd = lineEnd;
     G.drawImage(S.crop(right,0,0,17,hi - 46),wi - 17,38,20);
     G.drawImage(up_arrow,wi - 17,21,20);
     G.drawImage(dn_arrow,wi - 17,hi - 17,20);
     // The thumb length is in proportion to the characters shown. With a track of 105 and 200 of
     // 1000 characters on the page, the thumb is 21 pixels long and starts 38 + pageStart * 105 /
     // 1000 pixels down.
     scroll = S.crop(btn,0,0,17,((pageEnd - pageStart) * track) / length);
     G.drawImage(scroll,wi - 17,38 + (pageStart * track) / length,20);
     G.drawImage(up_btn,wi - 17,38 + (pageStart * track) / length,20);
     G.drawImage(dn_btn,wi - 17,36 + (pageEnd * track) / length,20);
     redraw = 0;
     T.repaint();
     T.serviceRepaints();
    }
    // Busy-waits for a press; keys that match no branch below cause neither a redraw nor an exit.
    do
    {
     key = KC;
    } while(key == 0);
    KC = 0;
    // Each key group also accepts two negative device codes.
    if(key == KEY_NUM5 | key == -26 | key == -5)
    {
     return;
    }
    if((key == KEY_NUM2 | key == -59 | key == -1) && pageCount > 1)
    {
     // Steps back one page and restarts drawing at the offset saved for it.
     pageCount--;
     pos = pages[pageCount - 1];
     redraw = -1;
    }
    // Moves forward only while text remains. pos already equals lineEnd, so the next draw
    // continues from the saved start.
    if((key == KEY_NUM8 | key == -60 | key == -2) && lineEnd != length)
    {
     pages[pageCount] = lineEnd;
     pageCount++;
     redraw = -1;
    }
   }
  }
  
  public static String rreadline(InputStream stream)
   throws Exception {
   String result;
   int first = S.rb(stream);
   // A first value of 36 or 1000 yields the marker "[EOF]", which showword and getline callers
   // treat as the end. Any other value is turned into a char and put in front of the rest that
   // S.nl gives.
   if(first == 36 | first == 1000) {
    result = new String("[EOF]");
   }
   else {
    String rest = S.nl(stream);
    String head = String.valueOf((char)first);
    result = new String(head + rest);
   }
   return result;
  }
  
  // Replaces every character of s found in from by the character at the same position in to.
  public static String decode(String s, String from, String to)
   throws Exception {
   // Uses the first match in from, so a repeated character maps by its earliest position.
   // Characters not found pass through unchanged. For example, decode("ab1", low, big) gives
   // "AB1".
   int last = s.length() - 1;
   String result = new String("");
   int tableLast = from.length() - 1;
   for(i = 0; last >= i; i++) {
    int c = S.gc(s,i);
    for(int k = 0; tableLast >= k; k++) {
     if(S.gc(from,k) == c) {
      c = S.gc(to,k);
      break;
     }
    }
    result = new String(result + (char)c);
   }
   return new String(result);
  }
  
  // Shifts every character above code 59 by 1104 to get readable text from the dictionary data.
  public static String encode(String s)
   throws Exception {
   String result = new String("");
   int last = s.length() - 1;
   for(i = 0; last >= i; i++) {
    int c = S.gc(s,i);
    // Codes 59 and below, such as digits, space and '#', are kept as they are. Code 60, for
    // example, becomes 1164.
    if(c > 59) {
     result = new String(result + (char)(c + 1104));
    }
    else {
     result = new String(result + (char)c);
    }
   }
   return new String(result);
  }
  
  public static String getline(String s, int index)
   throws Exception {
   // Opens the resource again on each call and reads index + 1 lines, keeping the last one, so
   // index counts from zero.
   res = S.open(s);
   String result = new String("");
   for(i = 0; index >= i; i++) {
    result = new String(rreadline(res));
   }
   String found = new String(result);
   S.close(res);
   return found;
  }
  
  public static String rup(String s)
   throws Exception {
   int c = S.gc(s,0);
   // Subtracting 32 turns an ASCII lowercase letter into its capital; codes up to 90 are left as
   // they are.
   if(c > 90) {
    c -= 32;
   }
   return new String(S.gc(s,c,0));
  }
  
  public static void show()
   throws Exception {
   int y = 24;
   G.setColor(30,30,30);
   G.fillRect(0,22,wi - 17,hi - 21);
   G.setColor(255,255,255);
   int track = hi - 55;
   G.setColor(50,50,50);
   // The bar behind the cursor row is drawn before the text so that the text stays on top.
   G.fillRoundRect(0,cr * line + 23,wi - 18,line,5,5);
   G.setColor(255,255,255);
   // When every item fits, all max items are drawn. Otherwise scr items are drawn starting at top,
   // and the item under the cursor is w[top + cr].
   if(max <= scr) {
    for(i = 0; max - 1 >= i; i++) {
     if(cr == i) {
      G.setColor(0xe4,0xb8,0x22);
     }
     else {
      G.setColor(255,255,255);
     }
     G.drawString(w[i],2,y,20);
     y += line;
    }
   }
   else {
    for(i = top; top + scr - 1 >= i; i++) {
     if(cr == i - top) {
      G.setColor(0xe4,0xb8,0x22);
     }
     else {
      G.setColor(255,255,255);
     }
     G.drawString(w[i],2,y,20);
     y += line;
    }
   }
   G.drawImage(S.crop(right,0,0,17,track + 9),wi - 17,38,20);
   G.drawImage(up_arrow,wi - 17,21,20);
   G.drawImage(dn_arrow,wi - 17,hi - 17,20);
   // The scrollbar thumb appears only when the list is longer than a page. With scr = 10, j = 30
   // and a track of 105, the thumb is 35 - 2 = 33 pixels long, starting at 40 + top * 105 / 30.
   if(max > scr) {
    G.drawImage(up_btn,wi - 17,38 + (top * track) / j,20);
    G.drawImage(dn_btn,wi - 17,36 + ((top + scr) * track) / j,20);
    scroll = S.crop(btn,0,0,17,(scr * track) / j - 2);
    G.drawImage(scroll,wi - 17,40 + (top * track) / j,20);
   }
   T.repaint();
   T.serviceRepaints();
  }
  
  public static void showword(String path, String word)
   throws Exception {
   G.setColor(30,30,30);
   G.fillRect(0,0,wi,hi);
   // The result list is rebuilt from empty on each search.
   max = 0;
   res = S.open(path);
   // When S.open yields null for the path, the not-found text is shown instead of a list.
   if(res != null) {
    j = 0;
    G.fillRect(0,22,wi,hi - 22);
    G.drawImage(buttom,0,0,20);
    G.setColor(0xe4,0xb8,0x22);
    G.drawString("\u041f\u043e\u0434\u043e\u0436\u0434\u0438\u0442\u0435",2,6,20);
    G.setColor(255,255,255);
    G.drawString("\u0418\u0434\u0435\u0442 \u043f\u043e\u0438\u0441\u043a...",2,23,20);
    T.repaint();
    T.serviceRepaints();
    for(;;) {
     // Entries come as pairs of lines, the entry and then its meaning; either one being the end
     // marker stops the scan.
     String entry = new String(rreadline(res));
     if(entry.compareTo("[EOF]") == 0) {
      break;
     }
     String meaning = new String(rreadline(res));
     if(meaning.compareTo("[EOF]") == 0) {
      break;
     }
     // text is the display form stored in w. latin is the same entry converted to the table form
     // that search also gives word.
     String text = new String(encode(entry));
     String latin = new String(decode(text,rus,lat));
     // The match compares only the shorter length. An entry matches when one of it and word is a
     // prefix of the other, after the entry is converted to the Latin table form. The matches that
     // fit in w beside the return item are kept.
     int length = word.length();
     if(length > latin.length()) {
      length = latin.length();
     }
     if(latin.substring(0,length).compareTo(word.substring(0,length)) == 0 & max < w.length - 1) {
      w[max] = text;
      q[max] = meaning;
      max++;
     }
    }
    S.close(res);
    // The slot left free by the w.length - 1 limit receives the return item, so max is always at
    // least 1 here.
    w[max] = "\u041d\u0410\u0417\u0410\u0414 \u0412 \u041c\u0415\u041d\u042e";
    max++;
    if(max > 1) {
     G.setColor(30,30,30);
     G.fillRect(0,0,wi,hi);
     G.drawImage(buttom,0,0,20);
     G.setColor(0xe4,0xb8,0x22);
     G.drawString("\u0420\u0435\u0437\u0443\u043b\u044c\u0442\u0430\u0442\u044b \u043f\u043e\u0438\u0441\u043a\u0430:",2,6,20);
     G.setColor(255,255,255);
     // oc = 1 differs from cr + top = 0, so the first pass draws the list. Clearing key stops an
     // earlier press from acting at once.
     cr = 0;
     oc = 1;
     top = 0;
     key = 0;
     Thread.sleep(100);
     j = max;
     for(;;) {
      if(cr + top != oc) {
       show();
       oc = cr + top;
      }
      if(key == KEY_NUM8 | key == -60 | key == -2) {
       // Down moves the cursor inside the page until the page or the list ends, and then scrolls
       // by raising top while items remain below.
       if(cr < scr - 1 & top + cr < max - 1) {
        cr++;
       }
       else {
        if(top + scr < max) {
         top++;
        }
       }
      }
      if(key == KEY_NUM2 | key == -59 | key == -1) {
       // Up moves the cursor while it is above the first row, and then scrolls back while top is
       // positive.
       if(cr > 0) {
        cr--;
       }
       else {
        if(top > 0) {
         top--;
        }
       }
      }
      if(key == KEY_NUM5 | key == -26 | key == -5) {
       break;
      }
      // Each pass takes KC and clears it, so one press moves the cursor by exactly one step.
      key = KC;
      if(key != 0) {
       KC = 0;
      }
     }
    }
    // A max of 1 means no entry matched and only the return item exists.
    if(max == 1) {
     G.setColor(30,30,30);
     G.fillRect(0,0,wi,hi);
     G.drawImage(buttom,0,0,20);
     G.setColor(0xe4,0xb8,0x22);
     G.drawString("\u0420\u0435\u0437\u0443\u043b\u044c\u0442\u0430\u0442\u044b \u043f\u043e\u0438\u0441\u043a\u0430:",2,6,20);
     char c2 = (char)nn;
     String s1 = "\u0421\u043b\u043e\u0432\u043e \u043d\u0435 \u043d\u0430\u0439\u0434\u0435\u043d\u043e! " + c2;
     char c3 = (char)nn;
     s1 = s1 + c3;
     s1 = s1 + "\u041f\u043e\u0434\u0431\u0435\u0440\u0438\u0442\u0435 \u0441\u0438\u043d\u043e\u043d\u0438\u043c \u043a \u044d\u0442\u043e\u043c\u0443 \u0441\u043b\u043e\u0432\u0443 \u0438 \u043f\u043e\u0432\u0442\u043e\u0440\u0438\u0442\u0435 \u043f\u043e\u0438\u0441\u043a. \u0421\u0442\u043e\u0438\u0442 \u043f\u043e\u0438\u0441\u043a\u0430\u0442\u044c \u0438 \u0432 \u0441\u043b\u043e\u0432\u0430\u0440\u044f\u0445 \u0434\u0440\u0443\u0433\u0438\u0445 \u0430\u0432\u0442\u043e\u0440\u043e\u0432. \u0422\u0430\u043a\u0436\u0435 \u043c\u043e\u0436\u043d\u043e \u043f\u043e\u043f\u0440\u043e\u0431\u043e\u0432\u0430\u0442\u044c \u0441\u043e\u043a\u0440\u0430\u0442\u0438\u0442\u044c \u0441\u043b\u043e\u0432\u043e \u0434\u043e 2-3 \u043f\u0435\u0440\u0432\u044b\u0445 \u0431\u0443\u043a\u0432 \u0438 \u043f\u043e\u0441\u043c\u043e\u0442\u0440\u0435\u0442\u044c \u0441\u0445\u043e\u0436\u0438\u0435 \u043f\u043e \u043d\u0430\u043f\u0438\u0441\u0430\u043d\u0438\u044e \u0441\u043b\u043e\u0432\u0430 \u043f\u043e \u0441\u043f\u0438\u0441\u043a\u0443. ";
     str = new String(s1);
     cout();
    }
    else {
     // Choosing the return item, the last slot, shows nothing more.
     if(cr + top != max - 1) {
      // The meaning is converted with encode like the entry, and nn characters add the blank line
      // between the two parts.
      str = new String(encode(q[cr + top]));
      G.setColor(30,30,30);
      G.fillRect(0,0,wi,hi);
      G.drawImage(buttom,0,0,20);
      G.setColor(0xe4,0xb8,0x22);
      G.drawString("\u0417\u043d\u0430\u0447\u0435\u043d\u0438\u0435 \u0441\u043d\u0430",2,6,20);
      String s1 = w[cr + top];
      s1 = "\u041f\u043e\u043d\u044f\u0442\u0438\u0435: " + s1;
      s1 = s1 + (char)32;
      char c4 = (char)nn;
      s1 = s1 + c4;
      char c5 = (char)nn;
      s1 = s1 + c5;
      s1 = s1 + "\u0422\u043e\u043b\u043a\u043e\u0432\u0430\u043d\u0438\u0435: ";
      s1 = s1 + str;
      s1 = s1 + (char)32;
      str = new String(s1);
      cout();
     }
    }
   }
   else {
    G.drawImage(buttom,0,0,20);
    G.setColor(0xe4,0xb8,0x22);
    G.drawString("\u0420\u0435\u0437\u0443\u043b\u044c\u0442\u0430\u0442\u044b \u043f\u043e\u0438\u0441\u043a\u0430:",2,6,20);
    char c2 = (char)nn;
    String s1 = "\u0421\u043b\u043e\u0432\u043e \u043d\u0435 \u043d\u0430\u0439\u0434\u0435\u043d\u043e! " + c2;
    char c3 = (char)nn;
    s1 = s1 + c3;
    s1 = s1 + "\u041f\u043e\u0434\u0431\u0435\u0440\u0438\u0442\u0435 \u0441\u0438\u043d\u043e\u043d\u0438\u043c \u043a \u044d\u0442\u043e\u043c\u0443 \u0441\u043b\u043e\u0432\u0443 \u0438 \u043f\u043e\u0432\u0442\u043e\u0440\u0438\u0442\u0435 \u043f\u043e\u0438\u0441\u043a. \u0421\u0442\u043e\u0438\u0442 \u043f\u043e\u0438\u0441\u043a\u0430\u0442\u044c \u0438 \u0432 \u0441\u043b\u043e\u0432\u0430\u0440\u044f\u0445 \u0434\u0440\u0443\u0433\u0438\u0445 \u0430\u0432\u0442\u043e\u0440\u043e\u0432. \u0422\u0430\u043a\u0436\u0435 \u043c\u043e\u0436\u043d\u043e \u043f\u043e\u043f\u0440\u043e\u0431\u043e\u0432\u0430\u0442\u044c \u0441\u043e\u043a\u0440\u0430\u0442\u0438\u0442\u044c \u0441\u043b\u043e\u0432\u043e \u0434\u043e 2-3 \u043f\u0435\u0440\u0432\u044b\u0445 \u0431\u0443\u043a\u0432 \u0438 \u043f\u043e\u0441\u043c\u043e\u0442\u0440\u0435\u0442\u044c \u0441\u0445\u043e\u0436\u0438\u0435 \u043f\u043e \u043d\u0430\u043f\u0438\u0441\u0430\u043d\u0438\u044e \u0441\u043b\u043e\u0432\u0430 \u043f\u043e \u0441\u043f\u0438\u0441\u043a\u0443. ";
    str = new String(s1);
    cout();
   }
   // mw = 99 makes the menu loop redraw when control returns to R.
   mw = 99;
   Thread.sleep(100);
  }
  
  public static void error()
   throws Exception {
   G.setColor(30,30,30);
   G.fillRect(0,0,wi,hi);
   G.drawImage(buttom,0,0,20);
   G.setColor(0xe4,0xb8,0x22);
   G.drawString("\u041e\u0448\u0438\u0431\u043a\u0430!",2,6,20);
   // Used when the typed key has fewer than two characters; cout shows this text until select is
   // pressed.
   str = new String("\u0412\u044b \u043d\u0435 \u0432\u0432\u0435\u043b\u0438 \u0441\u043b\u043e\u0432\u043e \u0432\u043e\u043e\u0431\u0449\u0435 \u043b\u0438\u0431\u043e \u043d\u0430\u0431\u0440\u0430\u043b\u0438 \u0441\u043b\u0438\u0448\u043a\u043e\u043c \u043a\u043e\u0440\u043e\u0442\u043a\u0443\u044e (\u043c\u0435\u043d\u0435\u0435 \u0434\u0432\u0443\u0445 \u0431\u0443\u043a\u0432) \u043a\u043e\u043c\u0431\u0438\u043d\u0430\u0446\u0438\u044e. \u041f\u043e\u043f\u0440\u043e\u0431\u0443\u0439\u0442\u0435 \u0445\u043e\u0442\u044c \u0447\u0442\u043e-\u0442\u043e \u0442\u043e\u043b\u043a\u043e\u043c \u0432\u0441\u043f\u043e\u043c\u043d\u0438\u0442\u044c \u0438\u0437 \u0441\u0432\u043e\u0435\u0433\u043e \u0441\u043d\u0430 :-) ");
   cout();
   mw = 99;
   Thread.sleep(200);
  }
  
  public static void search(String prefix)
   throws Exception {
   // The current form is shown and then replaced by a new empty form that carries the input field
   // and the command.
   Display.getDisplay(FW.fw).setCurrent(FW.F);
   FW.CD = FW.F;
   FW.F = new Form(new String());
   FW.F.setCommandListener(FW.fw);
   id = FS.add("\u0412\u0432\u0435\u0434\u0438\u0442\u0435 \u0441\u043b\u043e\u0432\u043e:","",20,TextField.ANY);
   Display.getDisplay(FW.fw).setCurrent(FW.F);
   FW.CD = FW.F;
   T.repaint();
   T.serviceRepaints();
   FW.F.setTitle("Dream Expert 2.0");
   cmdok = new Command("\u0418\u0441\u043a\u0430\u0442\u044c!",Command.OK,0);
   FW.CD.addCommand(cmdok);
   T.repaint();
   T.serviceRepaints();
   Command command;
   // Busy-waits until FW.LC becomes non-null, then clears it so the next wait starts empty.
   do {
    command = FW.LC;
   } while(command == null);
   FW.LC = null;
   FW.CD.removeCommand(cmdok);
   T.repaint();
   T.serviceRepaints();
   str = new String(FS.text(id));
   // The input is converted with the same table as the dictionary entries, and its capitals are
   // lowered through big and low, so matching happens on the Latin forms.
   String s2 = decode(decode(str,rus,lat),big,low);
   str = s2.toLowerCase();
   // The canvas comes back to the front before any result screen draws.
   Display.getDisplay(FW.fw).setCurrent(T);
   FW.CD = T;
   // Two characters are needed because they form the file name.
   if(str.length() < 2) {
    error();
   }
   else {
    // The path joins the prefix with the first two characters of the converted key; for example,
    // "/m/" and "ab..." give "/m/ab".
    String path = prefix + (char)S.gc(str,0) + (char)S.gc(str,1);
    // the first letter of the search key is turned to upper case
    s2 = S.gc(str,S.gc(decode(String.valueOf((char)S.gc(str,0)),low,big),0),0);
    str = new String(s2);
    showword(path,str);
   }
  }
  
  public static void mnu(int row, int item)
   throws Exception {
   // item equals mt * scr + row, so this colours item m.
   if(m == item) {
    G.setColor(0xe4,0xb8,0x22);
   }
   else {
    G.setColor(255,255,255);
   }
   // Centres text in a 21-pixel row; for example, a 12-pixel font gives (20 - 12) / 2 + 3 = 7.
   // Item 0 uses textY without the row offset.
   int textY = (20 - G.getFont().getHeight()) / 2 + 3;
   if(item == 0) {
    G.drawString("\u0421\u043e\u043d\u043d\u0438\u043a \u041c\u0438\u043b\u043b\u0435\u0440\u0430",26,textY,20);
    // Each icon sits 1 pixel inside its row at 21 * row. Items above 7 draw nothing, which covers
    // the extra row R asks for.
    G.drawImage(e[0],1,21 * row + 1,20);
   }
   if(item == 1) {
    G.drawString("\u0421\u043e\u043d\u043d\u0438\u043a \u0424\u0440\u0435\u0439\u0434\u0430",26,21 * row + textY,20);
    G.drawImage(e[1],1,21 * row + 1,20);
   }
   if(item == 2) {
    G.drawString("\u0421\u043e\u043d\u043d\u0438\u043a \u0425\u0430\u0441\u0441\u0435",26,21 * row + textY,20);
    G.drawImage(e[2],1,21 * row + 1,20);
   }
   if(item == 3) {
    G.drawString("\u0414\u0430\u0442\u0430 \u0441\u043d\u0430",26,21 * row + textY,20);
    G.drawImage(e[3],1,21 * row + 1,20);
   }
   if(item == 4) {
    G.drawString("\u041d\u0430\u0441\u0442\u0440\u043e\u0439\u043a\u0438",26,21 * row + textY,20);
    G.drawImage(e[4],1,21 * row + 1,20);
   }
   if(item == 5) {
    G.drawString("\u041f\u043e\u043c\u043e\u0449\u044c",26,21 * row + textY,20);
    G.drawImage(e[5],1,21 * row + 1,20);
   }
   if(item == 6) {
    G.drawString("\u041e \u043f\u0440\u043e\u0433\u0440\u0430\u043c\u043c\u0435",26,21 * row + textY,20);
    G.drawImage(e[6],1,21 * row + 1,20);
   }
   if(item == 7) {
    G.drawString("\u0412\u044b\u0445\u043e\u0434",26,21 * row + textY,20);
    G.drawImage(e[7],1,21 * row + 1,20);
   }
   // Leaves the background colour set, which the fillRect calls at the start of help, author and
   // date depend on.
   G.setColor(30,30,30);
  }
  
  public static void help()
   throws Exception {
   j = 0;
   // Clears the area using the colour left by the previous screen, normally the background colour
   // set by mnu.
   G.fillRect(0,22,wi,hi - 22);
   G.drawImage(buttom,0,0,20);
   G.setColor(0xe4,0xb8,0x22);
   G.drawString("\u041f\u043e\u043c\u043e\u0449\u044c",26,6,20);
   G.drawImage(e[5],1,1,20);
   G.setColor(255,255,255);
   // Each nn character makes cout start a new line, and two in a row leave a blank line.
   char c6 = (char)nn;
   String s1 = "\u0423\u041f\u0420\u0410\u0412\u041b\u0415\u041d\u0418\u0415" + c6;
   s1 = s1 + "\u0414\u0436\u043e\u0439\u0441\u0442\u0438\u043a \u0438\u043b\u0438 \u0446\u0438\u0444\u0440\u043e\u0432\u044b\u0435 \u043a\u043b\u0430\u0432\u0438\u0448\u0438: 2 - \u0432\u0432\u0435\u0440\u0445; 8 - \u0432\u043d\u0438\u0437; 4 - \u043b\u0435\u0432\u043e; 6 - \u043f\u0440\u0430\u0432\u043e; 5 - \u0432\u044b\u0431\u043e\u0440. \u0414\u043b\u044f \u043f\u0435\u0440\u0435\u043c\u0435\u0449\u0435\u043d\u0438\u044f \u0432 \u043c\u0435\u043d\u044e \u0438\u0441\u043f\u043e\u043b\u044c\u0437\u0443\u0439\u0442\u0435 \u043a\u043b\u0430\u0432\u0438\u0448\u0438 \u0432\u0432\u0435\u0440\u0445/ \u0432\u043d\u0438\u0437 \u0438 \u043e\u0433\u043e\u043d\u044c \u0434\u043b\u044f \u0432\u044b\u0431\u043e\u0440\u0430 \u043f\u0443\u043d\u043a\u0442\u0430. \u0414\u043b\u044f \u0432\u043e\u0437\u0432\u0440\u0430\u0442\u0430 \u0432 \u043c\u0435\u043d\u044e \u0441\u043d\u043e\u0432\u0430 \u043d\u0430\u0436\u043c\u0438\u0442\u0435 \u043e\u0433\u043e\u043d\u044c. ";
   char c8 = (char)nn;
   s1 = s1 + c8;
   char c9 = (char)nn;
   s1 = s1 + c9;
   s1 = s1 + "\u041f\u041e\u0418\u0421\u041a";
   char c10 = (char)nn;
   s1 = s1 + c10;
   s1 = s1 + "\u0412\u0441\u0435\u0433\u0434\u0430 \u043d\u0430\u0431\u0438\u0440\u0430\u0439\u0442\u0435 \u043e\u0434\u043d\u043e \u0441\u043b\u043e\u0432\u043e \u0438\u043b\u0438 \u0435\u0433\u043e \u0447\u0430\u0441\u0442\u044c (\u043b\u0443\u0447\u0448\u0435 \u0432\u0432\u043e\u0434\u0438\u0442\u044c \u043f\u0435\u0440\u0432\u044b\u0435 2-3 \u0431\u0443\u043a\u0432\u044b \u0441\u043b\u043e\u0432\u0430, \u0447\u0442\u043e\u0431\u044b \u0432\u0438\u0434\u0435\u0442\u044c \u0432\u0441\u0435 \u0441\u043b\u043e\u0432\u0430 \u0441 \u044d\u0442\u0438\u043c \u043a\u043e\u0440\u043d\u0435\u043c). \u0420\u0435\u0433\u0438\u0441\u0442\u0440 \u0431\u0443\u043a\u0432 \u0437\u043d\u0430\u0447\u0435\u043d\u0438\u044f \u043d\u0435 \u0438\u043c\u0435\u0435\u0442. \u041c\u0438\u043d\u0438\u043c\u0430\u043b\u044c\u043d\u0430\u044f \u0434\u043b\u0438\u043d\u0430 \u0441\u043b\u043e\u0432\u0430 - 2 \u0431\u0443\u043a\u0432\u044b. \u0421\u043e\u0432\u0435\u0442\u0443\u044e \u043f\u043e\u043b\u044c\u0437\u043e\u0432\u0430\u0442\u044c\u0441\u044f \u0432 \u043f\u0435\u0440\u0432\u0443\u044e \u043e\u0447\u0435\u0440\u0435\u0434\u044c \u0441\u043e\u043d\u043d\u0438\u043a\u043e\u043c \u041c\u0438\u043b\u043b\u0435\u0440\u0430 \u043a\u0430\u043a \u0441\u0430\u043c\u044b\u043c \u0431\u043e\u043b\u044c\u0448\u0438\u043c \u0438 \u0441\u043e\u0432\u0440\u0435\u043c\u0435\u043d\u043d\u044b\u043c, \u0430 \u043a \u0434\u0440\u0443\u0433\u0438\u043c \u0441\u043e\u043d\u043d\u0438\u043a\u0430\u043c \u043f\u0440\u0438\u0431\u0435\u0433\u0430\u0442\u044c \u0432 \u0441\u043b\u0443\u0447\u0430\u0435 \u043d\u0435\u043e\u0431\u0445\u043e\u0434\u0438\u043c\u043e\u0441\u0442\u0438. ";
   str = new String(s1);
   cout();
   mw = 99;
   Thread.sleep(200);
  }
  
  public static void author()
   throws Exception {
   j = 0;
   G.fillRect(0,22,wi,hi - 22);
   G.drawImage(buttom,0,0,20);
   G.setColor(0xe4,0xb8,0x22);
   G.drawString("\u041e \u043f\u0440\u043e\u0433\u0440\u0430\u043c\u043c\u0435",26,6,20);
   G.drawImage(e[6],1,1,20);
   G.setColor(255,255,255);
   // Builds the about text, including the launch counter from count. The nn characters split it
   // into sections.
   char c11 = (char)nn;
   String s1 = "\u0412\u0415\u0420\u0421\u0418\u042f" + c11;
   s1 = s1 + "\u041f\u0440\u043e\u0433\u0440\u0430\u043c\u043c\u0430-\u0441\u043e\u043d\u043d\u0438\u043a \u0434\u043b\u044f \u043c\u043e\u0431\u0438\u043b\u044c\u043d\u044b\u0445 \u0442\u0435\u043b\u0435\u0444\u043e\u043d\u043e\u0432 Dream Expert 2.0.1 ";
   char c13 = (char)nn;
   s1 = s1 + c13;
   char c14 = (char)nn;
   s1 = s1 + c14;
   s1 = s1 + "\u0421\u0422\u0410\u0422\u0418\u0421\u0422\u0418\u041a\u0410";
   char c15 = (char)nn;
   s1 = s1 + c15;
   s1 = s1 + "C\u043b\u043e\u0432\u0430\u0440\u0435\u0439: 3";
   char c16 = (char)nn;
   s1 = s1 + c16;
   s1 = s1 + "\u041f\u043e\u043d\u044f\u0442\u0438\u0439: 4601";
   char c17 = (char)nn;
   s1 = s1 + c17;
   s1 = s1 + "\u0417\u0430\u043f\u0443\u0441\u043a\u043e\u0432: ";
   s1 = s1 + count;
   char c18 = (char)nn;
   s1 = s1 + c18;
   char c19 = (char)nn;
   s1 = s1 + c19;
   s1 = s1 + "\u0410\u0412\u0422\u041e\u0420\u042b";
   char c20 = (char)nn;
   s1 = s1 + c20;
   s1 = s1 + "\u0418\u0434\u0435\u044f: \u0418\u0432\u0430\u043d \u0418\u0432\u0430\u043d\u043e\u0432 (ivan) ";
   char c21 = (char)nn;
   s1 = s1 + c21;
   s1 = s1 + "http://www.idea.example ";
   char c22 = (char)nn;
   s1 = s1 + c22;
   char c23 = (char)nn;
   s1 = s1 + c23;
   s1 = s1 + "\u0410\u0432\u0442\u043e\u0440: \u041f\u0435\u0442\u0440 \u041f\u0435\u0442\u0440\u043e\u0432 (petr) ";
   char c24 = (char)nn;
   s1 = s1 + c24;
   s1 = s1 + "http://www.author.example/petr ";
   char c25 = (char)nn;
   s1 = s1 + c25;
   char c26 = (char)nn;
   s1 = s1 + c26;
   s1 = s1 + "\u041b\u0418\u0426\u0415\u041d\u0417\u0418\u042f";
   char c27 = (char)nn;
   s1 = s1 + c27;
   s1 = s1 + "\u0412\u044b \u0438\u0441\u043f\u043e\u043b\u044c\u0437\u0443\u0435\u0442\u0435 \u044d\u0442\u0443 \u043f\u0440\u043e\u0433\u0440\u0430\u043c\u043c\u0443 \u043d\u0430 \u0441\u0432\u043e\u0439 \u0441\u0442\u0440\u0430\u0445 \u0438 \u0440\u0438\u0441\u043a. \u0417\u0430 \u0443\u043f\u0443\u0449\u0435\u043d\u043d\u0443\u044e \u0432\u044b\u0433\u043e\u0434\u0443, \u0438\u0441\u043f\u043e\u0440\u0447\u0435\u043d\u043d\u043e\u0435 \u043e\u0431\u043e\u0440\u0443\u0434\u043e\u0432\u0430\u043d\u0438\u0435 \u043e\u043f\u0435\u0440\u0430\u0442\u043e\u0440\u0430 \u0441\u0432\u044f\u0437\u0438, \u043f\u043e\u043b\u043e\u043c\u043a\u0443 \u043c\u043e\u0431\u0438\u043b\u044c\u043d\u043e\u0433\u043e \u0442\u0435\u043b\u0435\u0444\u043e\u043d\u0430 \u043b\u0438\u0431\u043e \u0434\u0440\u0443\u0433\u043e\u0439 \u043c\u0430\u0442\u0435\u0440\u0438\u0430\u043b\u044c\u043d\u044b\u0439 \u0443\u0449\u0435\u0440\u0431 \u0438 \u043c\u043e\u0440\u0430\u043b\u044c\u043d\u044b\u0439 \u0432\u0440\u0435\u0434, \u043f\u0440\u0438\u0447\u0438\u043d\u0435\u043d\u043d\u044b\u0439 \u0438\u0441\u043f\u043e\u043b\u044c\u0437\u043e\u0432\u0430\u043d\u0438\u0435\u043c \u043f\u0440\u043e\u0433\u0440\u0430\u043c\u043c\u044b, \u0430\u0432\u0442\u043e\u0440 \u043e\u0442\u0432\u0435\u0442\u0441\u0442\u0432\u0435\u043d\u043d\u043e\u0441\u0442\u0438 \u043d\u0435 \u043d\u0435\u0441\u0435\u0442. \u041a\u043e\u043c\u043c\u0435\u0440\u0447\u0435\u0441\u043a\u043e\u0435 \u0440\u0430\u0441\u043f\u0440\u043e\u0441\u0442\u0440\u0430\u043d\u0435\u043d\u0438\u0435 \u043f\u0440\u043e\u0433\u0440\u0430\u043c\u043c\u044b \u0434\u043e\u043f\u0443\u0441\u043a\u0430\u0435\u0442\u0441\u044f \u0442\u043e\u043b\u044c\u043a\u043e \u043f\u043e \u043f\u0440\u0435\u0434\u0432\u0430\u0440\u0438\u0442\u0435\u043b\u044c\u043d\u043e\u0439 \u0434\u043e\u0433\u043e\u0432\u043e\u0440\u0435\u043d\u043d\u043e\u0441\u0442\u0438 \u0441 \u0430\u0432\u0442\u043e\u0440\u043e\u043c \u043f\u0440\u043e\u0433\u0440\u0430\u043c\u043c\u044b. ";
   str = new String(s1);
   cout();
   mw = 99;
   Thread.sleep(200);
  }
  
  public static void date()
   throws Exception {
   j = 0;
   G.fillRect(0,22,wi,hi - 22);
   G.drawImage(buttom,0,0,20);
   G.setColor(0xe4,0xb8,0x22);
   G.drawString("\u0414\u0430\u0442\u0430 \u0441\u043d\u0430",26,6,20);
   // Day of the month, kept between 1 and 31 by the key checks.
   int day = 1;
   G.drawImage(e[3],1,1,20);
   G.setColor(255,255,255);
   G.drawString("\u0412\u044b\u0431\u0435\u0440\u0438\u0442\u0435 \u0434\u0430\u0442\u0443 \u0441\u043d\u0430:",2,22,20);
   // The day number is drawn large. The plain small font is restored before cout wraps text.
   G.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_LARGE));
   int height = G.getFont().getHeight();
   // i counts frames so that the arrows blink
   i = 0;
   for(;;) {
    G.setColor(30,30,30);
    // Clears only the band of the large number so that the header and prompt stay in place.
    G.fillRect(0,40,wi,40 + height);
    G.setColor(255,255,255);
    String number = "" + day;
    G.drawString(number,(wi - G.getFont().stringWidth(number)) / 2,40,20);
    // The arrows are drawn on 20 of every 40 frames, and each is shown only where the day can
    // still move in that direction.
    if(i < 20) {
     if(day > 1) {
      G.drawString("<",wi / 2 - 30 - G.getFont().stringWidth("<"),40,20);
     }
     if(day < 31) {
      G.drawString(">",wi / 2 + 30,40,20);
     }
    }
    T.repaint();
    T.serviceRepaints();
    i++;
    if(i == 40) {
     i = 0;
    }
    // KC is read only while a key is held and is cleared at once, so holding a key moves one day
    // per press rather than one per frame.
    if(KP != 0) {
     key = KC;
     KC = 0;
     if((key == KEY_NUM6 | key == -62 | key == -4) && day < 31) {
      day++;
     }
     if((key == KEY_NUM4 | key == -61 | key == -3) && day > 1) {
      day--;
     }
     if(key == KEY_NUM5 | key == -26 | key == -5) {
      G.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_PLAIN,Font.SIZE_SMALL));
      G.setColor(30,30,30);
      G.fillRect(0,22,wi,hi - 22);
      G.drawImage(buttom,0,0,20);
      G.setColor(0xe4,0xb8,0x22);
      G.drawString("\u0414\u0430\u0442\u0430 \u0441\u043d\u0430",26,6,20);
      G.drawImage(e[3],1,1,20);
      G.setColor(255,255,255);
      String s1 = "\u0414\u0435\u043d\u044c \u043c\u0435\u0441\u044f\u0446\u0430: " + day;
      s1 = s1 + (char)32;
      char c28 = (char)nn;
      s1 = s1 + c28;
      char c29 = (char)nn;
      s1 = s1 + c29;
      s1 = s1 + "\u0425\u0430\u0440\u0430\u043a\u0442\u0435\u0440\u0438\u0441\u0442\u0438\u043a\u0430 \u0441\u043d\u043e\u0432 \u0432 \u044d\u0442\u043e\u0442 \u0434\u0435\u043d\u044c: ";
      // Line day - 1 of /num.txt is turned from the Latin table form back into display characters.
      s1 = s1 + decode(getline("/num.txt",day - 1),lat,rus);
      s1 = s1 + (char)32;
      str = new String(s1);
      cout();
      G.setColor(30,30,30);
      mw = 99;
      Thread.sleep(200);
      return;
     }
    }
   }
  }
  
  public static void seti() throws Exception {
   G.fillRect(0,22,wi,hi - 22);
   G.drawImage(buttom,0,0,20);
   G.setColor(0xe4,0xb8,0x22);
   G.drawString("\u041d\u0430\u0441\u0442\u0440\u043e\u0439\u043a\u0438",26,6,20);
   G.drawImage(e[4],1,1,20);
   G.setColor(255,255,255);
   // oc = 2 differs from cr = 1, so the first pass draws, with the cursor on the return row.
   oc = 2;
   cr = 1;
   Thread.sleep(200);
   for(;;)
   {
    if(oc != cr)
    {
     G.setColor(30,30,30);
     // Erases the old bar at row oc before drawing the new one at row cr.
     G.fillRoundRect(0,oc * line + 23,wi - 18,line,5,5);
     G.setColor(50,50,50);
     G.fillRoundRect(0,cr * line + 23,wi - 18,line,5,5);
     if(cr == 0)
     {
      G.setColor(0xe4,0xb8,0x22);
     }
     else {
      G.setColor(255,255,255);
     }
     G.drawString("\u0417\u0430\u0441\u0442\u0430\u0432\u043a\u0430",18,24,20);
     if(bun.compareTo("1") == 0)
     {
      G.drawImage(Image.createImage("/v.png"),3,24,20);
     }
     if(cr == 1)
     {
      G.setColor(0xe4,0xb8,0x22);
     }
     else {
      G.setColor(255,255,255);
     }
     G.drawString("\u041d\u0410\u0417\u0410\u0414 \u0412 \u041c\u0415\u041d\u042e",2,24 + line,20);
     oc = cr;
     Thread.sleep(100);
     T.repaint();
     T.serviceRepaints();
    }
    // Reads KP rather than KC, so a held key keeps acting. The sleeps after each redraw and toggle
    // slow the repeat.
    key = KP;
    if((key == KEY_NUM8 | key == -60 | key == -2) && cr < 1)
    {
     cr++;
    }
    if((key == KEY_NUM2 | key == -59 | key == -1) && cr > 0)
    {
     cr--;
    }
    if(key == KEY_NUM5 | key == -26 | key == -5)
    {
     // Select on row 1 leaves the loop; select on row 0 flips bun, and oc = 2 forces a redraw so
     // the mark follows the new value.
     if(cr != 0)
     {
      break;
     }
     if(bun.compareTo("0") == 0)
     {
      bun = "1";
     }
     else
     {
      bun = "0";
     }
     oc = 2;
     Thread.sleep(200);
    }
   }
   // The setting is saved as record 1 only when the screen is left.
   rs = RS.open("set");
   RS.set(rs,bun,1);
   RS.close(rs);
   G.setColor(30,30,30);
   mw = 99;
   Thread.sleep(200);
  }
  
  public static void exit() throws Exception {
   int xs[] = new int [151];
   int ys[] = new int [151];
   int speeds[] = new int [151];
   String s = new String();
   if(bun.compareTo("1") == 0)
   {
    for(i = 0; 150 >= i; i++)
    {
     // & binds more loosely than >>>, so the mask is 0x7fffffff and the value is non-negative
     // before %. This gives x in 0 to wi - 1, y in 0 to hi - 1 and speed in 1 to 4.
     xs[i] = (RNG.nextInt() & 0xffffffff >>> 1) % wi;
     ys[i] = (RNG.nextInt() & 0xffffffff >>> 1) % hi;
     speeds[i] = ((RNG.nextInt() & 0xffffffff >>> 1) % 4) + 1;
    }
    // A value from 0 to 11 selects one of the twelve farewell texts.
    int pick = (RNG.nextInt() & 0xffffffff >>> 1) % 12;
    if(pick == 0)
    {
     s = new String("\u0423\u0434\u0430\u0447\u0438!");
    }
    if(pick == 1)
    {
     s = new String("\u0414\u043e \u0441\u0432\u0438\u0434\u0430\u043d\u0438\u044f!");
    }
    if(pick == 2)
    {
     s = new String("\u0414\u043e \u0432\u0441\u0442\u0440\u0435\u0447\u0438!");
    }
    if(pick == 3)
    {
     s = new String("THE END");
    }
    if(pick == 4)
    {
     s = new String("Jedem das seine");
    }
    if(pick == 5)
    {
     s = new String("Lasciate ogni speranza");
    }
    if(pick == 6)
    {
     s = new String("\u0412\u0441\u0435\u0433\u043e \u043d\u0430\u0438\u043b\u0443\u0447\u0448\u0435\u0433\u043e!");
    }
    if(pick == 7)
    {
     s = new String("\u0416\u0435\u043b\u0430\u044e \u0443\u0434\u0430\u0447\u0438!");
    }
    if(pick == 8)
    {
     s = new String("\u0416\u0435\u043b\u0430\u044e \u0441\u0447\u0430\u0441\u0442\u044c\u044f!");
    }
    if(pick == 9)
    {
     s = new String("\u0421\u0447\u0430\u0441\u0442\u044c\u044f \u0432\u0430\u043c!");
    }
    if(pick == 10)
    {
     s = new String("\u041f\u0440\u0438\u044f\u0442\u043d\u044b\u0445 \u0441\u043d\u043e\u0432!");
    }
    if(pick == 11)
    {
     s = new String("\u041f\u0440\u0438\u044f\u0442\u043d\u044b\u0445 \u0432\u0430\u043c \u0441\u043d\u043e\u0432!");
    }
    int x = (wi - G.getFont().stringWidth(s)) / 2;
    int y = (hi - G.getFont().getHeight()) / 2;
    // 101 frames of about 10 milliseconds each. Every star moves left by its speed and wraps to
    // the right edge when it passes x = 0.
    for(int frame = 0; 100 >= frame; frame++)
    {
     G.setColor(30,30,30);
     G.fillRect(0,0,wi,hi);
     G.setColor(0xe4,0xb8,0x22);
     G.drawString(s,x,y,20);
     G.setColor(0xe4,0xb8,0x22);
     for(i = 0; 150 >= i; i++)
     {
      G.fillRect(xs[i],ys[i],1,1);
      xs[i] -= speeds[i];
      if(xs[i] < 0)
      {
       xs[i] += wi;
      }
     }
     T.repaint();
     T.serviceRepaints();
     Thread.sleep(10);
    }
   }
   // Ends the program whether or not the animation played.
   FW.fw.destroyApp(true);
   Thread.currentThread().join();
   Thread.sleep(1000);
  }
  
  public static void start() throws Exception {
   // Sets text metrics for the screens; for example, a 13-pixel font gives line = 14, and with hi
   // = 160, scr = (160 - 23) / 14 = 9.
   line = G.getFont().getHeight() + 1;
   scr = (hi - 23) / line;
   // Items 0 to 2 search with different path prefixes, and items 3 to 7 open the other screens.
   if(m == 0) {
    search("/m/");
   }
   if(m == 1) {
    search("/f/");
   }
   if(m == 2) {
    search("/h/");
   }
   if(m == 3) {
    date();
   }
   if(m == 4) {
    seti();
   }
   if(m == 5) {
    help();
   }
   if(m == 6) {
    author();
   }
   if(m == 7) {
    exit();
   }
  }
  
  public static void stars()
   throws Exception
   {
   int xs[] = new int [151];
   int ys[] = new int [151];
   int speeds[] = new int [151];
   for(i = 0; 150 >= i; i++)
   {
    // Same ranges as in exit: positions inside the screen and speeds from 1 to 4.
    xs[i] = (RNG.nextInt() & 0xffffffff >>> 1) % wi;
    ys[i] = (RNG.nextInt() & 0xffffffff >>> 1) % hi;
    speeds[i] = ((RNG.nextInt() & 0xffffffff >>> 1) % 4) + 1;
   }
   
   // scroll is borrowed for the banner. cout and show replace it before drawing their scrollbars.
   scroll = Image.createImage("/banner.png");
   for(int frame = 0; 100 >= frame; frame++)
   {
    G.setColor(30,30,30);
    G.fillRect(0,0,wi,hi);
    // The banner is drawn 61 pixels left of and 42 pixels above the screen centre.
    G.drawImage(scroll,wi / 2 - 61,hi / 2 - 42,20);
    G.setColor(0xe4,0xb8,0x22);
    for(i = 0; 150 >= i; i++)
    {
     G.fillRect(xs[i],ys[i],1,1);
     xs[i] -= speeds[i];
     if(xs[i] < 0)
     {
      xs[i] += wi;
     }
    }
    
    T.repaint();
    T.serviceRepaints();
    Thread.sleep(10);
   }
   
   }
  
  public static void R()
   throws Exception {
  RNG = new Random();
  KC = 0;
  KP = 0;
  // w holds up to 170 matched entries and the return item, and q holds their meanings.
  w = new String[171];
  for(i = 0; 170 >= i; i++)
  {
   w[i] = new String();
  }
  q = new String[171];
  for(i = 0; 170 >= i; i++)
  {
   q[i] = new String();
  }
  rus = new String();
  lat = new String();
  low = new String();
  big = new String();
  str = new String();
  bun = new String();
  i = 0;
  n = 0;
  wi = 0;
  hi = 0;
  key = 0;
  j = 0;
  line = 0;
  scr = 0;
  cr = 0;
  oc = 0;
  max = 0;
  top = 0;
  id = 0;
  count = 0;
  m = 0;
  mw = 0;
  mt = 0;
  // One-pixel placeholders; the resource images loaded below replace them.
  buttom = Image.createImage(1,1);
  scroll = Image.createImage(1,1);
  up_arrow = Image.createImage(1,1);
  dn_arrow = Image.createImage(1,1);
  up_btn = Image.createImage(1,1);
  dn_btn = Image.createImage(1,1);
  btn = Image.createImage(1,1);
  right = Image.createImage(1,1);
  e = new Image[8];
  for(i = 0; 7 >= i; i++)
  {
   e[i] = Image.createImage(1,1);
  }
  res = null;
  cmdok = new Command(new String(),Command.SCREEN,1);
  nn = 0;
  rus = new String("\u0430\u0431\u0432\u0433\u0434\u0435\u0451\u0436\u0437\u0438\u0439\u043a\u043b\u043c\u043d\u043e\u043f\u0440\u0441\u0442\u0443\u0444\u0445\u0446\u0447\u0448\u0449\u044c\u044a\u044b\u044d\u044e\u044f\u0410\u0411\u0412\u0413\u0414\u0415\u0401\u0416\u0417\u0418\u0419\u041a\u041b\u041c\u041d\u041e\u041f\u0420\u0421\u0422\u0423\u0424\u0425\u0426\u0427\u0428\u0429\u042c\u042a\u042b\u042d\u042e\u042f");
  lat = new String("abvgdej0ziyklmnoprstufhcqw12345x6ABVGDEJ[ZIYKLMNOPRSTUFHCQW89]{}X#");
  low = new String("abvgdej0ziyklmnoprstufhcqw12345x6");
  big = new String("ABVGDEJ[ZIYKLMNOPRSTUFHCQW89]{}X#");
  e[0] = Image.createImage("/book.png");
  e[1] = Image.createImage("/heart.png");
  e[2] = Image.createImage("/hasse.png");
  e[3] = Image.createImage("/clock.png");
  e[4] = Image.createImage("/tool.png");
  e[5] = Image.createImage("/help.png");
  e[6] = Image.createImage("/about.png");
  e[7] = Image.createImage("/exit.png");
  up_arrow = Image.createImage("/up_arrow.png");
  dn_arrow = Image.createImage("/dn_arrow.png");
  right = Image.createImage("/right.png");
  up_btn = Image.createImage("/up_btn.png");
  dn_btn = Image.createImage("/dn_btn.png");
  btn = Image.createImage("/btn.png");
  wi = I.getWidth();
  hi = I.getHeight();
  // '#' marks a line break in the texts
  nn = 35;
  // The top 21-pixel strip of mi.png serves as the header of each screen and as the highlight bar
  // of the menu.
  buttom = S.crop(Image.createImage("/mi.png"),0,0,wi,21);
  G.setColor(30,30,30);
  G.fillRect(0,0,wi,hi);
  rs = RS.open("set");
  id = RS.nextId(rs);
  // When RS.nextId returns 1, the two records are added with '1' and '0'. They must exist before
  // records 1 and 2 are read.
  if(id == 1) {
   bun = "1";
   id = RS.add(rs,bun);
   id = RS.add(rs,"0");
  }
  // Record 1 holds bun and record 2 holds the launch count, which is raised and written back at
  // once.
  bun = new String(RS.get(rs,1));
  count = S.parseInt(RS.get(rs,2));
  count++;
  RS.set(rs,"" + count,2);
  RS.close(rs);
  if(bun.compareTo("1") == 0)
  {
   stars();
  }
  // The small plain font is used for the menu and all wrapped text; date switches to a large font
  // and back.
  G.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_PLAIN,Font.SIZE_SMALL));
  m = 0;
  // mw = 1 differs from m = 0, so the menu is drawn on the first pass.
  mw = 1;
  mt = 0;
  // On the first launch, help is shown before the menu, with its text metrics set here because
  // start is skipped.
  if(count == 1)
  {
   line = G.getFont().getHeight() + 1;
   scr = (hi - 23) / line;
   help();
  }
  for(;;)
  {
   // Menu rows are 21 pixels high; for example, hi = 160 gives 7 rows per page. The loop below
   // draws rows 0 to scr, so the last row may be cut off.
   scr = hi / 21;
   if(mw != m)
    {
    G.setColor(30,30,30);
    G.fillRect(0,0,wi,hi);
    // The highlight bar is placed at m's row within the current page.
    G.drawImage(buttom,0,(m - mt * scr) * 21,20);
    for(i = 0; scr >= i; i++)
    {
     mnu(i,mt * scr + i);
    }
    
    T.repaint();
    T.serviceRepaints();
    mw = m;
   }
   // Polls every 50 milliseconds until a key is held, then takes its code from KC.
   do
   {
    Thread.sleep(50);
   } while(KP == 0);
   key = KC;
   KC = 0;
   if(key == KEY_NUM8 | key == -60 | key == -2)
   {
    m++;
    // Keeps m in the range 0 to 7 with wrap-around; for example, 7 + 1 = 8 becomes 0.
    m -= (m / 8) * 8;
    mt = m / scr;
   }
   if(key == KEY_NUM2 | key == -59 | key == -1)
   {
    // Adding 7 and reducing by 8 steps back by one without going negative; for example, 0 becomes
    // 7.
    m += 7;
    m -= (m / 8) * 8;
    mt = m / scr;
   }
   if(key == KEY_NUM5 | key == -26 | key == -5)
   {
    // Each screen returns with mw set to 99, or ends the program, so the menu is redrawn
    // afterwards.
    start();
   }
  }
  }
 }
