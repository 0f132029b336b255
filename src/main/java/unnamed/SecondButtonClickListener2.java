/*
 * Click listener passing GameData.slotValues[5] to the price page's onPrizeSelected.
 */
package unnamed;

import android.view.View;

class SecondButtonClickListener2 implements View.OnClickListener
{
	final PricePage pricePage;
	
	SecondButtonClickListener2(PricePage pPricePage)
	{
		pricePage = pPricePage;
	}
	
	@Override
	public void onClick(View view)
	{
		pricePage.onPrizeSelected(GameData.slotValues[5]);
	}
}
