/*
 * Click listener passing GameData.slotValues[4] to the price page's onPrizeSelected.
 */
package unnamed;

import android.view.View;

class FirstButtonClickListener2 implements View.OnClickListener
{
	final PricePage pricePage;
	
	FirstButtonClickListener2(PricePage pPricePage)
	{
		pricePage = pPricePage;
	}
	
	@Override
	public void onClick(View view)
	{
		pricePage.onPrizeSelected(GameData.slotValues[4]);
	}
}
