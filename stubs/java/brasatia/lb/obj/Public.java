/* Replacement for the maker's shared library (brasatia.lb), which can't be had: its shared state. */
package brasatia.lb.obj;

import brasatia.lb.app.AppContent;

public class Public {
	public static final int LB_APP_STATUS_DAILY = 1;
	public static ObjUser myUser;
	public static AppContent appContent = new AppContent();
	public static ObjApp myApp = new ObjApp("1.0");
	public static LbList objAppCats = new LbList();
}
