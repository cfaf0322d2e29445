/*
 * One idioms row with its sentence, vietnamese and category columns, filled by
 * LessionUtil.getIdioms and never changed afterwards.
 */
package brasatia.obj;

public class ObjIdioms {
	private String sentence, vietnamese, category;

	public ObjIdioms(String sentence, String vietnamese, String category) {
		this.sentence = sentence;
		this.vietnamese = vietnamese;
		this.category = category;
	}

	public String getSentence() {
		return sentence;
	}

	public String getVietnamese() {
		return vietnamese;
	}

	public String getCategory() {
		return category;
	}
}
