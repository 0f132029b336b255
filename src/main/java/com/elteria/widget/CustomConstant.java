/*
 * Static helpers for the line breaker: one sums per-character glyph widths of a string, one widens
 * spaces, and four classify characters as ASCII punctuation, CJK-area punctuation, opening
 * brackets or closing brackets.
 */
package com.elteria.widget;

import android.graphics.Paint;

public class CustomConstant {
	/**
	 * 使用Paint的getTextWidths方法，
	 * 测量出字符串利用此画笔所画出来的宽度是多少。
	 */
	public static int measureTextWidth(String str, Paint textPaint) {
		int result = 0;
		if (str != null && !str.equals("") && textPaint != null) {
			int length = str.length();
			float[] floatLength = new float[length];
			textPaint.getTextWidths(str, floatLength);
			// int += float truncates after each addition: widths 5.6 and 5.6 give 5, then 10, not
			// 11. A null or empty string or a null paint gives 0.
			for (int i = 0; i < length; i++)
				result += floatLength[i];
		}
		return result;
	}
	
	/**
	 * 加长空格：将每个空格替换为六个空格
	 */
	public static String expandSpaces(String srcStr) {
		// replaceAll takes a regex, but a single space matches only itself; a null srcStr throws
		// NullPointerException.
		String ret = srcStr.replaceAll(" ", "      ");
		return ret;
	}
	
	/**
	 * 确认是否为ASCII码中标点符号字符
	 * @param ch char
	 * @return isAsciiPunctuation boolean
	 */
	public static boolean isAsciiPunctuation(char ch) {
		// The four ranges cover every printable ASCII character that is neither letter, digit nor
		// space.
		if ((ch >= 0x0021 && ch <= 0x002f) ||	//ascii的!至/ 
			(ch >= 0x003a && ch <= 0x0040) ||	//ascii的:至@
			(ch >= 0x005b && ch <= 0x0060) ||	//ascii的[至`
			(ch >= 0x007b && ch <= 0x007e)		//ascii的{至~
		)
			return true;
		return false;
	}
	
	/**
	 * 确认是否为中日韩文标点符号字符
	 * @param ch char
	 * @return isCJKPunctuation boolean
	 */
	public static boolean isCjkPunctuation(char ch) {
		Character.UnicodeBlock ub = Character.UnicodeBlock.of(ch);
		// Whole Unicode blocks are tested, so fullwidth letters and digits also count as
		// punctuation here.
		if (ub == Character.UnicodeBlock.GENERAL_PUNCTUATION || 			//：＜四字头＞一般标点
			ub == Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION || 	//：＜四字头＞CJK 符号与标点
			ub == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS 	//：＜四字头＞半角与全角字型区块
		)
			return true;
		return false;
	}
	
	public static boolean isOpenBracket(char c) {
		if (c == '“' 
			|| c == '《'        		
			|| c == '（' 
            || c == '【' 			
            || c == '(' 
            || c == '<' 
            || c == '[' 
            || c == '{') 
              return true; 
        return false; 
	}
	
	public static boolean isCloseBracket(char c) {
		if (c == '”' 
			|| c == '》' 
			|| c == '）' 
            || c == '】' 
            || c == ')' 
            || c == '>' 
            || c == ']' 
            || c == '}')
              return true; 
        return false; 
	}
}
