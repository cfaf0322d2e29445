/*
 * Holds one dtbqt row, filled by LessionUtil.getDTBQT, with no setters. The three audio fields are
 * bare file names that DTBQTUtil joins to audio/, both on the server and under the app's files
 * folder, such as saw.wav for a past simple form in the tests.
 */
package brasatia.obj;

/**
 * An irregular verb (dong tu bat quy tac): its three forms, its meaning and each form's audio file.
 */
public class ObjDTBQT {
	private String baseform, pastsimple, pastparticiple, translate;
	private String baseform_audio, pastsimple_audio, pastparticiple_audio;

	/**
	 * The argument order is the order of the query's columns, so a swap there or here mixes up the
	 * forms.
	 */
	public ObjDTBQT(String baseform, String pastsimple, String pastparticiple, String translate,
			String baseform_audio, String pastsimple_audio, String pastparticiple_audio) {
		this.baseform = baseform;
		this.pastsimple = pastsimple;
		this.pastparticiple = pastparticiple;
		this.translate = translate;
		this.baseform_audio = baseform_audio;
		this.pastsimple_audio = pastsimple_audio;
		this.pastparticiple_audio = pastparticiple_audio;
	}

	public String getBaseform() {
		return baseform;
	}

	public String getPastsimple() {
		return pastsimple;
	}

	public String getPastparticiple() {
		return pastparticiple;
	}

	public String getTranslate() {
		return translate;
	}

	public String getBaseform_audio() {
		return baseform_audio;
	}

	public String getPastsimple_audio() {
		return pastsimple_audio;
	}

	public String getPastparticiple_audio() {
		return pastparticiple_audio;
	}
}
