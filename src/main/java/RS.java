/*
 * Wraps RecordStore calls on strings, storing each as the bytes of the platform's default encoding
 * and reading it back the same way; open creates the store if it is missing.
 */
import javax.microedition.rms.RecordStore;

// Record store helpers for M.
 public class RS {
  public static RecordStore open(String name)
   throws Exception {
   return RecordStore.openRecordStore(name,true);
  }
  
  public static int nextId(RecordStore rs)
   throws Exception {
   return rs.getNextRecordID();
  }
  
  public static int add(RecordStore rs, String s)
   throws Exception {
   // The record length is the byte count, which can differ from the string length.
   byte[] data = s.getBytes();
   return rs.addRecord(data,0,data.length);
  }
  
  public static void set(RecordStore rs, String s, int id)
   throws Exception {
   byte[] data = s.getBytes();
   rs.setRecord(id,data,0,data.length);
  }
  
  public static void close(RecordStore rs)
   throws Exception {
   rs.closeRecordStore();
  }
  
  public static String get(RecordStore rs, int id)
   throws Exception {
   return new String(rs.getRecord(id));
  }
 }
