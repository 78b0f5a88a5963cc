/*
 * Searches the dream books at menu items 0 to 2 and checks the listed entries, the meaning view,
 * the error pages, a file's $ end line and the cap on listed entries.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import javax.microedition.lcdui.Canvas;

import org.junit.BeforeClass;
import org.junit.Test;

 public class SearchTest {
  static final String NOT_FOUND = "\u0421\u043b\u043e\u0432\u043e \u043d\u0435 \u043d\u0430\u0439\u0434\u0435\u043d\u043e!";
  
  @BeforeClass
  public static void start()
   throws Exception {
   Phone.launchToMenu();
  }
  
  @Test
  public void eachBookListsTheEntriesOfItsOwnFile()
   throws Exception {
   // Each list gives the matches in file order and ends with the back row.
   assertEquals("Абажур,Абрикос,Аббат," + Phone.BACK,Phone.lookUp(0,"аб"));
   assertEquals("Дорога," + Phone.BACK,Phone.lookUp(1,"дор"));
   assertEquals("Река,Ребенок," + Phone.BACK,Phone.lookUp(2,"ре"));
  }
  
  @Test
  public void anEntryShowsItsMeaningWithLineBreaks()
   throws Exception {
   Phone.search(1,"до");
   // 8 once before 5 opens the second row of the list for до.
   Phone.press(Canvas.KEY_NUM8);
   // Cleared so the await waits for the meaning text rather than the list.
   M.str = null;
   Phone.press(Canvas.KEY_NUM5);
   Phone.await(() -> M.str != null);
   assertEquals("\u041f\u043e\u043d\u044f\u0442\u0438\u0435: \u0414\u043e\u0440\u043e\u0433\u0430 ##\u0422\u043e\u043b\u043a\u043e\u0432\u0430\u043d\u0438\u0435: "
    + "Дорога - символ жизненного пути и его выбора. ",M.str);
   Phone.press(Canvas.KEY_NUM5);
   Phone.menu();
  }
  
  @Test
  public void noEntryOrNoFileShowsNotFound()
   throws Exception {
   // коза: its file /h/ko has no such entry; кит: there is no file /h/ki.
   for(String word : new String[] {"коза","кит"}) {
    Phone.search(2,word);
    assertTrue(word,M.str.startsWith(NOT_FOUND));
    Phone.press(Canvas.KEY_NUM5);
    Phone.menu();
   }
  }
  
  @Test
  public void fewerThanTwoLettersShowsTheError()
   throws Exception {
   // A single letter gets an error page instead of a list.
   Phone.search(0,"а");
   assertTrue(M.str.startsWith("\u0412\u044b \u043d\u0435 \u0432\u0432\u0435\u043b\u0438"));
   Phone.press(Canvas.KEY_NUM5);
   Phone.menu();
  }
  
  @Test
  public void aDollarLineEndsTheData()
   throws Exception {
   assertEquals("Звезда," + Phone.BACK,Phone.lookUp(2,"зв"));
  }
  
  @Test
  public void aFileWithManyMatchesListsTheFirst170WithTheirMeanings()
   throws Exception {
   StringBuffer s = new StringBuffer();
   // Writes 180 entries, Змей0 to Змей179, each a name line followed by a meaning line, then the $
   // line, in windows-1251 beside /h/zv, so the search for зм reads them as /h/zm.
   for(int k = 0; k < 180; k++) {
    s.append("Змей" + k + "\nЗмей " + k + "\n");
   }
   File zv = new File(SearchTest.class.getResource("/h/zv").toURI());
   Files.write(new File(zv.getParentFile(),"zm").toPath(),s.append("$\n").toString().getBytes("windows-1251"));
   Phone.search(2,"зм");
   // 171 rows: the first 170 matches, Змей0 to Змей169, plus the back row at index 170; the other
   // ten entries are not listed.
   assertEquals(171,M.max);
   assertEquals("Змей169",M.w[169]);
   assertEquals(Phone.BACK,M.w[170]);
   Phone.press(Canvas.KEY_NUM5);
   // 5 on the first row shows its meaning, which ends in Змей 0 and a space.
   Phone.await(() -> M.str != null && M.str.endsWith("Змей 0 "));
   Phone.press(Canvas.KEY_NUM5);
   Phone.menu();
  }
  
  @Test
  public void cyrillicAndLatinTableFormsFindTheSameEntries()
   throws Exception {
   // Every word in a row must give the same list, so case and the Latin table forms make no
   // difference to the matches.
   String[][] pairs = {{"жем","0em","Жем"},{"яб","6b"}};
   String[] found = {"Жемчуг," + Phone.BACK,"Яблоко,Ябеда," + Phone.BACK};
   for(int k = 0; k < pairs.length; k++) {
    for(String word : pairs[k]) {
     assertEquals(word,found[k],Phone.lookUp(0,word));
    }
   }
  }
 }
