/*
 * Replaces TextView's own text drawing with a per-character layout that breaks lines by measured
 * width and keeps brackets and punctuation with their neighbors. On each draw, onDraw reads width,
 * paddings, size and color from the TextView, layoutLines turns the text into ranges with a
 * per-character width compensate, and drawLines places each glyph, stretching or squeezing lines
 * to the content width.
 */
package com.elteria.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.ArrayList;

import unnamed.TextLine;

public class CustomTextView extends TextView {
	//界面组件需要的属性
	public Context context = null;
	public Paint paint = null;
	public int viewHeight = 1080;
	public int lastLineOffset = 0;
	public int viewWidth = 1920;
	//我的组件需要的属性
	private String tag = "CustomTextView";
	public String text = "";
	public float lineSpacing = 2;
	public int baselineOffset = -2;
	public float textSize = 0;
	public int textColor = 0XFFBBBBBB;
	public int textSizeInt = 0;
	public int paddingLeft = 0;
	public int paddingRight = 0;
	
	public CustomTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		paint = new Paint();
		paint.setAntiAlias(true);
	}
	
	//文本预处理
	public String prepareText(Context context, String srcStr) {
		String ret = "";
		//对可以加长的空格进行处理
		if (context != null && srcStr.length() != 0 && !srcStr.equals("")) {
			ret = CustomConstant.expandSpaces(srcStr);
		}
		return ret;
	}
	
	public ArrayList layoutLines(String text) {
		// Returns null for empty text. Each line is an inclusive [startPos, endPos] range numbered
		// from 1; the final line gets lineCount + 1 without incrementing.
		ArrayList layoutTextLines = null;
		if (text.length() != 0 && !text.equals("")) {
			int lineCount = 0;
			layoutTextLines = new ArrayList();
			int startPos = 0;
			int curLineWidth = 0;
			//逐字符进行换行的尝试
			for (int j = 0; j < text.length(); j++) {
				char curChar = text.charAt(j);
				float curCharWidth = 0;
				String curCharStr = String.valueOf(curChar);
				if (curCharStr != null && curCharStr.length() != 0 && !curCharStr.equals("")) {
					//测量当前字符的宽度
					curCharWidth = CustomConstant.measureTextWidth(curCharStr, paint);
				}
				// A '\n' at startPos, such as the second of two in a row, is not a break: it is
				// measured as a normal character and starts the line, so no blank line results.
				if ((curChar == '\n') && (startPos != j)) {
					++lineCount;
					this.addLine(startPos, j, lineCount, 0, layoutTextLines);
					if (j == text.length() - 1) {
						break;
					} else {
						startPos = j + 1;
						curLineWidth = 0;
					}
				} else {
					// Each width is rounded up before summing, and reaching viewWidth exactly
					// already counts as overflow.
					curLineWidth += (int) Math.ceil(curCharWidth);
					// Wrap threshold is the width left inside both paddings.
					if (curLineWidth >= this.viewWidth) {
						// 处理自动换行的情况
						++lineCount;
						// After each break, startPos becomes j + 1 and the loop's j++ lands on it,
						// so a character moved to the next line by j-- is measured again there.
						if (CustomConstant.isOpenBracket(curChar) && j > startPos) {
							// 左括号移到下一行
							j--;
							// curLineWidth without the bracket is below viewWidth, so the
							// compensate is negative and drawLines spreads the line; dividing by j
							// - startPos spreads it over the gaps between the line's characters.
							this.addLine(startPos, j, lineCount, (float) (curLineWidth - Math.ceil(curCharWidth) - this.viewWidth) / (j - startPos), layoutTextLines);
						} else if (CustomConstant.isCloseBracket(curChar)) {
							if (j == text.length() - 1) {
								this.addLine(startPos, j, lineCount, 0, layoutTextLines);
								break;
							}
							char nextChar = text.charAt(j + 1);
							if ((!CustomConstant.isAsciiPunctuation(nextChar) && !CustomConstant.isCjkPunctuation(nextChar)) || CustomConstant.isOpenBracket(nextChar)) {
								this.addLine(startPos, j, lineCount, (float) (curLineWidth - this.viewWidth) / (j - startPos), layoutTextLines);
							} else {
								// 紧随右括号的标点留在本行
								float curCharWidthAdjust = 0;
								String nextCharStr = String.valueOf(nextChar);
								if (nextCharStr != null && nextCharStr.length() != 0 && !nextCharStr.equals("")) {
									curCharWidthAdjust = CustomConstant.measureTextWidth(nextCharStr, paint);
								}
								j++;
								this.addLine(startPos, j, lineCount, (float) (curLineWidth + Math.ceil(curCharWidthAdjust) - this.viewWidth) / (j - startPos), layoutTextLines);
							}
						} else if (!CustomConstant.isAsciiPunctuation(curChar) && !CustomConstant.isCjkPunctuation(curChar)) {
							// At j == startPos no line is added, but startPos still moves past this
							// character below.
							if (j > startPos) {
								char previousChar = text.charAt(j - 1);
								if (CustomConstant.isOpenBracket(previousChar) && j - 1 > startPos) {
									// 当前字符连同前面的左括号一起移到下一行
									String previousCharStr = String.valueOf(previousChar);
									float previousCharWidth = 0;
									if (previousCharStr != null && previousCharStr.length() != 0 && !previousCharStr.equals("")) {
										previousCharWidth = CustomConstant.measureTextWidth(previousCharStr, paint);
									}
									j -= 2;
									this.addLine(startPos, j, lineCount, (float) (curLineWidth - Math.ceil(curCharWidth) - Math.ceil(previousCharWidth) - this.viewWidth) / (j - startPos), layoutTextLines);
								} else {
									// 当前字符移到下一行
									j--;
									// Example: viewWidth 95, each glyph 10 wide; at j 9 the sum is
									// 100, j becomes 8, and line [0, 8] gets (100 - 10 - 95) / 8 =
									// -0.625, so its 8 gaps grow by 5 pixels in total and the last
									// glyph ends at 95.
									this.addLine(startPos, j, lineCount, (float) (curLineWidth - Math.ceil(curCharWidth) - this.viewWidth) / (j - startPos), layoutTextLines);
								}
							}
						} else {
							// 标点留在本行
							this.addLine(startPos, j, lineCount, (float) (curLineWidth - this.viewWidth) / (j - startPos), layoutTextLines);
						}
						if (j == text.length() - 1) {
							break;
						} else {
							startPos = j + 1;
							curLineWidth = 0;
						}
					} else {
						if (j == text.length() - 1) {
							this.addLine(startPos, j, lineCount + 1, 0, layoutTextLines);
							break;
						} else {
							continue;
						}
					}
				}
			}
		}
		return layoutTextLines;
	}
	
	public void setViewHeight(int viewHeight) {
		this.viewHeight = viewHeight;
	}

	public void addLine(int startPos, int endPos, int lineCount, float widthCompensate, ArrayList layoutTextLines) {
		if (layoutTextLines != null) {
			TextLine textLine = new TextLine(this);
			textLine.setLineNumber(lineCount);
			textLine.setStartPos(startPos);
			textLine.setEndPos(endPos);
			textLine.setWidthCompensate(widthCompensate);
			layoutTextLines.add(textLine);
		}
	}
	
	public void drawLines(ArrayList layoutTextLines, String text, Canvas canvas) {
		if (layoutTextLines != null && canvas != null && text.length() != 0 && !text.equals("")) {
			//循环绘制每一行，每个文字单独画出
			for (int lineIdx = 0; lineIdx < layoutTextLines.size(); lineIdx++) {
				TextLine line = (TextLine) layoutTextLines.get(lineIdx);
				int startPos = line.getStartPos();
				int endPos = line.getEndPos();
				float widthCompensate = line.getWidthCompensate();
				int lineCount = line.getLineNumber();
				// Set only when there are at least two lines, from the last line's number times
				// line height; with one line the previous value is kept.
				if (lineIdx > 0 && lineIdx == layoutTextLines.size() - 1) {
					this.lastLineOffset = (int) (lineCount * (this.lineSpacing + this.textSize));
				}
				//当前行已绘制的宽度
				float lineWidth = 0;
				if (startPos <= endPos && endPos <= text.length() - 1) {
					for (int charIdx = startPos; charIdx <= endPos; charIdx++) {
						char curChar = text.charAt(charIdx);
						String curCharStr = String.valueOf(curChar);
						//处理超长文字串截断的情况
						if (layoutTextLines.size() - 1 > getLineCount() && lineIdx == getLineCount()) {
							if (endPos == charIdx)
								curCharStr = "...";
						} else {
							curCharStr = String.valueOf(curChar);
						}
						if (curCharStr != null && curCharStr.length() != 0 && !curCharStr.equals("")) {
							//新增对换行符的处理
							if (curChar == '\n') {
								// An empty string measures 0 in measureTextWidth, so a newline
								// takes no horizontal space.
								curCharStr = "";
							}
							
							if (charIdx >  endPos) {
								break;
							}
							
							if (charIdx >= startPos && charIdx <= endPos && lineCount >= 1) {
								canvas.drawText(curCharStr, (this.paddingLeft) + lineWidth, this.textSizeInt * lineCount- this.baselineOffset + ((lineCount - 1) * this.lineSpacing), this.paint);
								// Each glyph advances by its width minus the per-character
								// compensate, which stretches or squeezes the line to fill the
								// width inside the paddings.
								lineWidth = CustomConstant.measureTextWidth(curCharStr, this.paint) + lineWidth - widthCompensate;
							}
						}
					}
				}
			}
		}
	}
	
	@Override
	/**
	 * onDraw是绘制控件的方法，在自定义控件的时候一般都需要实现此方法
	 * 方法参数有一个继承了Canvas类的方法参数，这个参数就是用来绘制的画布。
	 */
	protected void onDraw(Canvas canvas) {
		// super.onDraw is never called, so only the glyphs drawn by drawLines appear; layout is
		// redone from the current width and text on every draw.
		this.viewWidth = this.getWidth() - getPaddingLeft() - getPaddingRight();
		this.setViewHeight(this.getHeight());
		
		//取得去掉首尾空白的文本内容
		this.text = getText().toString().trim();
		// Trimming happens before spaces are expanded, so leading and trailing spaces are dropped,
		// not widened.
		this.text = prepareText(context, this.text);
		if (this.text.length() != 0 && !this.text.equals("")) {
			//获取当前控件字体大小
			this.textSize = getTextSize();
			this.textSizeInt = (int) this.textSize;
			//获取当前控件左填充边距，指控件内容区域到左边边框的距离。
			this.paddingLeft = getPaddingLeft();
			//获取当前控件右填充边距，指控件内容区域到右边边框的距离。
			this.paddingRight = getPaddingRight();
			//获取当前控件字体颜色
			this.textColor = getCurrentTextColor();
			
			//配置画笔
			this.paint.setTextSize(this.textSize);
			// The private paint, not getPaint(), does all measuring and drawing, so it must get
			// size and color before layoutLines runs.
			this.paint.setColor(this.textColor);
			
			//行布局
			ArrayList lines = this.layoutLines(this.text);
			//绘制布局
			this.drawLines(lines, text, canvas);
		}
	}
}
