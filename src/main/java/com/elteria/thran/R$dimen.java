/*
 * Holds eight dimension resource IDs as static final int constants, filling 0x7f070000 to
 * 0x7f070007 with no gap or repeat.
 */
package com.elteria.thran;

public final class R$dimen {
		/** Default screen margins. */
		public static final int activity_horizontal_margin = 0x7f070000;
		public static final int activity_vertical_margin = 0x7f070001;
		public static final int button_height = 0x7f070003;
		public static final int bottom_tab_font_size = 0x7f070004;
		public static final int bottom_tab_padding_up = 0x7f070005;
		public static final int bottom_tab_padding_drawable = 0x7f070006;
		
		public static final int switch_logo_bottom_padding = 0x7f070007;
		/**
		 * Declared last, it holds 0x7f070002, the value skipped between activity_vertical_margin
		 * and button_height.
		 */
		public static final int msgbox_title_margin_width = 0x7f070002;
}
