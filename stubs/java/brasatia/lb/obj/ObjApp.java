/* Replacement for the maker's shared library (brasatia.lb), which can't be had: an app and its version. */
package brasatia.lb.obj;

public class ObjApp {
	private String appVersion;

	public ObjApp(String appVersion) {
		this.appVersion = appVersion;
	}

	public String getAppVersion() {
		return appVersion;
	}
}
