/*
 * Holds a text label with a checked flag that starts false. toString returns the label, so
 * anything that displays objects through toString shows plain text.
 */
package renlevia.universal.tv.remote.control;

public class CheckableLabel {

    public String label;
    public boolean checked;

    public CheckableLabel(String label) {
        this.label = label;
        this.checked = false;
    }

    public String getLabel() {
        return label;
    }

    public void setChecked(boolean checked){
        this.checked = checked;
    }

    @Override
    public String toString() {
        return this.label;
    }
}
