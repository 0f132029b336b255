package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.elteria.module.game.LaiziAI;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The play checks a move goes through: values are suit * 13 + rank (0 = 3 ... 12 = 2), 52/53 jokers. */
@RunWith(RobolectricTestRunner.class)
public class LaiziCardSearcherTest
{
	private final LaiziCardSearcher searcher = LaiziCardSearcher.getInstance();

	@Before
	public void noPlayToBeat()
	{
		searcher.initCompareCards();
		// A compare count of 0 means there is no play to beat.
		searcher.m_nCompareNum = 0;
	}

	/**
	 * Fills compare slots from index 0. Slots past values.length keep old values, but the count
	 * excludes them.
	 */
	private void toBeat(int... values)
	{
		for (int i = 0; i < values.length; i++)
			searcher.m_pCompareCard[i].setValue(values[i]);
		searcher.m_nCompareNum = values.length;
	}

	@Test
	public void bombBeatsAPairButAPairDoesNotBeatAHigherPair()
	{
		toBeat(11, 24);
		// Cards 4, 17, 30 and 43 are rank 4 in all four suits, a four-card bomb. Cards 11 and 24
		// are a rank-11 pair. The trailing -1 entries lie past the count of 4.
		assertTrue(searcher.checkTakeCard(new int[] {4, 17, 30, 43, -1, -1}, 4, false));
		toBeat(2, 15);
		// Ranks 1,1 against ranks 2,2.
		assertFalse(searcher.checkTakeCard(new int[] {1, 14, -1}, 2, false));
	}

	@Test
	public void laiziCompletesAStraight()
	{
		// 3 4 5 6 and a Q as the laizi (rank 9), which stands for the 7
		assertTrue(searcher.checkTakeCardLaizi(new int[] {0, 14, 28, 3, 9, -1}, 5, true, 9));
		// The fifth card is the laizi, and it stands for rank 4, the 7 that fills 3-4-5-6-_.
		assertEquals(4, LaiziAI.mTipCards[4].replacelaizi);
	}

	@Test
	public void illegalMixIsRefused()
	{
		// Ranks 0, 2 and 6 of one suit form no pattern, whatever the laizi argument.
		assertFalse(searcher.checkTakeCard(new int[] {0, 2, 6, -1}, 3, true));
		assertFalse(searcher.checkTakeCardLaizi(new int[] {0, 2, 6, -1}, 3, true, -1));
	}

	@Test
	public void aFourBombDoesNotBeatTheJokers()
	{
		// 52 and 53 are the two jokers.
		toBeat(52, 53);
		assertFalse(searcher.checkTakeCard(new int[] {4, 17, 30, 43, -1, -1}, 4, false));
	}
}
