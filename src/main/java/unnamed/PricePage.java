/*
 * Builds and drives the prize-draw panel: openView inflates the layout, finds and scales its
 * views, queues a price-list request and fills up to seven prize slots from the static GameData
 * arrays. Server replies come in through onPriceListAck and onDrawAck, which parse JSON into
 * GameData and queue further events instead of redrawing slot views themselves. Icons come from
 * getPriceDrawable, which maps local keys to bundled drawables and caches remote images on disk,
 * queuing a price update once a download lands. showMask/showResult and hideMask toggle the result
 * overlay, and the mask's visibility decides which event requestDraw sends.
 */
package unnamed;

import java.io.InputStream;
import com.elteria.thran.R;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elteria.thran.OGWorld;
import com.og.base.log.OGLogger;

import org.json.JSONArray;
import org.json.JSONObject;

public class PricePage extends LayoutLoader implements ImageListener  {

	//大转盘上的显示效果
		private static PricePage instance = null;


	/**
	 * Top-level result container hidden by hideView; it stays null until openView has run
	 * findViews, so hideView needs openView first.
	 */
	private RelativeLayout resultLayout;
	/**
	 * Its visibility doubles as the overlay-open flag that requestDraw checks; showMask and
	 * hideMask switch it together with panelLayout.
	 */
	private RelativeLayout maskLayout;
	private RelativeLayout panelLayout;

	/**
	 * Slot views 0 to 6, indexed like the GameData slot arrays; refreshPrizes looks each one up
	 * only while its field is null, so listeners and scaling are applied once and later refreshes
	 * reuse the same views.
	 */
	private RelativeLayout prizeLayout0;//奖品显示区
	private TextView prizeIcon0;
	private TextView prizeIcon1;
	private TextView prizeIcon2;
	private TextView prizeIcon3;
	private TextView prizeIcon4;
	private TextView prizeIcon5;
	private TextView prizeIcon6;

	private TextView prizeName0;
	private TextView prizeName1;
	private TextView prizeName2;
	private TextView prizeName3;
	private TextView prizeName4;
	private TextView prizeName5;
	private TextView prizeName6;

	/**
	 * Shows GameData.pageIndex; refreshPrizes, showResult and hideMask all rewrite it.
	 */
	private TextView timesText;//可用抽奖次数

	private RelativeLayout prizeLayout1;
	private RelativeLayout prizeLayout2;
	private RelativeLayout prizeLayout3;
	private RelativeLayout prizeLayout4;
	private RelativeLayout prizeLayout5;
	private RelativeLayout prizeLayout6;
	/**
	 * Confirm button of the result overlay: hidden in openView, shown by showResult, hidden again
	 * by hideMask.
	 */
	private Button drawButton;

	private TextView messageText;
	private TextView hintText;
	private TextView rewardImage;

	/**
	 * Written only through setState; startDraw and requestPriceList reset it to 0, and onDrawAck's
	 * local of the same name never touches it.
	 */
	private int state = 0;
    /**
     * Loaded on the first showResult and reused; hideMask cancels it and sets it back to null so
     * the next result loads it again.
     */
    Animation rewardAnimation = null;


	/**
	 * Must run after price_layout has been inflated, since every lookup goes through
	 * OGWorld.instance.findViewById; when OGWorld.scaled is set each found view is passed to
	 * AppUtil.adjustLayout.
	 */
	private void findViews() {
		resultLayout = (RelativeLayout) OGWorld.instance
				.findViewById(R.id.price_result);
		if (OGWorld.scaled) {
			AppUtil.adjustLayout(resultLayout);
		}

		maskLayout =(RelativeLayout)OGWorld.instance.findViewById(R.id.price_mask);
		if (OGWorld.scaled) {
			AppUtil.adjustLayout(maskLayout);
		}

		panelLayout =(RelativeLayout)OGWorld.instance.findViewById(R.id.price_panel);
		if (OGWorld.scaled) {
			AppUtil.adjustLayout(panelLayout);
		}

		// The frame layouts, label and audit layout below are looked up only to be scaled and are
		// not kept in fields.
		RelativeLayout tempLayout0 = (RelativeLayout) OGWorld.instance
				.findViewById(R.id.price_frame_layout0);
		if (OGWorld.scaled) {
			AppUtil.adjustLayout(tempLayout0);
		}

		RelativeLayout tempLayout1 = (RelativeLayout) OGWorld.instance
				.findViewById(R.id.price_frame_layout1);
		if (OGWorld.scaled) {
			AppUtil.adjustLayout(tempLayout1);
		}

		RelativeLayout tempLayout2 = (RelativeLayout) OGWorld.instance
				.findViewById(R.id.price_frame_layout2);
		if (OGWorld.scaled) {
			AppUtil.adjustLayout(tempLayout2);
		}

		RelativeLayout tempLayout3 = (RelativeLayout) OGWorld.instance
				.findViewById(R.id.price_frame_layout3);
		if (OGWorld.scaled) {
			AppUtil.adjustLayout(tempLayout3);
		}

		RelativeLayout tempLayout4 = (RelativeLayout) OGWorld.instance
				.findViewById(R.id.price_frame_layout4);
		if (OGWorld.scaled) {
			AppUtil.adjustLayout(tempLayout4);
		}

		RelativeLayout tempLayout5 = (RelativeLayout) OGWorld.instance
				.findViewById(R.id.price_frame_layout5);
		if (OGWorld.scaled) {
			AppUtil.adjustLayout(tempLayout5);
		}

		RelativeLayout tempLayout6 = (RelativeLayout) OGWorld.instance
				.findViewById(R.id.price_frame_layout6);
		if (OGWorld.scaled) {
			AppUtil.adjustLayout(tempLayout6);
		}

		TextView tempText = (TextView) OGWorld.instance.findViewById(R.id.price_slot_icon5_label);
		if (OGWorld.scaled) {
			AppUtil.adjustLayout(tempText);
		}

		RelativeLayout tempLayout7 = (RelativeLayout)OGWorld.instance.findViewById(R.id.price_audit_layout);
		if(OGWorld.scaled){
			AppUtil.adjustLayout(tempLayout7);
		}

		messageText = (TextView)(OGWorld.instance.findViewById(R.id.price_message));
		if(OGWorld.scaled){
			AppUtil.adjustLayout(messageText);
		}

		rewardImage = (TextView)(OGWorld.instance.findViewById(R.id.price_reward_image));
		if(OGWorld.scaled){
			AppUtil.adjustLayout(rewardImage);
		}

		hintText = (TextView)(OGWorld.instance.findViewById(R.id.price_hint));
		if(OGWorld.scaled){
			AppUtil.adjustLayout(hintText);
		}
	}

	/**
	 * Calls requestDraw before the dialog, so the same overlay-dependent event as the back button
	 * is sent, then shows a fixed error dialog.
	 */
	private void showServerError() {
		requestDraw();
		MessageBoxManager.getInstance().showDialog(
				"提示",
				"当前服务器异常，无法获取请求数据，请过一段时间后关闭重新尝试！");
	}

	public Drawable getPriceDrawable(String price) {//获取价格图标

		String imgurl = price;

		// Default for empty keys, unknown keys and remote images not yet cached.
		int imgid = R.drawable.bl_gift;
		boolean islocal = true;
		if (price == null || price.equals("")) {
			imgid = R.drawable.bl_gift;
		} else {
			DebugLog.b("price=" + price + " imgurl=" + imgurl);
			if(price.equals("http://local:head")){
				imgid = R.drawable.bl_head;
			} else if (price.equals("http://local:bean")) {
				imgid = R.drawable.bl_coin;
			} else if (price.equals("http://local:card")) {
				imgid = R.drawable.bl_piao2;
			} else if (price.equals("http://local:chongzhi")) {
				imgid = R.drawable.bl_car;
			} else if (price.equals("http://local:member")) {
				imgid = R.drawable.bl_member;
			} else if (price.equals("http://local:coin")) {
				imgid = R.drawable.bl_card;
			} else if (price.equals("http://local:gift")) {
				imgid = R.drawable.bl_gift;
			} else if (price.startsWith("http://") || price.startsWith("https://")) {
				islocal = false;
			}
		}
		Drawable drawable = null;
		if (islocal) {
			drawable = OGWorld.instance.getResources().getDrawable(imgid);

		} else {

				if (!imgurl.equalsIgnoreCase("")) {
					// 图片已经下载并保存过
					drawable = AppUtil.loadDrawableFromFile(
							AppUtil.baseFileName(imgurl));

					// A non-null result means the file was saved earlier, as onImageLoaded does
					// under the same base file name.
					if (drawable != null) {
						DebugLog.b("getPriceImgID drawable not null");
					} else {
						DebugLog.b("getPriceImgID drawable  null");

						// Not cached yet: the entry is registered, a download is started with this
						// page as listener, and the default drawable is returned at once as a
						// placeholder.
						ImageEntry entry = new ImageEntry();

						entry.resultType = 2;
						entry.url = imgurl;
						ImageRegistry.getInstance().add(entry);

						ImageLoader loader = new ImageLoader(this);
						loader.download(entry.url);

						drawable = OGWorld.instance.getResources()
								.getDrawable(imgid);

					}
				} else {
					DebugLog.b("getPriceImgID url is null");
					drawable = OGWorld.instance.getResources().getDrawable(imgid);

				}

		}
		return drawable;
	}

		/**
		 * Queues the open event without touching any view.
		 */
		public void sendOpenRequest() {
				OGEvent event = new OGEvent(2686977);
				EventQueue.getInstance().addEvent(event);
			}

    /**
     * Generic helper: queues an event with the given code, carrying regStr as its string value.
     */
    public void sendRequest(int code, String regStr) {
        OGEvent event = new OGEvent(code);
        event.setStringValue(regStr);
        EventQueue.getInstance().addEvent(event);

    }

		/**
		 * Download callback: stores the image where getPriceDrawable's cache lookup reads it,
		 * keyed by AppUtil.baseFileName of the URL, then queues the same update event a successful
		 * price list queues. entry.result must hold a Drawable, as the cast requires.
		 */
		@Override
		public void onImageLoaded(final String url, final ImageEntry entry) {

			String fileName = AppUtil.baseFileName(url);
			InputStream bts = AppUtil.drawableToStream((Drawable)entry.result);

			AppUtil.saveStreamToFile(fileName, bts);

			sendPriceUpdate();


		}

		/**
		 * Order matters: placeholders are set if no list has arrived, the list request is queued,
		 * the layout is inflated into the bottom bar, and only then are views found, wired and
		 * drawn. The list reply comes later, so this first refreshPrizes shows whatever GameData
		 * holds now.
		 */
		public void openView() {


	        DebugLog.b("open view begin");

	        // GameData.isReady becomes true only in onPriceListAck; until then all seven slots are
	        // reset to disabled placeholders.
	        if (!GameData.isReady) {
	            resetPrizes();
	        }

	        requestPriceList();

	        LayoutInflater.from(OGWorld.instance.appContext).inflate(
	                R.layout.price_layout, OGWorld.instance.bottomBar);
	        findViews();

	        // price_tip_text shows GameData.lastToast; the null check guards only setText.
	        TextView tb = (TextView) OGWorld.instance.findViewById(R.id.price_tip_text);
	        if (tb != null) {
	            tb.setText(GameData.lastToast);
	        }

	        if (OGWorld.scaled) {
	            AppUtil.adjustLayout(tb);
	        }

	        ImageButton backbutton = (ImageButton) OGWorld.instance
	                .findViewById(R.id.price_back_button);
	        // The back button reuses requestDraw, so the event it sends depends on whether the
	        // mask is showing.
	        backbutton.setOnClickListener(new DrawClickListener(this));
	        if (OGWorld.scaled) {
	            AppUtil.adjustLayout(backbutton);
	        }

	        Button drawbutton = (Button) OGWorld.instance.findViewById(R.id.price_action_button);
	        drawbutton.setOnClickListener(new StartDrawClickListener(this));
	        if (OGWorld.scaled) {
	            AppUtil.adjustLayout(drawbutton);
	        }


	        // Starts hidden and appears only when showResult runs.
	        drawButton = (Button) OGWorld.instance.findViewById(R.id.price_draw_confirm_button);
	        drawButton.setOnClickListener(new ConfirmClickListener2(this));
	        drawButton.setVisibility(View.GONE);
	        if (OGWorld.scaled) {
	            AppUtil.adjustLayout(drawButton);
	        }


	        refreshPrizes();

	        DebugLog.b("open view end");
	    }

		public void setState(int state) {
	        this.state = state;
	    }

		public void onPrizeSelected(String price) {
		}

	    /**
	     * When GameData.notifyOnClose is set, a close event carrying the string "true" is queued
	     * before the container is hidden.
	     */
	    public void hideView() {
	        if (GameData.notifyOnClose) {
	            OGEvent event = new OGEvent(1114206);
	            event.setStringValue("true");
	            EventQueue.getInstance().addEvent(event);
	        }
	        resultLayout.setVisibility(View.GONE);
	    }



	/**
	 * Wraps tip in a Bundle under key "desp" and queues it as an event's bundle value; onDrawAck
	 * passes the server's Message through here.
	 */
	public void showDescription(String tip) {//弹出张框显示描述

		Bundle bundle = new Bundle();
		bundle.putString("desp", tip);

		OGEvent event = new OGEvent(2686985);
		event.setBundleValue(bundle);
		EventQueue.getInstance().addEvent(event);
	}


	    /**
	     * Redraws the seven slots from GameData: when slotEnabled is true a slot's layout, icon
	     * and name are shown with its slotNames text and the icon from slotTitles, otherwise all
	     * three are hidden. Example: after a list of two awards, slots 0 and 1 show and slots 2 to
	     * 6 are gone.
	     */
	    public void refreshPrizes() {


	        if (timesText == null) {
	            timesText = (TextView) OGWorld.instance.findViewById(R.id.price_times);
	        }
	        // GameData.pageIndex holds the "times" count from the price list or FreeTimes from a
	        // draw reply.
	        timesText.setText(String.valueOf(GameData.pageIndex));
	        if (OGWorld.scaled) {
	            AppUtil.adjustLayout(timesText);
	        }


	        // First lookup only: the click listener and scaling are attached here and never again
	        // on later refreshes.
	        if (prizeLayout0 == null) {
	            prizeLayout0 = (RelativeLayout) OGWorld.instance
	                    .findViewById(R.id.price_slot_layout0);
	            prizeLayout0.setOnClickListener(new Prize0ClickListener(this));

	            if (OGWorld.scaled) {
	                AppUtil.adjustLayout(prizeLayout0);
	            }
	        }
	        if (prizeIcon0 == null) {
	            prizeIcon0 = (TextView) OGWorld.instance.findViewById(R.id.price_slot_icon0);

	            if (OGWorld.scaled) {
	                AppUtil.adjustLayout(prizeIcon0);
	            }
	        }
	        if (prizeName0 == null) {
	            prizeName0 = (TextView) OGWorld.instance.findViewById(R.id.price_slot_name0);

	            if (OGWorld.scaled) {
	                AppUtil.adjustLayout(prizeName0);
	            }
	        }




	        if (GameData.slotEnabled[0]) {
	            prizeLayout0.setVisibility(View.VISIBLE);
	            prizeIcon0.setVisibility(View.VISIBLE);
	            prizeName0.setVisibility(View.VISIBLE);
	            prizeName0.setText(GameData.slotNames[0]);
	            prizeIcon0.setBackgroundDrawable(getPriceDrawable(GameData.slotTitles[0]));
	        } else {
	            prizeLayout0.setVisibility(View.GONE);
	            prizeIcon0.setVisibility(View.GONE);
	            prizeName0.setVisibility(View.GONE);
	        }

	        if (prizeLayout1 == null) {
	            prizeLayout1 = (RelativeLayout) OGWorld.instance
	                    .findViewById(R.id.price_slot_layout1);
	            prizeLayout1.setOnClickListener(new Prize1ClickListener(this));

	            if (OGWorld.scaled) {
	                AppUtil.adjustLayout(prizeLayout1);
	            }
	        }
	        if (prizeIcon1 == null) {
	            prizeIcon1 = (TextView) OGWorld.instance.findViewById(R.id.price_slot_icon1);

	            if (OGWorld.scaled) {
	                AppUtil.adjustLayout(prizeIcon1);
	            }
	        }

	        if (prizeName1 == null) {
	            prizeName1 = (TextView) OGWorld.instance.findViewById(R.id.price_slot_name1);

	            if (OGWorld.scaled) {
	                AppUtil.adjustLayout(prizeName1);
	            }
	        }

	        if (GameData.slotEnabled[1]) {
	            prizeLayout1.setVisibility(View.VISIBLE);
	            prizeIcon1.setVisibility(View.VISIBLE);
	            prizeName1.setVisibility(View.VISIBLE);
	            prizeName1.setText(GameData.slotNames[1]);
	            prizeIcon1.setBackgroundDrawable(getPriceDrawable(GameData.slotTitles[1]));
	        } else {
	            prizeLayout1.setVisibility(View.GONE);
	            prizeIcon1.setVisibility(View.GONE);
	            prizeName1.setVisibility(View.GONE);
	        }

	        if (prizeLayout2 == null) {
	            prizeLayout2 = (RelativeLayout) OGWorld.instance
	                    .findViewById(R.id.price_slot_layout2);
	            prizeLayout2.setOnClickListener(new Prize2ClickListener(this));

	            if (OGWorld.scaled) {
	                AppUtil.adjustLayout(prizeLayout2);
	            }
	        }
	        if (prizeIcon2 == null) {
	            prizeIcon2 = (TextView) OGWorld.instance.findViewById(R.id.price_slot_icon2);

	            if (OGWorld.scaled) {
	                AppUtil.adjustLayout(prizeIcon2);
	            }
	        }
	        if (prizeName2 == null) {
	            prizeName2 = (TextView) OGWorld.instance.findViewById(R.id.price_slot_name2);

	            if (OGWorld.scaled) {
	                AppUtil.adjustLayout(prizeName2);
	            }
	        }
	        if (GameData.slotEnabled[2]) {
	            prizeLayout2.setVisibility(View.VISIBLE);
	            prizeIcon2.setVisibility(View.VISIBLE);
	            prizeName2.setVisibility(View.VISIBLE);
	            prizeName2.setText(GameData.slotNames[2]);
	            prizeIcon2.setBackgroundDrawable(getPriceDrawable(GameData.slotTitles[2]));
	        } else {
	            prizeLayout2.setVisibility(View.GONE);
	            prizeIcon2.setVisibility(View.GONE);
	            prizeName2.setVisibility(View.GONE);
	        }

	        if (prizeLayout3 == null) {
	            prizeLayout3 = (RelativeLayout) OGWorld.instance
	                    .findViewById(R.id.price_slot_layout3);
	            prizeLayout3.setOnClickListener(new Prize3ClickListener(this));

	            if (OGWorld.scaled) {
	                AppUtil.adjustLayout(prizeLayout3);
	            }
	        }
	        if (prizeIcon3 == null) {
	            prizeIcon3 = (TextView) OGWorld.instance.findViewById(R.id.price_slot_icon3);

	            if (OGWorld.scaled) {
	                AppUtil.adjustLayout(prizeIcon3);
	            }
	        }

	        if (prizeName3 == null) {
	            prizeName3 = (TextView) OGWorld.instance.findViewById(R.id.price_slot_name3);

	            if (OGWorld.scaled) {
	                AppUtil.adjustLayout(prizeName3);
	            }
	        }
	        if (GameData.slotEnabled[3]) {
	            prizeLayout3.setVisibility(View.VISIBLE);
	            prizeIcon3.setVisibility(View.VISIBLE);
	            prizeName3.setVisibility(View.VISIBLE);
	            prizeName3.setText(GameData.slotNames[3]);
	            prizeIcon3.setBackgroundDrawable(getPriceDrawable(GameData.slotTitles[3]));
	        } else {
	            prizeLayout3.setVisibility(View.GONE);
	            prizeIcon3.setVisibility(View.GONE);
	            prizeName3.setVisibility(View.GONE);
	        }

	        if (prizeLayout4 == null) {
	            prizeLayout4 = (RelativeLayout) OGWorld.instance
	                    .findViewById(R.id.price_slot_layout4);
	            // Slots 4 and 5 use different listener classes from the other slots.
	            prizeLayout4.setOnClickListener(new FirstButtonClickListener2(this));

	            if (OGWorld.scaled) {
	                AppUtil.adjustLayout(prizeLayout4);
	            }
	        }
	        if (prizeIcon4 == null) {
	            prizeIcon4 = (TextView) OGWorld.instance.findViewById(R.id.price_slot_icon4);

	            if (OGWorld.scaled) {
	                AppUtil.adjustLayout(prizeIcon4);
	            }
	        }
	        if (prizeName4 == null) {
	            prizeName4 = (TextView) OGWorld.instance.findViewById(R.id.price_slot_name4);

	            if (OGWorld.scaled) {
	                AppUtil.adjustLayout(prizeName4);
	            }
	        }
	        if (GameData.slotEnabled[4]) {
	            prizeLayout4.setVisibility(View.VISIBLE);
	            prizeIcon4.setVisibility(View.VISIBLE);
	            prizeName4.setVisibility(View.VISIBLE);
	            prizeName4.setText(GameData.slotNames[4]);
	            prizeIcon4.setBackgroundDrawable(getPriceDrawable(GameData.slotTitles[4]));
	        } else {
	            prizeLayout4.setVisibility(View.GONE);
	            prizeIcon4.setVisibility(View.GONE);
	            prizeName4.setVisibility(View.GONE);
	        }

	        if (prizeLayout5 == null) {
	            prizeLayout5 = (RelativeLayout) OGWorld.instance
	                    .findViewById(R.id.price_slot_layout5);
	            prizeLayout5.setOnClickListener(new SecondButtonClickListener2(this));

	            if (OGWorld.scaled) {
	                AppUtil.adjustLayout(prizeLayout5);
	            }
	        }
	        if (prizeIcon5 == null) {
	            prizeIcon5 = (TextView) OGWorld.instance.findViewById(R.id.price_slot_icon5);

	            if (OGWorld.scaled) {
	                AppUtil.adjustLayout(prizeIcon5);
	            }
	        }
	        if (prizeName5 == null) {
	            prizeName5 = (TextView) OGWorld.instance.findViewById(R.id.price_slot_name5);

	            if (OGWorld.scaled) {
	                AppUtil.adjustLayout(prizeName5);
	            }
	        }
	        if (GameData.slotEnabled[5]) {
	            prizeLayout5.setVisibility(View.VISIBLE);
	            prizeIcon5.setVisibility(View.VISIBLE);
	            prizeName5.setVisibility(View.VISIBLE);
	            prizeName5.setText(GameData.slotNames[5]);
	            prizeIcon5.setBackgroundDrawable(getPriceDrawable(GameData.slotTitles[5]));
	        } else {
	            prizeLayout5.setVisibility(View.GONE);
	            prizeIcon5.setVisibility(View.GONE);
	            prizeName5.setVisibility(View.GONE);
	        }

	        if (prizeLayout6 == null) {
	            prizeLayout6 = (RelativeLayout) OGWorld.instance
	                    .findViewById(R.id.price_slot_layout6);
	            prizeLayout6.setOnClickListener(new Prize6ClickListener(this));

	            if (OGWorld.scaled) {
	                AppUtil.adjustLayout(prizeLayout6);
	            }
	        }
	        if (prizeIcon6 == null) {
	            prizeIcon6 = (TextView) OGWorld.instance.findViewById(R.id.price_slot_icon6);

	            if (OGWorld.scaled) {
	                AppUtil.adjustLayout(prizeIcon6);
	            }
	        }
	        if (prizeName6 == null) {
	            prizeName6 = (TextView) OGWorld.instance.findViewById(R.id.price_slot_name6);

	            if (OGWorld.scaled) {
	                AppUtil.adjustLayout(prizeName6);
	            }
	        }
	        if (GameData.slotEnabled[6]) {
	            prizeLayout6.setVisibility(View.VISIBLE);
	            prizeIcon6.setVisibility(View.VISIBLE);
	            prizeName6.setVisibility(View.VISIBLE);
	            prizeName6.setText(GameData.slotNames[6]);
	            prizeIcon6.setBackgroundDrawable(getPriceDrawable(GameData.slotTitles[6]));
	        } else {
	            prizeLayout6.setVisibility(View.GONE);
	            prizeIcon6.setVisibility(View.GONE);
	            prizeName6.setVisibility(View.GONE);
	        }



	    }

	    /**
	     * Opens the result overlay: mask and panel, message, reward image from GameData.tipText
	     * with a fade animation, hint, updated times count and the confirm button. Views still
	     * null because findViews has not run are skipped.
	     */
	    public void showResult(String message) {//带参数，显示奖品


	        showMask();

	        if (messageText != null) {
	            messageText.setText(message);
	            messageText.setVisibility(View.VISIBLE);
	        }


	        if (rewardImage != null) {
	            // GameData.tipText is the ImageUrl stored by onDrawAck, so the same key rules as
	            // for slot icons apply.
	            rewardImage.setBackgroundDrawable(getPriceDrawable(GameData.tipText));
	            rewardImage.setVisibility(View.VISIBLE);

	            if (rewardAnimation == null) {
	                rewardAnimation = AnimationUtils.loadAnimation(OGWorld.instance, R.anim.plus_fadeout);
	            }
	            rewardImage.startAnimation(rewardAnimation);
	        }

	        if (hintText != null) {
	            hintText.setVisibility(View.VISIBLE);
	        }

	        if (timesText != null) {

	            timesText.setText(String.valueOf(GameData.pageIndex));

	        }

	        if (drawButton != null) {
	            drawButton.setVisibility(View.VISIBLE);
	        }


	    }

    /**
     * Queues a fixed event code; onDrawAck sends it after a successful draw reply.
     */
    public void sendDrawRequest() {
		OGEvent event = new OGEvent(2686987);
		EventQueue.getInstance().addEvent(event);
	}
	/**
	 * Handles the price-list reply. null, "[]" or "null" shows the server error. Otherwise "times"
	 * goes to pageIndex, the award count to selectedIndex, isReady becomes true, all slots are
	 * reset, and each award fills its slot from Name, ShowMessage and ImageUrl. Example:
	 * {"times":3,"awardList":[a,b]} gives pageIndex 3, selectedIndex 2, slots 0 and 1 enabled. Any
	 * parse or index failure clears all prize data and shows the server error.
	 */
	public void onPriceListAck(String resultstr) {

        DebugLog.b("--ackPriceList-- msg=" + resultstr);

        OGLogger.writeLog2("ackPriceList=" + resultstr, false);

        // Posted before the input checks, so it runs for error replies as well.
        AppUtil.postUiRefresh();

        if (resultstr == null || resultstr.equals("[]") || resultstr.equals("null")) {
            showServerError();
            return;
        }
        try {
        	JSONObject jsonobj =  new JSONObject(resultstr);

			int curIndex = jsonobj.getInt("times");

			JSONArray priceList = jsonobj.getJSONArray("awardList");

					int priceCount = priceList.length();

            DebugLog.b("times=" + curIndex + " priceCount=" + priceCount);

            GameData.pageIndex = curIndex;
            GameData.selectedIndex = priceCount;


            GameData.isReady = true;


            // Every slot is reset first, so a slot not in this list never keeps data from an
            // earlier list.
            for (int i = 0; i < 7; i++) {

                GameData.slotEnabled[i] = false;
                GameData.slotNames[i] = "奖品";
                GameData.slotValues[i] = "奖品";
                GameData.slotTitles[i] = "gift";

            }



            if (priceCount > 0) {

                // Slot i takes award i in list order; if the GameData arrays are shorter than the
                // award list, the resulting exception lands in the catch below.
                for (int i = 0; i < priceCount; i++) {

                    GameData.slotEnabled[i] = true;
					GameData.slotNames[i] = priceList.getJSONObject(i).getString("Name");

					GameData.slotValues[i] = priceList.getJSONObject(i).getString("ShowMessage");
					GameData.slotTitles[i] = priceList.getJSONObject(i).getString("ImageUrl");

                    DebugLog.b("OGDataManager.mPriceName[" + i + "]="
                            + GameData.slotNames[i]);
                    DebugLog.b("OGDataManager.mPriceDesp[" + i + "]="
                            + GameData.slotValues[i]);
                    DebugLog.b("OGDataManager.mPriceImgURL[" + i + "]="
                            + GameData.slotTitles[i]);
                    DebugLog.b("OGDataManager.mPriceShown[" + i + "]="
                            + GameData.slotEnabled[i]);
                }

            }

            // The views are not touched here; only the update event is queued.
            sendPriceUpdate();




        } catch (Exception e) {
            clearPrizes();

            showServerError();
            e.printStackTrace();
        }
    }

    /**
     * Shows mask and panel only; showResult shows the content views.
     */
    public void showMask() {

	    if (maskLayout != null) {
	    	maskLayout.setVisibility(View.VISIBLE);
        }

	    if (panelLayout != null) {
	    	panelLayout.setVisibility(View.VISIBLE);
        }

    }

	    public void onDrawAck(String resultstr) {
        DebugLog.b("--ackChoujiang-- msg=" + resultstr);

        OGLogger.writeLog2("ackChoujiang=" + resultstr, false);

        AppUtil.postUiRefresh();

        if (resultstr == null || resultstr.equals("[]") || resultstr.equals("null")) {
            showServerError();
            return;
        }
        try {

			JSONObject jsonobj = new JSONObject(resultstr);

			// This local shadows the state field, which stays unchanged.
			int state = jsonobj.getInt("State");

			String message = jsonobj.getString("Message");
			GameData.lastError = message;

			if(state==1){
				String ValuestrJson= jsonobj.getString("Value");
				JSONObject ValuestrJObj =new JSONObject(ValuestrJson);
				GameData.levelIndex = ValuestrJObj.getInt("AwardID");
				GameData.tipText = ValuestrJObj.getString("ImageUrl");
				GameData.pageIndex = ValuestrJObj.getInt("FreeTimes");

				// Runs only after the award data is stored: the draw event, the description event
				// carrying Message, a notice and a sound.
				sendDrawRequest();
				showDescription(message);

				GameDataManager.sendNotice(90, -1, -1,1);
				SoundManager.playGoldSound();
			}else{
				MessageBoxManager.getInstance().showDialogWithoutTitle(GameData.lastError);
			}

        } catch (Exception e) {
            // A malformed draw reply also wipes the price list and times count, not only this
            // draw.
            clearPrizes();

            showServerError();
            e.printStackTrace();
        }
    }

	    /**
	     * Reverses showMask and showResult, hiding each view that findViews found, emptying the
	     * message and rewriting the times count.
	     */
	    public void hideMask() {

	        if (maskLayout != null) {
	        	maskLayout.setVisibility(View.GONE);
            }

	        if (panelLayout != null) {
	        	panelLayout.setVisibility(View.GONE);
            }

	        if (messageText != null) {
	            messageText.setText("");
	            messageText.setVisibility(View.GONE);
	        }


	        if (rewardImage != null) {
	            rewardImage.setBackgroundDrawable(getPriceDrawable(GameData.tipText));
	            rewardImage.setVisibility(View.GONE);
	            // Clearing the view's animation, cancelling the shared one and nulling it makes
	            // the next showResult load a fresh animation.
	            rewardImage.clearAnimation();
	            if(rewardAnimation != null){
		            rewardAnimation.cancel();
		            rewardAnimation = null;
	            }
	        }

	        if (hintText != null) {
	            hintText.setVisibility(View.GONE);
	        }

	        if (timesText != null) {

	            timesText.setText(String.valueOf(GameData.pageIndex));

	        }

	        if (drawButton != null) {
	            drawButton.setVisibility(View.GONE);
	        }
	    }

	    /**
	     * Placeholder data for all seven slots with pageIndex left unchanged; openView uses it
	     * before any list has arrived.
	     */
	    public void resetPrizes() {
	        GameData.selectedIndex = 7;
	        for (int i = 0; i < 7; i++) {
	            GameData.slotEnabled[i] = false;
	            GameData.slotNames[i] = "奖品";
	            GameData.slotValues[i] = "奖品";
	            GameData.slotTitles[i] = "gift";
	        }
	    }

	    /**
	     * Like resetPrizes but also zeroes pageIndex, so the start-draw button takes the
	     * quick-charge path, and sets selectedIndex to -1; both reply handlers call it when
	     * parsing fails.
	     */
	    public void clearPrizes() {
	        GameData.pageIndex = 0;
	        GameData.selectedIndex = -1;
	        for (int i = 0; i < 7; i++) {
	            GameData.slotEnabled[i] = false;
	            GameData.slotNames[i] = "奖品";
	            GameData.slotValues[i] = "奖品";
	            GameData.slotTitles[i] = "gift";
	        }
	    }

	    public void sendPriceUpdate() {

	        OGEvent event = new OGEvent(2686984);
	        EventQueue.getInstance().addEvent(event);
	    }



	    /**
	     * Queues the start-draw event and resets state; StartDrawClickListener calls this only
	     * when pageIndex is above zero.
	     */
	    public void startDraw() {
	        OGEvent event = new OGEvent(2686982);
	        EventQueue.getInstance().addEvent(event);
	        setState(0);

	    }

	/**
	 * Queues the price-list request and resets state; openView calls it on every open.
	 */
	public void requestPriceList() {//申请价格列表
		DebugLog.b("reqPriceList");
		OGEvent event = new OGEvent(2686980);
		EventQueue.getInstance().addEvent(event);
		setState(0);
	}

	/**
	 * Chooses by overlay state: with the mask visible it sends the same message code as the
	 * confirm button through sendMessage, otherwise it queues a different event. Before findViews
	 * has run maskLayout is null, so the queued event is used.
	 */
	public void requestDraw() {
		if (maskLayout != null && maskLayout.getVisibility() == View.VISIBLE) {
			 EventQueue.getInstance().sendMessage(2686986);
		} else {
			OGEvent event = new OGEvent(2686979);
			EventQueue.getInstance().addEvent(event);
		}
	}


}
