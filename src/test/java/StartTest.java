import static org.junit.Assert.assertEquals;

import org.junit.Test;

 public class StartTest {
  @Test
  public void firstRunCountsShowsHelpThenMenuThatWraps()
   throws Exception {
   Phone.launch();
   assertEquals("1",Phone.record(1));
   assertEquals("1",Phone.record(2));
   Phone.press(53);
   Phone.menu();
   assertEquals(0,M.m);
   Phone.press(50);
   Phone.menu();
   assertEquals(7,M.m);
   Phone.press(56);
   Phone.menu();
   assertEquals(0,M.m);
   Phone.press(-2);
   Phone.menu();
   assertEquals(1,M.m);
  }
 }
