package gbrl.rbl.ethiopiayawi.models;

import android.graphics.Typeface;

/**
 * One bundled font: its display name, its asset path, the typeface loaded from that path and the
 * family (script) it belongs to.
 */
public class Font {

    /**
     * Every field starts null. Setting the path does not load the typeface; the typeface is set
     * separately.
     */
    private String mName;
    private String mTypefacePath;
    private Typeface mTypeface;
    private String mFamily;

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public String getTypefacePath() {
        return mTypefacePath;
    }

    public void setTypefacePath(String typefacePath) {
        mTypefacePath = typefacePath;
    }

    public Typeface getTypeface() {
        return mTypeface;
    }

    public void setTypeface(Typeface typeface) {
        mTypeface = typeface;
    }

    public String getFamily() {
        return mFamily;
    }

    public void setFamily(String family) {
        mFamily = family;
    }
}
