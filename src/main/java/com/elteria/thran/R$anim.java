/*
 * Holds the integer IDs of the app's animation resources as static final int constants, grouped
 * under divider comments into shared effects, game, hall, bank and activity center sets. The class
 * has no methods or state; other code only reads the constants. Because each one is a compile-time
 * constant, Java inlines its value into every class that reads it, so an edited value reaches
 * those classes only after they are recompiled.
 */
package com.elteria.thran;

public final class R$anim {
		/**
		 * The 60 IDs in this class run from 0x7f040000 to 0x7f04003b with no gap and no repeat, so
		 * any new entry that reuses one of these values would make two names resolve to the same
		 * animation.
		 */
		public static final int animationdown = 0x7f040000;
		public static final int animationleft = 0x7f040001;
		public static final int animationleftin = 0x7f040002;
		public static final int animationleftout = 0x7f040003;
		public static final int animationlefttoright = 0x7f040004;
		public static final int animationright = 0x7f040005;
		public static final int animationrightin = 0x7f040006;
		public static final int animationrightout = 0x7f040007;
		public static final int animationup = 0x7f040008;
		public static final int animationwebviewdown = 0x7f040009;
		public static final int animationwebviewup = 0x7f04000a;		
//-----------------------------------------------------------------common
		public static final int flash = 0x7f04001d;
		public static final int fadeout = 0x7f04001c;
		public static final int fadein = 0x7f04001b;
		public static final int down_in = 0x7f040019;
		public static final int down_out = 0x7f04001a;
		public static final int right_in = 0x7f040028;
		public static final int right_out = 0x7f040029;
		public static final int shake = 0x7f040030;
		public static final int scale = 0x7f04002d;
		public static final int scaleshrink = 0x7f04002f;
		public static final int scaleamplify = 0x7f04002e;
		public static final int bomb = 0x7f04000b;
//-----------------------------------------------------------------common end
//-----------------------------------------------------------------game
		public static final int rotateanticlockwise = 0x7f04002b;
		public static final int rotateclockwise = 0x7f04002c;
		
		//手动旋转的效果
		public static final int staright = 0x7f040037;
		public static final int fudai = 0x7f04001e;
		public static final int doubles = 0x7f040018;
		public static final int fudaiscale = 0x7f04001f;
		
		/**
		 * The five gold IDs are consecutive from 0x7f040020 to 0x7f040024, so gold1 plus n minus 1
		 * gives goldN for n from 1 to 5; for example gold1 + 3 is 0x7f040023, which is gold4.
		 */
		public static final int gold1 = 0x7f040020;
		public static final int gold2 = 0x7f040021;
		public static final int gold3 = 0x7f040022;
		public static final int gold4 = 0x7f040023;
		public static final int gold5 = 0x7f040024;
		
		/**
		 * The chat IDs follow name sort order rather than number order: chat1 is 0x7f04000c,
		 * chat10 to chat12 take 0x7f04000d to 0x7f04000f, and chat2 only starts at 0x7f040010, so
		 * chat1 + 1 yields chat10, not chat2, and each chat ID has to be picked by name.
		 */
		public static final int chat1 = 0x7f04000c;

		public static final int chat10 = 0x7f04000d;
		public static final int chat11 = 0x7f04000e;
		public static final int chat12 = 0x7f04000f;
		public static final int chat2 = 0x7f040010;
		public static final int chat3 = 0x7f040011;
		public static final int chat4 = 0x7f040012;
		public static final int chat5 = 0x7f040013;
		public static final int chat6 = 0x7f040014;
		public static final int chat7 = 0x7f040015;
		public static final int chat8 = 0x7f040016;
		public static final int chat9 = 0x7f040017;

//-----------------------------------------------------------------hall		
		public static final int rocket = 0x7f04002a;
		public static final int plane = 0x7f040027;
		public static final int loading_rocket = 0x7f040026;
		public static final int loading_pearsant = 0x7f040025;
		
		
//-----------------------------------------------------------------bank
		public static final int sm_bank_info_scale = 0x7f040031;
		public static final int sm_cycle_7 = 0x7f040032;
		public static final int sm_image_scale = 0x7f040033;		
		
//-----------------------------------------------------------------activitycenter
		public static final int sm_popup_enter = 0x7f040034;
		public static final int sm_popup_exit = 0x7f040035;
		public static final int sm_shake = 0x7f040036;
		/**
		 * These four take the top of the range, 0x7f040038 to 0x7f04003b, ordered by name.
		 */
		public static final int umeng_fb_slide_in_from_left = 0x7f040038;
		public static final int umeng_fb_slide_in_from_right = 0x7f040039;
		public static final int umeng_fb_slide_out_from_left = 0x7f04003a;
		public static final int umeng_fb_slide_out_from_right = 0x7f04003b;
//-----------------------------------------------------------------activitycenter end
}
