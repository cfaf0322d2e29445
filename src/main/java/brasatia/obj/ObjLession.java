/*
 * Holds either a lesson row from getLessions, with the joined category name, date and image, or a
 * damthoai line from getDamThoai, where only id, title and translate are set and the other three
 * are null.
 */
package brasatia.obj;

public class ObjLession {
	private int id;
	private String title, translate, category, date, image_Download;

	public ObjLession(int id, String title, String translate, String category, String date,
			String image_Download) {
		this.id = id;
		this.title = title;
		this.translate = translate;
		this.category = category;
		this.date = date;
		this.image_Download = image_Download;
	}

	public int getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public String getTranslate() {
		return translate;
	}

	public String getCategory() {
		return category;
	}

	public String getDate() {
		return date;
	}

	public String getImage_Download() {
		return image_Download;
	}
}
