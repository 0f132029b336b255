package com.elteria.module.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import org.junit.Test;

/** The wild-card rules: card values 0..51 are suit * 13 + rank (0 = 3 ... 12 = 2), 52/53 jokers. */
public class LaiziAITest
{
	private final LaiziAI ai = LaiziAI.getInstance();

	@Test
	public void bombBeatsAPairAndLosesToTheJokers()
	{
		// 4, 17, 30 and 43 are rank 4 in each of the four suits: the four 7s.
		int[] sevens = {4, 17, 30, 43, -1, -1};
		// A third argument of -1 matches no rank, so no card is wild.
		LaiziCardsInfoData[] play = ai.checkTakeoutCard(sevens, new int[] {11, 24}, -1, 0);
		assertNotNull(play);
		// 14 is the type code of a four-card bomb.
		assertEquals(14, ai.getCardTypeLaizi(new int[] {4, 17, 30, 43}));
		// The pair of jokers outranks the bomb, so no play comes back.
		assertNull(ai.checkTakeoutCard(sevens, new int[] {52, 53}, -1, 0));
	}

	@Test
	public void laiziCompletesAStraightAndCarriesItsRank()
	{
		// 3 4 5 6 and a Q (rank 9) as laizi: the Q stands for the 7 (rank 4)
		LaiziCardsInfoData[] play = ai.checkTakeoutCard(new int[] {0, 14, 28, 3, 9}, null, 9, 1);
		assertNotNull(play);
		// The play follows hand order, so index 4 is the Q given as the wild card.
		LaiziCardsInfoData wild = play[4];
		assertEquals(9, wild.originallaizi);
		assertEquals(1, wild.islaizi);
		assertEquals(4, wild.replacelaizi);
		// packed as GameCard.setLaiziValue packs it, the play reads as a straight
		assertEquals(4, ai.getCardTypeLaizi(new int[] {0, 14, 28, 3, 0xFF0000 | 4 << 8 | 9}));
	}

	@Test
	public void illegalMixAndLowerPlayAreRefused()
	{
		// 0, 2 and 6 are a 3, a 5 and a 9. They form no type, so they are refused even with
		// nothing to beat.
		assertNull(ai.checkTakeoutCard(new int[] {0, 2, 6}, null, -1, 1));
		// a pair of 4s does not beat a pair of 5s, nor does a pair beat a single's trick
		assertNull(ai.checkTakeoutCard(new int[] {1, 14}, new int[] {2, 15}, -1, 0));
		assertNull(ai.checkTakeoutCard(new int[] {5, 18}, new int[] {2}, -1, 0));
	}

	@Test
	public void tipsCycleFromTheLastIndex()
	{
		// hand: pair of 8s (rank 5), one 9 (rank 6), a laizi K (rank 10); to beat: pair of 5s
		int[] hand = {5, 18, 6, 10};
		int[] prev = {2, 15};
		// Searching from index 0 gives the lowest pair that beats the 5s first, which is the 8s.
		LaiziCardsInfoData[] first = ai.findTip(hand, prev, 10, 0);
		assertEquals(5, LaiziAI.rankOf(first[0].originallaizi));
		// Passing the previous tip's lastIdx resumes the search after that tip.
		LaiziCardsInfoData[] second = ai.findTip(hand, prev, 10, first[0].lastIdx);
		// the 9 with the laizi as its partner
		assertEquals(6, second[0].originallaizi);
		assertEquals(1, second[1].islaizi);
		assertEquals(6, second[1].replacelaizi);
		int idx = second[0].lastIdx;
		LaiziCardsInfoData[] next;
		// Walk the tips to the end. From the final index, a further call must also return null.
		while ((next = ai.findTip(hand, prev, 10, idx)) != null)
			idx = next[0].lastIdx;
		assertNull(ai.findTip(hand, prev, 10, idx));
	}
}
