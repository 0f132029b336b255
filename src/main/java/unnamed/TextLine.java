package unnamed;

import com.elteria.widget.CustomTextView;

/**
 * One laid-out line of a CustomTextView: its number, the first and last character index, and the
 * width to take off each character so the line fits.
 */
public class TextLine {
    final CustomTextView view;
    private int lineNumber;
    private int startPos;
    private int endPos;
    /**
     * All fields start at 0 until layout sets them; a widthCompensate of 0 leaves every character
     * at its measured width.
     */
    private float widthCompensate;

    /**
     * The view is fixed for the line's life; the positions index into that view's text.
     */
    public TextLine(CustomTextView view) {
        this.view = view;
    }

    public int getLineNumber() {
        return lineNumber;
    }

    public void setLineNumber(int lineNumber) {
        this.lineNumber = lineNumber;
    }

    public int getStartPos() {
        return startPos;
    }

    public void setStartPos(int startPos) {
        this.startPos = startPos;
    }

    public int getEndPos() {
        return endPos;
    }

    public void setEndPos(int endPos) {
        this.endPos = endPos;
    }

    public float getWidthCompensate() {
        return widthCompensate;
    }

    public void setWidthCompensate(float widthCompensate) {
        this.widthCompensate = widthCompensate;
    }
}
