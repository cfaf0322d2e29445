/*
 * Mutable table names spliced into LessionUtil's lesson queries; ContentServer.start puts these
 * defaults back.
 */
package brasatia.timer;

/**
 * Tables that LessionActivity reads. The cooking screen overwrites them before opening it.
 */
public class Time {
	public static String TABLE_CATEGORY = "category";
	public static String TABLE_LESSION = "lession";
}
