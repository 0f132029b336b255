package com.elteria.module.game;

/**
 * One card of a wild-card (laizi) play: the card's own value, and, when it stands in for another
 * rank, that rank (0 = 3 ... 12 = 2). lastIdx is where the next tip search goes on from.
 */
public class LaiziCardsInfoData
{
	public int originallaizi;
	public int replacelaizi;
	/**
	 * This is 1 when a suit card plays as a rank not its own.
	 */
	public int islaizi;
	public int lastIdx;
}
