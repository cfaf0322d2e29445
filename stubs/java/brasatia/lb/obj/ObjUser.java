/* Replacement for the maker's shared library (brasatia.lb), which can't be had: a signed-in user. */
package brasatia.lb.obj;

public class ObjUser {
	private String username;

	public ObjUser(String username) {
		this.username = username;
	}

	public String getUsername() {
		return username;
	}
}
