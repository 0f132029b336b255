/*
 * Hands a payment off to one of three third-party payment flows, chosen by the "PayTag" extra, and
 * then passes the result back. onCreate reads the "payment_params" bundle, the "request_code"
 * extra and "PayTag" from the launching intent, stores the tag and calls invokePay. When a
 * launched screen returns, onActivityResult asks ThirdPartyFactory for the handler registered
 * under the same tag, forwards the result to it and finishes. payTag must be set in onCreate
 * before either method runs.
 */
package com.og.unite.charge.third.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.bbkmobile.iqoo.payment.PaymentActivity;
import com.og.unite.common.OGSdkPub;
import com.og.unite.main.OGSdkThran;
import com.umpay.quickpay.UmpPayInfoBean;
import com.umpay.quickpay.UmpayQuickPay;
import com.unionpay.UPPayAssistEx;
import com.unionpay.uppay.PayActivity;

import dravovan.ThirdPartyFactory;
import dravovan.ThranSdkBase;

/** 
* @ClassName: DelegatePayActivity 
* @Description: 跳转第三方
* 1、vivo
* 2、umpaybank 联动优势
* 3、unionpaybank 银联
 */
public class DelegatePayActivity extends Activity {
	
	/**
	 * Set once in onCreate from the "PayTag" extra. It is compared case-insensitively to pick the
	 * flow, and later it is the key used to look up the result handler. When it is null, nothing
	 * is launched and nothing is forwarded.
	 */
	private String payTag;

	/**
	 * The bundle must be non-null, because it is logged with toString before any check. For "vivo"
	 * the bundle is re-wrapped as the "payment_params" extra and PaymentActivity is started for a
	 * result. The other two channels receive only the bundle's "transNo". An unknown tag starts
	 * nothing.
	 */
	public void invokePay(Bundle bundle, int requestCode) {
		OGSdkPub.logWithClass(Log.VERBOSE, "zyg", DelegatePayActivity.class,
				"payTag = "+payTag+ "[invokeRequest] bundle == " + bundle.toString());
		
		if (payTag != null) {
			
			if (payTag.equalsIgnoreCase("vivo")) {  // vivo
				Intent intent = new Intent();
	             intent.setClass(this, PaymentActivity.class);
	             intent.putExtra("payment_params", bundle);
	             startActivityForResult(intent, requestCode);
	             
			}else if (payTag.equalsIgnoreCase("umpaybank")) {		// 联动优势
				// Only the transaction number is filled in: the three nulls and the empty
				// UmpPayInfoBean leave the other inputs unset, and requestCode is passed through
				// unchanged.
				UmpayQuickPay.requestPayWithBind(this, bundle.getString("transNo"), null, null,
						null, new UmpPayInfoBean(), requestCode);
				
			}else if (payTag.equalsIgnoreCase("unionpaybank")) {		// 银联在线支付
				String transNo = bundle.getString("transNo");
				// Unlike the vivo and umpaybank branches, no request code is passed on this path.
				UPPayAssistEx.startPayByJAR(this, PayActivity.class, null, null, transNo, "01");
			
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {   //当从第三方界面返回调用
		super.onActivityResult(requestCode, resultCode, data);
		if (payTag != null) {
			OGSdkPub.logWithClass(Log.VERBOSE, "zyg", DelegatePayActivity.class, 
					"[DelegatePayActivity][onActivityResult] requestCode==what== " 
			+requestCode+"//resultCode == "+resultCode+"//data == "+data);
			// The lookup uses the same tag that chose the flow, so the result goes to the handler
			// for that payment channel.
			ThranSdkBase third = ThirdPartyFactory.getThirdInstance(OGSdkThran.mApp, payTag);
			if(null != third){
				OGSdkPub.logWithClass(Log.VERBOSE, "zyg", DelegatePayActivity.class, "third != null");
				third.onActivityResult(requestCode, resultCode, data);
			}
		}
		// Runs in every case, even with no tag or no handler, so this activity never stays open
		// after a result arrives.
		DelegatePayActivity.this.finish();
	}

	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent2 = getIntent();
        
        Bundle bundle = intent2.getBundleExtra("payment_params");
        
        // Defaults to 0 when the extra is missing. This value becomes the request code for the
        // vivo and umpaybank launches.
        int request_code = intent2.getIntExtra("request_code", 0);	//请求码
        
        payTag = intent2.getStringExtra("PayTag");
        
        OGSdkPub.logWithClass(Log.VERBOSE, "zyg", DelegatePayActivity.class, "onCreate-->request_code = "+request_code +"  payTag="+payTag);
	 
        invokePay(bundle,request_code);
    }

}
