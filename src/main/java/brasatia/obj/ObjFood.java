/*
 * One row of the food table, name and description as read by LessionUtil.getFoods, held read-only.
 */
package brasatia.obj;

public class ObjFood {
	private String name, descrip;

	public ObjFood(String name, String descrip) {
		this.name = name;
		this.descrip = descrip;
	}

	public String getName() {
		return name;
	}

	public String getDescrip() {
		return descrip;
	}
}
